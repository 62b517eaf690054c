/*
 * Wraps one interstitial load-and-show cycle. loadAd builds a fresh b_2 for the placement with the
 * fixed size f.b and registers a c_2 callback. That callback forwards each event to the listener
 * g_3 and updates two flags: e marks a loaded ad and f_3 marks one on screen. Callers must load,
 * wait for the loaded callback, then call show. A load while f_3 is set throws until the d()
 * callback clears it.
 */
package com.facebook.ads;

import android.content.Context;
import android.view.View;

import com.facebook.ads.internal.b_2;
import com.facebook.ads.internal.c_2;
import com.facebook.ads.internal.d_2;
import com.facebook.ads.internal.f_2;
import com.facebook.ads.internal.h_2;
import com.facebook.ads.internal.l.a;
import com.facebook.ads.internal.m.v;

public class InterstitialAd
  implements a_2
{
  private static final f_2 a_4 = f_2.ADS;
  private final Context b;
  private i g_3;
  private boolean e;
  private b_2 d;
  private final String c_3;
  private boolean f_3;
  
  public InterstitialAd(Context context, String placementId)
  {
    b = context;
    c_3 = placementId;
  }
  
  private void a(String payload)
  {
    // Cleared first, so isAdLoaded reports false during a new load, even when the check below
    // throws.
    e = false;
    if (f_3) {
      throw new IllegalStateException("InterstitialAd cannot be loaded while being displayed. Make sure your adapter calls adapterListener.onInterstitialDismissed().");
    }
    // Any earlier b_2 gets c() and is dropped before its replacement is built.
    if (d != null)
    {
      d.c();
      d = null;
    }
    
    f size = f.b;
    h_2 sizeType = v.a(size);
    d = new b_2(b, c_3, sizeType, a.INTERSTITIAL, size, a_4, 1, true);
    d.a(new c_2()
    {
      public void a()
      {
        if (g_3 != null) {
          g_3.b(InterstitialAd.this);
        }
      }
      
      public void a(View view) {}
      
      public void a(com.facebook.ads.internal.b.a adapter)
      {
        e = true;
        if (g_3 != null) {
          g_3.a(InterstitialAd.this);
        }
      }
      
      public void a(d_2 error)
      {
        if (g_3 != null) {
          g_3.a(InterstitialAd.this, error.b());
        }
      }
      
      public void b()
      {
        if (g_3 != null) {
          g_3.c(InterstitialAd.this);
        }
      }
      
      public void c()
      {
        if (g_3 != null) {
          g_3.d(InterstitialAd.this);
        }
      }
      
      public void d()
      {
        // Dismissal clears f_3 and releases d, which lets loadAd run again.
        f_3 = false;
        if (d != null)
        {
          d.c();
          d = null;
        }
        if (g_3 != null) {
          g_3.e(InterstitialAd.this);
        }
      }
    });
    d.a(payload);
  }
  
  public void loadAd()
  {
    a(null);
  }
  
  public void setAdListener(i listener)
  {
    g_3 = listener;
  }
  
  public boolean isAdLoaded()
  {
    return e;
  }
  
  public boolean show()
  {
    boolean shown = false;
    // Without a loaded ad the listener receives c.e and show returns false.
    if (!e)
    {
      if (g_3 != null) {
        g_3.a(this, c.e);
      }
    }
    else
    {
      d.b();
      f_3 = true;
      // Clearing e means each successful load allows only one show.
      e = false;
      shown = true;
    }
    return shown;
  }
}
