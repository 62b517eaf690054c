package com.facebook.ads.internal.l;

/**
 * Stand-in for the ad service, which can't be had here.
 * The kind of an ad.
 */
public enum a
{
  INTERSTITIAL
}
