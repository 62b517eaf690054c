package com.facebook.ads;

/**
 * Stand-in for the ad service, which can't be had here.
 * An ad size: b is the interstitial's.
 */
public enum f
{
  b
}
