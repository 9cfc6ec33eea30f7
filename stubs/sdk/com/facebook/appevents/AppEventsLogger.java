// Stand-in for com.facebook.appevents.AppEventsLogger (app events go to Facebook's servers).
// Records the activation event so tests can see it.
package com.facebook.appevents;

import android.app.Application;
import java.util.ArrayList;
import java.util.List;

public final class AppEventsLogger {
  public static final List<String> LOGGED = new ArrayList<>();

  private AppEventsLogger() {
  }

  public static void activateApp(Application application) {
    synchronized (LOGGED) {
      LOGGED.add("fb_mobile_activate_app");
    }
  }
}
