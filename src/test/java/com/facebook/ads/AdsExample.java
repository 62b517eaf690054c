/*
 * Prints rather than asserts. It loads an interstitial for the placement id given as a system
 * property, idles the main looper so the load's reply runs, and if show() succeeds taps the ad's
 * dialog and dismisses it, with Events printing each listener call. Then it taps an AdChoicesView
 * twice and prints what each tap started. tapAndDismiss and Events are also used by
 * InterstitialAdTest.
 */
package com.facebook.ads;

import static com.garranor.softkeybord.softykeyboard.KeyboardRun.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.view.ViewGroup;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import com.garranor.softkeybord.R;

/**
 * The host's part: loads, shows, taps and dismisses an interstitial for -DplacementId=, printing its
 * events; then taps an AdChoicesView twice, printing what was started.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsExample
{
  @Test
  public void run()
  {
    Application app = RuntimeEnvironment.getApplication();
    // An unset property gives an empty placement id, for which InterstitialAdTest shows that no ad
    // loads and error b is reported.
    InterstitialAd ad = new InterstitialAd(app, System.getProperty("placementId", ""));
    ad.setAdListener(new Events(System.out::println));
    ad.loadAd();
    // The load replies through a post to the main looper, so nothing is loaded until it runs.
    idle();
    if (ad.show())
    {
      tapAndDismiss();
    }
    l nativeAd = new l(false, false, "AdChoices: why this ad",
        new l.a("android.resource://com.garranor.softkeybord/" + R.drawable.sym_keyboard_theme, 16, 12),
        "https://example.com/adchoices", "token");
    AdChoicesView view = new AdChoicesView(app, nativeAd, true);
    for (int tap = 1; tap <= 2; tap++)
    {
      touch(view, 1, 1);
      // An expandable view starts nothing on its first tap, so tap 1 prints null and tap 2 the
      // view intent.
      System.out.println("tap " + tap + " started: " + shadowOf(app).getNextStartedActivity());
    }
  }

  static void tapAndDismiss()
  {
    // Needs show() to have opened a dialog; the first child of its content is the ad, whose click
    // counts as an ad click.
    Dialog dialog = ShadowDialog.getLatestDialog();
    ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0).performClick();
    dialog.dismiss();
    // Runs what the dismissal posted before the caller checks events.
    idle();
  }

  /** Hands on each listener event as a line. */
  static class Events implements i
  {
    /**
     * Each of i's six callbacks gives one word; the error overload appends c's code and message,
     * as in "1: " followed by the message.
     */
    private final Consumer<String> out;

    Events(Consumer<String> out)
    {
      this.out = out;
    }

    public void a(a_2 ad) { out.accept("loaded"); }
    public void b(a_2 ad) { out.accept("clicked"); }
    public void a(a_2 ad, c error) { out.accept("error " + error); }

    public void c(a_2 ad) { out.accept("displayed"); }
    public void d(a_2 ad) { out.accept("impression"); }
    public void e(a_2 ad) { out.accept("dismissed"); }
  }
}
