package com.facebook.ads;

import android.net.Uri;
import android.widget.ImageView;

import com.facebook.ads.internal.e_2;

/**
 * Stand-in for the ad service, which can't be had here.
 * A native ad: c() and a().h() its two flags, l() the AdChoices text, j() the icon (a: an image's
 * address, b() width and c() height in dp), k() the link, r() a token.
 */
public class l
{
  private final boolean b;
  private final e_2 c;
  private final String d;
  private final a e;
  private final String f;
  private final String g;

  public l(boolean flag, boolean settingsFlag, String text, a icon, String link, String token)
  {
    b = flag;
    c = new e_2(settingsFlag);
    d = text;
    e = icon;
    f = link;
    g = token;
  }

  public boolean c()
  {
    return b;
  }

  public e_2 a()
  {
    return c;
  }

  public String l()
  {
    return d;
  }

  public a j()
  {
    return e;
  }

  public String k()
  {
    return f;
  }

  public String r()
  {
    return g;
  }

  public static void a(a image, ImageView view)
  {
    view.setImageURI(Uri.parse(image.a));
  }

  public static class a
  {
    private final String a;
    private final int b;
    private final int c;

    public a(String address, int width, int height)
    {
      a = address;
      b = width;
      c = height;
    }

    public int b()
    {
      return b;
    }

    public int c()
    {
      return c;
    }
  }
}
