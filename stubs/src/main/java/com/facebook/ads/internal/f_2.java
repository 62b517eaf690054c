package com.facebook.ads.internal;

/**
 * Stand-in for the ad service, which can't be had here.
 * What is served: ads.
 */
public enum f_2
{
  ADS
}
