/*
 * Robolectric tests of the bottle screens, run against the fake API server: the list of the user's
 * bottles with deleting, registering a bottle of a listed type by reading its NFC tag, and
 * registering any other bottle by size and material. Before each test the backend is started, Ana
 * is logged in and the device is given the NFC feature; the backend is stopped afterwards. Each
 * test clicks views, waits with Screens.waitFor until the asynchronous calls have landed, then
 * checks both the screen and the server's "bottles" store. The NFC tests send a mock tag through
 * the adapter's dispatch intent back into the screen, and the last test feeds NdefReaderTask
 * directly.
 */
package com.garrano.closcawater;

import static com.garrano.closcawater.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.view.NFCDetectingDialog;
import com.garrano.closcawater.view.NFCNotDetectedDialog;
import com.garrano.closcawater.view.bottle.BottleRegisteredActivity;
import com.garrano.closcawater.view.bottle.MyBottlesActivity;
import com.garrano.closcawater.view.bottle.NFCBottleActivity;
import com.garrano.closcawater.view.bottle.NdefReaderTask;
import com.garrano.closcawater.view.bottle.SelectBottleFeaturesActivity;
import com.garrano.closcawater.view.bottle.SelectBottleTypeActivity;
import com.garrano.closcawater.view.home.HomeMapActivity;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNfcAdapter;
import org.robolectric.shadows.ShadowToast;

/** My bottles and registering a bottle, by type and NFC tag or by size and material. */
@RunWith(RobolectricTestRunner.class)
public class BottleJobsTest {
  /**
   * Id of the seeded user; the NFC test checks that a saved bottle carries it as its userId.
   */
  static final String ANA = "a00000000000000000000001";

  @Before
  public void backend() throws Exception {
    // The backend must be up before logInAna, which logs in through it.
    Screens.startBackend();
    logInAna();
    // Declares that the device has NFC, which the NFC tests need when they fetch the default
    // adapter and its shadow.
    shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
        .setSystemFeature(PackageManager.FEATURE_NFC, true);
  }

  @After
  public void stopBackend() {
    // Pairs with startBackend in backend(), so the next test's backend starts again.
    FakeApiServer.stop();
  }

  /** Logs the seeded user in through the backend, as LoginActivity does. */
  static void logInAna() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
  }

  /** The texts of the dialog of this type the screen shows, or null when it shows none. */
  static String dialogText(FragmentActivity activity, Class<?> type) {
    // Fragments without a view are skipped, so a dialog that has been dismissed counts as not
    // shown and gives null, which the tests check with assertNull.
    for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
      if (type.isInstance(f) && f.getView() != null) {
        List<String> texts = new ArrayList<>();
        collect(f.getView(), texts);
        // The texts are joined in view order, so a dialog with a message and a button gives
        // "message | button".
        return String.join(" | ", texts);
      }
    }
    return null;
  }

  /**
   * Walks the tree depth first, adding a view's own text before its children's texts, and leaves
   * out empty TextViews.
   */
  private static void collect(View view, List<String> texts) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      texts.add(((TextView) view).getText().toString());
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
    }
  }

  static void clickRow(Activity activity, int list, int position) {
    RecyclerView recycler = activity.findViewById(list);
    // Idles first so that the adapter's data has arrived before layout.
    Screens.idle();
    recycler.measure(0, 0);
    // A RecyclerView creates view holders only when it is laid out;
    // findViewHolderForAdapterPosition returns null for rows outside this 1080 by 1920 area, and
    // the click below would then fail.
    recycler.layout(0, 0, 1080, 1920);
    recycler.findViewHolderForAdapterPosition(position).itemView.performClick();
    // Runs what the click posted, such as a selection or a started screen.
    Screens.idle();
  }

  private static List<JsonObject> bottles() {
    // The store keeps the seeded bottle first, so after one save the size goes from 1 to 2 and the
    // new bottle is get(1).
    return FakeApiServer.store().all("bottles");
  }

  @Test
  public void myBottles_listsMine_deletesOne_andStartsRegistering() {
    // Ana has one seeded bottle, "My blue bottle"; after deleting it the list and the store are
    // empty and the empty-state layout shows.
    MyBottlesActivity screen = Screens.start(intent(MyBottlesActivity.class));
    RecyclerView list = screen.findViewById(R.id.bottles_recycler);
    // The list is filled asynchronously, so the test waits for the row instead of checking at
    // once.
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 1);
    assertTrue(Screens.describe(screen).contains("My blue bottle"));

    // With one row, findViewById finds that row's delete view.
    screen.findViewById(R.id.delete_relative).performClick();
    Screens.waitFor(() -> list.getAdapter().getItemCount() == 0);
    assertTrue(bottles().isEmpty());
    assertEquals(View.VISIBLE, screen.findViewById(R.id.empty_bottles_layout).getVisibility());

    screen.findViewById(R.id.register_bottle_button).performClick();
    assertEquals(SelectBottleTypeActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  private static Intent tagIntent(NdefRecord record) {
    // Builds what Android delivers on NDEF discovery: a mock tag plus an array holding one message
    // made of the single record.
    return new Intent(NfcAdapter.ACTION_NDEF_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())
        .putExtra(NfcAdapter.EXTRA_NDEF_MESSAGES, new NdefMessage[] {new NdefMessage(record)});
  }

  /** Name and type, then the NFC screen; returns its controller. */
  private static ActivityController<NFCBottleActivity> typeAndNameThenNfc() {
    // Runs the type screen to the NFC screen and returns the controller rather than the activity,
    // because the successful-read test must deliver a new intent through it.
    SelectBottleTypeActivity type = Screens.start(intent(SelectBottleTypeActivity.class));
    RecyclerView types = type.findViewById(R.id.bottle_type_list);
    Screens.waitFor(() -> types.getAdapter().getItemCount() == 2);
    ((TextView) type.findViewById(R.id.name_bottle_tv)).setText("Gym bottle");
    // Row 1 is the second of the two loaded types, whose id the next screen receives as
    // bottleTypeId.
    clickRow(type, R.id.bottle_type_list, 1);
    type.findViewById(R.id.continue_button).performClick();
    Intent next = shadowOf(type).getNextStartedActivity();
    assertEquals("Gym bottle", next.getStringExtra("nameBottle"));
    assertEquals("b70000000000000000000002", next.getStringExtra("bottleTypeId"));
    // Builds the NFC screen from the exact intent the type screen started, so its extras carry the
    // name and the type.
    ActivityController<NFCBottleActivity> nfc = Robolectric.buildActivity(NFCBottleActivity.class, next).setup();
    Screens.idle();
    return nfc;
  }

  @Test
  public void brandBottle_connectReadsTheTagSerial_savesIt_andShowsRegistered() throws Exception {
    // The adapter is switched on before the screen starts, so Connect goes to the detecting dialog
    // instead of the not-detected one.
    shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication())).setEnabled(true);
    ActivityController<NFCBottleActivity> nfc = typeAndNameThenNfc();
    NFCBottleActivity screen = nfc.get();

    screen.findViewById(R.id.connect_button).performClick();
    Screens.idle();
    assertTrue(dialogText(screen, NFCDetectingDialog.class) != null);
    // Connect must both show the detecting dialog and enable foreground dispatch for this screen.
    assertEquals(screen, shadowOf(NfcAdapter.getDefaultAdapter(screen)).getEnabledActivity());

    // Android fills the tag into the screen's dispatch intent, which comes back to the screen.
    shadowOf(NfcAdapter.getDefaultAdapter(screen)).getIntent()
        .send(screen, 0, tagIntent(NdefRecord.createTextRecord("en", "GRN-PT-88412")));
    // Sending the pending intent records a started activity carrying the tag; handing it to
    // newIntent is how the tag reaches the running screen.
    nfc.newIntent(shadowOf(screen).getNextStartedActivity());
    // Two bottles means the seeded one plus the one this read saved.
    Screens.waitFor(() -> bottles().size() == 2);
    JsonObject saved = bottles().get(1);
    assertEquals("Gym bottle", saved.get("name").getAsString());
    assertEquals("GRN-PT-88412", saved.get("serialNumber").getAsString());
    assertEquals("b70000000000000000000002", saved.get("bottleTypeId").getAsString());
    assertEquals(ANA, saved.get("userId").getAsString());
    Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    assertEquals(BottleRegisteredActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
    // Cancels the screen's timer so its timeout does not fire once the test is over.
    screen.getTimer().cancel();
  }

  @Test
  public void brandBottle_nfcOffOrNoTagInTime_showsNotDetected_andSkipSavesWithoutSerial() {
    ShadowNfcAdapter adapter = shadowOf(NfcAdapter.getDefaultAdapter(RuntimeEnvironment.getApplication()));
    adapter.setEnabled(false);
    NFCBottleActivity screen = typeAndNameThenNfc().get();
    screen.findViewById(R.id.connect_button).performClick();
    Screens.idle();
    assertTrue(dialogText(screen, NFCNotDetectedDialog.class) != null);
    // The dialog's button dismisses it; the assertNull below checks this.
    screen.getDialogNFCNotDetected().getView().findViewById(R.id.dialog_button).performClick();
    Screens.idle();
    assertNull(dialogText(screen, NFCNotDetectedDialog.class));

    adapter.setEnabled(true);
    screen.findViewById(R.id.connect_button).performClick();
    Screens.idle();
    assertTrue(dialogText(screen, NFCDetectingDialog.class) != null);
    screen.getTimer().cancel(); // the code's 30 s timeout, run now
    // It is cancelled first so that the scheduled run cannot fire a second time after this direct
    // call.
    screen.getTimer().run();
    Screens.idle();
    assertNull(dialogText(screen, NFCDetectingDialog.class));
    assertTrue(dialogText(screen, NFCNotDetectedDialog.class) != null);
    assertEquals(screen, adapter.getDisabledActivity());

    screen.findViewById(R.id.skip_button).performClick();
    Screens.waitFor(() -> bottles().size() == 2);
    // Skipping saves the bottle with no serialNumber key at all, not with an empty value.
    assertFalse(bottles().get(1).has("serialNumber"));
    Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    assertEquals(BottleRegisteredActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void otherBottle_sizeAndMaterial_refusedUntilBothChosen_thenSaved() {
    SelectBottleTypeActivity type = Screens.start(intent(SelectBottleTypeActivity.class));
    RecyclerView types = type.findViewById(R.id.bottle_type_list);
    Screens.waitFor(() -> types.getAdapter().getItemCount() == 2);
    ((TextView) type.findViewById(R.id.name_bottle_tv)).setText("Steel one");
    ((SwitchCompat) type.findViewById(R.id.havent_garrano_bottle_switch)).setChecked(true);
    type.findViewById(R.id.continue_button).performClick();
    // Starts the features screen from the intent the type screen asked for.
    SelectBottleFeaturesActivity features = Screens.startNext(type);

    features.findViewById(R.id.register_button).performClick();
    Screens.idle();
    assertTrue(dialogText(features, com.garrano.closcawater.view.CustomDialog.class)
        .contains(features.getString(R.string.select_option_bottle)));
    // Size row 2 is the one later saved as "LARGE"; with only a size picked nothing is saved, and
    // the store still holds one bottle.
    clickRow(features, R.id.bottle_size_list, 2);
    features.findViewById(R.id.register_button).performClick();
    Screens.idle();
    assertEquals(1, bottles().size());

    // Material row 0 is saved as "ALUMINUM".
    clickRow(features, R.id.bottle_material_list, 0);
    features.findViewById(R.id.register_button).performClick();
    Screens.waitFor(() -> bottles().size() == 2);
    JsonObject saved = bottles().get(1);
    assertEquals("Steel one", saved.get("name").getAsString());
    assertEquals("LARGE", saved.get("size").getAsString());
    assertEquals("ALUMINUM", saved.get("material").getAsString());
    Screens.waitFor(() -> shadowOf(features).peekNextStartedActivity() != null);
    assertEquals(BottleRegisteredActivity.class.getName(),
        shadowOf(features).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void otherBottle_chosenWhenTheTypesDidNotLoad_goesOnToItsFeatures() {
    // With the backend stopped the types fail to load and a toast reports it; the other-bottle
    // path must still go on, since it needs no listed type.
    FakeApiServer.stop();
    SelectBottleTypeActivity type = Screens.start(intent(SelectBottleTypeActivity.class));
    // The toast marks the point where the failed load has finished.
    Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    ((SwitchCompat) type.findViewById(R.id.havent_garrano_bottle_switch)).setChecked(true);
    ((TextView) type.findViewById(R.id.name_bottle_tv)).setText("Steel one");
    type.findViewById(R.id.continue_button).performClick();
    assertEquals(SelectBottleFeaturesActivity.class.getName(), shadowOf(type).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void bottleRegistered_buttonAndBack_returnToTheHomeMap() {
    BottleRegisteredActivity screen = Screens.start(intent(BottleRegisteredActivity.class));
    screen.findViewById(R.id.back_button).performClick();
    Intent home = shadowOf(screen).getNextStartedActivity();
    assertEquals(HomeMapActivity.class.getName(), home.getComponent().getClassName());
    assertTrue((home.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
    screen.onBackPressed();
    assertEquals(HomeMapActivity.class.getName(),
        shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
  }

  /** The serial is the text of the tag's NDEF text record, in UTF-8 or UTF-16, after its language code. */
  @Test
  public void ndefReader_decodesTheTextRecord_andIgnoresOtherRecords() throws Exception {
    // createTextRecord writes a UTF-8 status byte, then "en-GB", then the text; only the text
    // after the language code is returned.
    assertEquals("SN-0042", read(tagIntent(NdefRecord.createTextRecord("en-GB", "SN-0042"))));
    // Builds a UTF-16 text record by hand: the status byte sets bit 0x80 for UTF-16 and holds the
    // language length in its low bits, so with "es" it is 0x82. Java's UTF_16 encoder writes a
    // byte-order mark and then 2 bytes per character, so the payload has 1 + 2 + 14 = 17 bytes.
    byte[] lang = "es".getBytes(StandardCharsets.US_ASCII), text = "Añil-7".getBytes(StandardCharsets.UTF_16);
    byte[] payload = new byte[1 + lang.length + text.length];
    payload[0] = (byte) (0x80 | lang.length);
    System.arraycopy(lang, 0, payload, 1, lang.length);
    System.arraycopy(text, 0, payload, 1 + lang.length, text.length);
    assertEquals("Añil-7", read(tagIntent(
        new NdefRecord(NdefRecord.TNF_WELL_KNOWN, NdefRecord.RTD_TEXT, new byte[0], payload))));
    // A URI record is not a text record, so the result is an empty string, not null.
    assertEquals("", read(tagIntent(NdefRecord.createUri("https://example.org/bottle"))));
    // An intent with a tag but no NDEF messages also gives an empty string.
    assertEquals("", read(new Intent(NfcAdapter.ACTION_TAG_DISCOVERED)
        .putExtra(NfcAdapter.EXTRA_TAG, ShadowNfcAdapter.createMockTag())));
  }

  private static String read(Intent tag) throws Exception {
    // execute runs the task, and get blocks until its result is ready.
    return new NdefReaderTask().execute(tag).get();
  }
}
