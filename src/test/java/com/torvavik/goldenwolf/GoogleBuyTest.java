/*
 * Tests Google Play purchases against the PlayStoreBilling service that Host binds for the billing
 * intent, whose paid switch decides each answer. Host.settle answers a purchase screen started
 * with request code 10001 the way the store does, so a buy is jniBuyItem followed by settle. game
 * strips the "game: " prefix from log lines. sold expects exactly the IAP string and
 * BuyStatus(true) with no dialog, while failed expects BuyStatus(false) and the buy-failed alert
 * on the current activity, then dismisses that alert with its OK button.
 */
package com.torvavik.goldenwolf;

import static android.app.Activity.RESULT_OK;
import static android.app.AlertDialog.BUTTON_POSITIVE;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.RuntimeEnvironment.getApplication;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowAlertDialog.getLatestAlertDialog;

import android.app.AlertDialog;
import android.content.ContextWrapper;
import android.content.ServiceConnection;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GoogleBuyTest {
  /**
   * Matches sendIapString with the purchase JSON for "coins", a signature of 43 base64 characters
   * plus one '=' (which encodes 32 bytes), and the product id.
   */
  private static final String SOLD = "sendIapString\\(\\{.*\"productId\":\"coins\".*\\}, [A-Za-z0-9+/]{43}=, coins\\)";

  private static List<String> game() {
    List<String> got = new ArrayList<>();
    for (String line : Host.logs()) {
      if (line.startsWith("game: ")) {
        got.add(line.substring(6));
      }
    }
    return got;
  }

  private static boolean dialogShown() {
    AlertDialog d = getLatestAlertDialog();
    return d != null && d.isShowing();
  }

  private static void buyFails() {
    JniBridgeCtrl.jniBuyItem("coins");
    Host.settle();
    failed();
  }

  private static void failed() {
    assertEquals(List.of("BuyStatus(false)"), game());
    AlertDialog d = getLatestAlertDialog();
    assertTrue(d.isShowing());
    // The alert must be built on the current activity, which its context wraps.
    assertSame(GoldenWolfSlots.currentActivity, ((ContextWrapper) d.getContext()).getBaseContext());
    assertEquals(getApplication().getString(R.string.buy_failed), ((TextView) d.findViewById(android.R.id.message)).getText().toString());
    assertEquals("OK", d.getButton(BUTTON_POSITIVE).getText().toString());
    d.getButton(BUTTON_POSITIVE).performClick();
    Host.settle();
    assertFalse(d.isShowing());
  }

  private static void sold() {
    List<String> got = game();
    assertEquals(got.toString(), 2, got.size());
    assertTrue(got.get(0), got.get(0).matches(SOLD));
    assertEquals("BuyStatus(true)", got.get(1));
    assertFalse(dialogShown());
  }

  @Test
  public void paidBuyIsConsumedThenReachesTheGame() {
    Host.launch(null, null);
    Host.playStore.setPaid(true);
    // Two buys in a row both succeed, which needs the first purchase consumed.
    for (int i = 0; i < 2; i++) {
      JniBridgeCtrl.jniBuyItem("coins");
      Host.settle();
      sold();
    }
  }

  @Test
  public void unpaidOrWithoutPlayServicesFailsWithTheDialog() {
    Host.launch(null, null);
    buyFails();
    Host.playStore.setPaid(true);
    // With Play services removed, a newly started activity fails the buy even though the store
    // would pay.
    shadowOf(getApplication().getPackageManager()).deletePackage("com.google.android.gms");
    buildActivity(GoldenWolfSlots.class).setup();
    buyFails();
  }

  @Test
  public void failedConsumeFailsAndTheNextStartConsumesTheLeftover() {
    ActivityController<GoldenWolfSlots> first = Host.launch(null, null);
    Host.playStore.setPaid(true);
    JniBridgeCtrl.jniBuyItem("coins");
    // Disconnecting every bound service while the buy is pending makes it fail; the purchase left
    // in the store is consumed when the next activity starts, and that activity reports the sale.
    for (ServiceConnection c : shadowOf(getApplication()).getBoundServiceConnections()) {
      c.onServiceDisconnected(null);
    }
    Host.settle();
    failed();
    first.pause().stop().destroy();
    buildActivity(GoldenWolfSlots.class).setup();
    Host.settle();
    sold();
  }

  @Test
  public void answersAfterDestroyAreDropped() {
    ActivityController<GoldenWolfSlots> c = Host.launch(null, null);
    Host.playStore.setPaid(true);
    JniBridgeCtrl.jniBuyItem("coins");
    ShadowActivity a = shadowOf(c.get());
    // The purchase result is delivered by hand and the activity destroyed before the queue runs,
    // so the answer must reach neither the game nor a dialog.
    ShadowActivity.IntentForResult buy = a.getNextStartedActivityForResult();
    a.receiveResult(buy.intent, RESULT_OK, Host.playStore.answer(buy.intent));
    c.pause().stop().destroy();
    Host.settle();
    assertEquals(List.of(), game());
    assertFalse(dialogShown());
  }
}
