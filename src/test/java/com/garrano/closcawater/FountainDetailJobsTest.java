/*
 * Robolectric tests that drive the fountain detail, route, refill-done, rating, report and
 * address-picker screens against a fake backend, plus the open-hours and distance-order rules in
 * FountainUtils. Each test starts with a session at a given position from HomeMapJobsTest, opens a
 * screen from an intent, acts on its views, and checks either the next started intent or what
 * reached FakeApiServer's store. The backend is started before every test and stopped after it.
 * The route screen reads its fountain from a sticky EventBus event, so sticky events are also
 * cleared after every test to keep one test's route from reaching the next.
 */
package com.garrano.closcawater;

import static com.garrano.closcawater.Screens.intent;
import static com.garrano.closcawater.HomeMapJobsTest.ANA;
import static com.garrano.closcawater.HomeMapJobsTest.PLAZA_LAT;
import static com.garrano.closcawater.HomeMapJobsTest.PLAZA_LNG;
import static com.garrano.closcawater.HomeMapJobsTest.next;
import static com.garrano.closcawater.HomeMapJobsTest.session;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.app.AppCompatActivity;
import com.garrano.closcawater.event.OnRouteEvent;
import com.garrano.closcawater.model.Fountain;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.util.FountainUtils;
import com.garrano.closcawater.view.FountainRefillDialog;
import com.garrano.closcawater.view.create_fountain.SelectAddressActivity;
import com.garrano.closcawater.view.fountain.FountainDetailActivity;
import com.garrano.closcawater.view.fountain.FountainRefilledActivity;
import com.garrano.closcawater.view.fountain.FountainReportActivity;
import com.garrano.closcawater.view.fountain.FountainRouteActivity;
import com.garrano.closcawater.view.fountain.ShareRefillActivity;
import com.garrano.closcawater.view.home.ImpactCorporateActivity;
import com.garrano.closcawater.view.profile.BrandProfileActivity;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.concurrent.atomic.AtomicReference;
import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import com.garrano.closcawater.view.shop.ImageProductFullscreenSliderActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Fountain detail, route, refill done, rating, report and the address picker. */
@RunWith(RobolectricTestRunner.class)
public class FountainDetailJobsTest {
  /**
   * Ids of fountains the fake backend is expected to hold, used both as intent extras and as keys
   * for byId lookups in its "fountains" collection.
   */
  static final String PLAZA = "f00000000000000000000001", CAFE = "f00000000000000000000002";

  @Before
  public void backend() throws Exception {
    Screens.startBackend();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
    // The default EventBus is a process-wide singleton that keeps sticky events until they are
    // removed, so an OnRouteEvent posted here would otherwise still be there in later tests.
    EventBus.getDefault().removeAllStickyEvents();
  }

  /**
   * Waits until the screen's described content contains the given text, which is how these tests
   * know its asynchronous load has finished; T is inferred from the caller and cast without a
   * check.
   */
  private static <T extends Activity> T startAndWait(Intent intent, String text) {
    T screen = Screens.start(intent);
    Screens.waitFor(() -> Screens.describe(screen).contains(text));
    return screen;
  }

  /**
   * Maps the backend's stored JSON into the app model with Gson, so events and dialogs get the
   * same data the screens would load.
   */
  private static Fountain fountain(String id) {
    JsonObject stored = FakeApiServer.store().byId("fountains", id);
    return new Gson().fromJson(stored, Fountain.class);
  }

  /**
   * getMapAsync hands the map to a callback, so it is captured in an AtomicReference and idle()
   * runs the looper to deliver it; if the callback has not run by then, the result is null.
   */
  private static GoogleMap map(AppCompatActivity screen, int fragment) {
    AtomicReference<GoogleMap> map = new AtomicReference<>();
    ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(fragment)).getMapAsync(map::set);
    Screens.idle();
    return map.get();
  }

  /**
   * Each click starts a screen, and next() checks that started intent and its extras before the
   * following click.
   */
  @Test
  public void detail_showsTheSponsoredFountain_goThereAndSponsorOpenTheirScreens() {
    session(PLAZA_LAT, PLAZA_LNG);
    Activity detail = startAndWait(intent(FountainDetailActivity.class).putExtra("fountain_id", CAFE), "Café AquaPura");
    String screen = Screens.describe(detail);
    assertTrue(screen, screen.contains("Puerta del Sol 1, Madrid") && screen.contains("Sponsored"));
    detail.findViewById(R.id.sponsored_by_cardview).performClick();
    assertEquals("b00000000000000000000001", next(detail, BrandProfileActivity.class).getStringExtra("brand_id"));
    detail.findViewById(R.id.fountain_btn).performClick();
    assertTrue(next(detail, FountainRouteActivity.class).hasExtra("fromDetail"));
    // Besides starting the route screen, the go-there button posts a sticky OnRouteEvent carrying
    // the fountain, which is what FountainRouteActivity reads.
    assertEquals(CAFE, EventBus.getDefault().getStickyEvent(OnRouteEvent.class).getFountain().get_id());
    detail.findViewById(R.id.fountain_img).performClick();
    assertEquals(1, next(detail, ImageProductFullscreenSliderActivity.class).getStringArrayListExtra("images").size());
    // The report link is a ClickableSpan inside the text rather than a click listener on the view,
    // so the test calls the first span's onClick directly.
    TextView report = detail.findViewById(R.id.report_tv);
    assertEquals(View.VISIBLE, report.getVisibility()); // a community fountain
    ((Spanned) report.getText()).getSpans(0, report.length(), ClickableSpan.class)[0].onClick(report);
    assertEquals(CAFE, next(detail, FountainReportActivity.class).getStringExtra("fountain_id"));
  }

  @Test
  public void detail_openedFromTheRoute_saysYouHaveArrivedWithin20m() {
    session(40.4200, -3.7040); // 310 m away
    Activity detail = startAndWait(intent(FountainDetailActivity.class).putExtra("fountain_id", CAFE).putExtra("fromRoute", true),
        "Café AquaPura");
    HomeMapJobsTest.moveTo(40.41721, -3.70401); // at the fountain
    // Gives the screen a second of looper time to react to the new position before its arrived
    // banner is checked.
    Screens.idleFor(1000);
    assertEquals(View.VISIBLE, detail.findViewById(R.id.arrived_layout).getVisibility());
    assertEquals("You have arrived at Café AquaPura", ((TextView) detail.findViewById(R.id.arrived_tv)).getText().toString());
  }

  @Test
  public void detail_inRefillMode_confirmsTheRefill() {
    session(PLAZA_LAT, PLAZA_LNG);
    Activity detail = startAndWait(intent(FountainDetailActivity.class).putExtra("fountain_id", PLAZA).putExtra("isRefill", true),
        "Confirm refill");
    detail.findViewById(R.id.fountain_btn).performClick();
    // Confirming goes through the backend first, so the test waits until a screen has been started
    // before reading it.
    Screens.waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
    assertEquals(PLAZA, next(detail, FountainRefilledActivity.class).getStringExtra("fountain_id"));
  }

  @Test
  public void route_drawsTheWalk_andWithin20mConfirmsTheRefill_thenCloses() {
    session(PLAZA_LAT + 0.003, PLAZA_LNG); // 333 m away
    // The route screen gets its fountain from this sticky event rather than from extras, so the
    // event must be posted before the screen starts.
    EventBus.getDefault().postSticky(new OnRouteEvent(fountain(PLAZA), "Public"));
    FountainRouteActivity route = Screens.start(intent(FountainRouteActivity.class));
    GoogleMap map = map(route, R.id.map);
    // The walking route is drawn asynchronously; a polyline on the map is the sign that it has
    // arrived.
    Screens.waitFor(() -> !map.getPolylines().isEmpty());
    assertFalse(((TextView) route.findViewById(R.id.time_remaining)).getText().toString().isEmpty());
    assertEquals(View.GONE, route.findViewById(R.id.confirm_refill_btn).getVisibility());
    HomeMapJobsTest.moveTo(PLAZA_LAT + 0.0001, PLAZA_LNG); // 11 m away
    Screens.idleFor(1000);
    assertEquals(View.VISIBLE, route.findViewById(R.id.confirm_refill_btn).getVisibility());
    route.findViewById(R.id.confirm_refill_btn).performClick();
    // The refilled screen is started for a result; passing RESULT_OK back should make the route
    // screen finish itself.
    Screens.waitFor(() -> shadowOf(route).peekNextStartedActivityForResult() != null);
    Intent refilled = shadowOf(route).getNextStartedActivityForResult().intent;
    assertEquals(FountainRefilledActivity.class.getName(), refilled.getComponent().getClassName());
    shadowOf(route).receiveResult(refilled, Activity.RESULT_OK, null);
    assertTrue(route.isFinishing());
    // The finishing activity object still answers clicks, so more info can be checked after the
    // result.
    route.findViewById(R.id.more_info_btn).performClick();
    assertTrue(next(route, FountainDetailActivity.class).hasExtra("fromRoute"));
  }

  @Test
  public void refilled_showsPoints_andRatesTheFountainOnce() {
    session(PLAZA_LAT, PLAZA_LNG);
    Intent done = intent(FountainRefilledActivity.class).putExtra("quantity", 10.0).putExtra("refill_id", "r1")
        .putExtra("fountain_id", PLAZA);
    Activity refilled = startAndWait(done, "10");
    SimpleRatingBar stars = refilled.findViewById(R.id.ratingbar);
    // The rating must be set only after the screen's own rated-or-not check has answered, hence
    // the wait before setRating.
    settle(); // the rating check answers
    stars.setRating(4);
    Screens.waitFor(stars::isIndicator);
    // A delta of 0.5 accepts any stored rating within half a star of the 4 given.
    assertEquals(4.0, FakeApiServer.store().byId("fountains", PLAZA).get("rating").getAsDouble(), 0.5);

    // Reopening the same intent for the same refill should find it already rated and show the bar
    // read-only.
    SimpleRatingBar again = ((Activity) Screens.start(done)).findViewById(R.id.ratingbar);
    Screens.waitFor(again::isIndicator); // already rated: read-only
  }

  @Test
  public void report_withTypeTextAndPickedPlace_reachesTheBackendWithTheUser() {
    session(PLAZA_LAT, PLAZA_LNG);
    Activity report = Screens.start(intent(FountainReportActivity.class).putExtra("fountain_id", PLAZA));
    // Counting first means the new report sits at index before; spinner position 2 is the type
    // that must arrive as WATER_NOT_POTABLE.
    int before = FakeApiServer.store().all("reports").size();
    ((Spinner) report.findViewById(R.id.report_type)).setSelection(2);
    ((EditText) report.findViewById(R.id.text)).setText("The water tastes odd");
    report.findViewById(R.id.location).performClick();
    Intent pick = next(report, SelectAddressActivity.class);
    // Stands in for the address picker's answer, with the same address and latLng extras
    // SelectAddressActivity returns.
    shadowOf(report).receiveResult(pick, Activity.RESULT_OK,
        new Intent().putExtra("address", "Plaza Mayor, Madrid").putExtra("latLng", new LatLng(PLAZA_LAT, PLAZA_LNG)));
    report.findViewById(R.id.report_button).performClick();
    Screens.waitFor(() -> FakeApiServer.store().all("reports").size() > before);
    JsonObject sent = FakeApiServer.store().all("reports").get(before);
    assertEquals(ANA, sent.get("userId").getAsString());
    assertEquals(PLAZA, sent.get("fountainId").getAsString());
    assertEquals("WATER_NOT_POTABLE", sent.get("reportType").getAsString());
    // GeoJSON coordinates are [longitude, latitude], so index 1 holds the latitude.
    assertEquals(PLAZA_LAT, sent.getAsJsonObject("loc").getAsJsonArray("coordinates").get(1).getAsDouble(), 1e-6);
  }

  /**
   * The geocoder shadow answers every lookup with the address set by geocodesTo, so the picker's
   * result address is known in advance.
   */
  @Test
  @Config(shadows = HomeMapJobsTest.OneAddressGeocoder.class)
  public void selectAddress_dragAndConfirm_returnsAddressAndPoint() {
    session(PLAZA_LAT, PLAZA_LNG);
    HomeMapJobsTest.geocodesTo("Calle de Toledo 1, Madrid");
    AppCompatActivity picker = Screens.start(intent(SelectAddressActivity.class).putExtra("address", ""));
    map(picker, R.id.map_fragment).dragCameraTo(new LatLng(40.4140, -3.7080));
    Screens.idleFor(1000);
    picker.findViewById(R.id.select_location_button).performClick();
    assertEquals(Activity.RESULT_OK, shadowOf(picker).getResultCode());
    Intent result = shadowOf(picker).getResultIntent();
    assertEquals("Calle de Toledo 1, Madrid", result.getStringExtra("address"));
    // LatLng compares by value, so the returned point must match the drag target exactly.
    assertEquals(new LatLng(40.4140, -3.7080), result.getParcelableExtra("latLng"));
  }

  /**
   * These screens are started straight from their extras instead of being reached by navigation.
   */
  @Test
  public void unreachedScreens_impactShareAndRefillDialog_workFromTheirExtras() {
    session(PLAZA_LAT, PLAZA_LNG);
    startAndWait(intent(ImpactCorporateActivity.class), "Ana");
    AppCompatActivity share = startAndWait(intent(ShareRefillActivity.class).putExtra("quantity", 5.0), "earned 5 dollars");

    FountainRefillDialog.Companion.newInstance(fountain(PLAZA)).show(share.getSupportFragmentManager(), "refill");
    // Running the looper commits the dialog's fragment transaction, without which
    // findFragmentByTag would return null.
    Screens.idle();
    FountainRefillDialog dialog = (FountainRefillDialog) share.getSupportFragmentManager().findFragmentByTag("refill");
    dialog.requireView().findViewById(R.id.dialog_button).performClick();
    Screens.waitFor(() -> shadowOf(share).peekNextStartedActivity() != null);
    assertEquals(PLAZA, next(share, FountainRefilledActivity.class).getStringExtra("fountain_id"));
  }

  @Test
  public void rules_openFromTheSchedule_andListSortedByDistance() {
    // unscheduled has no schedule fields set; always opens over the whole day and week.
    Fountain always = new Fountain(), closedNow = new Fountain(), unscheduled = new Fountain();
    int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
    for (Fountain f : Arrays.asList(always, closedNow)) {
      f.setWeekDayStart("MONDAY");
      f.setWeekDayEnd("SUNDAY");
    }
    always.setOpenTime(0);
    always.setCloseTime(23);
    // Open and close are the same hour, two hours ahead of now and wrapped by % 24, so at 23 h
    // both become 1 and the fountain is expected to be closed.
    closedNow.setOpenTime((hour + 2) % 24);
    closedNow.setCloseTime((hour + 2) % 24);
    assertTrue(FountainUtils.Companion.isFountainOpen(always));
    assertFalse(FountainUtils.Companion.isFountainOpen(closedNow));
    assertTrue(FountainUtils.Companion.isFountainOpen(unscheduled));
    assertEquals("Closed", FountainUtils.Companion.getWorkingStatus(closedNow, RuntimeEnvironment.getApplication()));

    ArrayList<Fountain> list = new ArrayList<>(Arrays.asList(fountainAt("Retiro", 40.4153, -3.6846),
        fountainAt("Plaza", PLAZA_LAT, PLAZA_LNG), fountainAt("Sol", 40.4169, -3.7036)));
    // Sol lies a few metres from the reference point and Retiro is far to the east, so the order
    // is expected to be nearest first.
    ArrayList<Fountain> sorted = FountainUtils.Companion.orderFountainsByDistance(list, new LatLng(40.4168, -3.7038));
    assertEquals(Arrays.asList("Sol", "Plaza", "Retiro"), Arrays.asList(sorted.get(0).getName(), sorted.get(1).getName(), sorted.get(2).getName()));
    ArrayList<Fountain> twins = new ArrayList<>(Arrays.asList(fountainAt("Sol", 40.4169, -3.7036), fountainAt("Sol 2", 40.4169, -3.7036)));
    // Two fountains at identical coordinates have equal distances, and both must survive the sort.
    assertEquals(2, FountainUtils.Companion.orderFountainsByDistance(twins, new LatLng(40.4168, -3.7038)).size());
  }

  /**
   * Waits 1.5 s of wall-clock time through Screens.waitFor rather than by sleeping, so whatever
   * waitFor does between checks keeps running the whole time.
   */
  private static void settle() {
    long end = System.currentTimeMillis() + 1500;
    Screens.waitFor(() -> System.currentTimeMillis() > end);
  }

  private static Fountain fountainAt(String name, double lat, double lng) {
    // Coordinates are written in GeoJSON order, longitude first; the name is inserted into the
    // JSON as is, so it must contain no quote or backslash.
    return new Gson().fromJson("{\"name\":\"" + name + "\",\"loc\":{\"type\":\"Point\",\"coordinates\":[" + lng + "," + lat + "]}}", Fountain.class);
  }
}
