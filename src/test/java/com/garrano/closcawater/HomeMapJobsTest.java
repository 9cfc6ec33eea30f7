/*
 * Robolectric tests that drive the home map screen (its fountain list, map markers and clustering,
 * recentring and place search, long-press creation, the refill flow, session expiry and the
 * navigation drawer), plus the company home screen, against a fake API server. A fresh server
 * starts before each test and stops after it, so the store changes a test makes stay within that
 * test. Each test first calls session to log in, grant location permissions and simulate a GPS
 * fix, then starts a screen with home() or Screens.start. It checks what was shown, and uses next
 * to assert which activity each tap launched.
 */
package com.garrano.closcawater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.view.View;
import android.widget.TextView;
import android.widget.EditText;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.view.auth.LoginActivity;
import com.garrano.closcawater.view.bottle.MyBottlesActivity;
import com.garrano.closcawater.view.challenge.ChallengeListActivity;
import com.garrano.closcawater.view.create_fountain.CreatePublicFountainActivity;
import com.garrano.closcawater.view.fountain.FountainDetailActivity;
import com.garrano.closcawater.view.fountain.FountainRefilledActivity;
import com.garrano.closcawater.view.fountain.FountainRouteActivity;
import com.garrano.closcawater.view.help_center.HelpCenterActivity;
import com.garrano.closcawater.view.home.HomeMapActivity;
import com.garrano.closcawater.view.home.HomeShopActivity;
import com.garrano.closcawater.view.hydration_refill.RefillFromHomeActivity;
import com.garrano.closcawater.view.invite_friends.InviteFriendsActivity;
import com.garrano.closcawater.view.my_fountains.MyFountainsActivity;
import com.garrano.closcawater.view.profile.EditProfileActivity;
import com.garrano.closcawater.view.profile.UserProfileActivity;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.JsonParser;
import com.pixplicity.easyprefs.library.Prefs;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import org.junit.After;
import org.junit.Before;
import com.garrano.closcawater.view.home.HomeCompanyActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The home map with its fountain list, and the drawer. */
@RunWith(RobolectricTestRunner.class)
public class HomeMapJobsTest {
  /**
   * Id of the user every test logs in as, passed to the login helpers along with the credentials.
   */
  static final String ANA = "a00000000000000000000001";
  /**
   * Reference point for most tests; other positions are given as small latitude offsets from it.
   */
  static final double PLAZA_LAT = 40.4155, PLAZA_LNG = -3.7074; // Fuente de la Plaza Mayor

  /**
   * Runs before every test, so each test sees the backend's seeded data rather than refills or
   * fountains added by an earlier test.
   */
  @Before
  public void backend() throws Exception {
    Screens.startBackend();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  /** Logs Ana in through the backend, grants location and puts the device at the given point. */
  static void session(double lat, double lng) {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Application app = RuntimeEnvironment.getApplication();
    shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    moveTo(lat, lng);
  }

  static void moveTo(double lat, double lng) {
    // Builds a GPS fix stamped with the current time and hands it to the shadow LocationManager,
    // which passes it on as a simulated location update; later calls move the device again within
    // a test.
    LocationManager manager = (LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE);
    Location location = new Location(LocationManager.GPS_PROVIDER);
    location.setLatitude(lat);
    location.setLongitude(lng);
    location.setTime(System.currentTimeMillis());
    shadowOf(manager).simulateLocation(location);
  }

  /** A geocoder that names every point with one address line (Robolectric's answers nothing). */
  @Implements(Geocoder.class)
  public static class OneAddressGeocoder {
    static String line;

    @Implementation
    protected static boolean isPresent() {
      return true;
    }

    @Implementation
    protected List<Address> getFromLocation(double latitude, double longitude, int maxResults) {
      Address address = new Address(Locale.getDefault());
      address.setAddressLine(0, line);
      List<Address> list = new ArrayList<>();
      list.add(address);
      return list;
    }
  }

  static void geocodesTo(String line) {
    OneAddressGeocoder.line = line;
  }

  /** A drawer entry, laid out as on a phone screen. */
  static View entry(HomeMapActivity home, int position) {
    // Measures and lays out the list at a fixed 1080 by 4000 pixels so the RecyclerView binds its
    // view holders; without a layout pass, findViewHolderForAdapterPosition finds no holder for
    // the position and this throws.
    RecyclerView entries = home.findViewById(R.id.drawer_recyclerview);
    entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
    entries.layout(0, 0, 1080, 4000);
    return entries.findViewHolderForAdapterPosition(position).itemView;
  }

  /** Starts home as login leaves it and waits for the first answer on fountains. */
  static HomeMapActivity home() {
    // Waits in three steps: a second of idling so the first requests go out, then until the
    // activity reports its first load is done, then another second so the list and markers are
    // drawn from that answer.
    HomeMapActivity home = Screens.start(new Intent(RuntimeEnvironment.getApplication(), HomeMapActivity.class));
    Screens.idleFor(1000);
    Screens.waitFor(() -> !home.getFirstTime());
    Screens.idleFor(1000);
    return home;
  }

  static GoogleMap map(HomeMapActivity home) {
    return home.getLocationHelper().mapOf();
  }

  static Marker marker(GoogleMap map, String title) {
    // Returns the first marker with that exact title, or null, which the tests use to assert that
    // a fountain is hidden inside a cluster.
    for (Marker m : map.getMarkers()) if (title.equals(m.getTitle())) return m;
    return null;
  }

  static RecyclerView list(HomeMapActivity home) {
    return home.findViewById(R.id.fountains_list);
  }

  static Intent next(Activity from, Class<?> expected) {
    // getNextStartedActivity removes the intent it returns, so consecutive calls check consecutive
    // launches in order; if nothing was started, next is null and this throws.
    Intent next = shadowOf(from).getNextStartedActivity();
    assertEquals(expected.getName(), next.getComponent().getClassName());
    return next;
  }

  @Test
  public void home_showsNearbyFountainsByDistanceOnMapAndList_andTapOpensDetail() {
    session(PLAZA_LAT, PLAZA_LNG);
    HomeMapActivity home = home();
    String screen = Screens.describe(home);
    // The describe text lists fountains in screen order, so comparing index positions checks that
    // the nearest comes first; each index must also be found, which the 0 <= plaza check covers
    // for the first.
    int plaza = screen.indexOf("Fuente de la Plaza Mayor"), cafe = screen.indexOf("Café AquaPura"), hostal = screen.indexOf("Hostal Sol");
    assertTrue(screen, 0 <= plaza && plaza < cafe && cafe < hostal);
    assertEquals(View.GONE, home.findViewById(R.id.empty_view).getVisibility());

    GoogleMap map = map(home);
    // Markers appear asynchronously after the list, so this waits for one before checking the
    // others.
    Screens.waitFor(() -> marker(map, "Fuente del Retiro") != null);
    assertTrue(marker(map, "Café AquaPura") != null && marker(map, "Hostal Sol") != null);
    map.performMarkerClick(marker(map, "Café AquaPura"));
    // A marker tap opens the detail for that marker's fountain, identified by the fountain_id
    // extra.
    assertEquals("f00000000000000000000002", next(home, FountainDetailActivity.class).getStringExtra("fountain_id"));

    list(home).getChildAt(0).performClick(); // standing at the fountain: the detail opens in refill mode
    Intent detail = next(home, FountainDetailActivity.class);
    assertEquals("f00000000000000000000001", detail.getStringExtra("fountain_id"));
    assertTrue(detail.getBooleanExtra("isRefill", false));
  }

  @Test
  public void home_clusterRenderer_groupsWhenZoomedOut_andDimsClosedFountains() {
    session(PLAZA_LAT, PLAZA_LNG);
    HomeMapActivity home = home();
    GoogleMap map = map(home);
    Screens.waitFor(() -> marker(map, "Fuente del Retiro") != null);
    // A closed fountain's marker is drawn at alpha 0.3, while an open one stays fully opaque.
    assertEquals(0.3f, marker(map, "Fuente del Retiro").getAlpha(), 0.001f);
    assertEquals(1f, marker(map, "Hostal Sol").getAlpha(), 0.001f);

    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(PLAZA_LAT, PLAZA_LNG), 11f));
    // Idling lets the cluster renderer react to the camera move before the markers are inspected.
    Screens.idle();
    assertNull(marker(map, "Hostal Sol")); // four fountains close together become one cluster
    map.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(PLAZA_LAT, PLAZA_LNG), 16f));
    Screens.idle();
    assertTrue(marker(map, "Hostal Sol") != null); // from the max zoom level on, never clustered
  }

  @Test
  public void home_nothingNearShowsEmptyState_thenDragAndReloadFindsFountains() {
    // A latitude of 40.53 is about 0.1145 degrees, roughly 12.7 km, north of the plaza.
    session(40.53, PLAZA_LNG); // 13 km north: nothing within the search radius
    HomeMapActivity home = home();
    assertEquals(View.VISIBLE, home.findViewById(R.id.empty_view).getVisibility());
    assertEquals(View.GONE, list(home).getVisibility());
    home.findViewById(R.id.not_found_add_button).performClick();
    next(home, CreatePublicFountainActivity.class);

    // Dragging the map makes the reload button fully opaque; pressing it searches around the new
    // camera target instead of the device fix.
    map(home).dragCameraTo(new LatLng(PLAZA_LAT, PLAZA_LNG));
    Screens.idleFor(500);
    assertEquals(1f, home.findViewById(R.id.reload_button).getAlpha(), 0.001f);
    home.findViewById(R.id.reload_button).performClick();
    Screens.idleFor(1000);
    Screens.waitFor(() -> Screens.describe(home).contains("Hostal Sol"));
    assertEquals(View.VISIBLE, list(home).getVisibility());
  }

  @Test
  public void home_recentreAndSearchAPlace_moveTheMap() {
    session(PLAZA_LAT, PLAZA_LNG);
    HomeMapActivity home = home();
    GoogleMap map = map(home);
    // Drags the camera several kilometres away so the location button has to bring it back within
    // 500 m of the fix.
    map.dragCameraTo(new LatLng(40.45, -3.60));
    Screens.idle();
    home.findViewById(R.id.location_button).performClick();
    Screens.idleFor(2000);
    assertTrue(distance(map.getCameraPosition().target, PLAZA_LAT, PLAZA_LNG) < 500);

    home.findViewById(R.id.search_button).performClick();
    ((EditText) home.findViewById(R.id.search_edittext)).setText("Retiro");
    Screens.idleFor(1000);
    RecyclerView results = home.findViewById(R.id.search_list);
    Screens.waitFor(() -> results.getChildCount() > 0);
    results.getChildAt(0).performClick();
    Screens.idleFor(2000);
    assertTrue(distance(map.getCameraPosition().target, 40.41530, -3.68448) < 500);
  }

  @Test
  @Config(shadows = OneAddressGeocoder.class)
  public void home_longPressOnTheMap_opensCreateFountainThere() {
    session(PLAZA_LAT, PLAZA_LNG);
    geocodesTo("Calle Mayor 1, Madrid");
    HomeMapActivity home = home();
    // The long-pressed point goes to the create screen as the latLng extra, and the shadow
    // geocoder's line for that point goes as the address extra.
    map(home).performMapLongClick(new LatLng(40.4168, -3.7038));
    Intent create = next(home, CreatePublicFountainActivity.class);
    assertEquals(new LatLng(40.4168, -3.7038), create.getParcelableExtra("latLng"));
    assertEquals("Calle Mayor 1, Madrid", create.getStringExtra("address"));
  }

  @Test
  public void home_refillHere_farOpensTheRoute_within20mConfirmsTheRefill() {
    // 0.001 degrees of latitude is about 111 m, so the refill button opens the route instead of
    // confirming.
    session(PLAZA_LAT + 0.001, PLAZA_LNG); // 111 m from the nearest fountain
    HomeMapActivity far = home();
    list(far).getChildAt(0).findViewById(R.id.refill_button).performClick();
    Screens.idle();
    next(far, FountainRouteActivity.class);
    // The route screen receives its fountain as a sticky OnRouteEvent on the default EventBus, not
    // as an intent extra, so the test reads the sticky event.
    assertEquals("Fuente de la Plaza Mayor",
        org.greenrobot.eventbus.EventBus.getDefault().getStickyEvent(com.garrano.closcawater.event.OnRouteEvent.class).getFountain().getName());

    moveTo(PLAZA_LAT + 0.0001, PLAZA_LNG); // 11 m away
    HomeMapActivity near = home();
    // Within range the button reads Confirm refill, and pressing it records a refill on the
    // backend before FountainRefilledActivity opens with a quantity of 10.0.
    assertTrue(Screens.describe(near).contains("Confirm refill"));
    list(near).getChildAt(0).findViewById(R.id.refill_button).performClick();
    // The refill goes through the backend first, so the test waits until an activity has been
    // started before asserting which one.
    Screens.waitFor(() -> shadowOf(near).peekNextStartedActivity() != null);
    Intent refilled = next(near, FountainRefilledActivity.class);
    assertEquals(10.0, refilled.getDoubleExtra("quantity", 0), 0.001);
    assertEquals(4, FakeApiServer.store().all("refills").size()); // three seeded, one new

    moveTo(40.4172, -3.704); // at Café AquaPura, an open sponsored fountain
    View atCafe = list(home()).getChildAt(0);
    // At a sponsored fountain the first row shows the working status and hides the distance.
    assertEquals(View.VISIBLE, atCafe.findViewById(R.id.working_status_tv).getVisibility());
    assertEquals(View.GONE, atCafe.findViewById(R.id.distance_layout).getVisibility());
  }

  @Test
  public void home_buttonsOpenHydrationAndAddFountain_andA401ReturnsToLogin() {
    session(PLAZA_LAT, PLAZA_LNG);
    HomeMapActivity home = home();
    home.findViewById(R.id.hydration_button).performClick();
    next(home, RefillFromHomeActivity.class);
    home.findViewById(R.id.add_fountain_btn).performClick();
    next(home, CreatePublicFountainActivity.class);

    // Logs in with a token named expired, for which the test expects a 401 answer on the home
    // screen's first request.
    Screens.logIn("expired", ANA);
    HomeMapActivity expired = home();
    Intent login = next(expired, LoginActivity.class);
    // The login screen is started with CLEAR_TASK, and the stored token is removed.
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertFalse(Prefs.contains("token"));
  }

  @Test
  public void drawer_avatarOpensIt_withProfile_andEachEntryOpensItsScreen() {
    session(PLAZA_LAT, PLAZA_LNG);
    HomeMapActivity home = home();
    // Tapping the avatar opens the drawer, whose header shows the logged-in user's name.
    home.findViewById(R.id.avatar_img).performClick();
    Screens.idleFor(1000);
    assertEquals("Ana", ((android.widget.TextView) home.findViewById(R.id.username_tv)).getText().toString());

    // The order must match the adapter positions 0 to 6 exactly, and the count check below makes
    // sure no entry is left untested.
    Class<?>[] screens = {UserProfileActivity.class, MyBottlesActivity.class, MyFountainsActivity.class,
        HomeShopActivity.class, ChallengeListActivity.class, InviteFriendsActivity.class, HelpCenterActivity.class};
    RecyclerView entries = home.findViewById(R.id.drawer_recyclerview);
    assertEquals(screens.length, entries.getAdapter().getItemCount());
    for (int i = 0; i < screens.length; i++) {
      entry(home, i).performClick();
      next(home, screens[i]);
    }
    home.findViewById(R.id.profile_linear).performClick();
    next(home, UserProfileActivity.class);
    home.findViewById(R.id.option_menu).performClick();
    // The option menu shows a popup window; its edit item is reached through the latest popup the
    // application shadow recorded.
    shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.edit).performClick();
    next(home, EditProfileActivity.class);
  }

  @Test
  public void companyHome_listsTheFountainsAroundTheFirstFix() {
    session(PLAZA_LAT, PLAZA_LNG);
    // The company screen is started before the fix is sent, so its list is built from the first
    // location update it receives after starting.
    HomeCompanyActivity company = Screens.start(new Intent(RuntimeEnvironment.getApplication(), HomeCompanyActivity.class));
    moveTo(PLAZA_LAT, PLAZA_LNG);
    RecyclerView list = company.findViewById(R.id.fountains_list);
    // Rows may be laid out before their text is bound, so the wait also requires a non-empty name.
    Screens.waitFor(() -> list.getChildCount() > 0 && ((TextView) list.getChildAt(0).findViewById(R.id.name)).length() > 0);
    assertEquals("Fuente de la Plaza Mayor", ((TextView) list.getChildAt(0).findViewById(R.id.name)).getText().toString());
  }

  @Test
  public void companyHome_listsAFountainWithNoTypeOrAddress_asPrivate() {
    session(PLAZA_LAT, PLAZA_LNG);
    // Added straight into the backend store with neither a type nor an address; GeoJSON orders
    // coordinates as longitude then latitude, which puts it 0.0001 degrees west of the plaza, so
    // it is expected to be the second row.
    FakeApiServer.store().all("fountains").add(JsonParser.parseString("{\"_id\": \"f000000000000000000000a1\", \"name\": \"Garden tap\", "
        + "\"fountainStatus\": \"ACTIVE\", \"loc\": {\"type\": \"Point\", \"coordinates\": [-3.7075, 40.4155]}}").getAsJsonObject());
    HomeCompanyActivity company = Screens.start(new Intent(RuntimeEnvironment.getApplication(), HomeCompanyActivity.class));
    moveTo(PLAZA_LAT, PLAZA_LNG);
    RecyclerView list = company.findViewById(R.id.fountains_list);
    Screens.waitFor(() -> list.getChildCount() > 1 && ((TextView) list.getChildAt(1).findViewById(R.id.name)).length() > 0);
    assertEquals("Garden tap", ((TextView) list.getChildAt(1).findViewById(R.id.name)).getText().toString());
    // With no address in the data, the row shows the Private fountain text in the address field.
    assertEquals("Private fountain", ((TextView) list.getChildAt(1).findViewById(R.id.address)).getText().toString());
  }

  @Test
  public void drawer_corporateUserGetsPublicAndCompanyChallenges() {
    session(PLAZA_LAT, PLAZA_LNG);
    // With a corporate code stored, the drawer has 8 entries: position 4 opens the public
    // challenges without the extra, position 5 opens the company challenges carrying the code, and
    // position 7 is the help center.
    Prefs.putString("corporateCode", "ACME");
    HomeMapActivity home = home();
    RecyclerView entries = home.findViewById(R.id.drawer_recyclerview);
    assertEquals(8, entries.getAdapter().getItemCount());
    entry(home, 4).performClick();
    assertFalse(next(home, ChallengeListActivity.class).hasExtra("corporateCode"));
    entry(home, 5).performClick();
    assertEquals("ACME", next(home, ChallengeListActivity.class).getStringExtra("corporateCode"));
    entry(home, 7).performClick();
    next(home, HelpCenterActivity.class);
  }

  static float distance(LatLng a, double lat, double lng) {
    float[] out = new float[1];
    // distanceBetween writes the distance in metres into out[0].
    Location.distanceBetween(a.latitude, a.longitude, lat, lng, out);
    return out[0];
  }
}
