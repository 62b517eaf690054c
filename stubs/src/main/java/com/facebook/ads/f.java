package com.facebook.ads;

import com.facebook.ads.internal.h_2;

/**
 * Stand-in for the ad service, which can't be had here.
 * An ad size, with its template: b is the interstitial's.
 */
public enum f
{
  b(h_2.INTERSTITIAL);

  public final h_2 a;

  f(h_2 template)
  {
    a = template;
  }
}
