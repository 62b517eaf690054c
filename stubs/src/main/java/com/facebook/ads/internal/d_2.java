package com.facebook.ads.internal;

import com.facebook.ads.c;

/**
 * Stand-in for the ad service, which can't be had here.
 * A failed load, holding its error.
 */
public class d_2
{
  private final c a;

  public d_2(c error)
  {
    a = error;
  }

  public c b()
  {
    return a;
  }
}
