/*
 * Checks AdChoicesView built on a native ad made by l: its size at xhdpi, which tap opens the ad's
 * link, its fallback text and its hiding. Taps go through KeyboardRun.touch, and the application's
 * shadow records each started activity.
 */
package com.facebook.ads;

import static com.garranor.softkeybord.softykeyboard.KeyboardRun.touch;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdChoicesViewTest
{
  /**
   * hidden becomes the ad's first flag and expandable the view's own argument; the icon is 16 by
   * 12.
   */
  private AdChoicesView view(boolean hidden, String text, boolean expandable)
  {
    return new AdChoicesView(RuntimeEnvironment.getApplication(),
        new l(hidden, false, text, new l.a("file:///icon.png", 16, 12), "https://example.com/x", "t"), expandable);
  }

  private Intent started()
  {
    // getNextStartedActivity removes the intent it returns, so each call sees only activities
    // started since the last one, or null.
    return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
  }

  @Test
  public void expandsOnTheFirstTapAndOpensTheLinkOnTheNext()
  {
    AdChoicesView view = view(false, "Why this ad", true);
    // Pixels at xhdpi, where one dp is two pixels.
    assertEquals(40, view.getLayoutParams().width);
    assertEquals(28, view.getLayoutParams().height);
    touch(view, 1, 1);
    assertNull(started());
    touch(view, 1, 1);
    assertEquals("https://example.com/x", started().getDataString());
  }

  @Test
  public void withoutExpandingTheFirstTapOpensTheLinkAndTheTextFallsBack()
  {
    AdChoicesView view = view(false, "", false);
    assertEquals("AdChoices", ((TextView) view.getChildAt(0)).getText().toString());
    touch(view, 1, 1);
    assertEquals(Intent.ACTION_VIEW, started().getAction());
  }

  @Test
  public void hiddenWhenTheAdSaysSo()
  {
    assertEquals(View.GONE, view(true, "x", true).getVisibility());
  }
}
