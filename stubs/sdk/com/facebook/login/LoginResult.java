// Stand-in for com.facebook.login.LoginResult (Facebook login, a sign-in service).
package com.facebook.login;

import com.facebook.AccessToken;
import java.util.Set;

public final class LoginResult {
  private final AccessToken accessToken;

  public LoginResult(AccessToken accessToken) {
    this.accessToken = accessToken;
  }

  public AccessToken getAccessToken() {
    return accessToken;
  }

  public Set<String> getRecentlyGrantedPermissions() {
    return accessToken.getPermissions();
  }
}
