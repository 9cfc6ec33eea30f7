// Stand-in for com.facebook.appevents.AppEventsLogger (app events go to Facebook's servers).
// The activation event is dropped.
package com.facebook.appevents;

import android.app.Application;

public final class AppEventsLogger {
  private AppEventsLogger() {
  }

  public static void activateApp(Application application) {
  }
}
