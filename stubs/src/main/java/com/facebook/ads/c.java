package com.facebook.ads;

/**
 * Stand-in for the ad service, which can't be had here.
 * An error with a code and a message: b when no ad could be loaded, e when show() comes before a load.
 */
public class c
{
  public static final c b = new c(1, "No ad for this placement");
  public static final c e = new c(2, "The ad was not loaded");
  private final int a;
  private final String d;

  public c(int code, String message)
  {
    a = code;
    d = message;
  }

  public String toString()
  {
    return a + ": " + d;
  }
}
