// Stand-in for com.facebook.login.LoginManager (Facebook login is a sign-in service). Signing in
// always succeeds for one fixed stand-in account: the login "screen" answers at once by posting
// the activity's onActivityResult with the login request code on the main looper, as the real
// login activity's result would arrive. The activity forwards it to its CallbackManager, which
// hands it to the callback given to registerCallback. The token is "facebook:<email>".
package com.facebook.login;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import com.facebook.AccessToken;
import com.facebook.CallbackManager;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.internal.CallbackManagerImpl;
import java.lang.reflect.Method;
import java.util.Collection;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class LoginManager {
  public static final String ACCOUNT_EMAIL = "facebook.user@refillapp.example";

  private static final String EXTRA_TOKEN = "com.facebook.login.token";
  private static LoginManager instance;

  private LoginBehavior loginBehavior = LoginBehavior.NATIVE_WITH_FALLBACK;

  public static synchronized LoginManager getInstance() {
    if (instance == null) {
      instance = new LoginManager();
    }
    return instance;
  }

  public LoginBehavior getLoginBehavior() {
    return loginBehavior;
  }

  public void setLoginBehavior(LoginBehavior loginBehavior) {
    this.loginBehavior = loginBehavior;
  }

  public void registerCallback(CallbackManager callbackManager,
      final FacebookCallback<LoginResult> callback) {
    ((CallbackManagerImpl) callbackManager).registerCallback(
        CallbackManagerImpl.LOGIN_REQUEST_CODE, (resultCode, data) -> {
          if (resultCode != Activity.RESULT_OK) {
            callback.onCancel();
          } else if (data == null || data.getStringExtra(EXTRA_TOKEN) == null) {
            callback.onError(new FacebookException("Login result carries no access token"));
          } else {
            AccessToken token = new AccessToken(data.getStringExtra(EXTRA_TOKEN),
                new Date(System.currentTimeMillis() + TimeUnit.DAYS.toMillis(60)));
            callback.onSuccess(new LoginResult(token));
          }
          return true;
        });
  }

  public void logInWithReadPermissions(final Activity activity, Collection<String> permissions) {
    final Intent data = new Intent();
    data.putExtra(EXTRA_TOKEN, "facebook:" + ACCOUNT_EMAIL);
    new Handler(Looper.getMainLooper()).post(() -> {
      if (activity.isDestroyed()) {
        return;
      }
      try {
        Method onActivityResult = Activity.class.getDeclaredMethod(
            "onActivityResult", int.class, int.class, Intent.class);
        onActivityResult.setAccessible(true);
        onActivityResult.invoke(
            activity, CallbackManagerImpl.LOGIN_REQUEST_CODE, Activity.RESULT_OK, data);
      } catch (ReflectiveOperationException e) {
        throw new IllegalStateException(e);
      }
    });
  }
}
