package com.facebook.ads.internal;

/**
 * Stand-in for the ad service, which can't be had here.
 * The template for an ad size.
 */
public enum h_2
{
  INTERSTITIAL
}
