/*
 * Runs the app's start the way the launcher does: the launch intent opens the splash screen, a
 * second of idle time passes, and the onboarding wizard follows, which leads to login. Both tests
 * share the launch helper, so each starts from the wizard the splash opened. The fake API server
 * is started before every test and stopped after it, so a test never sees another's server.
 */
package com.garrano.closcawater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import org.robolectric.RuntimeEnvironment;
import androidx.viewpager.widget.ViewPager;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.view.SplashScreen;
import com.garrano.closcawater.view.auth.LoginActivity;
import com.garrano.closcawater.view.wizard.WizardActivity;
import com.rd.PageIndicatorView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start, as the launcher starts it: the splash, the onboarding, then login. The README's
 * start command runs this class, which prints every screen it reaches.
 */
@RunWith(RobolectricTestRunner.class)
public class StartAppTest {
  @Before
  public void backend() throws Exception {
    Screens.startBackend();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  private static Activity launch() {
    App app = (App) RuntimeEnvironment.getApplication();
    Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    // The activity is checked to be the splash before any time passes, so this fails if the
    // launcher intent resolves to some other screen first.
    Activity splash = Screens.start(launcher);
    assertTrue(splash instanceof SplashScreen);
    // Lets 1000 ms go by so the splash has started its successor before startNext reads the
    // started intent.
    Screens.idleFor(1000);
    return Screens.startNext(splash);
  }

  @Test
  public void launcher_showsSplash_thenOnboarding_whoseNextWalksFivePagesToLogin() {
    Activity wizard = launch();
    assertTrue(wizard instanceof WizardActivity);
    ViewPager pager = wizard.findViewById(R.id.viewPager);
    PageIndicatorView indicator = wizard.findViewById(R.id.pageIndicatorView);
    assertEquals(5, indicator.getCount());
    // The pager holds five pages, indices 0 to 4, starting at 0; four clicks step through 1 to 4,
    // and page is printed one-based, so index 1 shows as "page 2".
    for (int page = 1; page < 5; page++) {
      wizard.findViewById(R.id.next_button).performClick();
      Screens.idle();
      assertEquals(page, pager.getCurrentItem());
      assertEquals(page, indicator.getSelection());
      System.out.println("  page " + (page + 1) + ": " + Screens.describe(wizard));
    }
    // On the last page, Next leaves the wizard: it starts login and finishes itself.
    wizard.findViewById(R.id.next_button).performClick();
    Activity login = Screens.startNext(wizard);
    assertTrue(login instanceof LoginActivity);
    assertTrue(wizard.isFinishing());
  }

  @Test
  public void wizardSkip_opensLogin_butOnlyClosesWhenOpenedFromHelp() {
    Activity wizard = launch();
    wizard.findViewById(R.id.skip_button).performClick();
    assertTrue(Screens.startNext(wizard) instanceof LoginActivity);

    // With the fromHelper extra set, skip only finishes the wizard and starts nothing, as the
    // launch path above does not.
    Intent fromHelp = new Intent(RuntimeEnvironment.getApplication(), WizardActivity.class)
        .putExtra("fromHelper", true);
    Activity replay = Screens.start(fromHelp);
    replay.findViewById(R.id.skip_button).performClick();
    assertTrue(replay.isFinishing());
    assertNull(shadowOf(replay).getNextStartedActivity());
  }
}
