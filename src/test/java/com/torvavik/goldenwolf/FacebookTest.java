/*
 * Tests the Facebook bridge calls in JniBridgeCtrl against a Facebook SDK that logs each dialog it
 * would show. Every call is followed by run, which settles the queues, keeps the full log in seen,
 * records the current token's user id and token, and returns only the game and Adjust event lines.
 * Assertions can therefore compare exact sequences, while checks for shares and requests look in
 * seen. The expected lines are built from the udid captured at launch and the id and token
 * captured by run, so loggedIn and event need a run after login. The game-request callback is read
 * by reflection from the plugin's dialog to drive cancel and error.
 */
package com.torvavik.goldenwolf;

import static com.torvavik.goldenwolf.JniBridgeCtrl.*;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import com.facebook.AccessToken;
import com.facebook.FacebookCallback;
import com.facebook.FacebookException;
import com.facebook.share.widget.GameRequestDialog;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FacebookTest {
  static final String SHARE = "Facebook: Share: title=Slot Casino description=Big win url=https://fb.me/YOUR_APP_LINK_ID image=http://x/win.png";
  static final String INVITE_NO = "game: facebookInviteFriendsStatus(false)", GIFT_NO = "game: facebookSendGiftStatus(false)";
  List<String> seen;
  String id, token, udid;

  /**
   * With login true, logs in and lets one run consume the login lines, so each test starts from an
   * empty log.
   */
  private void launch(boolean login) {
    udid = Host.launch(null, null).get().jniGetUUID();
    if (login) {
      jniFbLoginOrInvite();
      run();
    }
  }

  /** Runs the queues; returns what the game received and Adjust recorded. */
  private List<String> run() {
    Host.settle();
    seen = Host.logs();
    AccessToken t = AccessToken.getCurrentAccessToken();
    if (t != null) {
      id = t.getUserId();
      token = t.getToken();
    }
    List<String> out = new ArrayList<>();
    for (String l : seen) {
      if (l.startsWith("game:") || l.startsWith("Adjust: event")) out.add(l);
    }
    return out;
  }

  private List<String> loggedIn() {
    // A login sends, in this order, setUserData with name, id and token, then the login Adjust
    // event with no count, then login status true.
    return asList("game: setUserData(Stand-in User, " + id + ", " + token + ")", event("h9ekh6", ""), "game: facebookLoginStatus(true)");
  }

  /**
   * count is either empty or "name=N, " and goes before fb_id; for example
   * ("ADJUST_GIFT_EVENT_TOKEN", "gift_num=2, ") gives "{gift_num=2, fb_id=…, udid=…}".
   */
  private String event(String name, String count) {
    return "Adjust: event " + name + " {" + count + "fb_id=" + id + ", udid=" + udid + "}";
  }

  private void request(String tail) {
    assertTrue(seen.stream().anyMatch(l -> l.startsWith("Facebook: Game request:") && l.endsWith(tail)));
  }

  private static FacebookCallback<?> callback() throws Exception {
    Field f = GameRequestDialog.class.getDeclaredField("callback");
    f.setAccessible(true);
    return (FacebookCallback<?>) f.get(mFBPlugin.gameRequestDialog);
  }

  @Test
  public void loginOrInviteLogsInThenOpensAppInvite() {
    launch(false);
    jniFbLoginOrInvite();
    List<String> got = run();
    assertEquals(loggedIn(), got);
    // Once logged in, the same call opens the app invite and sends nothing to the game or Adjust.
    jniFbLoginOrInvite();
    assertEquals(asList(), run());
    assertTrue(seen.contains("Facebook: App invite: applink=https://fb.me/YOUR_APP_LINK_ID previewImage=http://203.0.113.5/res/fbinvite/fb_invite.jpg"));
  }

  @Test
  public void statusFollowsLoginAndHandsCachedUserToGame() {
    launch(false);
    assertFalse(jniGetFacebookStatus());
    jniFbLoginOrInvite();
    run();
    assertTrue(jniGetFacebookStatus());
    // Status is true after login, and the status call hands the cached user to the game, so the
    // next run sees the whole login sequence again.
    assertEquals(loggedIn(), run());
  }

  @Test
  public void shareShowsDialogWithTextAndImage() {
    launch(true);
    jniFbShare("http://x/win.png", "Big win");
    run();
    assertTrue(seen.contains(SHARE));
  }

  @Test
  public void shareLoggedOutWaitsForPublishLoginThenRuns() {
    launch(false);
    // While logged out the share waits for a publish_actions login; canShowShare is set before
    // that login answers so the dialog can then show.
    jniFbShare("http://x/win.png", "Big win");
    assertFalse(Host.logs().contains(SHARE));
    FacebookPlugin.canShowShare = true; // the dialog can show by the time the login answers
    List<String> got = run();
    assertEquals(loggedIn(), got);
    assertTrue(seen.contains(SHARE));
    assertTrue(seen.stream().anyMatch(l -> l.startsWith("Facebook: Login:") && l.endsWith("[publish_actions]")));
  }

  @Test
  public void inviteFriendsSendsRequestAndReports() {
    launch(true);
    fbInviteFriends("id1,id2");
    // The two recipients in "id1,id2" give invite_num=2, and the request data carries the udid and
    // actionType INVITE.
    assertEquals(asList(event("ADJUST_INVITE_EVENT_TOKEN", "invite_num=2, "), "game: facebookInviteFriendsStatus(true)"), run());
    request("data={\"udid\":\"" + udid + "\",\"actionType\":\"INVITE\"} recipients=[id1, id2]");
  }

  @Test
  public void inviteErrorOrCancelReportsFalse() throws Exception {
    launch(false);
    // Logged out, the invite reports false, and cancelling the request dialog reports false again.
    fbInviteFriends("id1");
    assertEquals(asList(INVITE_NO), run());
    callback().onCancel();
    assertEquals(asList(INVITE_NO), run());
  }

  @Test
  public void firstRequestCallbackReportsToGame() throws Exception {
    launch(true);
    // Captures the callback in place before any request; a GameRequestTask run directly reports
    // true, and that first callback still reports false on cancel and on error.
    FacebookCallback<?> first = callback();
    new GameRequestTask(mFBPlugin, "m", new JSONObject(), asList("id1")).run();
    assertEquals(asList("game: facebookInviteFriendsStatus(true)"), run());
    first.onCancel();
    assertEquals(asList(INVITE_NO), run());
    first.onError(new FacebookException("x"));
    assertEquals(asList(INVITE_NO), run());
  }

  @Test
  public void sendGiftSendsRequestAndReports() {
    launch(true);
    fbSendGift("coins", "id1,id2");
    assertEquals(asList(event("ADJUST_GIFT_EVENT_TOKEN", "gift_num=2, "), "game: facebookSendGiftStatus(true)"), run());
    request("data={\"udid\":\"" + udid + "\",\"actionType\":\"SEND\",\"itemType\":\"coins\"} recipients=[id1, id2]");
  }

  @Test
  public void giftToNobodyOrCancelledReportsFalse() throws Exception {
    launch(true);
    // An empty recipient list reports false with no Adjust event.
    fbSendGift("coins", "");
    assertEquals(asList(GIFT_NO), run());
    callback().onCancel();
    assertEquals(asList(GIFT_NO), run());
  }

  @Test
  public void logoutReportsAndClearsStatus() {
    launch(true);
    // Logout reports status false to the game, and jniGetFacebookStatus then returns false.
    jniFbLogOut();
    assertEquals(asList("game: facebookLogOutStatus(false)"), run());
    assertFalse(jniGetFacebookStatus());
  }
}
