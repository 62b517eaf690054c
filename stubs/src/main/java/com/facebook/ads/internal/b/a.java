package com.facebook.ads.internal.b;

/**
 * Stand-in for the ad service, which can't be had here.
 * A loaded ad.
 */
public class a
{
}
