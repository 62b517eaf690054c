package com.facebook.ads;

/**
 * Stand-in for the ad service, which can't be had here.
 * The ad's listener: a loaded, b clicked, a with an error, c displayed, d impression, e dismissed.
 */
public interface i
{
  void a(a_2 ad);

  void b(a_2 ad);

  void a(a_2 ad, c error);

  void c(a_2 ad);

  void d(a_2 ad);

  void e(a_2 ad);
}
