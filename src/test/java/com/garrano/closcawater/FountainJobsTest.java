/*
 * Robolectric tests for creating, editing, listing and deleting a signed-in user's own fountains,
 * each checked against what the fake backend stores. Before every test the backend starts, a
 * session is opened as the user whose id is ANA, and camera and storage permissions are granted so
 * the photo flows never stop at a permission prompt. Helpers build JPEG files of chosen sizes,
 * answer gallery picks, read the error dialog, create fountains straight through FountainService
 * and open the detail screen once loaded. Tests then walk a screen's steps, wait for the next
 * started screen, and read the stored fountain, image or refill by id or name. Rule tests check
 * that bad forms show the error dialog and save nothing.
 */
package com.garrano.closcawater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.garrano.closcawater.view.create_fountain.WizardCreateFountainActivity;
import com.garrano.closcawater.view.fountain.FountainRefilledActivity;
import com.garrano.closcawater.view.fountain.FountainRouteActivity;
import com.garrano.closcawater.view.my_fountains.MyFountainsActivity;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import android.view.ViewTreeObserver;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Spinner;
import androidx.recyclerview.widget.RecyclerView;
import com.garrano.closcawater.model.Fountain;
import com.garrano.closcawater.model.Loc;
import com.garrano.closcawater.service.fountain.FountainService;
import com.garrano.closcawater.view.create_fountain.CreatePrivateFountainStep1Activity;
import com.garrano.closcawater.view.create_fountain.CreatePrivateFountainStep2Activity;
import com.garrano.closcawater.view.create_fountain.SelectAddressActivity;
import com.garrano.closcawater.view.create_fountain.SelectFountainTypeActivity;
import com.garrano.closcawater.view.my_fountains.MyFountainDetailActivity;
import java.util.ArrayList;
import java.util.Arrays;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.view.create_fountain.CameraActivity;
import com.garrano.closcawater.view.create_fountain.CreatePublicFountainActivity;
import com.garrano.closcawater.view.create_fountain.FountainCreatedActivity;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback;
import com.torradex.baseandroidlibrary.utils.ImageUtil;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.concurrent.atomic.AtomicReference;
import javax.imageio.ImageIO;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Creating, editing and managing one's own fountains, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class FountainJobsTest {
  /**
   * Used both to log in and to check that saved fountains, refills and reports carry this user's
   * id.
   */
  static final String ANA = "a00000000000000000000001";

  @Before
  public void backendAndSession() throws Exception {
    Screens.startBackend();
    // Logging in with this id makes the app's requests run as that user, which is what the userId
    // checks rely on.
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    // Granted up front so the camera and gallery buttons go straight to their intents instead of
    // asking for permission.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
        Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  // ---- helpers ----

  static File jpeg(int width, int height) throws Exception {
    // Writes a blank RGB image of exactly the given size as a JPEG in the app's cache dir; only
    // its dimensions matter, since the forms accept or refuse photos by size.
    File file = File.createTempFile("pick", ".jpg", RuntimeEnvironment.getApplication().getCacheDir());
    ImageIO.write(new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB), "jpg", file);
    return file;
  }

  /** Answers the gallery pick the screen started with the file, as a gallery app would. */
  static void pickFromGallery(Activity screen, File image) {
    screen.findViewById(R.id.from_gallery_button).performClick();
    // getNextStartedActivity removes the intent from the queue, so this pick intent is the one the
    // result must answer.
    Intent pick = shadowOf(screen).getNextStartedActivity();
    assertEquals(Intent.ACTION_PICK, pick.getAction());
    shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(image)));
    // Runs the looper so the screen handles the returned image, and any error dialog it raises is
    // in place before the caller checks.
    Screens.idle();
  }

  static String dialogMessage(Activity screen) {
    // The error dialog is shown under the tag "dialog"; null means no dialog, or one that was
    // dismissed and is no longer added, so assertNull checks that no error is showing.
    DialogFragment dialog = (DialogFragment) ((FragmentActivity) screen).getSupportFragmentManager().findFragmentByTag("dialog");
    if (dialog == null || !dialog.isAdded()) return null;
    return ((TextView) dialog.requireView().findViewById(R.id.message_tv)).getText().toString();
  }

  /** What the window manager tells an app whose window is on screen (Robolectric leaves it GONE). */
  static void showWindow(Activity screen) throws Exception {
    // getViewRootImpl and dispatchAppVisibility are not public SDK methods, so they are reached by
    // reflection to mark the window visible, which visibility-dependent views such as the wizard's
    // animations need.
    Object root = View.class.getMethod("getViewRootImpl").invoke(screen.getWindow().getDecorView());
    root.getClass().getMethod("dispatchAppVisibility", boolean.class).invoke(root, true);
    Screens.idle();
  }

  static Intent waitForNext(Activity screen) {
    // A one-slot array lets the lambda keep the intent it found, since getNextStartedActivity
    // consumes it and a second call would return the next one or null.
    Intent[] next = new Intent[1];
    Screens.waitFor(() -> (next[0] = shadowOf(screen).getNextStartedActivity()) != null);
    return next[0];
  }

  static JsonObject newest(String name) {
    // Scans the whole store in its order and returns the first fountain with that name, or null
    // when none matches.
    for (JsonObject f : FakeApiServer.store().all("fountains")) if (name.equals(f.get("name").getAsString())) return f;
    return null;
  }

  static Intent publicFromLongPress() {
    // A form intent that already carries a point and an address as extras, which is what fills the
    // form's location field.
    return new Intent(RuntimeEnvironment.getApplication(), CreatePublicFountainActivity.class)
        .putExtra("latLng", new LatLng(40.4168, -3.7038)).putExtra("address", "Puerta del Sol, Madrid");
  }

  /** One of Ana's fountains, created through the backend as the app creates it (PENDING). */
  static String own(String name, String type, Integer open, Integer close, String from, String to) {
    // PUBLIC fountains get a COLD quick description and no refill type, every other type gets
    // COUNTER_SERVICE and no description; the point is stored longitude first.
    Fountain f = new Fountain();
    f.setName(name);
    f.setFountainType(type);
    f.setLoc(new Loc("Point", new ArrayList<>(Arrays.asList(-3.7038, 40.4168))));
    f.setRefillType(type.equals("PUBLIC") ? null : "COUNTER_SERVICE");
    f.setQuickDescription(type.equals("PUBLIC") ? new ArrayList<>(Arrays.asList("COLD")) : null);
    f.setOpenTime(open);
    f.setCloseTime(close);
    f.setWeekDayStart(from);
    f.setWeekDayEnd(to);
    AtomicReference<Fountain> made = new AtomicReference<>();
    // createFountain answers through a callback, so the result is held in an AtomicReference and
    // the helper waits for it below.
    FountainService.Companion.getInstance().createFountain(f, new DefaultCallback<Fountain>() {
      @Override public void onSuccess(Fountain r) { made.set(r); }
      @Override public void onFailure(String error, int code) { throw new AssertionError(error); }
    });
    Screens.waitFor(() -> made.get() != null);
    // The id is the one the backend assigned in its reply.
    return made.get().get_id();
  }

  /** MyFountainsActivity opens a fountain this way; waits until the backend's copy is shown. */
  static Activity detail(String id) {
    // The name field stays empty until the backend's copy arrives, so non-empty text is the sign
    // the screen has loaded.
    Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyFountainDetailActivity.class)
        .putExtra("fountain_id", id));
    Screens.waitFor(() -> ((TextView) screen.findViewById(R.id.fountain_name_tv)).getText().length() > 0);
    return screen;
  }

  /**
   * Spinner position 0 is the no-choice entry: hour spinners show hour n at position n + 1
   * (position 10 is 9 h) and day spinners show Monday at 1 through Sunday at 7.
   */
  static void choose(Activity screen, int spinner, int position) {
    ((Spinner) screen.findViewById(spinner)).setSelection(position);
  }

  // ---- jobs ----

  @Test
  public void job1_createPublicFountain_fromLongPress_withGalleryPhoto() throws Exception {
    Activity screen = Screens.start(publicFromLongPress());
    assertEquals("Puerta del Sol, Madrid", ((TextView) screen.findViewById(R.id.location)).getText().toString());
    ((EditText) screen.findViewById(R.id.fountain_name)).setText("Fuente del Sol");
    screen.findViewById(R.id.cold_cardview).performClick();
    // Quick descriptions are stored in click order, which is why COLD comes before PARK below.
    screen.findViewById(R.id.park_cardview).performClick();
    // 1200 × 1000 passes the form's photo check: both sides reach 924 px and the long side is not
    // over twice the short one.
    File photo = jpeg(1200, 1000);
    pickFromGallery(screen, photo);
    screen.findViewById(R.id.create_fountain_button).performClick();

    // Creation and the photo upload are asynchronous, so the test waits for whatever screen is
    // started next.
    Intent next = waitForNext(screen);
    assertEquals(FountainCreatedActivity.class.getName(), next.getComponent().getClassName());
    JsonObject f = newest("Fuente del Sol");
    assertEquals(ANA, f.get("userId").getAsString());
    assertEquals("PENDING", f.get("fountainStatus").getAsString());
    assertEquals("PUBLIC", f.get("fountainType").getAsString());
    assertEquals("[\"COLD\",\"PARK\"]", f.get("quickDescription").toString());
    assertEquals("[-3.7038,40.4168]", f.getAsJsonObject("loc").get("coordinates").toString());
    JsonObject image = FakeApiServer.store().byId("images", f.get("imageId").getAsString());
    // The stored image keeps the picked file's 1200 px width.
    assertEquals(1200, image.get("width").getAsInt());
    // The created screen is started from the intent the form queued, as the system would have
    // done.
    Activity created = Screens.start(next);
    created.findViewById(R.id.see_my_fountains_button).performClick();
    Intent mine = shadowOf(created).getNextStartedActivity();
    assertEquals(MyFountainsActivity.class.getName(), mine.getComponent().getClassName());
    assertTrue(mine.getBooleanExtra("fromFountainCreated", false));
  }

  /**
   * The camera screen is started for a result, and Robolectric does not route results between
   * activities, so the test passes the camera's result intent back to the form by hand.
   */
  @Test
  public void job8_cameraPhoto_returnsToPublicForm_andIsUploaded() throws Exception {
    Activity form = Screens.start(publicFromLongPress());
    ((EditText) form.findViewById(R.id.fountain_name)).setText("Fuente de la cámara");
    form.findViewById(R.id.from_camera_button).performClick();
    Intent open = shadowOf(form).getNextStartedActivity();
    Activity camera = Screens.start(open);
    assertTrue(camera instanceof CameraActivity);
    camera.findViewById(R.id.image_capture_button).performClick();
    Screens.idle();
    assertTrue(camera.isFinishing());
    assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
    shadowOf(form).receiveResult(open, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
    Screens.idle();
    // No error dialog means the captured photo passed the same size check as gallery photos.
    assertNull(dialogMessage(form));
    form.findViewById(R.id.create_fountain_button).performClick();

    assertEquals(FountainCreatedActivity.class.getName(), waitForNext(form).getComponent().getClassName());
    JsonObject image = FakeApiServer.store().byId("images", newest("Fuente de la cámara").get("imageId").getAsString());
    // The dimensions checked are those of the photo the camera screen returned.
    assertEquals(1280, image.get("width").getAsInt());
    assertEquals(960, image.get("height").getAsInt());
  }


  /**
   * Editing a PUBLIC fountain reuses the public create form, filled in from the stored fountain.
   */
  @Test
  public void job2_editPublicFountain_fromItsDetail_withNewPhoto() throws Exception {
    String id = own("Fuente vieja", "PUBLIC", null, null, null, null);
    Activity detail = detail(id);
    detail.findViewById(R.id.edit_fountain_btn).performClick();
    Intent edit = shadowOf(detail).getNextStartedActivity();
    assertEquals(CreatePublicFountainActivity.class.getName(), edit.getComponent().getClassName());
    Activity form = Screens.start(edit);
    EditText name = form.findViewById(R.id.fountain_name);
    assertEquals("Fuente vieja", name.getText().toString());
    name.setText("Fuente nueva");
    // The fountain was created with COLD, so toggling FILTERED appends it after COLD.
    form.findViewById(R.id.filtered_cardview).performClick();
    // 1000 × 1500 has both sides at least 924 px and a ratio of 1.5, so it is accepted.
    pickFromGallery(form, jpeg(1000, 1500));
    form.findViewById(R.id.create_fountain_button).performClick();

    // Saving an edit also ends on FountainCreatedActivity, and the store keeps the same id with
    // the new values.
    assertEquals(FountainCreatedActivity.class.getName(), waitForNext(form).getComponent().getClassName());
    JsonObject f = FakeApiServer.store().byId("fountains", id);
    assertEquals("Fuente nueva", f.get("name").getAsString());
    assertEquals("[\"COLD\",\"FILTERED\"]", f.get("quickDescription").toString());
    assertEquals(1500, FakeApiServer.store().byId("images", f.get("imageId").getAsString()).get("height").getAsInt());
  }

  /**
   * Walks the private flow from type choice through step 1 to the feature grid, then retries after
   * a refused photo upload.
   */
  @Test
  public void job3_createPrivateFountain_typeThenStep1ThenFeatures() throws Exception {
    Activity types = Screens.start(new Intent(RuntimeEnvironment.getApplication(), SelectFountainTypeActivity.class));
    types.findViewById(R.id.restaurant_button).performClick();
    Activity step1 = Screens.startNext(types);
    assertTrue(step1 instanceof CreatePrivateFountainStep1Activity);
    ((EditText) step1.findViewById(R.id.fountain_name)).setText("Casa Pepe");
    Intent pickPlace = clickLocation(step1);
    assertEquals(SelectAddressActivity.class.getName(), pickPlace.getComponent().getClassName());
    shadowOf(step1).receiveResult(pickPlace, Activity.RESULT_OK, new Intent()
        .putExtra("address", "Calle Mayor 1, Madrid").putExtra("latLng", new LatLng(40.415, -3.707)));
    choose(step1, R.id.refill_type_spinner, 1); // COUNTER_SERVICE
    choose(step1, R.id.from_open_hours_spinner, 10); // 9 h
    choose(step1, R.id.to_open_hours_spinner, 21); // 20 h
    choose(step1, R.id.from_days_spinner, 1); // MONDAY
    choose(step1, R.id.to_days_spinner, 6); // SATURDAY
    File photo = jpeg(1200, 1200);
    pickFromGallery(step1, photo);
    // A camera opened and then cancelled must leave the gallery photo already picked in place, as
    // the imageFile check below shows.
    step1.findViewById(R.id.from_camera_button).performClick(); // the camera is opened, then cancelled
    shadowOf(step1).receiveResult(shadowOf(step1).getNextStartedActivity(), Activity.RESULT_CANCELED, null);
    step1.findViewById(R.id.next_button).performClick();
    Activity step2 = Screens.startNext(step1);
    assertTrue(step2 instanceof CreatePrivateFountainStep2Activity);
    assertEquals(photo, step2.getIntent().getSerializableExtra("imageFile"));
    RecyclerView grid = step2.findViewById(R.id.features_grid);
    grid.getChildAt(0).performClick(); // CHARGING_STATION
    step2.findViewById(R.id.create_fountain_button).performClick();
    // Polls with plain sleeps, up to 1000 × 10 ms, until the fountain record is in the store.
    for (int i = 0; i < 1000 && newest("Casa Pepe") == null; i++) Thread.sleep(10); // created, its photo not yet sent
    String token = Prefs.getString("token", "");
    Prefs.putString("token", "Bearer expired"); // the photo upload is refused
    // A refused upload shows the error dialog on step 2 rather than leaving the flow.
    Screens.waitFor(() -> dialogMessage(step2) != null);
    // With the real token restored, pressing create again retries the send.
    Prefs.putString("token", token);
    step2.findViewById(R.id.create_fountain_button).performClick();

    assertEquals(FountainCreatedActivity.class.getName(), waitForNext(step2).getComponent().getClassName());
    // The retry must not save a second fountain under the same name.
    assertEquals(1, FakeApiServer.store().all("fountains").stream().filter(x -> "Casa Pepe".equals(x.get("name").getAsString())).count());
    JsonObject f = newest("Casa Pepe");
    assertEquals("RESTAURANT", f.get("fountainType").getAsString());
    assertEquals("PENDING", f.get("fountainStatus").getAsString());
    assertEquals("COUNTER_SERVICE", f.get("refillType").getAsString());
    // Positions 10 and 21 become 9 and 20, one less than the position.
    assertEquals(9, f.get("openTime").getAsInt());
    assertEquals(20, f.get("closeTime").getAsInt());
    assertEquals("SATURDAY", f.get("weekDayEnd").getAsString());
    assertEquals("[\"CHARGING_STATION\"]", f.get("features").toString());
    assertEquals("[-3.707,40.415]", f.getAsJsonObject("loc").get("coordinates").toString());
    assertNotNull(FakeApiServer.store().byId("images", f.get("imageId").getAsString()));
  }

  @Test
  public void job4_editRejectedPrivateFountain_inStep1() throws Exception {
    // A CAFE_BAR fountain open 8 to 16, Monday to Friday.
    String id = own("Bar Sol", "CAFE_BAR", 8, 16, "MONDAY", "FRIDAY");
    FakeApiServer.store().byId("fountains", id).addProperty("fountainStatus", "INACTIVE"); // rejected by review
    Activity detail = detail(id);
    detail.findViewById(R.id.edit_fountain_btn).performClick();
    Activity step1 = Screens.startNext(detail);
    assertTrue(step1 instanceof CreatePrivateFountainStep1Activity);
    assertEquals("Bar Sol", ((EditText) step1.findViewById(R.id.fountain_name)).getText().toString());
    // Close time 16 appears at position 17, the hour plus one.
    assertEquals(17, ((Spinner) step1.findViewById(R.id.to_open_hours_spinner)).getSelectedItemPosition());
    ((EditText) step1.findViewById(R.id.fountain_name)).setText("Bar Sol y Sombra");
    choose(step1, R.id.to_open_hours_spinner, 23); // 22 h
    // On an edit, Next on step 1 saves directly and goes to FountainCreatedActivity without step
    // 2.
    step1.findViewById(R.id.next_button).performClick();

    assertEquals(FountainCreatedActivity.class.getName(), waitForNext(step1).getComponent().getClassName());
    JsonObject f = FakeApiServer.store().byId("fountains", id);
    assertEquals("Bar Sol y Sombra", f.get("name").getAsString());
    assertEquals(22, f.get("closeTime").getAsInt());
    // The fountain type is kept from the stored fountain through the edit.
    assertEquals("CAFE_BAR", f.get("fountainType").getAsString());
  }

  /**
   * A days range running from Saturday back to Monday is refused, and Next must stay enabled so
   * the user can correct it and try again.
   */
  @Test
  public void privateStep1_edit_aFormErrorLeavesNextEnabledForTheCorrection() throws Exception {
    String id = own("Bar Sol", "CAFE_BAR", 8, 16, "MONDAY", "FRIDAY");
    Activity detail = detail(id);
    detail.findViewById(R.id.edit_fountain_btn).performClick();
    Activity step1 = Screens.startNext(detail);
    choose(step1, R.id.from_days_spinner, 6); // SATURDAY
    choose(step1, R.id.to_days_spinner, 1); // MONDAY: wraps past Sunday
    step1.findViewById(R.id.next_button).performClick();
    Screens.idle();
    assertEquals(step1.getString(R.string.days_form_error), dialogMessage(step1));
    assertTrue(step1.findViewById(R.id.next_button).isEnabled());
  }

  /**
   * The wizard's pages are visited in the order 1, 2, 0 so that returning to the first page also
   * checks that an already seen page plays again.
   */
  @Test
  public void job5_addFountainTutorial_replaysEachPage_thenOpensThePublicForm() throws Exception {
    FragmentActivity wizard = Screens.start(new Intent(RuntimeEnvironment.getApplication(), WizardCreateFountainActivity.class));
    showWindow(wizard);
    ViewPager pager = wizard.findViewById(R.id.viewPager);
    // The tutorial has three pages.
    assertEquals(3, pager.getAdapter().getCount());
    LottieAnimationView first = wizard.findViewById(R.id.wizardAnimation);
    assertEquals(0, first.getFrame()); // pages play when selected, not before
    for (int page : new int[] {1, 2, 0}) {
      pager.setCurrentItem(page);
      Screens.idle();
      // FragmentPagerAdapter tags each page fragment as "android:switcher:" followed by the
      // pager's view id and the position, which is how the shown page is found.
      Fragment shown = wizard.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewPager + ":" + page);
      LottieAnimationView animation = shown.requireView().findViewById(R.id.wizardAnimation);
      // Played: still running, or (animations run instantly here) already at its last frame.
      Screens.waitFor(() -> animation.isAnimating() || animation.getFrame() > 0);
    }
    // The create button opens the public form; back finishes the wizard.
    wizard.findViewById(R.id.create_fountain_button).performClick();
    assertEquals(CreatePublicFountainActivity.class.getName(), shadowOf(wizard).getNextStartedActivity().getComponent().getClassName());
    wizard.findViewById(R.id.back_button).performClick();
    assertTrue(wizard.isFinishing());
  }

  /**
   * Checks paging of 20, deletion, pull-to-refresh, opening an item and adding one, on a list of
   * 21 fountains.
   */
  @Test
  public void job6_myFountains_pagesBy20_deletes_refreshes_opensAndAdds() throws Exception {
    for (int i = 1; i <= 20; i++) own("Mía " + i, "PUBLIC", null, null, null, null); // plus the seeded one
    Activity mine = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyFountainsActivity.class));
    RecyclerView list = mine.findViewById(R.id.fountains_list);
    // The first page holds 20 of the 21 fountains.
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 20);
    NestedScrollView scroll = mine.findViewById(R.id.scrollview);
    // Scrolling far past the end reaches the bottom; the second page loads only when the
    // scroll-changed callback fires.
    scroll.scrollTo(0, 100_000);
    Method dispatch = ViewTreeObserver.class.getDeclaredMethod("dispatchOnScrollChanged"); // as the next frame's draw would
    dispatch.setAccessible(true);
    dispatch.invoke(scroll.getViewTreeObserver());
    // The second page adds the one remaining fountain, 21 in all.
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 21);

    RecyclerView.ViewHolder first = list.findViewHolderForAdapterPosition(0);
    assertEquals("Mía 20", ((TextView) first.itemView.findViewById(R.id.name)).getText().toString()); // newest first
    String deleted = newest("Mía 20").get("_id").getAsString();
    // Deleting sets the stored status to DELETED rather than removing the record, and the list
    // drops the item.
    first.itemView.findViewById(R.id.delete_relative).performClick();
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 20);
    assertEquals("DELETED", FakeApiServer.store().byId("fountains", deleted).get("fountainStatus").getAsString());

    // 20 created plus the seeded one plus Mía 21, minus the deleted one, leaves 21 fountains, so a
    // fresh first page again shows 20.
    own("Mía 21", "PUBLIC", null, null, null, null);
    // The pull-to-refresh listener is held in SwipeRefreshLayout's private mListener field, so it
    // is read by reflection and called as a pull gesture would.
    Field pull = SwipeRefreshLayout.class.getDeclaredField("mListener");
    pull.setAccessible(true);
    ((SwipeRefreshLayout.OnRefreshListener) pull.get(mine.findViewById(R.id.swipe_refresh))).onRefresh();
    // The adapter is checked for null too, since the list may be repopulated during the reload.
    Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 20);
    Screens.idle();
    RecyclerView.ViewHolder top = list.findViewHolderForAdapterPosition(0);
    assertEquals("Mía 21", ((TextView) top.itemView.findViewById(R.id.name)).getText().toString());

    // Opening an item passes the fountain's id, which must be the stored id of Mía 21.
    top.itemView.findViewById(R.id.item_layout).performClick();
    Intent open = shadowOf(mine).getNextStartedActivity();
    assertEquals(MyFountainDetailActivity.class.getName(), open.getComponent().getClassName());
    assertEquals(newest("Mía 21").get("_id").getAsString(), open.getStringExtra("fountain_id"));
    mine.findViewById(R.id.add_fountain_drawer_btn).performClick();
    assertEquals(CreatePublicFountainActivity.class.getName(), shadowOf(mine).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void myFountains_withNoneShowsTheEmptyState() {
    FakeApiServer.store().byId("fountains", "f00000000000000000000001").remove("userId"); // Ana's only fountain
    Activity mine = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyFountainsActivity.class));
    Screens.waitFor(() -> mine.findViewById(R.id.fountains_list).getVisibility() == View.GONE);
    assertEquals(View.VISIBLE, mine.findViewById(R.id.empty_fountains_layout).getVisibility());
  }

  @Test
  public void job7_activeFountainDetail_goesThere_andConfirmsARefill() {
    String seeded = "f00000000000000000000001"; // Ana's, ACTIVE
    Activity detail = detail(seeded);
    // An ACTIVE fountain shows the go-there button and hides the edit button.
    assertEquals(View.VISIBLE, detail.findViewById(R.id.fountain_btn).getVisibility());
    assertEquals(View.GONE, detail.findViewById(R.id.edit_fountain_btn).getVisibility());
    detail.findViewById(R.id.fountain_btn).performClick();
    Intent route = shadowOf(detail).getNextStartedActivity();
    assertEquals(FountainRouteActivity.class.getName(), route.getComponent().getClassName());
    assertTrue(route.getBooleanExtra("fromDetail", false));

    // The isRefill extra turns the main button into the refill confirmation; the test waits until
    // its text says so.
    Activity refill = Screens.start(new Intent(RuntimeEnvironment.getApplication(), MyFountainDetailActivity.class)
        .putExtra("fountain_id", seeded).putExtra("isRefill", true));
    Screens.waitFor(() -> refill.getString(R.string.confirm_refill).equals(((TextView) refill.findViewById(R.id.button_text)).getText().toString()));
    refill.findViewById(R.id.fountain_btn).performClick();
    Intent refilled = waitForNext(refill);
    assertEquals(FountainRefilledActivity.class.getName(), refilled.getComponent().getClassName());
    assertEquals(seeded, refilled.getStringExtra("fountain_id"));
    // Exactly one refill must be stored for this fountain and user, with the same id passed on as
    // refill_id.
    assertEquals(1, FakeApiServer.store().all("refills").stream().filter(r -> seeded.equals(r.get("fountainId").getAsString())
        && ANA.equals(r.get("userId").getAsString()) && r.get("_id").getAsString().equals(refilled.getStringExtra("refill_id"))).count());
  }

  // ---- rules ----

  @Test
  public void publicForm_refusesMissingFields_andPhotosTooSmallOrTooLong() throws Exception {
    // Both messages are read from resources so the checks follow the app's strings.
    String empty = RuntimeEnvironment.getApplication().getString(R.string.error_empty_fields);
    String badImage = RuntimeEnvironment.getApplication().getString(R.string.error_image_fountain);
    // Started with no extras, so the form has no location.
    Activity screen = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CreatePublicFountainActivity.class));
    ((EditText) screen.findViewById(R.id.fountain_name)).setText("Sin sitio");
    pickFromGallery(screen, jpeg(1000, 1000));
    screen.findViewById(R.id.create_fountain_button).performClick(); // no location
    Screens.idle();
    assertEquals(empty, dialogMessage(screen));
    // A refused form leaves the create button enabled for another try.
    assertTrue(screen.findViewById(R.id.create_fountain_button).isEnabled());

    screen = Screens.start(publicFromLongPress());
    ((EditText) screen.findViewById(R.id.fountain_name)).setText("Sin foto");
    pickFromGallery(screen, jpeg(923, 1200)); // a side under 924 px
    assertEquals(badImage, dialogMessage(screen));
    pickFromGallery(screen, jpeg(2800, 930)); // long side over twice the short one
    assertEquals(badImage, dialogMessage(screen));
    // Both photos were refused, so none stands and the form is still incomplete.
    screen.findViewById(R.id.create_fountain_button).performClick(); // no accepted photo
    Screens.idle();
    assertEquals(empty, dialogMessage(screen));

    screen = Screens.start(publicFromLongPress());
    pickFromGallery(screen, jpeg(1848, 924)); // exactly twice: accepted
    assertNull(dialogMessage(screen));
    // With a location and an accepted photo, the only missing field is the name.
    screen.findViewById(R.id.create_fountain_button).performClick(); // no name
    Screens.idle();
    assertEquals(empty, dialogMessage(screen));
    // None of the refused forms saved a fountain.
    assertNull(newest("Sin sitio"));
    assertNull(newest("Sin foto"));
  }

  @Test
  public void privateStep1_checksOpeningHoursAndDays() throws Exception {
    // The type is passed as a Kotlin Pair, here code SHOP with label Shop.
    Activity step1 = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CreatePrivateFountainStep1Activity.class)
        .putExtra("type", new kotlin.Pair<>("SHOP", "Shop")));
    ((EditText) step1.findViewById(R.id.fountain_name)).setText("Tienda");
    shadowOf(step1).receiveResult(clickLocation(step1), Activity.RESULT_OK, new Intent()
        .putExtra("address", "Gran Vía 1").putExtra("latLng", new LatLng(40.42, -3.70)));
    pickFromGallery(step1, jpeg(1000, 1000));
    step1.findViewById(R.id.next_button).performClick(); // no refill type
    Screens.idle();
    assertEquals(step1.getString(R.string.error_empty_fields), dialogMessage(step1));
    // Refill type position 3 is the one saved as WATER_CONTAINER.
    choose(step1, R.id.refill_type_spinner, 3);
    // From and to must be different hours with from first.
    choose(step1, R.id.from_open_hours_spinner, 18); // 17 h
    choose(step1, R.id.to_open_hours_spinner, 18); // 17 h: not before
    step1.findViewById(R.id.next_button).performClick();
    Screens.idle();
    assertEquals(step1.getString(R.string.hours_form_error), dialogMessage(step1));
    // Position 19 is 18 h, one hour after 17 h, so the hours now pass.
    choose(step1, R.id.to_open_hours_spinner, 19);
    choose(step1, R.id.from_days_spinner, 7); // SUNDAY
    choose(step1, R.id.to_days_spinner, 1); // MONDAY: wraps past Sunday
    step1.findViewById(R.id.next_button).performClick();
    Screens.idle();
    assertEquals(step1.getString(R.string.days_form_error), dialogMessage(step1));
    // None of the refused attempts started a screen.
    assertNull(shadowOf(step1).getNextStartedActivity());
    // All four spinners at position 0 means no schedule, which step 1 accepts.
    choose(step1, R.id.from_days_spinner, 0); // no schedule at all is allowed
    choose(step1, R.id.to_days_spinner, 0);
    choose(step1, R.id.from_open_hours_spinner, 0);
    choose(step1, R.id.to_open_hours_spinner, 0);
    step1.findViewById(R.id.next_button).performClick();
    // Step 1 passes the fountain to step 2 as a Serializable extra; with no hours chosen its
    // openTime is null.
    Fountain next = (Fountain) shadowOf(step1).getNextStartedActivity().getSerializableExtra("fountain");
    assertEquals("WATER_CONTAINER", next.getRefillType());
    assertNull(next.getOpenTime());

    next.set_id(own("Tienda", "SHOP", null, null, null, null)); // saved with no schedule: edit opens on "From"/"To" days
    Activity edit = Screens.start(new Intent(RuntimeEnvironment.getApplication(), CreatePrivateFountainStep1Activity.class)
        .putExtra("fountain", next));
    // Both day spinners open on position 0, the no-choice entry.
    assertEquals(0, ((Spinner) edit.findViewById(R.id.from_days_spinner)).getSelectedItemPosition());
    assertEquals(0, ((Spinner) edit.findViewById(R.id.to_days_spinner)).getSelectedItemPosition());
  }

  /**
   * Clicks the location field and returns the address-picker intent it started, taking it off the
   * queue.
   */
  static Intent clickLocation(Activity screen) {
    screen.findViewById(R.id.location).performClick();
    return shadowOf(screen).getNextStartedActivity();
  }

  /**
   * The same stored fountain is moved through PENDING, TEMP_CLOSED and INACTIVE, opening a new
   * detail screen for each status.
   */
  @Test
  public void myFountainDetail_showsPendingClosedAndRejectedStates() {
    String id = own("Fuente en revisión", "PUBLIC", null, null, null, null);
    Activity pending = detail(id);
    assertEquals(View.VISIBLE, pending.findViewById(R.id.pending_status).getVisibility());
    assertEquals(View.VISIBLE, pending.findViewById(R.id.edit_fountain_btn).getVisibility());
    assertEquals(View.GONE, pending.findViewById(R.id.fountain_btn).getVisibility());
    // A pending fountain shows the pending message in the inactive_reason text.
    assertEquals(pending.getString(R.string.pending_fountain_message), text(pending, R.id.inactive_reason));

    JsonObject stored = FakeApiServer.store().byId("fountains", id);
    // The status is changed on the object byId returned, and each new detail screen is expected to
    // load the status the backend now serves.
    stored.addProperty("fountainStatus", "TEMP_CLOSED");
    Activity closed = detail(id);
    assertEquals(closed.getString(R.string.temporarily_closed), text(closed, R.id.pending_status_text));
    assertEquals(View.GONE, closed.findViewById(R.id.edit_fountain_btn).getVisibility());
    assertEquals(View.GONE, closed.findViewById(R.id.fountain_btn).getVisibility());

    stored.addProperty("fountainStatus", "INACTIVE");
    // A rejected fountain shows the reason stored by review, and its edit button comes back.
    stored.addProperty("inactiveReason", "The photo does not show a fountain");
    Activity rejected = detail(id);
    assertEquals(View.VISIBLE, rejected.findViewById(R.id.inactive_status).getVisibility());
    assertEquals(View.GONE, rejected.findViewById(R.id.pending_status).getVisibility());
    assertEquals("The photo does not show a fountain", text(rejected, R.id.inactive_reason));
    assertEquals(View.VISIBLE, rejected.findViewById(R.id.edit_fountain_btn).getVisibility());
  }

  /**
   * Reads a TextView's current text as a String.
   */
  static String text(Activity screen, int id) {
    return ((TextView) screen.findViewById(id)).getText().toString();
  }
}
