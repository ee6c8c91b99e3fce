package com.torvavik.goldenwolf;

import android.app.AlertDialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.service.notification.StatusBarNotification;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start (not a test): launches GoldenWolfSlots in Robolectric, then takes one call of the game
 * a line from standard input, e.g. `JniBridgeCtrl.jniBuyItem coins_100` or
 * `LocalNotification.scheduleNotification 60 "Free coins!" Collect 1`, or the host action
 * `time passes 60`; after each it prints what the game received, what the app logged, a dialog that opened
 * and each notification posted; an argument that does not fit (not a number) is said in one line.
 * INSTALLER (e.g. com.amazon.venezia) and LINK set the store that installed the app and the link that opened it.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {
  private static final Class<?>[] GAME_CALLS = {JniBridgeCtrl.class, GoldenWolfSlots.class, LocalNotification.class};

  public static void main(String[] args) {
    org.junit.runner.Result result = new org.junit.runner.JUnitCore().run(Play.class);
    result.getFailures().forEach(f -> System.err.println(f.getTrace()));
    System.exit(result.wasSuccessful() ? 0 : 1);
  }

  @Test
  public void play() throws Exception {
    Host.launch(System.getenv("INSTALLER"), System.getenv("LINK"));
    print();
    BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
    for (String line; (line = in.readLine()) != null; ) {
      List<String> words = new ArrayList<>();
      Matcher m = Pattern.compile("\"([^\"]*)\"|(\\S+)").matcher(line);
      while (m.find()) {
        words.add(m.group(1) != null ? m.group(1) : m.group(2));
      }
      if (words.isEmpty()) {
        continue;
      }
      System.out.println("> " + line);
      if (words.size() == 3 && line.startsWith("time passes ")) {
        Object seconds = value(int.class, words.get(2));
        if (seconds == null) {
          continue;
        }
        Host.pass((Integer) seconds);
      } else {
        Method method = find(words.get(0), words.size() - 1);
        if (method == null) {
          System.out.println("no such call: " + words.get(0) + " with " + (words.size() - 1) + " arguments");
          continue;
        }
        Object[] values = new Object[method.getParameterCount()];
        int i = 0;
        while (i < values.length && (values[i] = value(method.getParameterTypes()[i], words.get(i + 1))) != null) {
          i++;
        }
        if (i < values.length) {
          continue;
        }
        Object answer = method.invoke(null, values);
        if (method.getReturnType() != void.class) {
          System.out.println("  returned " + answer);
        }
        Host.settle();
      }
      print();
    }
  }

  /** The word as a value of the type; null, said in one line, where it does not fit. */
  private static Object value(Class<?> type, String word) {
    try {
      return type == int.class ? Integer.parseInt(word) : type == boolean.class ? Boolean.parseBoolean(word) : word;
    } catch (NumberFormatException e) {
      System.out.println("not a number: " + word);
      return null;
    }
  }

  private static Method find(String name, int arguments) {
    for (Class<?> type : GAME_CALLS) {
      for (Method method : type.getDeclaredMethods()) {
        if ((type.getSimpleName() + "." + method.getName()).equals(name) && method.getParameterCount() == arguments
            && java.lang.reflect.Modifier.isStatic(method.getModifiers()) && !java.lang.reflect.Modifier.isNative(method.getModifiers())) {
          method.setAccessible(true);
          return method;
        }
      }
    }
    return null;
  }

  private AlertDialog dialog;
  private final Set<Notification> notifications = new HashSet<>();

  private void print() {
    for (String line : Host.logs()) {
      if (line.startsWith("LifecycleMonitor: ") || line.startsWith("OverlayConfig: ")) {
        continue; // Robolectric's own
      }
      System.out.println(line.startsWith("game: ") ? "  game received " + line.substring(6) : "  log " + line);
    }
    AlertDialog latest = ShadowAlertDialog.getLatestAlertDialog();
    if (latest != null && latest != dialog && latest.isShowing()) {
      dialog = latest;
      System.out.println("  dialog shown: " + ((TextView) latest.findViewById(android.R.id.message)).getText());
    }
    for (StatusBarNotification posted : RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class).getActiveNotifications()) {
      Notification notification = posted.getNotification();
      if (notifications.add(notification)) {
        System.out.println("  notification posted: " + posted.getId() + " " + notification.extras.getCharSequence(Notification.EXTRA_TITLE)
            + " / " + notification.extras.getCharSequence(Notification.EXTRA_TEXT));
      }
    }
  }
}
