package com.facebook.ads.internal;

import android.view.View;

/**
 * Stand-in for the ad service, which can't be had here.
 * The controller's listener: a() clicked, a(b.a) loaded, a(d_2) failed, b() displayed, c() impression,
 * d() dismissed.
 */
public interface c_2
{
  void a();

  void a(View view);

  void a(com.facebook.ads.internal.b.a ad);

  void a(d_2 error);

  void b();

  void c();

  void d();
}
