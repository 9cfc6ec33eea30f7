/*
 * Runs each account flow of the app under Robolectric against FakeApiServer, which backend()
 * starts before every test and stopBackend() stops after it. A test starts a screen, types into
 * its fields and clicks through the helpers, then checks three things: the dialog shown, the next
 * activity started, and what ended up in Prefs and in the server's store. session() logs in
 * through the real UserApiDao, so a screen opened afterwards finds a token the server issued.
 * Polling helpers wait for answers that arrive on other threads. Stored users are found again by
 * email.
 */
package com.garrano.closcawater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;
import com.garrano.closcawater.dao.api.user.UserApiDao;
import com.garrano.closcawater.model.Token;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.view.auth.ChangePasswordActivity;
import com.garrano.closcawater.view.auth.LoginActivity;
import com.garrano.closcawater.view.auth.RecoverPasswordActivity;
import com.garrano.closcawater.view.auth.ReferralActivity;
import com.garrano.closcawater.view.auth.RegisterFormActivity;
import com.garrano.closcawater.view.corporate_wizard.CorporateWizardActivity;
import com.garrano.closcawater.view.home.HomeMapActivity;
import com.garrano.closcawater.view.permission.GeolocationPermissionActivity;
import com.garrano.closcawater.view.profile.EditProfileActivity;
import com.google.gson.JsonObject;
import com.pixplicity.easyprefs.library.Prefs;
import com.torradex.baseandroidlibrary.dao.api.DefaultCallback;
import com.torradex.baseandroidlibrary.utils.RequestPermissions;
import java.io.File;
import java.io.FileOutputStream;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The account jobs: each screen started as the app starts it, against the replacement backend. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
  private static final String ANA = "ana@refillapp.example";
  private static final String BEA = "bea@acme.example"; // an employee of the seeded company ACME
  /**
   * Fine, then coarse: the order RequestPermissions asks in and the order of the result arrays
   * passed back below.
   */
  private static final String[] LOCATION = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};

  @Before
  public void backend() throws Exception {
    Screens.startBackend();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  // ---- helpers ----

  private static Application app() {
    return RuntimeEnvironment.getApplication();
  }

  private static Intent screen(Class<? extends Activity> type) {
    return new Intent(app(), type);
  }

  /**
   * Scans every stored user and returns the first whose email matches exactly, or null; after an
   * email change, lookups must use the new address.
   */
  private static JsonObject user(String email) {
    for (JsonObject u : FakeApiServer.store().all("users"))
      if (email.equals(u.get("email").getAsString())) return u;
    return null;
  }

  private static String field(String email, String name) {
    JsonObject u = user(email);
    // Null when the user is unknown, lacks the field or holds JSON null; otherwise the value as a
    // string, so a JSON boolean false reads back as "false".
    return u == null || !u.has(name) || u.get(name).isJsonNull() ? null : u.get(name).getAsString();
  }

  /** A session as LoginActivity leaves it, with a token the backend issued through POST users/login. */
  private static void session(String email) {
    // One-slot array, because the anonymous callback can only write to a final local; null in the
    // slot means no answer has arrived yet.
    String[] token = new String[1];
    UserApiDao.Companion.getInstance().login(email, "secret123", new DefaultCallback<Token>() {
      @Override public void onSuccess(Token response) { token[0] = response.getToken(); }
      // A failure still fills the slot, with marked text, so the wait below ends instead of
      // polling on.
      @Override public void onFailure(String error, int statusCode) { token[0] = "failed: " + error; }
    });
    Screens.waitFor(() -> token[0] != null);
    // Passes the raw issued token and the stored _id to Screens.logIn, which sets up the session
    // that later screens use.
    Screens.logIn(token[0], field(email, "_id"));
  }

  private static void type(Activity a, int id, String text) {
    ((EditText) a.findViewById(id)).setText(text);
  }

  private static void click(Activity a, int id) {
    // After the click, queued work is allowed to run, so the click's direct effects are in place
    // for the next assertion.
    a.findViewById(id).performClick();
    Screens.idle();
  }

  /** The app's dialog on top (every DialogUtil dialog is tagged "dialog"), or null. */
  private static Fragment dialog(Activity a) {
    // Runs pending work first, so a dialog queued by the last action is already in the fragment
    // manager when it is looked up by tag.
    Screens.idle();
    return ((FragmentActivity) a).getSupportFragmentManager().findFragmentByTag("dialog");
  }

  private static String dialogText(Activity a) {
    Fragment d = dialog(a);
    // Null when no tagged dialog is present; otherwise the text of its message_tv view.
    return d == null ? null : ((TextView) d.requireView().findViewById(R.id.message_tv)).getText().toString();
  }

  private static void waitForDialog(Activity a, String text) {
    // Polls until the dialog shows exactly this text; used where the dialog follows a server
    // answer, while checks made on the device are asserted at once with dialogText.
    Screens.waitFor(() -> text.equals(dialogText(a)));
  }

  private static void pressDialogButton(Activity a) {
    // Presses the dialog's button; with no dialog showing, dialog(a) is null and this throws.
    dialog(a).requireView().findViewById(R.id.dialog_button).performClick();
    Screens.idle();
  }

  /** Waits for the next screen of this app that {@code from} starts (skipping system pickers) and returns its intent. */
  private static Intent nextScreen(Activity from) {
    Intent[] next = new Intent[1];
    // Each poll stores what ownScreen found, so the intent that ends the wait is the one returned.
    Screens.waitFor(() -> (next[0] = ownScreen(from)) != null);
    return next[0];
  }

  private static Intent ownScreen(Activity from) {
    // Drains started intents in order, discarding those with no component, such as implicit system
    // pickers, and returns the first explicit one; discarded intents cannot be read again.
    for (Intent i; (i = shadowOf(from).getNextStartedActivity()) != null; ) if (i.getComponent() != null) return i;
    return null;
  }

  private static String target(Intent intent) {
    return intent.getComponent().getClassName();
  }

  private static void grant(String... permissions) {
    // Grants through the application's shadow, so every later self-permission check reports these
    // permissions as granted.
    shadowOf(app()).grantPermissions(permissions);
  }

  // ---- 1. log in with email and password ----

  @Test
  public void login_emptyFieldsAndWrongPasswordShowErrors_thenLogsInAndOpensLocationScreen() {
    // The first click has both fields empty; the error dialog is asserted right away, with no
    // wait.
    Activity login = Screens.start(screen(LoginActivity.class));
    click(login, R.id.login);
    assertEquals(login.getString(R.string.error_empty_fields), dialogText(login));
    pressDialogButton(login);

    type(login, R.id.user_email, ANA);
    type(login, R.id.user_password, "wrong-password");
    click(login, R.id.login);
    // A wrong password is only refused by the server, so the test waits for the server's error
    // text in the dialog.
    waitForDialog(login, "Wrong email or password");
    pressDialogButton(login);

    type(login, R.id.user_password, "secret123");
    click(login, R.id.login);
    // With correct credentials, login opens the location permission screen and finishes itself.
    Intent next = nextScreen(login);
    assertEquals(GeolocationPermissionActivity.class.getName(), target(next));
    assertTrue(login.isFinishing());
    // The token is kept as "Bearer <token>" and sent back: the FCM token reached Ana's profile.
    assertTrue(Prefs.getString("token", "").startsWith("Bearer "));
    // The stored uid is the server's _id for the ANA user.
    assertEquals(field(ANA, "_id"), Prefs.getString("uid", ""));
    assertNotNull(field(ANA, "tokenFcm"));
  }

  // ---- 2. log in with Facebook and with Google ----

  @Test
  public void facebookAndGoogleLogins_createTheirAccountsAndOpenTheHomeMap() {
    // Unlike the first test, location is granted here, and these logins open the home map
    // directly.
    grant(LOCATION);
    Activity login = Screens.start(screen(LoginActivity.class));
    click(login, R.id.facebook_login);
    assertEquals(HomeMapActivity.class.getName(), target(nextScreen(login)));
    // The fake Facebook login creates an account whose facebookId equals its email, so looking
    // that email up finds it.
    assertEquals("facebook.user@refillapp.example", field("facebook.user@refillapp.example", "facebookId"));
    assertNotNull(field("facebook.user@refillapp.example", "tokenFcm"));

    Activity again = Screens.start(screen(LoginActivity.class));
    click(again, R.id.google_login);
    // The Google button starts an activity for result; the test answers it with RESULT_OK and
    // reuses the request intent as the result data.
    Intent picker = shadowOf(again).getNextStartedActivityForResult().intent;
    shadowOf(again).receiveResult(picker, Activity.RESULT_OK, picker);
    assertEquals(HomeMapActivity.class.getName(), target(nextScreen(again)));
    assertEquals("google.user@refillapp.example", field("google.user@refillapp.example", "googleId"));
    assertNotNull(field("google.user@refillapp.example", "tokenFcm"));
  }

  // ---- 3. register ----

  @Test
  public void register_withFriendCode_createsTheAccountAndRewardsTheFriend() {
    Activity form = Screens.start(screen(RegisterFormActivity.class));
    type(form, R.id.username, "Leo");
    type(form, R.id.email, "leo@refillapp.example");
    type(form, R.id.password, "water2024");
    type(form, R.id.friend_code, "ANA123");
    ((CheckBox) form.findViewById(R.id.terms_checkbox)).setChecked(true);
    click(form, R.id.submit_register_form);
    waitForDialog(form, form.getString(R.string.success_register));
    pressDialogButton(form);
    assertTrue(form.isFinishing());
    // The stored record keeps the typed friend code and gets a corporate code although none was
    // typed; the friend's record gains points.
    assertEquals("ANA123", field("leo@refillapp.example", "friendCode"));
    assertEquals("GARRANO", field("leo@refillapp.example", "corporateCode"));
    assertEquals(170.0, user(ANA).get("garranoPoints").getAsDouble(), 0.001);
  }

  @Test
  public void register_fromCompanyLink_showsTheCompany_andOn409SendsTheCompanyInvitation() {
    // The corporate extra carries the company code into LoginActivity, and the register form that
    // LoginActivity opens is started as the next screen.
    Activity login = Screens.start(screen(LoginActivity.class).putExtra("corporate", "ACME"));
    Activity form = Screens.startNext(login);
    TextView company = form.findViewById(R.id.corporate_name);
    // The company name comes from the server, so the test polls the label until it shows.
    Screens.waitFor(() -> "Garrano x Acme".equals(company.getText().toString()));

    type(form, R.id.username, "Ana");
    type(form, R.id.email, ANA);
    type(form, R.id.password, "secret123");
    ((CheckBox) form.findViewById(R.id.terms_checkbox)).setChecked(true);
    // The email already has an account, which the test name ties to a 409; the form then offers to
    // send the company an invitation.
    click(form, R.id.submit_register_form);
    waitForDialog(form, form.getString(R.string.send_confirmation_message, "ACME"));
    pressDialogButton(form);
    waitForDialog(form, form.getString(R.string.invitation_sent));
    // Confirming creates one invitation record that holds the email and the seeded company's id.
    JsonObject invitation = FakeApiServer.store().all("invitations").get(0);
    assertEquals(ANA, invitation.get("email").getAsString());
    assertEquals("c00000000000000000000002", invitation.get("corporateId").getAsString());
    pressDialogButton(form);
    assertTrue(form.isFinishing());
  }

  // ---- 4. recover and change the password ----

  @Test
  public void recoverPassword_sendsTheMailAndDisablesTheButton() {
    Activity recover = Screens.start(screen(RecoverPasswordActivity.class));
    type(recover, R.id.recover_email, ANA);
    click(recover, R.id.recover);
    TextView button = recover.findViewById(R.id.recover_button_tv);
    // Success shows as the button's label changing to email_sent, after which the button is
    // disabled.
    Screens.waitFor(() -> recover.getString(R.string.email_sent).equals(button.getText().toString()));
    assertFalse(recover.findViewById(R.id.recover).isEnabled());
    // The server records the recovery request on the user's record.
    assertNotNull(field(ANA, "passwordRecoveryRequestedAt"));
  }

  @Test
  public void changePassword_refusesAMismatch_thenChangesItOnTheServer() {
    // A logged-in session is needed, since the change is made on the server for the current user.
    session(ANA);
    String before = field(ANA, "passwordHash");
    Activity change = Screens.start(screen(ChangePasswordActivity.class));
    type(change, R.id.password_et, "secret123");
    type(change, R.id.new_password_et, "newsecret1");
    type(change, R.id.repeat_new_password_et, "newsecret2");
    // The new password and its repeat differ, so the mismatch dialog is asserted at once.
    click(change, R.id.reset_button);
    assertEquals(change.getString(R.string.password_not_match), dialogText(change));
    pressDialogButton(change);

    type(change, R.id.repeat_new_password_et, "newsecret1");
    click(change, R.id.reset_button);
    // The screen finishes once the change goes through; the stored hash then differs from the one
    // read before.
    Screens.waitFor(change::isFinishing);
    assertFalse(before.equals(field(ANA, "passwordHash")));
  }

  // ---- 5. enable location ----

  @Test
  public void enableLocation_asksForThePermission_staysWhenDenied_andOpensHomeWhenGranted() {
    Activity geo = Screens.start(screen(GeolocationPermissionActivity.class));
    click(geo, R.id.enable_location);
    // Index 1 of the last request is coarse location, matching the order RequestPermissions uses.
    assertEquals(Manifest.permission.ACCESS_COARSE_LOCATION, shadowOf(geo).getLastRequestedPermission().requestedPermissions[1]);
    int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
    // Robolectric records permission requests but gives no answers, so the test calls the result
    // handler itself, here with both permissions denied.
    geo.onRequestPermissionsResult(RequestPermissions.LOCATION_CODE, LOCATION, denied);
    Screens.idle();
    // A denial starts no screen of the app, so the user stays on this one.
    assertNull(ownScreen(geo));

    click(geo, R.id.enable_location);
    // Granted before the result arrives, so a check of the current permission state agrees with
    // the result array.
    grant(LOCATION);
    int[] granted = {PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED};
    geo.onRequestPermissionsResult(RequestPermissions.LOCATION_CODE, LOCATION, granted);
    assertEquals(HomeMapActivity.class.getName(), target(nextScreen(geo)));
    assertTrue(geo.isFinishing());
  }

  // ---- 6. corporate onboarding ----

  @Test
  public void companyEmployeeLogin_opensTheCompanyOnboarding_whosePagesLeadHome() {
    // With location granted, the employee's login leads to the company onboarding.
    grant(LOCATION);
    Activity login = Screens.start(screen(LoginActivity.class));
    type(login, R.id.user_email, BEA);
    type(login, R.id.user_password, "secret123");
    click(login, R.id.login);
    Intent next = nextScreen(login);
    assertEquals(CorporateWizardActivity.class.getName(), target(next));

    Activity wizard = Screens.start(next);
    ViewPager pager = wizard.findViewById(R.id.viewPager);
    // The pages come from the server; the wait ends once the pager has an adapter.
    Screens.waitFor(() -> pager.getAdapter() != null);
    // Two pages are seeded for the company: next moves from page 0 to page 1, and next on the last
    // page opens home and finishes the wizard.
    assertEquals(2, pager.getAdapter().getCount());
    assertTrue(Screens.describe(wizard).contains("Welcome to Acme"));
    click(wizard, R.id.next_button);
    assertEquals(1, pager.getCurrentItem());
    assertTrue(Screens.describe(wizard).contains("Team challenges"));
    click(wizard, R.id.next_button);
    // No polling is needed here, because click has already let queued work run; the start is read
    // straight from the shadow.
    assertEquals(HomeMapActivity.class.getName(), target(shadowOf(wizard).getNextStartedActivity()));
    assertTrue(wizard.isFinishing());
  }

  @Test
  public void companyOnboarding_whosePagesArriveBeforeTheWindowIsShown_showsTheFirstPage() {
    // Sets up what a login leaves behind: a session and the corporateId pref that the wizard
    // reads.
    session(BEA);
    Prefs.putString("corporateId", field(BEA, "corporateId")); // as login stores it
    // Built without visible(), so the window is not shown yet while the pages load.
    ActivityController<CorporateWizardActivity> wizard =
        Robolectric.buildActivity(CorporateWizardActivity.class, screen(CorporateWizardActivity.class)).create().start().resume();
    ViewPager pager = wizard.get().findViewById(R.id.viewPager);
    Screens.waitFor(() -> pager.getAdapter() != null);
    // The window is shown only now; the first page must still appear.
    wizard.visible();
    Screens.idle();
    assertTrue(Screens.describe(wizard.get()).contains("Welcome to Acme"));
  }

  @Test
  public void companyOnboarding_withNoPages_nextGoesHome() {
    session(BEA);
    Prefs.putString("corporateId", field(BEA, "corporateId"));
    // Empties the store's onboardings list, so the wizard gets no pages, and a single press of
    // next leads home.
    FakeApiServer.store().all("onboardings").clear();
    Activity wizard = Screens.start(screen(CorporateWizardActivity.class));
    ViewPager pager = wizard.findViewById(R.id.viewPager);
    Screens.waitFor(() -> pager.getAdapter() != null);
    click(wizard, R.id.next_button);
    assertEquals(HomeMapActivity.class.getName(), target(shadowOf(wizard).getNextStartedActivity()));
  }

  // ---- 7. referral code ----

  @Test
  public void referral_acceptsTheTerms_usesAFriendCode_andClearsFirstLogin() {
    session(BEA);
    Activity referral = Screens.start(screen(ReferralActivity.class));
    TextView terms = referral.findViewById(R.id.terms_tv);
    Spanned text = (Spanned) terms.getText();
    // Finds where the terms_of_use text starts in the label and clicks the clickable span there,
    // which must open the legal page.
    int at = text.toString().indexOf(referral.getString(R.string.terms_of_use));
    text.getSpans(at, at + 1, ClickableSpan.class)[0].onClick(terms);
    assertEquals("https://waterapp.example/pages/legal", shadowOf(referral).getNextStartedActivity().getDataString());
    type(referral, R.id.referral_code, "ANA123");
    click(referral, R.id.referral);
    // With the checkbox still unchecked, the referral is refused with error_accept_terms.
    assertEquals(referral.getString(R.string.error_accept_terms), dialogText(referral));
    pressDialogButton(referral);

    ((CheckBox) referral.findViewById(R.id.terms_checkbox)).setChecked(true);
    click(referral, R.id.referral);
    assertEquals(GeolocationPermissionActivity.class.getName(), target(nextScreen(referral)));
    assertEquals("ANA123", field(BEA, "friendCode"));
    // The server clears firstLogin, which field() reads back as the string "false", and the local
    // pref is cleared too.
    assertEquals("false", field(BEA, "firstLogin"));
    assertFalse(Prefs.getBoolean("firstLogin", true));
  }

  // ---- 8. edit profile ----

  private static Activity editProfile() {
    Activity edit = Screens.start(screen(EditProfileActivity.class));
    EditText email = edit.findViewById(R.id.email);
    // Waits until the email field has text, the sign that the profile is shown, before callers
    // type over it.
    Screens.waitFor(() -> email.getText().length() > 0);
    return edit;
  }

  @Test
  public void editProfile_savesNameAndEmail() {
    session(ANA);
    Activity edit = editProfile();
    type(edit, R.id.username_et, "Ana Torres");
    type(edit, R.id.email, "ana.torres@refillapp.example");
    click(edit, R.id.save_button);
    Screens.waitFor(edit::isFinishing);
    // Looked up by the new email, since field() finds users by email.
    assertEquals("Ana Torres", field("ana.torres@refillapp.example", "userName"));
  }

  @Test
  public void editProfile_uploadsAPictureFromTheGallery_andMakesItTheAvatar() throws Exception {
    session(ANA);
    grant(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    // A real 40x30 JPEG in the cache directory, so the uploaded image has a non-zero size.
    File picture = new File(app().getCacheDir(), "me.jpg");
    try (FileOutputStream out = new FileOutputStream(picture)) {
      Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
    }
    Activity edit = editProfile();
    click(edit, R.id.profile_picture);
    AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
    // Item 0 of the chooser is the gallery, as the ACTION_PICK assertion confirms; item 1 below is
    // the camera.
    choose.getListView().performItemClick(null, 0, 0);
    Screens.idle();
    Intent gallery = shadowOf(edit).getNextStartedActivityForResult().intent;
    assertEquals(Intent.ACTION_PICK, gallery.getAction());
    // Returns the file's Uri as the picked picture.
    shadowOf(edit).receiveResult(gallery, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
    grant(Manifest.permission.CAMERA); // the camera opened and cancelled keeps the gallery picture
    click(edit, R.id.profile_picture);
    ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
    Screens.idle();
    Intent camera = shadowOf(edit).getNextStartedActivityForResult().intent;
    assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
    // Cancelling the camera must leave the gallery picture selected.
    shadowOf(edit).receiveResult(camera, Activity.RESULT_CANCELED, null);

    click(edit, R.id.save_button);
    Screens.waitFor(edit::isFinishing);
    String avatar = field(ANA, "avatarId");
    assertNotNull(avatar);
    // Saving uploads the picture into the users folder and makes it the user's avatarId.
    assertEquals("users", FakeApiServer.store().byId("images", avatar).get("fileFolder").getAsString());
    assertTrue(FakeApiServer.store().byId("images", avatar).get("fileSize").getAsInt() > 0);
  }

  @Test
  public void editProfile_requestsAccountDeletion() {
    session(ANA);
    Activity edit = editProfile();
    click(edit, R.id.delete_button);
    // Delete asks for confirmation first; confirming sends the request, and the server records
    // deleteRequestedAt.
    assertEquals(edit.getString(R.string.warning_delete_account), dialogText(edit));
    pressDialogButton(edit);
    waitForDialog(edit, edit.getString(R.string.email_delete_account_sended));
    assertNotNull(field(ANA, "deleteRequestedAt"));
  }

  @Test
  public void editProfile_aCompanyUserSavesTheirName_andStaysInTheCompany() {
    session(BEA);
    Activity edit = editProfile();
    type(edit, R.id.username_et, "Bea Ruiz");
    click(edit, R.id.save_button);
    Screens.waitFor(edit::isFinishing);
    assertEquals("Bea Ruiz", field(BEA, "userName"));
    // A company user's save must keep both the company code and the session token.
    assertEquals("ACME", field(BEA, "corporateCode"));
    assertFalse(Prefs.getString("token", "").isEmpty());
  }

  // ---- 9. log out from the drawer ----

  @Test
  public void drawerOptionMenu_logsOut_andOpensLogin() {
    session(ANA);
    // Kept with its Bearer prefix, so the old session can be tried again after logout.
    String token = Prefs.getString("token", "");
    grant(LOCATION);
    Activity home = Screens.start(screen(HomeMapActivity.class));
    TextView drawerName = home.findViewById(R.id.username_tv);
    Screens.waitFor(() -> "Ana".contentEquals(drawerName.getText())); // the drawer is set up once users-me answers
    click(home, R.id.option_menu);
    // Logout sits in the popup window that option_menu opens.
    shadowOf(app()).getLatestPopupWindow().getContentView().findViewById(R.id.logout).performClick();
    assertEquals(home.getString(R.string.sign_out_dialog_message), dialogText(home));
    pressDialogButton(home);
    Intent login = nextScreen(home);
    assertEquals(LoginActivity.class.getName(), target(login));
    // Login opens on a cleared task, so back cannot return to the home map.
    assertTrue((login.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    assertEquals("", Prefs.getString("token", ""));
    // The server closed the session: the old token is refused.
    String[] answer = new String[1];
    // substring(7) drops the seven characters of "Bearer ", handing Screens.logIn the raw token as
    // session() does, to see whether the server still accepts it.
    Screens.logIn(token.substring(7), field(ANA, "_id"));
    UserApiDao.Companion.getInstance().me(new DefaultCallback<com.garrano.closcawater.model.User>() {
      @Override public void onSuccess(com.garrano.closcawater.model.User response) { answer[0] = "ok"; }
      @Override public void onFailure(String error, int statusCode) { answer[0] = String.valueOf(statusCode); }
    });
    Screens.waitFor(() -> answer[0] != null);
    // users-me answers 401, so the server no longer accepts the old token.
    assertEquals("401", answer[0]);
  }
}
