// Stand-in for com.facebook.FacebookSdk (the Facebook SDK talks to Facebook's sign-in and event
// services). Keeps the application context it is initialised with.
package com.facebook;

import android.content.Context;

public final class FacebookSdk {
  private static volatile Context applicationContext;

  private FacebookSdk() {
  }

  public static synchronized void sdkInitialize(Context context) {
    applicationContext = context.getApplicationContext();
  }

  /** Like the SDK, this fails when sdkInitialize has not run. */
  public static Context getApplicationContext() {
    if (applicationContext == null) {
      throw new FacebookException("The SDK has not been initialized, call sdkInitialize first");
    }
    return applicationContext;
  }
}
