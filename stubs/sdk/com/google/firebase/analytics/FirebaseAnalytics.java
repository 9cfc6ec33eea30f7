// Stand-in for com.google.firebase.analytics.FirebaseAnalytics (Firebase Analytics sends events
// through a device service to Google's servers). Keeps what the app logs so tests can read it.
package com.google.firebase.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
  /** Names of the logged events, in order; LOGGED_PARAMS holds each one's parameters (or null). */
  public static final List<String> LOGGED = new ArrayList<>();
  public static final List<Bundle> LOGGED_PARAMS = new ArrayList<>();
  public static final Map<String, String> USER_PROPERTIES = new HashMap<>();
  public static final List<String> SCREENS = new ArrayList<>();

  private static FirebaseAnalytics instance;

  public static synchronized FirebaseAnalytics getInstance(Context context) {
    if (instance == null) {
      instance = new FirebaseAnalytics();
    }
    return instance;
  }

  public void logEvent(String name, Bundle params) {
    synchronized (LOGGED) {
      LOGGED.add(name);
      LOGGED_PARAMS.add(params == null ? null : new Bundle(params));
    }
  }

  /** A null value clears the property, as in the SDK. */
  public void setUserProperty(String name, String value) {
    synchronized (USER_PROPERTIES) {
      if (value == null) {
        USER_PROPERTIES.remove(name);
      } else {
        USER_PROPERTIES.put(name, value);
      }
    }
  }

  public void setCurrentScreen(Activity activity, String screenName, String screenClassOverride) {
    synchronized (SCREENS) {
      SCREENS.add(screenName);
    }
  }
}
