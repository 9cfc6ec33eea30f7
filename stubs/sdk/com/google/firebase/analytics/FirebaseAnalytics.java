// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics sends events
// through a device service to Google's servers). What the app logs is dropped.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

public final class FirebaseAnalytics {
  private static FirebaseAnalytics instance;

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
  }

  public void setUserProperty(String name, String value) {
  }

  public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
  }
}
