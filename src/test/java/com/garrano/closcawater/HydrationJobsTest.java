/*
 * Robolectric tests that drive the hydration screens against the fake backend and check both what
 * they show and what lands in the store's hydrationRefills collection. Each test starts the
 * backend from its seed, logs Ana in, and stops the backend afterwards, so no test sees another's
 * refills. Screens.start builds an activity through its whole start-up. Screens.waitFor runs the
 * main looper until answers from the network threads have arrived. shadowOf reads back the intent
 * a screen started, so the next screen can be opened from it or its extras checked.
 */
package com.garrano.closcawater;

import static com.garrano.closcawater.BottleJobsTest.clickRow;
import static com.garrano.closcawater.BottleJobsTest.dialogText;
import static com.garrano.closcawater.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.view.CustomDialog;
import com.garrano.closcawater.view.WaitingToRefillDialog;
import com.garrano.closcawater.view.hydration_refill.CheckHydrationActivity;
import com.garrano.closcawater.view.hydration_refill.HomeRefilledActivity;
import com.garrano.closcawater.view.hydration_refill.HydrationRefillActivity;
import com.garrano.closcawater.view.hydration_refill.RefillFromHomeActivity;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarEntry;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.List;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Refills at home, by bottle size, and the week's hydration. */
@RunWith(RobolectricTestRunner.class)
public class HydrationJobsTest {
  @Before
  public void backend() throws Exception {
    Screens.startBackend();
    BottleJobsTest.logInAna();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  /**
   * Read from the fake server's store on each call, so the size counts every refill the screens
   * have saved so far.
   */
  private static List<JsonObject> refills() {
    return FakeApiServer.store().all("hydrationRefills");
  }

  private static String text(android.app.Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  @Test
  public void refillFromHome_saves700ml_showsPointsAndRatePrompt_thenTooSoonShowsTheWait() {
    RefillFromHomeActivity home = Screens.start(intent(RefillFromHomeActivity.class));
    home.findViewById(R.id.refill_btn).performClick();
    // Waiting for a third entry means the refill just saved is the one at index 2, which the next
    // two assertions read.
    Screens.waitFor(() -> refills().size() == 3);
    assertEquals(700.0, refills().get(2).get("quantity").getAsDouble(), 0);
    assertEquals(BottleJobsTest.ANA, refills().get(2).get("userId").getAsString());
    Screens.waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
    // The refill screen finishes itself once it has started the confirmation screen.
    assertTrue(home.isFinishing());

    HomeRefilledActivity done = Screens.startNext(home);
    // The confirmation shows the amount earned, not the 700 ml saved.
    assertEquals("1 dollars", text(done, R.id.amount_earned));
    // Moves the paused main looper's clock forward 1.5 seconds so that work posted with a delay,
    // here the rate prompt, gets to run.
    Screens.idleFor(1500);
    assertTrue(dialogText(done, CustomDialog.class).contains(done.getString(R.string.rate_this_app)));
    // Showing the prompt stores dontshowagain in the apprater preferences, which is why the second
    // confirmation screen below shows none.
    assertTrue(done.getSharedPreferences("apprater", Context.MODE_PRIVATE).getBoolean("dontshowagain", false));
    HomeRefilledActivity again = Screens.start(intent(HomeRefilledActivity.class).putExtra("quantity", 1.0));
    Screens.idleFor(1500);
    assertNull(dialogText(again, CustomDialog.class));

    // A second refill straight after the first is refused: the wait dialog appears, the store
    // still holds three refills and no screen is started.
    RefillFromHomeActivity tooSoon = Screens.start(intent(RefillFromHomeActivity.class));
    tooSoon.findViewById(R.id.refill_btn).performClick();
    Screens.waitFor(() -> dialogText(tooSoon, WaitingToRefillDialog.class) != null);
    assertTrue(dialogText(tooSoon, WaitingToRefillDialog.class).contains("Wait 30 minutes before your next refill"));
    assertEquals(3, refills().size());
    assertNull(shadowOf(tooSoon).getNextStartedActivity());
  }

  @Test
  public void hydrationBySize_showsTodaysTotal_savesThePickedSize_andShowsRefilled() {
    // fromCheckHydration is the extra that CheckHydrationActivity's register button sets, as the
    // third test asserts.
    HydrationRefillActivity screen = Screens.start(intent(HydrationRefillActivity.class).putExtra("fromCheckHydration", true));
    Screens.waitFor(() -> text(screen, R.id.text_hydration_refill_tv).equals("You have drunk 0 ml today"));
    // Row 1 of the bottle size list is the 500 ml size, as the saved quantity below shows.
    clickRow(screen, R.id.bottle_size_list, 1);
    Screens.waitFor(() -> refills().size() == 3);
    assertEquals(500.0, refills().get(2).get("quantity").getAsDouble(), 0);
    Screens.waitFor(() -> shadowOf(screen).peekNextStartedActivity() != null);
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(HomeRefilledActivity.class.getName(), next.getComponent().getClassName());
    // The quantity extra carries the amount earned, 1.0, rather than the 500 ml saved.
    assertEquals(1.0, next.getDoubleExtra("quantity", 0), 0);
  }

  @Test
  public void myHydration_countsTheWeeksRefills_chartsThem_andRegisterOpensRefill() {
    CheckHydrationActivity screen = Screens.start(intent(CheckHydrationActivity.class));
    BarChart chart = screen.findViewById(R.id.hydration_chart);
    Screens.waitFor(() -> chart.getData() != null);
    // Two refills fall within the charted week, matching the two bars at 1 in the next test.
    assertEquals("You have registered 2 refills with your bottles", text(screen, R.id.bottle_saves_tv));
    assertEquals(View.VISIBLE, screen.findViewById(R.id.chart_layout).getVisibility());
    assertEquals(7, chart.getData().getEntryCount());

    screen.findViewById(R.id.register_hydration_btn).performClick();
    Intent next = shadowOf(screen).getNextStartedActivity();
    assertEquals(HydrationRefillActivity.class.getName(), next.getComponent().getClassName());
    assertTrue(next.getBooleanExtra("fromCheckHydration", false));
  }

  /** Bar i is the day i days after six days ago, labelled with that weekday's initial (Sunday = 0). */
  @Test
  public void weekChart_labelsEachBarWithItsWeekday_andCountsThatDaysRefills() {
    CheckHydrationActivity screen = Screens.start(intent(CheckHydrationActivity.class));
    BarChart chart = screen.findViewById(R.id.hydration_chart);
    // Read before the data arrives, when index 1 is labelled Monday as in a Sunday-first week.
    assertEquals(screen.getString(R.string.monday_initials), chart.getXAxis().getValueFormatter().getAxisLabel(1f, null));
    Screens.waitFor(() -> chart.getData() != null);

    int[] initials = {R.string.sunday_initials, R.string.monday_initials, R.string.tuesday_initials,
        R.string.wednesday_initials, R.string.thursday_initials, R.string.friday_initials, R.string.saturday_initials};
    List<BarEntry> bars = chart.getData().getDataSetByIndex(0).getValues();
    for (int i = 0; i < 7; i++) {
      // DayOfWeek numbers Monday 1 to Sunday 7, so modulo 7 turns Sunday into 0 to index the
      // Sunday-first array; if today is a Wednesday, bar 0 is last Thursday, value 4, giving
      // thursday_initials.
      LocalDate day = LocalDate.now().minusDays(6 - i);
      assertEquals(screen.getString(initials[day.getDayOfWeek().getValue() % 7]),
          chart.getXAxis().getValueFormatter().getAxisLabel(i, null));
      // Only bars 3 and 5, three days ago and yesterday, hold one refill each; every other bar is
      // zero.
      assertEquals(i == 3 || i == 5 ? 1f : 0f, bars.get(i).getY(), 0);
    }
    // An index past the last bar gets an empty label.
    assertEquals("", screen.getWeekDay(7));
  }
}
