/*
 * Robolectric tests for the profile-side screens: the user's impact figures, the level list, a
 * brand page, invitation codes, the help centre and the rate-the-app prompt. Each test starts the
 * seeded fake backend and stops it afterwards, and most sign a user in first so the screens'
 * requests carry a session. Screens are driven with clicks, and the intent each one starts is read
 * back from its shadow to check the target class and extras rather than opening it. Where a screen
 * changes server data, the test reads the fake store's JSON objects directly, such as the points
 * awarded for a friend code.
 */
package com.garrano.closcawater;

import static com.garrano.closcawater.ShopJobsTest.ANA;
import static com.garrano.closcawater.Screens.intent;
import static com.garrano.closcawater.ShopJobsTest.row;
import static com.garrano.closcawater.ShopJobsTest.rows;
import static com.garrano.closcawater.ShopJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ApplicationInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.EditText;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.util.AppRater;
import com.garrano.closcawater.view.InviteFriendsDialog;
import com.garrano.closcawater.view.create_fountain.CreatePublicFountainActivity;
import com.garrano.closcawater.view.fountain.FountainDetailActivity;
import com.garrano.closcawater.view.help_center.HelpCenterActivity;
import com.garrano.closcawater.view.help_center.HelpCenterDetailActivity;
import com.garrano.closcawater.view.invite_friends.InviteFriendsActivity;
import com.garrano.closcawater.view.profile.BrandProfileActivity;
import com.garrano.closcawater.view.profile.LevelListActivity;
import com.garrano.closcawater.view.profile.UserProfileActivity;
import com.garrano.closcawater.view.wizard.WizardActivity;
import com.garrano.closcawater.model.Token;
import com.garrano.closcawater.service.user.UserService;
import com.google.gson.JsonObject;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback;
import java.util.concurrent.atomic.AtomicReference;
import com.garrano.closcawater.dao.api.user.UserApiDao;
import com.garrano.closcawater.view.home.HomeMapActivity;
import com.torradex.baseandroidlibrary.dao.api.impl.GenericApiDaoAsync;
import java.lang.reflect.Field;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** My impact, levels, brand pages, invitations, help and the rate-the-app prompt. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {
  /**
   * Id of the seeded brand that the brand page test opens.
   */
  static final String BRAND = "b00000000000000000000001";

  /**
   * A fresh seed per test keeps changes made by one test, such as awarded points or a set
   * firstLogin flag, out of the next.
   */
  @Before
  public void backend() throws Exception {
    Screens.startBackend();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  /**
   * Consumes the next started intent, so a second call returns the one after it; with nothing
   * started it throws a NullPointerException.
   */
  static String started(Activity from) {
    return shadowOf(from).getNextStartedActivity().getComponent().getClassName();
  }

  @Test
  public void myImpact_showsMeAndMyFigures_levelCardAndAddFountainOpenTheirScreens() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity profile = Screens.start(intent(UserProfileActivity.class));
    // The refill count filling in shows the user request has been answered.
    Screens.waitFor(() -> text(profile, R.id.total_refills).length() > 0);
    assertEquals("3 refills", text(profile, R.id.total_refills));
    assertTrue(text(profile, R.id.name_user).length() > 0);
    assertTrue(text(profile, R.id.register_date_tv).startsWith("Saving turtles since "));

    profile.findViewById(R.id.level_card).performClick();
    // Each started intent is consumed by started, so the next click's target is read fresh.
    assertEquals(LevelListActivity.class.getName(), started(profile));
    profile.findViewById(R.id.add_fountain_button).performClick();
    assertEquals(CreatePublicFountainActivity.class.getName(), started(profile));
  }

  @Test
  public void myImpact_whoseUserArrivesBeforeTheWindowIsShown_stillShowsTheFigures() throws Exception {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    // The dispatcher of the UserApiDao singleton's private OkHttp client counts the requests still
    // in flight.
    Field client = GenericApiDaoAsync.class.getDeclaredField("okHttpClient");
    client.setAccessible(true);
    Dispatcher calls = ((OkHttpClient) client.get(UserApiDao.Companion.getInstance())).dispatcher();
    // Built up to resume but not made visible, so the user answer can arrive before the window is
    // shown; visible() is called only once no call is running.
    ActivityController<UserProfileActivity> profile =
        Robolectric.buildActivity(UserProfileActivity.class, intent(UserProfileActivity.class)).create().start().resume();
    Screens.waitFor(() -> calls.runningCallsCount() == 0); // every request sent so far has had its answer
    profile.visible();
    Screens.waitFor(() -> text(profile.get(), R.id.total_refills).length() > 0);
    assertEquals("3 refills", text(profile.get(), R.id.total_refills));
  }

  @Test
  public void levels_showTheLevelStructureFromTheBackend() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity levels = Screens.start(intent(LevelListActivity.class));
    RecyclerView list = levels.findViewById(R.id.levels_list);
    Screens.waitFor(() -> list.getAdapter() != null);
    // One row per level document in the store.
    assertEquals(FakeApiServer.store().all("levels").size(), list.getAdapter().getItemCount());
    assertEquals("Levels", text(levels, R.id.toolbar_title));
    // No toast was shown while the list loaded.
    assertNull(ShadowToast.getTextOfLatestToast());
  }

  @Test
  public void brandPage_showsBrandFiguresAndFountains_opensAFountainAndItsSocialLink() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity brand = Screens.start(intent(BrandProfileActivity.class).putExtra("brand_id", BRAND));
    Screens.waitFor(() -> text(brand, R.id.name_user).length() > 0);
    // The brand has one sponsored fountain in the seed, f00000000000000000000002, which row 0
    // opens.
    RecyclerView list = rows(brand, R.id.fountains_list, 1);
    assertEquals("AquaPura", text(brand, R.id.name_user));
    assertEquals("1 sponsored fountains", text(brand, R.id.sponsored_fountain_title_tv));
    assertTrue(text(brand, R.id.register_date_tv).startsWith("Saving turtles since "));

    row(list, 0).performClick();
    Intent detail = shadowOf(brand).getNextStartedActivity();
    assertEquals(FountainDetailActivity.class.getName(), detail.getComponent().getClassName());
    assertEquals("f00000000000000000000002", detail.getStringExtra("fountain_id"));
    brand.findViewById(R.id.facebook_button).performClick();
    Intent web = shadowOf(brand).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, web.getAction());
    // The social button opens the brand's stored link with a plain ACTION_VIEW intent.
    assertEquals("https://social.example/aquapura", web.getDataString());
  }

  @Test
  public void inviteFriends_showsMyCode_copiesAndSharesIt() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity invite = Screens.start(intent(InviteFriendsActivity.class));
    Screens.waitFor(() -> text(invite, R.id.invitation_code).length() > 0);
    assertEquals("ANA123", text(invite, R.id.invitation_code));
    invite.findViewById(R.id.copy_code_relative).performClick();
    ClipboardManager clipboard = (ClipboardManager) invite.getSystemService(Context.CLIPBOARD_SERVICE);
    // The copy row puts the code on the clipboard as the first item of the primary clip.
    assertEquals("ANA123", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    invite.findViewById(R.id.share_button).performClick();
    Intent chooser = shadowOf(invite).getNextStartedActivity();
    // Sharing goes through a chooser, whose EXTRA_INTENT holds the actual send intent with the
    // code in its text.
    Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, share.getAction());
    assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("ANA123"));
  }

  @Test
  public void help_opensTopics_lastReplaysOnboardingFromHelp_contactWritesAnEmail() {
    Activity help = Screens.start(intent(HelpCenterActivity.class));
    // Thirteen help topics: row 0 opens topic type 1, and row 12, the last, replays onboarding.
    RecyclerView list = rows(help, R.id.help_list, 13);
    row(list, 0).performClick();
    Intent topic = shadowOf(help).getNextStartedActivity();
    assertEquals(1, topic.getIntExtra("helpCenterType", 0));
    Activity detail = Screens.start(topic);
    // Topic type 1's detail screen shows the first topic's title string.
    assertEquals(detail.getString(R.string.help_center_1_title), text(detail, R.id.help_center_title_tv));

    row(list, 12).performClick();
    Intent wizard = shadowOf(help).getNextStartedActivity();
    assertEquals(WizardActivity.class.getName(), wizard.getComponent().getClassName());
    assertTrue(wizard.getBooleanExtra("fromHelper", false));

    // Robolectric's package manager resolves no implicit intent by default, so a mail app is
    // registered for a mailto intent to the contact address; the contact button then starts a
    // chooser wrapping an ACTION_SENDTO to that address.
    Intent mail = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + help.getString(R.string.contact_email)));
    ResolveInfo mailApp = new ResolveInfo();
    mailApp.activityInfo = new ActivityInfo();
    mailApp.activityInfo.packageName = "com.example.mail";
    mailApp.activityInfo.name = "Compose";
    mailApp.activityInfo.applicationInfo = new ApplicationInfo();
    mailApp.activityInfo.applicationInfo.packageName = "com.example.mail";
    shadowOf(help.getPackageManager()).addResolveInfoForIntent(mail, mailApp);
    help.findViewById(R.id.contact_us_btn).performClick();
    Intent chooser = shadowOf(help).getNextStartedActivity();
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SENDTO, send.getAction());
    assertTrue(send.getDataString().contains(help.getString(R.string.contact_email)));
  }

  @Test
  public void whoInvitedYou_skipOnlyClosesIt_aFriendCodeLinksBothAndAwardsPoints() {
    AtomicReference<Object> answer = new AtomicReference<>();
    // Bea signs in with Google through the fake backend; her record is then found by email in the
    // store to get her id.
    UserService.Companion.getInstance().loginGoogle("google:bea@refillapp.example", new DefaultCallback<Token>() {
      @Override public void onSuccess(Token token) { answer.set(token); }
      @Override public void onFailure(String error, int code) { answer.set(error); }
    });
    Screens.waitFor(() -> answer.get() != null);
    JsonObject bea = null;
    for (JsonObject u : FakeApiServer.store().all("users"))
      if ("bea@refillapp.example".equals(u.get("email").getAsString())) bea = u;
    Screens.logIn(((Token) answer.get()).getToken(), bea.get("_id").getAsString());
    // A bare FragmentActivity is enough to host the dialog fragment.
    FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();

    DialogFragment skip = show(home);
    skip.requireView().findViewById(R.id.skip_button).performClick();
    // bea is reassigned in the loop, so the lambdas need an effectively final copy; it is the
    // store's own object, which the server updates in place.
    JsonObject user = bea;
    Screens.waitFor(() -> user.has("firstTimeFriends"));
    assertFalse(user.get("firstTimeFriends").getAsBoolean());
    // Skipping records firstTimeFriends as false, sets no friend code and dismisses the dialog.
    assertFalse(user.has("friendCode"));
    assertFalse(skip.isAdded());

    DialogFragment code = show(home);
    EditText friendCode = code.requireView().findViewById(R.id.friend_code);
    friendCode.setText("NOPE99"); // nobody's code: the dialog stays open
    code.requireView().findViewById(R.id.continue_button).performClick();
    // An unknown code is answered with a toast; the dialog stays added and Bea gets no friend
    // code.
    Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertTrue(code.isAdded());
    assertFalse(user.has("friendCode"));
    friendCode.setText("ANA123");
    code.requireView().findViewById(R.id.continue_button).performClick();
    Screens.waitFor(() -> user.has("friendCode"));
    assertEquals("ANA123", user.get("friendCode").getAsString());
    // A valid code links Bea to Ana and pays both: Bea ends on 50 points and Ana on 170, up 50
    // from the 120 she has in the seed.
    assertEquals(50.0, user.get("garranoPoints").getAsDouble(), 0.001);
    assertEquals(170.0, FakeApiServer.store().byId("users", ANA).get("garranoPoints").getAsDouble(), 0.001);
    Screens.waitFor(() -> !code.isAdded());
  }

  @Test
  public void whoInvitedYou_notNowOnTheFirstLogin_isNotAskedAgainOnTheNextHome() {
    // Opens a session at the plaza coordinates the home map tests use.
    HomeMapJobsTest.session(HomeMapJobsTest.PLAZA_LAT, HomeMapJobsTest.PLAZA_LNG);
    JsonObject ana = FakeApiServer.store().byId("users", ANA);
    // Marks Ana's stored record as a first login, which makes the home screen add the invite
    // dialog under the tag dialog.
    ana.addProperty("firstLogin", true);
    HomeMapActivity first = HomeMapJobsTest.home();
    Screens.waitFor(() -> first.getSupportFragmentManager().findFragmentByTag("dialog") instanceof InviteFriendsDialog);
    ((DialogFragment) first.getSupportFragmentManager().findFragmentByTag("dialog")).requireView()
        .findViewById(R.id.skip_button).performClick();
    // Skipping on the home screen stores firstTimeFriends on Ana's record; the second home screen
    // then loads her again.
    Screens.waitFor(() -> ana.has("firstTimeFriends"));

    HomeMapActivity again = HomeMapJobsTest.home();
    // Ana's name showing means her user answer has arrived, the point at which the first home
    // screen had added the dialog.
    Screens.waitFor(() -> "Ana".equals(text(again, R.id.username_tv)));
    assertFalse(again.getSupportFragmentManager().findFragmentByTag("dialog") instanceof InviteFriendsDialog);
  }

  /** As HomeMapActivity shows it on first login. */
  private static DialogFragment show(FragmentActivity home) {
    InviteFriendsDialog dialog = InviteFriendsDialog.Companion.newInstance();
    dialog.setCancelable(false);
    dialog.show(home.getSupportFragmentManager(), "dialog");
    // DialogFragment.show commits its transaction asynchronously; idling the looper runs it, so
    // requireView works straight away.
    Screens.idle();
    return dialog;
  }

  @Test
  public void rateApp_promptComesWhenDue_rateNowOpensTheStore_notNowCloses() throws Exception {
    FragmentActivity screen = Screens.start(intent(HelpCenterActivity.class));
    // Seeds four launches in the apprater preferences so that the appLaunched call below finds the
    // prompt due.
    screen.getSharedPreferences("apprater", 0).edit().putLong("launch_count", 4).apply();
    AppRater.INSTANCE.appLaunched(screen, screen.getSupportFragmentManager());
    // The prompt is polled for against a wall-clock deadline of 40 seconds, longer than waitFor's
    // ten, idling the looper between sleeps.
    long deadline = System.currentTimeMillis() + 40_000;
    while (screen.getSupportFragmentManager().findFragmentByTag("dialog") == null) {
      assertTrue("no prompt", System.currentTimeMillis() < deadline);
      Thread.sleep(200);
      Screens.idle();
    }
    DialogFragment prompt = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
    assertEquals("Rate now", ((android.widget.TextView) prompt.requireView().findViewById(R.id.dialog_button_tv)).getText().toString());
    prompt.requireView().findViewById(R.id.dialog_button).performClick();
    Intent market = shadowOf(screen).getNextStartedActivity();
    // Rate now opens the store page for this package and sets dontshowagain.
    assertEquals("market://details?id=" + screen.getPackageName(), market.getDataString());
    assertTrue(screen.getSharedPreferences("apprater", 0).getBoolean("dontshowagain", false));

    // The RATE_APP broadcast shows the prompt again even though dontshowagain is now set.
    LocalBroadcastManager.getInstance(screen).sendBroadcast(new Intent("RATE_APP"));
    Screens.idle();
    DialogFragment again = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
    // Deny dismisses the prompt without starting any screen.
    again.requireView().findViewById(R.id.dialog_deny_button).performClick();
    Screens.idle();
    assertFalse(again.isAdded());
    assertNull(shadowOf(screen).getNextStartedActivity());
  }

  @Test
  public void rateApp_promptStillComesAfterTheUserLeftTheScreenAndCameBack() {
    ActivityController<HelpCenterActivity> help = Robolectric.buildActivity(HelpCenterActivity.class, intent(HelpCenterActivity.class)).setup();
    // Pausing and resuming before the broadcast checks the screen still answers RATE_APP after
    // coming back to the foreground.
    help.pause().resume();
    LocalBroadcastManager.getInstance(help.get()).sendBroadcast(new Intent("RATE_APP"));
    Screens.idle();
    DialogFragment prompt = (DialogFragment) help.get().getSupportFragmentManager().findFragmentByTag("dialog");
    assertEquals("Rate now", ((android.widget.TextView) prompt.requireView().findViewById(R.id.dialog_button_tv)).getText().toString());
  }
}
