package com.facebook.ads.internal;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.widget.TextView;

/**
 * Stand-in for the ad service, which can't be had here.
 * The ad controller: a load answers later on the main looper, as the network would; the ad shows as
 * a dialog with its placement id, and a tap on it is a click.
 */
public class b_2
{
  private final Context a;
  private final String b;
  private final Handler c = new Handler(Looper.getMainLooper());
  private c_2 d;

  public b_2(Context context, String placementId, h_2 template, com.facebook.ads.internal.l.a kind,
      com.facebook.ads.f size, f_2 served, int count, boolean flag)
  {
    a = context;
    b = placementId;
  }

  public void a(c_2 listener)
  {
    d = listener;
  }

  /** Loads: an empty placement id has no ad. */
  public void a(String payload)
  {
    c.post(() -> {
      if (TextUtils.isEmpty(b)) {
        d.a(new d_2(com.facebook.ads.c.b));
      } else {
        d.a(new com.facebook.ads.internal.b.a());
      }
    });
  }

  public void b()
  {
    TextView text = new TextView(a);
    text.setText(b);
    text.setOnClickListener(view -> d.a());
    Dialog dialog = new Dialog(a);
    dialog.setContentView(text);
    dialog.setOnDismissListener(shown -> d.d());
    dialog.show();
    d.b();
    d.c();
  }

  /** Destroys: no callback after it. */
  public void c()
  {
    c.removeCallbacksAndMessages(null);
  }
}
