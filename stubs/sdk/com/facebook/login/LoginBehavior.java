// Stand-in for com.facebook.login.LoginBehavior (Facebook login, a sign-in service).
package com.facebook.login;

public enum LoginBehavior {
  NATIVE_WITH_FALLBACK,
  WEB_ONLY
}
