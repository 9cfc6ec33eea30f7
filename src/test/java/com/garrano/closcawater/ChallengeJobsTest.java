/*
 * Robolectric tests of the challenge screens, run against the fake API server: the list with its
 * three lists, tabs, search, paging and pull to refresh, the detail with joining and sharing, and
 * the ranking and fountain screens. Each test logs Ana in, starts a screen, waits until names()
 * stops returning null (the lists show skeleton rows until data arrives) and compares what is
 * shown with the fake store. The ids, logInAna and subscription are static so that
 * ChallengePushAndLinksTest can reuse them. Tests change seeded records in the store before a
 * screen loads them, for example marking a subscription as completed.
 */
package com.garrano.closcawater;

import static com.garrano.closcawater.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import com.garrano.closcawater.adapter.ChallengeAdapter;
import com.garrano.closcawater.model.Challenge;
import com.garrano.closcawater.testing.FakeApiServer;
import com.facebook.share.model.ShareLinkContent;
import com.facebook.share.widget.ShareDialog;
import com.garrano.closcawater.view.challenge.ChallengeDetailActivity;
import com.garrano.closcawater.view.challenge.ChallengeFountainsActivity;
import com.garrano.closcawater.view.challenge.ChallengeRankingActivity;
import com.garrano.closcawater.view.fountain.FountainDetailActivity;
import com.garrano.closcawater.view.challenge.ChallengeListActivity;
import com.google.gson.JsonObject;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

/** Challenges: the list and its tabs, the detail, sharing, ranking and fountains. */
@RunWith(RobolectricTestRunner.class)
public class ChallengeJobsTest {
  /**
   * Ana's user id, matched against the userId of subscriptions.
   */
  static final String ANA = "a00000000000000000000001";
  /**
   * Seeded challenge ids, as the tests show them: HABIT is "Five refills in a week", ROUTE "City
   * centre route", WINTER "Winter challenge" and ACME_WEEK "Acme week", the single challenge under
   * the company code ACME.
   */
  static final String HABIT = "ca0000000000000000000001", WINNERS = "ca0000000000000000000002",
      ROUTE = "ca0000000000000000000003", WINTER = "ca0000000000000000000004", ACME_WEEK = "ca0000000000000000000005";

  @Before
  public void backend() throws Exception {
    // Unlike the bottle tests, logging in is left to each test.
    Screens.startBackend();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  /** Logs Ana in through the backend, as LoginActivity stores it. */
  static void logInAna() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
  }

  /** The challenge names a list shows, in order; null while it shows skeleton rows. */
  static List<String> names(Activity screen, int recycler) {
    RecyclerView.Adapter<?> adapter = ((RecyclerView) screen.findViewById(recycler)).getAdapter();
    // A list still showing skeleton rows has a different adapter, or a ChallengeAdapter without
    // items, and both give null; waitForLists and the waits below rely on this.
    if (!(adapter instanceof ChallengeAdapter) || ((ChallengeAdapter) adapter).getItems() == null) return null;
    List<String> out = new ArrayList<>();
    for (Challenge c : ((ChallengeAdapter) adapter).getItems()) out.add(c.getName());
    return out;
  }

  static void waitForLists(Activity list) {
    // The screen is ready for checks only once all three lists (all, completed, finished) have
    // real items.
    Screens.waitFor(() -> names(list, R.id.challenges_recycler) != null && names(list, R.id.completed_challenges_recycler) != null
        && names(list, R.id.finished_challenges_recycler) != null);
  }

  static void clickRow(Activity screen, int recycler, int position) {
    Screens.idle();
    RecyclerView list = screen.findViewById(recycler);
    // Exact 480 by 4000 specs leave room to lay out enough rows for the positions the tests click,
    // such as row 2; without layout there is no view holder to click.
    list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    list.layout(0, 0, 480, 4000);
    // Nothing is idled after the click; callers read the started intent directly, because starting
    // an activity is recorded at once.
    list.findViewHolderForAdapterPosition(position).itemView.performClick();
  }

  static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }

  static ChallengeDetailActivity openDetail(String challengeId) {
    ChallengeDetailActivity detail = Screens.start(intent(ChallengeDetailActivity.class).putExtra("challengeId", challengeId));
    // An empty name means the detail has not loaded yet.
    Screens.waitFor(() -> text(detail, R.id.challenge_name_tv).length() > 0);
    return detail;
  }

  static JsonObject subscription(String challengeId) {
    // Linear scan of the subscriptions for Ana and the given challenge; null means Ana has not
    // joined it. Tests call addProperty on the result to change her subscription before a screen
    // reads it.
    for (JsonObject s : FakeApiServer.store().all("subscriptions"))
      if (ANA.equals(s.get("userId").getAsString()) && challengeId.equals(s.get("challengeId").getAsString())) return s;
    return null;
  }

  @Test
  public void list_showsJoinedFirstThenOthers_completedAndFinishedTabs_searchAndOpen() {
    logInAna();
    ChallengeListActivity list = Screens.start(intent(ChallengeListActivity.class));
    waitForLists(list);
    assertEquals(List.of("Five refills in a week", "First three win a bottle", "City centre route"), names(list, R.id.challenges_recycler));
    assertEquals(List.of("Winter challenge"), names(list, R.id.completed_challenges_recycler));
    assertEquals(List.of("Winter challenge"), names(list, R.id.finished_challenges_recycler));

    EditText search = list.findViewById(R.id.search_edittext);
    search.setText("route");
    // Fires the keyboard's search action, which is what runs the search; setting the text alone is
    // not checked here.
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    waitForLists(list);
    assertEquals(List.of("City centre route"), names(list, R.id.challenges_recycler));

    // After searching for "route", row 0 is "City centre route", so the detail is opened with
    // ROUTE.
    clickRow(list, R.id.challenges_recycler, 0);
    Intent next = shadowOf(list).getNextStartedActivity();
    assertEquals(ChallengeDetailActivity.class.getName(), next.getComponent().getClassName());
    assertEquals(ROUTE, next.getStringExtra("challengeId"));

    // The company's challenges, opened on one of them (as the challenge-completed dialog does).
    ChallengeListActivity acme = Screens.start(intent(ChallengeListActivity.class)
        .putExtra("challengeId", ACME_WEEK).putExtra("corporateCode", "ACME"));
    // Given a challengeId, the list opens that challenge's detail as soon as it starts, and shows
    // only the challenges of the corporateCode.
    assertEquals(ACME_WEEK, shadowOf(acme).getNextStartedActivity().getStringExtra("challengeId"));
    waitForLists(acme);
    assertEquals(List.of("Acme week"), names(acme, R.id.challenges_recycler));
  }
  @Test
  public void detail_showsTheChallenge_joinReloadsTheList_fountainRowOpensIt() {
    logInAna();
    ChallengeListActivity list = Screens.start(intent(ChallengeListActivity.class));
    waitForLists(list);
    // Row 2 is "City centre route", which Ana has not joined, so the join button shows and the
    // participating tag is hidden.
    clickRow(list, R.id.challenges_recycler, 2);
    Intent opened = shadowOf(list).getNextStartedActivity();
    ChallengeDetailActivity detail = Screens.start(opened);
    Screens.waitFor(() -> text(detail, R.id.challenge_name_tv).length() > 0);
    assertEquals("City centre route", text(detail, R.id.challenge_name_tv));
    assertTrue(text(detail, R.id.challenge_date_tv).length() > 0);
    assertEquals("Reward: 30 dollars", text(detail, R.id.challenge_reward_tv));
    // The count in brackets is the number of the challenge's fountains; the fountains screen later
    // lists the same 2.
    assertEquals("See all fountains (2)", text(detail, R.id.see_all_tv));
    assertEquals(View.VISIBLE, detail.findViewById(R.id.join_challenge_btn).getVisibility());
    assertEquals(View.GONE, detail.findViewById(R.id.tag_relative).getVisibility());

    detail.findViewById(R.id.join_challenge_btn).performClick();
    Screens.waitFor(() -> detail.findViewById(R.id.challenge_already_joined_tv).getVisibility() == View.VISIBLE);
    // Joining adds a subscription for Ana to the store with this status.
    assertEquals("SUSCRIBED", subscription(ROUTE).get("challengeStatus").getAsString());
    assertEquals("Participating", text(detail, R.id.tag_tv));
    assertEquals("0 refills", text(detail, R.id.challenge_remaining_refills_tv));
    assertEquals(View.GONE, detail.findViewById(R.id.join_challenge_btn).getVisibility());
    // The detail returns RESULT_OK so that the list knows to reload.
    assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());

    // Robolectric does not return results between screens by itself, so the result is handed to
    // the list by hand, with the same intent it sent.
    shadowOf(list).receiveResult(opened, Activity.RESULT_OK, null);
    waitForLists(list);
    assertEquals(List.of("Five refills in a week", "City centre route", "First three win a bottle"), names(list, R.id.challenges_recycler));

    // A fountain row in the detail opens that fountain, marked with fromChallenge.
    clickRow(detail, R.id.fountains_list, 0);
    Intent fountain = shadowOf(detail).getNextStartedActivity();
    assertEquals(FountainDetailActivity.class.getName(), fountain.getComponent().getClassName());
    assertEquals("f00000000000000000000001", fountain.getStringExtra("fountain_id"));
    assertTrue(fountain.getBooleanExtra("fromChallenge", false));
  }

  @Test
  public void share_aCompletedChallenge_bySheetTwitterFacebookAndWhatsappOrItsStorePage() throws Exception {
    logInAna();
    subscription(HABIT).addProperty("challengeStatus", "COMPLETED");
    ChallengeDetailActivity detail = openDetail(HABIT);
    assertEquals(View.VISIBLE, detail.findViewById(R.id.share_linear).getVisibility());
    // The shared link wraps the challenge link, URL-encoded, in a link parameter; each channel
    // appends parameters starting with "&apn=", and only this prefix is checked.
    String link = "https://water.brand.example/?link=" + Uri.encode("https://water.brand.example/?challenge=" + HABIT);
    String message = "I have joined the challenge Five refills in a week on Garrano. Together we will save 60 g of plastic!";

    detail.findViewById(R.id.share_img).performClick();
    Intent chooser = shadowOf(detail).getNextStartedActivity();
    assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
    // The sheet is an ACTION_CHOOSER wrapping the actual send intent, whose text holds the message
    // and the link.
    String shared = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    assertTrue(shared, shared.startsWith(message + " " + link + "&apn=com.garrano.closcawater"));

    detail.findViewById(R.id.twitter_button).performClick();
    // The tweet goes out as a web intent: the message, the hashtag and the link travel as query
    // parameters.
    Uri tweet = shadowOf(detail).getNextStartedActivity().getData();
    assertEquals("twitter.com", tweet.getHost());
    assertEquals(message, tweet.getQueryParameter("text"));
    assertEquals("mylastplasticbottle", tweet.getQueryParameter("hashtags"));
    assertTrue(tweet.getQueryParameter("url"), tweet.getQueryParameter("url").startsWith(link + "&apn=com.garrano.closcawater"));

    detail.findViewById(R.id.facebook_button).performClick();
    // Facebook gets the message and the link as the quote of a link share, read back from the
    // dialog's last shared content.
    assertTrue(((ShareLinkContent) ShareDialog.LAST_SHARED).getQuote().startsWith(message + " " + link));

    // No WhatsApp on the device: its store page opens instead; with WhatsApp, the text goes to it.
    shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
    // With checkActivities on, only activities that resolve can be started; at first only the
    // store's https handler for play.google.com exists, so the button falls back to the store
    // page.
    installActivity("com.android.vending", Intent.ACTION_VIEW, null, "play.google.com");
    detail.findViewById(R.id.whatsapp_button).performClick();
    assertEquals("https://play.google.com/store/apps/details?id=com.whatsapp",
        shadowOf(detail).getNextStartedActivity().getDataString());
    // Once a component handles plain-text sends, the button targets the com.whatsapp package
    // directly.
    installActivity("com.whatsapp", Intent.ACTION_SEND, "text/plain", null);
    detail.findViewById(R.id.whatsapp_button).performClick();
    Intent whatsapp = shadowOf(detail).getNextStartedActivity();
    assertEquals("com.whatsapp", whatsapp.getPackage());
    assertTrue(whatsapp.getStringExtra(Intent.EXTRA_TEXT).startsWith(message + " " + link));
  }

  @Test
  public void share_aFinishedChallengeWithNoRefillGoal_countsNoPlastic() {
    logInAna();
    ChallengeDetailActivity winter = openDetail(WINTER);
    assertEquals(View.VISIBLE, winter.findViewById(R.id.share_linear).getVisibility());
    winter.findViewById(R.id.facebook_button).performClick();
    assertTrue(((ShareLinkContent) ShareDialog.LAST_SHARED).getQuote().startsWith(
        "I have joined the challenge Winter challenge on Garrano. Together we will save 0 g of plastic!"));
  }

  static void installActivity(String pkg, String action, String type, String host) throws Exception {
    // Registers a component named pkg + ".Main" under that package, for example com.whatsapp.Main.
    ComponentName component = new ComponentName(pkg, pkg + ".Main");
    ShadowPackageManager pm = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
    pm.addActivityIfNotPresent(component);
    IntentFilter filter = new IntentFilter(action);
    // Implicit startActivity resolves only filters with CATEGORY_DEFAULT, so without it the
    // component would not be found.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    if (type != null) filter.addDataType(type);
    if (host != null) {
      filter.addDataScheme("https");
      filter.addDataAuthority(host, null);
    }
    pm.addIntentFilterForActivity(component, filter);
  }

  @Test
  public void rankingAndFountains_ofAChallenge() {
    logInAna();
    ChallengeDetailActivity habit = openDetail(HABIT);
    // The ranking button starts the ranking screen, which ends with a row for Ana shown as "1 |
    // Ana | 1".
    habit.findViewById(R.id.ranking_btn).performClick();
    Activity ranking = Screens.startNext(habit);
    assertTrue(ranking instanceof ChallengeRankingActivity);
    Screens.waitFor(() -> ((RecyclerView) ranking.findViewById(R.id.ranking_list)).getAdapter() != null);
    assertTrue(Screens.describe(ranking), Screens.describe(ranking).endsWith("1 | Ana | 1"));

    ChallengeDetailActivity route = openDetail(ROUTE);
    // "See all" opens the fountains screen; row 1 is the second of ROUTE's two fountains.
    route.findViewById(R.id.see_all_tv).performClick();
    Activity fountains = Screens.startNext(route);
    assertTrue(fountains instanceof ChallengeFountainsActivity);
    assertEquals(2, ((RecyclerView) fountains.findViewById(R.id.fountains_list)).getAdapter().getItemCount());
    clickRow(fountains, R.id.fountains_list, 1);
    Intent fountain = shadowOf(fountains).getNextStartedActivity();
    assertEquals(FountainDetailActivity.class.getName(), fountain.getComponent().getClassName());
    assertEquals("f00000000000000000000002", fountain.getStringExtra("fountain_id"));
  }
  @Test
  public void tabsSwitchTheList_scrollingToTheEndLoadsTheNextPage_pullToRefreshStartsOver() throws Exception {
    logInAna();
    // Adds 25 copies of ROUTE, named "Extra 10" to "Extra 34" with order 10 to 34, so that the
    // list needs more than one page.
    JsonObject template = FakeApiServer.store().byId("challenges", ROUTE);
    for (int i = 10; i < 35; i++) {
      JsonObject extra = template.deepCopy();
      extra.addProperty("_id", "cb00000000000000000000" + i);
      extra.addProperty("order", i);
      // The name is an object keyed by language, and only its "en" text is replaced.
      extra.getAsJsonObject("name").addProperty("en", "Extra " + i);
      FakeApiServer.store().all("challenges").add(extra);
    }
    ChallengeListActivity list = Screens.start(intent(ChallengeListActivity.class));
    waitForLists(list);
    List<String> firstPage = names(list, R.id.challenges_recycler);
    // The first page holds the three seeded general challenges plus "Extra 10" to "Extra 27", 21
    // in all; the next page adds the last 7, up to "Extra 34", for 28.
    assertEquals(21, firstPage.size());
    assertEquals("Five refills in a week", firstPage.get(0));
    assertEquals("Extra 27", firstPage.get(20));

    // Each tab shows its own list and hides the others.
    list.findViewById(R.id.finished_challenges_tab).performClick();
    assertEquals(View.VISIBLE, list.findViewById(R.id.finished_challenges_recycler).getVisibility());
    assertEquals(View.GONE, list.findViewById(R.id.challenges_recycler).getVisibility());
    list.findViewById(R.id.all_challenges_tab).performClick();
    assertEquals(View.VISIBLE, list.findViewById(R.id.challenges_recycler).getVisibility());
    assertEquals(View.GONE, list.findViewById(R.id.finished_challenges_recycler).getVisibility());

    RecyclerView all = list.findViewById(R.id.challenges_recycler);
    all.smoothScrollToPosition(20);
    // Gives the smooth scroll time to reach the end, where the next page is requested.
    Screens.idleFor(3000);
    Screens.waitFor(() -> names(list, R.id.challenges_recycler).size() == 28);
    assertEquals("Extra 34", names(list, R.id.challenges_recycler).get(27));

    // Reads SwipeRefreshLayout's private listener by reflection and calls it as a pull would,
    // since the test does not simulate the gesture.
    Field refresh = SwipeRefreshLayout.class.getDeclaredField("mListener");
    refresh.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) refresh.get(list.findViewById(R.id.swipe_refresh))).onRefresh();
    Screens.waitFor(() -> names(list, R.id.challenges_recycler) != null && names(list, R.id.challenges_recycler).size() == 21);

    all.smoothScrollToPosition(20); // a second page again, then clearing the search starts over from the first
    Screens.idleFor(3000);
    Screens.waitFor(() -> names(list, R.id.challenges_recycler) != null && names(list, R.id.challenges_recycler).size() == 28);
    // Clearing the search also starts again from the first page, with "Five refills in a week"
    // back on top.
    list.findViewById(R.id.clear).performClick();
    Screens.waitFor(() -> names(list, R.id.challenges_recycler) != null && names(list, R.id.challenges_recycler).size() == 21);
    assertEquals("Five refills in a week", names(list, R.id.challenges_recycler).get(0));
  }
}
