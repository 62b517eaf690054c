package com.facebook.ads.internal;

/**
 * Stand-in for the ad service, which can't be had here.
 * The template for each ad size of f, in its order.
 */
public enum h_2
{
  INTERSTITIAL
}
