/*
 * Tests purchases through the Amazon in-app purchasing service, which the app selects when it is
 * launched with installer "com.amazon.venezia". The test PurchasingService keeps a paid switch and
 * a map of unfulfilled receipts in static fields, so launch(true) resets both, reaching the map by
 * reflection. A buy goes through JniBridgeCtrl.jniBuyItem, the settle delivers the service's
 * answer, and seen keeps only the lines the game received and the coin grant line, so each test
 * can compare the exact sequence.
 */
package com.torvavik.goldenwolf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import com.amazon.device.iap.PurchasingListener;
import com.amazon.device.iap.PurchasingService;
import com.amazon.device.iap.model.PurchaseUpdatesResponse;
import com.amazon.device.iap.model.RequestId;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class AmazonBuyTest {
  private static final String GRANT = "AmazonIapCallbacks: Granting coins to user STANDIN_AMAZON_USER";

  private static Object iap(String name) throws Exception {
    Field f = PurchasingService.class.getDeclaredField(name);
    f.setAccessible(true);
    return f.get(null);
  }

  /**
   * With reset false, a receipt left by an earlier activity is kept so the new launch can find it.
   */
  private static ActivityController<GoldenWolfSlots> launch(boolean reset) throws Exception {
    if (reset) {
      PurchasingService.setPaid(false);
      ((Map<?, ?>) iap("unfulfilled")).clear();
    }
    return Host.launch("com.amazon.venezia", null);
  }

  private static List<String> seen() {
    List<String> got = new ArrayList<>();
    for (String line : Host.logs()) {
      if (line.startsWith("game: ") || line.startsWith("AmazonIapCallbacks: Granting")) {
        got.add(line);
      }
    }
    return got;
  }

  /**
   * A pause and resume must not grant a receipt that was already fulfilled: nothing reaches the
   * game or the grant log.
   */
  private static void resumeFindsNothing(ActivityController<GoldenWolfSlots> c) {
    c.pause().resume();
    Host.settle();
    assertEquals(List.of(), seen());
  }

  @Test
  public void paidBuyIsFulfilledAndReachesTheGame() throws Exception {
    ActivityController<GoldenWolfSlots> c = launch(true);
    PurchasingService.setPaid(true);
    JniBridgeCtrl.jniBuyItem("coins");
    Host.settle();
    assertEquals(List.of(GRANT, "game: BuyStatus(true)"), seen());
    // A paid buy opens no dialog.
    assertEquals(null, getLatestAlertDialog());
    resumeFindsNothing(c);
  }

  @Test
  public void unpaidBuyAndFailedUpdatesReachTheGameAsFalse() throws Exception {
    launch(true);
    JniBridgeCtrl.jniBuyItem("coins");
    Host.settle();
    assertEquals(List.of("game: BuyStatus(false)"), seen());
    // An unpaid buy reports false and opens a dialog; a FAILED purchase-updates answer sent
    // straight to the registered listener must add nothing more.
    assertTrue(getLatestAlertDialog().isShowing());
    ((PurchasingListener) iap("listener")).onPurchaseUpdatesResponse(
        new PurchaseUpdatesResponse(new RequestId(), PurchaseUpdatesResponse.RequestStatus.FAILED, List.of()));
    Host.settle();
    assertEquals(List.of("game: BuyStatus(false)"), seen());
  }

  @Test
  public void receiptLeftUnfulfilledIsGrantedOnResume() throws Exception {
    // The first activity is destroyed and the listener cleared before the paid purchase, so the
    // receipt stays unfulfilled until the second launch grants it once and reports true.
    launch(true).pause().stop().destroy();
    PurchasingService.registerListener(null, null);
    PurchasingService.setPaid(true);
    PurchasingService.purchase("coins");
    Host.settle();
    ActivityController<GoldenWolfSlots> c = launch(false);
    assertEquals(List.of(GRANT, "game: BuyStatus(true)"), seen());
    resumeFindsNothing(c);
  }
}
