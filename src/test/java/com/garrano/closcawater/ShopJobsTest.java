/*
 * Robolectric tests for the points shop: the catalogue list and its search, product detail and
 * redeeming, the redeemed reward screen, the reward list and the full-screen image slider. Each
 * test starts the seeded fake backend and logs in as Ana. It then drives the screens with clicks
 * and checks both what they show and what the fake store holds afterwards, such as Ana's points
 * and a product's stock. The static helpers text, rows and row are also imported by
 * ProfileJobsTest: rows waits for a list to reach a given size, and row scrolls a position into
 * view before returning its item view.
 */
package com.garrano.closcawater;

import static com.garrano.closcawater.Screens.intent;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import com.airbnb.lottie.LottieAnimationView;
import com.garrano.closcawater.testing.FakeApiServer;
import com.garrano.closcawater.view.help_center.HelpCenterActivity;
import com.garrano.closcawater.view.home.HomeShopActivity;
import com.garrano.closcawater.view.shop.ImageProductFullscreenSliderActivity;
import com.garrano.closcawater.view.shop.MyRewardsActivity;
import com.garrano.closcawater.view.shop.ProductDetailActivity;
import com.garrano.closcawater.view.shop.ProductRedeemedActivity;
import com.google.gson.JsonObject;
import com.rd.PageIndicatorView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** The points shop: catalogue, product detail and redeeming, rewards, full-screen images. */
@RunWith(RobolectricTestRunner.class)
public class ShopJobsTest {
  /**
   * Seeded ids: Ana, who starts with 120 points, and three products that the catalogue lists
   * newest first as steel bottle, cinema ticket and backpack.
   */
  static final String ANA = "a00000000000000000000001";
  static final String STEEL = "d00000000000000000000001";
  static final String CINEMA = "d00000000000000000000002";
  static final String BACKPACK = "d00000000000000000000003";

  /**
   * A fresh seed per test keeps store edits, such as a removed rewardStepper or cleared rewards,
   * from reaching the next test.
   */
  @Before
  public void backend() throws Exception {
    Screens.startBackend();
  }

  @After
  public void stopBackend() {
    FakeApiServer.stop();
  }

  static String text(Activity a, int id) {
    return ((TextView) a.findViewById(id)).getText().toString();
  }

  /** Waits until the list holds n rows, then lays it out. */
  static RecyclerView rows(Activity a, int id, int n) {
    RecyclerView list = a.findViewById(id);
    // An adapter can be set before its rows arrive, so the count is awaited as well; the short
    // idle afterwards lets the list lay its rows out.
    Screens.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == n);
    Screens.idleFor(100);
    return list;
  }

  /** The row at a position, scrolled into view. */
  static View row(RecyclerView list, int position) {
    // findViewHolderForAdapterPosition returns null for a position with no laid-out view, so the
    // list is scrolled there and the looper idled first.
    list.scrollToPosition(position);
    Screens.idleFor(100);
    return list.findViewHolderForAdapterPosition(position).itemView;
  }

  static JsonObject product(String id) {
    return FakeApiServer.store().byId("products", id);
  }

  static Activity productDetail(String id) {
    Activity detail = Screens.start(intent(ProductDetailActivity.class).putExtra("productId", id));
    // The product name filling in shows the product request has been answered.
    Screens.waitFor(() -> text(detail, R.id.product_name_tv).length() > 0);
    return detail;
  }

  @Test
  public void shop_showsMeAndCatalogueNewestFirst_searchesByName_opensProductAndMyRewards() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity shop = Screens.start(intent(HomeShopActivity.class));
    RecyclerView list = rows(shop, R.id.products_recycler, 3);
    // Ana's 120 seeded points are shown as $120.
    assertEquals("$120", text(shop, R.id.closcapoints_tv));
    assertTrue(text(shop, R.id.username_tv).length() > 0);
    String[] newestFirst = {"Steel bottle", "Cinema ticket", "Backpack"};
    for (int i = 0; i < 3; i++)
      assertEquals(newestFirst[i], ((TextView) row(list, i).findViewById(R.id.product_name_tv)).getText().toString());

    EditText search = shop.findViewById(R.id.search_edittext);
    // Upper-case CINE still matches Cinema ticket, so the name search ignores case; it runs on the
    // keyboard's search action.
    search.setText("CINE");
    search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    list = rows(shop, R.id.products_recycler, 1);
    row(list, 0).performClick();
    Screens.idleFor(50);
    Intent detail = shadowOf(shop).getNextStartedActivity();
    assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
    // The row's intent carries the product's id under productId.
    assertEquals(CINEMA, detail.getStringExtra("productId"));

    shop.findViewById(R.id.my_rewards_btn).performClick();
    assertEquals(MyRewardsActivity.class.getName(), shadowOf(shop).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void productDetail_showsImagesPriceAndText_redeemTakesPointsStockAndCode_thenShowsTheReward() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity detail = productDetail(STEEL);
    Screens.idleFor(100);
    assertEquals("Merchandising", text(detail, R.id.product_type_tv));
    // The steel bottle costs 100 points with no discount.
    assertEquals("$100", text(detail, R.id.product_final_price_tv));
    assertEquals(2, ((ViewPager) detail.findViewById(R.id.product_images_viewpager)).getAdapter().getCount());
    // The image pager and its page indicator both count the product's two images.
    assertEquals(2, ((PageIndicatorView) detail.findViewById(R.id.page_indicator_view)).getCount());
    assertTrue(detail.findViewById(R.id.redeem_btn).isEnabled());

    detail.findViewById(R.id.redeem_btn).performClick();
    Screens.idleFor(50);
    Screens.waitFor(() -> detail.findViewById(R.id.lottie_animation).getVisibility() == View.VISIBLE);
    LottieAnimationView animation = detail.findViewById(R.id.lottie_animation);
    Screens.waitFor(() -> { // the animation loads off the main thread, plays once drawn, then ends
      if (animation.getDrawable() != null) animation.getDrawable().setVisible(true, false);
      Screens.idleFor(200);
      return shadowOf(detail).peekNextStartedActivity() != null;
    });
    Activity redeemed = Screens.startNext(detail);
    assertTrue(redeemed instanceof ProductRedeemedActivity);
    Screens.waitFor(() -> text(redeemed, R.id.reward_code_tv).length() > 0);
    // The new reward gets STEEL-0002, since STEEL-0001 belongs to the seeded reward that the later
    // tests open.
    assertEquals("STEEL-0002", text(redeemed, R.id.reward_code_tv));
    JsonObject ana = FakeApiServer.store().byId("users", ANA);
    // 120 minus the bottle's 100 leaves Ana 20 points.
    assertEquals(20.0, ana.get("garranoPoints").getAsDouble(), 0.001);
    // Redeeming also takes one unit off the stored product's stock, leaving 4.
    assertEquals(4, product(STEEL).get("stock").getAsInt());
  }

  @Test
  public void redeem_tappedTwiceQuickly_spendsThePointsOnce() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity cinema = productDetail(CINEMA); // 60 of Ana's 120
    cinema.findViewById(R.id.redeem_btn).performClick();
    cinema.findViewById(R.id.redeem_btn).performClick();
    Screens.idleFor(50);
    Screens.waitFor(() -> cinema.findViewById(R.id.lottie_animation).getVisibility() == View.VISIBLE);
    Screens.idleFor(500);
    // Two quick taps charge 60 once: 120 minus 60 leaves 60, where a second charge would have left
    // 0.
    assertEquals(60.0, FakeApiServer.store().byId("users", ANA).get("garranoPoints").getAsDouble(), 0.001);
  }

  @Test
  public void discountedProduct_showsItsSalePrice_inTheListAndTheDetail() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity shop = Screens.start(intent(HomeShopActivity.class));
    View cinema = row(rows(shop, R.id.products_recycler, 3), 1); // 80 with 25% off
    // 25% off 80 is 20 off, so both the list row and the detail show $60, and the detail tags it
    // Sale.
    assertEquals("$60", ((TextView) cinema.findViewById(R.id.final_price_tv)).getText().toString());
    Activity detail = productDetail(CINEMA);
    assertEquals("$60", text(detail, R.id.product_final_price_tv));
    assertEquals("Sale", text(detail, R.id.tag_tv));
  }

  @Test
  public void redeemed_showsCodeAndSteps_tapCopiesTheCode() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    // The seeded reward for the steel bottle, whose code is STEEL-0001.
    Activity redeemed = Screens.start(intent(ProductRedeemedActivity.class).putExtra("rewardId", "4e0000000000000000000001"));
    Screens.waitFor(() -> text(redeemed, R.id.reward_code_tv).length() > 0);
    assertEquals("Steel bottle", text(redeemed, R.id.product_name_tv));
    RecyclerView steps = rows(redeemed, R.id.steps_recycler, 2);
    assertEquals("Go to the shop", ((TextView) row(steps, 0).findViewById(R.id.text_tv)).getText().toString());

    redeemed.findViewById(R.id.reward_code_relative).performClick();
    ClipboardManager clipboard = (ClipboardManager) redeemed.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("STEEL-0001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
    // Tapping the code copies it to the clipboard and reveals the copied label.
    assertEquals(View.VISIBLE, redeemed.findViewById(R.id.copied_to_clipboard_tv).getVisibility());
  }

  @Test
  public void redeemed_aProductWithoutSteps_showsTheCodeAndNoSteps() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    // Without rewardStepper on the stored product the steps list still gets an adapter, holding
    // zero rows.
    product(STEEL).remove("rewardStepper");
    Activity redeemed = Screens.start(intent(ProductRedeemedActivity.class).putExtra("rewardId", "4e0000000000000000000001"));
    Screens.waitFor(() -> text(redeemed, R.id.reward_code_tv).length() > 0);
    assertEquals(0, ((RecyclerView) redeemed.findViewById(R.id.steps_recycler)).getAdapter().getItemCount());
  }

  @Test
  public void myRewards_listsAndOpensAReward_andWhenEmptyLearnHowOpensHelp() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    // The controller is kept so the screen can be paused and resumed later, which makes it load
    // the rewards again.
    ActivityController<MyRewardsActivity> screen = Robolectric.buildActivity(MyRewardsActivity.class, intent(MyRewardsActivity.class)).setup();
    Activity rewards = screen.get();
    RecyclerView list = rows(rewards, R.id.rewards_recycler, 1);
    row(list, 0).performClick();
    Screens.idleFor(50);
    Intent open = shadowOf(rewards).getNextStartedActivity();
    assertEquals(ProductRedeemedActivity.class.getName(), open.getComponent().getClassName());
    assertEquals("4e0000000000000000000001", open.getStringExtra("rewardId"));

    // With the store's rewards collection emptied, resuming shows the empty layout, whose
    // learn-how link opens the help centre.
    FakeApiServer.store().all("rewards").clear();
    screen.pause().resume();
    Screens.waitFor(() -> rewards.findViewById(R.id.no_rewards_layout).getVisibility() == View.VISIBLE);
    rewards.findViewById(R.id.learn_how_tv).performClick();
    assertEquals(HelpCenterActivity.class.getName(), shadowOf(rewards).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void fullScreenImages_swipeTheProductImages_andClose() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    Activity detail = productDetail(STEEL);
    Screens.idleFor(100);
    ViewPager images = detail.findViewById(R.id.product_images_viewpager);
    // Tapping the first image page opens the full-screen slider with the same two images.
    images.getChildAt(0).performClick();
    Activity slider = Screens.startNext(detail);
    assertTrue(slider instanceof ImageProductFullscreenSliderActivity);
    Screens.idleFor(2100);
    ViewPager pager = slider.findViewById(R.id.viewpager);
    assertEquals(2, pager.getAdapter().getCount());
    pager.setCurrentItem(1);
    Screens.idleFor(500);
    assertEquals(1, pager.getCurrentItem());
    slider.findViewById(R.id.close_btn).performClick();
    // The close button finishes the slider.
    assertTrue(slider.isFinishing());
  }

  @Test
  public void redeem_refusedWhenPointsAreShort_soldOutDisabled_hiddenFromChallenge() {
    Screens.logInAs("ana@refillapp.example", "secret123", ANA);
    JsonObject ana = FakeApiServer.store().byId("users", ANA);
    // 59 points is one short of the cinema ticket's sale price of 60.
    ana.addProperty("garranoPoints", 59.0);
    Activity cinema = productDetail(CINEMA); // 80 with 25% off costs 60
    cinema.findViewById(R.id.redeem_btn).performClick();
    Screens.idleFor(50);
    Screens.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
    assertEquals("You do not have enough points", ShadowToast.getTextOfLatestToast());
    // A refused redeem leaves the points unchanged.
    assertEquals(59.0, ana.get("garranoPoints").getAsDouble(), 0.001);

    Activity soldOut = productDetail(BACKPACK);
    // The backpack is sold out: its redeem button is disabled and its tag reads Sold out.
    assertFalse(soldOut.findViewById(R.id.redeem_btn).isEnabled());
    assertEquals("Sold out", text(soldOut, R.id.tag_tv));

    // Opened from a challenge, the same in-stock steel bottle hides the redeem button entirely.
    Activity fromChallenge = Screens.start(intent(ProductDetailActivity.class).putExtra("productId", STEEL).putExtra("fromChallenge", true));
    Screens.waitFor(() -> text(fromChallenge, R.id.product_name_tv).length() > 0);
    assertEquals(View.GONE, fromChallenge.findViewById(R.id.redeem_btn).getVisibility());
  }
}
