package com.garrano.closcawater;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.core.content.FileProvider;
import com.garrano.closcawater.model.Token;
import com.garrano.closcawater.service.user.UserService;
import com.garrano.closcawater.testing.FakeApiServer;
import com.pixplicity.easyprefs.library.Prefs;
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback;
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts screens the way the system does, runs their main looper and says what they show. */
public final class Screens {
  private Screens() {}

  /** Starts the backend from a fresh seed; stop it with {@link FakeApiServer#stop()}. */
  public static void startBackend() throws Exception {
    FakeApiServer.start(System.getProperty("javax.net.ssl.trustStore"), "changeit".toCharArray());
  }

  /** Starts the Activity the intent names, through its whole start-up, and prints it. */
  @SuppressWarnings("unchecked")
  public static <T extends Activity> T start(Intent intent) {
    try {
      Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
      useThisTestsPreferences();
      useThisTestsFileRoots();
      T activity = Robolectric.buildActivity(type, intent).setup().get();
      idle();
      System.out.println("Screen " + type.getSimpleName() + ": " + describe(activity));
      return activity;
    } catch (ClassNotFoundException e) {
      throw new AssertionError(e);
    }
  }

  /** Starts the screen that {@code from} asked for last. */
  public static <T extends Activity> T startNext(Activity from) {
    Intent next = shadowOf(from).getNextStartedActivity();
    assertNotNull("no screen was started from " + from.getClass().getSimpleName(), next);
    return start(next);
  }

  /** The texts of the visible views on the activity's screen, in layout order. */
  public static String describe(Activity activity) {
    List<String> texts = new ArrayList<>();
    collect(activity.getWindow().getDecorView(), texts);
    return String.join(" | ", texts);
  }

  private static void collect(View view, List<String> texts) {
    if (view.getVisibility() != View.VISIBLE) return;
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      ViewGroup group = (ViewGroup) view;
      for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), texts);
    }
  }

  public static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  public static void idleFor(long millis) {
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
  }

  /** Runs the main looper until the condition holds (network answers arrive on other threads). */
  public static void waitFor(BooleanSupplier condition) {
    long deadline = System.nanoTime() + 10_000_000_000L;
    while (!condition.getAsBoolean()) {
      if (System.nanoTime() > deadline) throw new AssertionError("timed out waiting");
      idle();
      try {
        Thread.sleep(10);
      } catch (InterruptedException e) {
        throw new AssertionError(e);
      }
    }
    idle();
  }

  /** An intent for one of the app's screens. */
  public static Intent intent(Class<?> screen) {
    return new Intent(RuntimeEnvironment.getApplication(), screen);
  }

  /** Logs in through the backend as LoginActivity does, and keeps the session. */
  public static void logInAs(String email, String password, String uid) {
    AtomicReference<Object> answer = new AtomicReference<>();
    UserService.Companion.getInstance().login(email, password, new DefaultCallback<Token>() {
      @Override public void onSuccess(Token token) { answer.set(token); }
      @Override public void onFailure(String error, int code) { answer.set(error); }
    });
    waitFor(() -> answer.get() != null);
    assertTrue("login failed: " + answer.get(), answer.get() instanceof Token);
    logIn(((Token) answer.get()).getToken(), uid);
  }

  /** A session as LoginActivity leaves it, for a user of the seeded backend. */
  public static void logIn(String token, String uid) {
    Prefs.putString("token", "Bearer " + token);
    Prefs.putString("uid", uid);
    useThisTestsPreferences();
  }

  /** FileProvider keeps the roots it read per authority for the JVM's life; each test's app has new folders. */
  private static void useThisTestsFileRoots() {
    try {
      Field cache = FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  /**
   * The DAO singletons outlive a test's application (one Robolectric sandbox runs a whole class)
   * and keep the preferences of the app they were made in; point them at this test's, as one app
   * run has.
   */
  private static void useThisTestsPreferences() {
    try {
      Field prefs = GenericApiDaoAsync.class.getDeclaredField("sharedPreferences");
      prefs.setAccessible(true);
      for (String dao : new String[] {"brand.BrandApiDao", "challenges.ChallengeApiDao", "corporate.CorporateApiDao",
          "fountain.FountainApiDao", "hydrationRefill.HydrationRefillApiDao", "image.ImageApiDao", "level.LevelApiDao",
          "onboarding.OnboardingApiDao", "products.BottleApiDao", "products.BottleTypeApiDao", "products.ProductApiDao",
          "refills.RefillApiDao", "reward.RewardApiDao", "user.UserApiDao", "userRating.UserRatingApiDao"}) {
        Field instance = Class.forName("com.garrano.closcawater.dao.api." + dao).getDeclaredField("instance");
        instance.setAccessible(true);
        prefs.set(instance.get(null), Prefs.getPreferences());
      }
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }
}
