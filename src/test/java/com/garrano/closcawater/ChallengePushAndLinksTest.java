/*
 * Robolectric tests of the ways into challenges from outside the list: the challenge-completed
 * push after the refill that completes a challenge, links opened through SplashScreen that lead to
 * login and registration or to the map and on to a challenge, a refill or the user's lists, and
 * the refill-level screen. They reuse the ids, logInAna and subscription from ChallengeJobsTest
 * and the same fake backend lifecycle. started() pops the recorded intents until it meets one for
 * the given screen, and follow() chains splash, map and target screen for a link. Counts in the
 * fake store, such as refills, subscriptions and invitations, check that each action was recorded
 * the expected number of times.
 */
package com.garrano.closcawater;

import static com.garrano.closcawater.ChallengeJobsTest.ANA;
import static com.garrano.closcawater.ChallengeJobsTest.HABIT;
import static com.garrano.closcawater.ChallengeJobsTest.ROUTE;
import static com.garrano.closcawater.Screens.intent;
import static com.garrano.closcawater.ChallengeJobsTest.logInAna;
import static com.garrano.closcawater.ChallengeJobsTest.subscription;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.garrano.closcawater.model.Refill;
import com.garrano.closcawater.service.firebase.MyFirebaseMessagingService;
import com.garrano.closcawater.service.fountain.FountainService;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.view.ChallengeCompletedDialog;
import com.garrano.closcawater.view.SplashScreen;
import com.garrano.closcawater.view.auth.LoginActivity;
import com.garrano.closcawater.view.auth.RegisterFormActivity;
import com.garrano.closcawater.view.bottle.MyBottlesActivity;
import com.garrano.closcawater.view.challenge.ChallengeDetailActivity;
import com.garrano.closcawater.view.challenge.ChallengeLevelActivity;
import com.garrano.closcawater.view.challenge.ChallengeListActivity;
import com.garrano.closcawater.view.fountain.FountainRefilledActivity;
import com.garrano.closcawater.view.home.HomeMapActivity;
import com.garrano.closcawater.view.my_fountains.MyFountainsActivity;
import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonObject;
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The challenge-completed push, the links into the app and the refill-level screen. */
@RunWith(RobolectricTestRunner.class)
public class ChallengePushAndLinksTest {
  /**
   * Base of the links the app opens; the tests add query parameters, either directly or nested
   * inside a link parameter.
   */
  static final String LINK = "https://water.brand.example/";

  @Before
  public void backend() throws Exception {
    Screens.startBackend();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  /** Location granted and on, as SplashScreen needs to go to the map. */
  static void locationOn() {
    // Grants both location permissions and turns the GPS provider on, which the splash needs
    // before it goes to the map.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
  }

  /** The screen the given one started last of the given kind (others, such as dialogs' screens, are skipped). */
  static Intent started(Activity from, Class<?> screen) {
    Intent next;
    // Intents popped before the match are dropped, so a later call will not see them; null once
    // the queue is empty.
    while ((next = shadowOf(from).getNextStartedActivity()) != null)
      if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) return next;
    return null;
  }

  @Test
  public void challengeDonePush_afterTheCompletingRefill_showsTheDialog_whoseButtonOpensTheChallenge() {
    logInAna();
    // Four refills leave HABIT one short, so the refill below completes it, as the COMPLETED check
    // confirms.
    subscription(HABIT).addProperty("totalRefilled", 4);
    ChallengeListActivity screen = Screens.start(intent(ChallengeListActivity.class));

    AtomicReference<String> refilled = new AtomicReference<>();
    // The refill goes through the app's service straight to the backend; the AtomicReference
    // carries the callback's result back to the test thread.
    FountainService.Companion.getInstance().refill(ANA, "f00000000000000000000003", new DefaultCallback<Refill>() {
      @Override public void onSuccess(Refill response) { refilled.set(response.getMessage()); }
      @Override public void onFailure(String error, int code) { refilled.set("failed " + error); }
    });
    Screens.waitFor(() -> refilled.get() != null);
    assertEquals("Refill saved!", refilled.get());
    assertEquals("COMPLETED", subscription(HABIT).get("challengeStatus").getAsString());
    assertEquals(120 + 10 + 50, FakeApiServer.store().byId("users", ANA).get("garranoPoints").getAsInt());

    // The backend records the push it would send; its data map is turned into a RemoteMessage and
    // handed to the messaging service, as a delivered push would be.
    JsonObject push = FakeApiServer.store().pushes.get(0);
    assertEquals(ANA, push.get("userId").getAsString());
    RemoteMessage.Builder message = new RemoteMessage.Builder("device");
    for (Map.Entry<String, com.google.gson.JsonElement> e : push.getAsJsonObject("data").entrySet())
      message.addData(e.getKey(), e.getValue().getAsString());
    Robolectric.setupService(MyFirebaseMessagingService.class).onMessageReceived(message.build());
    Screens.idle();

    // The service shows the dialog over the screen in front, under the fragment tag "dialog".
    DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
    assertTrue(dialog instanceof ChallengeCompletedDialog);
    assertTrue(dialog.getDialog().isShowing());
    ImageView image = dialog.requireView().findViewById(R.id.dialog_img);
    Drawable medal = image.getDrawable();
    // The image first shows a placeholder drawable and then the loaded one; the wait ends when the
    // drawable has changed.
    Screens.waitFor(() -> image.getDrawable() != null && image.getDrawable() != medal);
    dialog.requireView().findViewById(R.id.dialog_button).performClick();
    // The button opens the list for the challenge's company code, and that list at once opens the
    // challenge's detail.
    Intent next = started(screen, ChallengeListActivity.class);
    assertEquals(HABIT, next.getStringExtra("challengeId"));
    assertEquals("GARRANO", next.getStringExtra("corporateCode"));
    assertEquals(HABIT, shadowOf((Activity) Screens.start(next)).getNextStartedActivity().getStringExtra("challengeId"));
  }

  @Test
  public void companyLink_beforeLogin_opensLoginThenRegistration_afterLogin_offersJoiningTheCompany() {
    // The company code travels inside the nested link parameter as corporate=ACME.
    Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "?link=" + LINK + "?corporate=ACME"))
        .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class);
    Activity splash = Screens.start(link);
    // Lets the splash's delay pass before reading the screen it starts.
    Screens.idleFor(1000);
    // Logged out, the link leads to login, which passes the code on to registration.
    Activity login = Screens.startNext(splash);
    assertTrue(login instanceof LoginActivity);
    Intent register = shadowOf(login).getNextStartedActivity();
    assertEquals(RegisterFormActivity.class.getName(), register.getComponent().getClassName());
    assertEquals("ACME", register.getStringExtra("corporate"));

    logInAna();
    locationOn();
    // A copy of the same link, opened now that Ana is logged in and location is on, leads to the
    // map.
    Activity again = Screens.start(new Intent(link));
    Screens.idleFor(1000);
    Activity home = Screens.startNext(again);
    assertTrue(home instanceof HomeMapActivity);
    Screens.waitFor(() -> ((HomeMapActivity) home).getUser() != null);
    DialogFragment offer = null;
    // The offer is found as the dialog fragment whose message mentions "code ACME"; accepting it
    // stores an invitation with Ana's email and the company's id.
    for (androidx.fragment.app.Fragment f : ((FragmentActivity) home).getSupportFragmentManager().getFragments())
      if (f.getView() != null && f.getView().findViewById(R.id.dialog_button) != null
          && ((TextView) f.getView().findViewById(R.id.message_tv)).getText().toString().contains("code ACME")) offer = (DialogFragment) f;
    assertNotNull(Screens.describe(home), offer);
    offer.requireView().findViewById(R.id.dialog_button).performClick();
    Screens.waitFor(() -> !FakeApiServer.store().all("invitations").isEmpty());
    JsonObject invitation = FakeApiServer.store().all("invitations").get(0);
    assertEquals("ana@refillapp.example", invitation.get("email").getAsString());
    assertEquals("c00000000000000000000002", invitation.get("corporateId").getAsString());
  }

  /** Opens a link into the app (the splash hands it on to the map) and returns the screen it leads to. */
  static Intent follow(String query, Class<?> screen) {
    // The query is added to the link directly, for example "challenge=" plus an id.
    Activity splash = Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "?" + query))
        .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class));
    Screens.idleFor(1000);
    HomeMapActivity home = Screens.startNext(splash);
    AtomicReference<Intent> next = new AtomicReference<>();
    // started() pops intents, so updateAndGet keeps the first match found and later polls do not
    // lose it.
    Screens.waitFor(() -> next.updateAndGet(found -> found != null ? found : started(home, screen)) != null);
    return next.get();
  }

  @Test
  public void linksIntoTheMap_openTheChallenge_joinAndRefill_refill_myFountains_myBottles() {
    // A challenge link only opens the detail without joining; adding a fountain joins and records
    // one refill, and a fountainRefill link records another on the same subscription.
    logInAna();
    locationOn();
    assertEquals(ROUTE, follow("challenge=" + ROUTE, ChallengeDetailActivity.class).getStringExtra("challengeId"));
    assertNull(subscription(ROUTE));

    Intent refilled = follow("challenge=" + ROUTE + "&fountain=f00000000000000000000001", FountainRefilledActivity.class);
    assertEquals("f00000000000000000000001", refilled.getStringExtra("fountain_id"));
    assertEquals(1, subscription(ROUTE).get("totalRefilled").getAsInt());

    assertEquals("f00000000000000000000002",
        follow("fountainRefill=f00000000000000000000002", FountainRefilledActivity.class).getStringExtra("fountain_id"));
    assertEquals(2, subscription(ROUTE).get("totalRefilled").getAsInt());

    assertNotNull(follow("my-fountains", MyFountainsActivity.class));
    assertNotNull(follow("my-bottles", MyBottlesActivity.class));
  }

  @Test
  public void refillLink_isRecordedOnce_whenTheMapResumes() throws Exception {
    logInAna();
    locationOn();
    Activity splash = Screens.start(new Intent(Intent.ACTION_VIEW, Uri.parse(LINK + "?fountainRefill=f00000000000000000000002"))
        .setClass(RuntimeEnvironment.getApplication(), SplashScreen.class));
    Screens.idleFor(1000);
    // The map is built with a controller so that it can be paused and resumed with the same link
    // intent.
    ActivityController<HomeMapActivity> map = Robolectric.buildActivity(HomeMapActivity.class, shadowOf(splash).getNextStartedActivity()).setup();
    Screens.waitFor(() -> started(map.get(), FountainRefilledActivity.class) != null);
    int refills = FakeApiServer.store().all("refills").size();
    // Resuming must not record the link's refill a second time.
    map.pause().resume();
    // Idles for about 2 seconds of real time so that any second refill request could reach the
    // backend before counting.
    for (int i = 0; i < 100; i++) { // the user reloads; a second refill would follow it
      Screens.idle();
      Thread.sleep(20);
    }
    assertEquals(refills, FakeApiServer.store().all("refills").size());
  }

  @Test
  public void refillLevelScreen_listsTheLevels_andSaysSoWhenItCannot() {
    logInAna();
    // The screen lists one row per stored level and shows no toast when it loads.
    Activity level = Screens.start(intent(ChallengeLevelActivity.class));
    RecyclerView list = level.findViewById(R.id.levels_list);
    Screens.waitFor(() -> list.getAdapter() != null);
    assertEquals(FakeApiServer.store().all("levels").size(), list.getAdapter().getItemCount());
    assertEquals("Challenge detail", ((TextView) level.findViewById(R.id.toolbar_title)).getText().toString());
    assertNull(ShadowToast.getTextOfLatestToast());

    // This session is refused by the backend, and the screen shows its "Unauthorized" message as a
    // toast.
    Screens.logIn("expired", ANA);
    Screens.start(intent(ChallengeLevelActivity.class));
    Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("Unauthorized", ShadowToast.getTextOfLatestToast());

    logInAna();
    FakeApiServer.store().all("levels").get(3).add("status", new JsonObject()); // a level the app can't read, not Ana's
    Screens.start(intent(ChallengeLevelActivity.class));
    Screens.waitFor(() -> "Error".equals(ShadowToast.getTextOfLatestToast()));
  }

  /** The user's level is the one whose range holds their total, bounds included. */
  @Test
  public void refillLevelScreen_highlightsTheUsersLevel_withNoRefillsAndAtItsMaximum() {
    logInAna();
    // Both ends of the first level's range highlight it in yellow; rebinding its holder to
    // position 1 must set the background back to white, because holders are reused.
    for (int total : new int[] {0, 4}) { // the first level runs from 0 to 4 refills
      FakeApiServer.store().byId("users", ANA).addProperty("totalRefills", total);
      Activity level = Screens.start(intent(ChallengeLevelActivity.class));
      RecyclerView list = level.findViewById(R.id.levels_list);
      Screens.waitFor(() -> list.getAdapter() != null);
      list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
      list.layout(0, 0, 480, 4000);
      View first = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.background_card);
      assertEquals(level.getColor(R.color.garranoYellow), ((ColorDrawable) first.getBackground()).getColor());
      list.getAdapter().bindViewHolder(list.findViewHolderForAdapterPosition(0), 1); // recycled for the next level
      assertEquals(level.getColor(R.color.white), ((ColorDrawable) first.getBackground()).getColor());
    }
    // A total past every level still lists all the levels.
    FakeApiServer.store().byId("users", ANA).addProperty("totalRefills", 1000000); // past the last level's maximum
    RecyclerView all = Screens.start(intent(ChallengeLevelActivity.class)).findViewById(R.id.levels_list);
    Screens.waitFor(() -> all.getAdapter() != null);
    assertEquals(FakeApiServer.store().all("levels").size(), all.getAdapter().getItemCount());
  }
}
