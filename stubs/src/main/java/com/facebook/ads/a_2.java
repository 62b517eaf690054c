package com.facebook.ads;

/**
 * Stand-in for the ad service, which can't be had here.
 * An ad.
 */
public interface a_2
{
}
