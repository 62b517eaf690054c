package com.facebook.ads.internal.m;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.facebook.ads.f;
import com.facebook.ads.internal.h_2;

/**
 * Stand-in for the ad service, which can't be had here.
 */
public class v
{
  public static h_2 a(f size)
  {
    return h_2.values()[size.ordinal()];
  }

  /** Opens the link in a new task. */
  public static void a(k reason, Context context, Uri uri, String token)
  {
    context.startActivity(new Intent(Intent.ACTION_VIEW, uri).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
  }
}
