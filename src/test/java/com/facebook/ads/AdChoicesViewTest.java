package com.facebook.ads;

import static com.facebook.ads.AdsExample.tap;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.garranor.softkeybord.R;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class AdChoicesViewTest
{
  private final Application app = RuntimeEnvironment.getApplication();
  private final l.a icon = new l.a("android.resource://com.garranor.softkeybord/" + R.drawable.sym_keyboard_theme, 16, 12);

  private Intent started()
  {
    return shadowOf(app).getNextStartedActivity();
  }

  @Test
  public void expandsOnTheFirstTapAndOpensTheLinkOnTheNext()
  {
    AdChoicesView view = new AdChoicesView(app, new l(false, false, "Why this ad", icon, "https://example.com/x", "t"), true);
    assertEquals(40, view.getLayoutParams().width);
    assertEquals(28, view.getLayoutParams().height);
    assertEquals("Why this ad", ((TextView) view.getChildAt(0)).getText().toString());
    tap(view);
    assertNull(started());
    tap(view);
    assertEquals("https://example.com/x", started().getDataString());
  }

  @Test
  public void withoutExpandingTheFirstTapOpensTheLinkAndTheTextFallsBack()
  {
    AdChoicesView view = new AdChoicesView(app, new l(false, false, "", icon, "https://example.com/y", "t"), false);
    assertEquals("AdChoices", ((TextView) view.getChildAt(0)).getText().toString());
    tap(view);
    assertEquals(Intent.ACTION_VIEW, started().getAction());
  }

  @Test
  public void hiddenWhenTheAdSaysSo()
  {
    assertEquals(View.GONE, new AdChoicesView(app, new l(true, false, "x", icon, "y", "t"), true).getVisibility());
    assertEquals(View.VISIBLE, new AdChoicesView(app, new l(true, true, "x", icon, "y", "t"), true).getVisibility());
  }
}
