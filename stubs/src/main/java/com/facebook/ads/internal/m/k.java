package com.facebook.ads.internal.m;

/**
 * Stand-in for the ad service, which can't be had here.
 * What a link is opened for.
 */
public class k
{
}
