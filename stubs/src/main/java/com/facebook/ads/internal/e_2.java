package com.facebook.ads.internal;

/**
 * Stand-in for the ad service, which can't be had here.
 * A native ad's settings, with the flag h() that AdChoicesView reads.
 */
public class e_2
{
  private final boolean a;

  public e_2(boolean flag)
  {
    a = flag;
  }

  public boolean h()
  {
    return a;
  }
}
