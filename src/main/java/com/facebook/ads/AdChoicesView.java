/*
 * Builds a small grey single-line text label for an ad, optionally beside an icon, or hides itself
 * entirely when b_3.c() is true and b_3.a().h() is false. When it is built expandable with an
 * icon, it starts collapsed to the icon's size. The first touch-down animates it wider by the
 * measured text width, and a touch-down while expanded parses b_3.k() and passes it to v.a. Three
 * seconds after expanding, a handler animates it back if it is still expanded. The flag d is
 * shared by the constructor, the touch listener and both animations, and it decides which of the
 * two things a tap does.
 */
package com.facebook.ads;

import android.content.Context;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.Transformation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.ads.internal.m.v;

public class AdChoicesView extends RelativeLayout
{
  private final l b_3;
  private final DisplayMetrics c;
  private final Context a;
  /**
   * True while expanded or when the view cannot expand. False while collapsed, so the next
   * touch-down calls a() instead of the link branch.
   */
  private boolean d = false;
  private TextView e;
  private String f;
  
  public AdChoicesView(Context context, final l nativeAd, boolean expandable)
  {
    super(context);
    a = context;
    b_3 = nativeAd;
    c = a.getResources().getDisplayMetrics();
    // In the hidden branch no child, listener or text is set up, so e and f stay null.
    if ((b_3.c()) && (!b_3.a().h())) {
      setVisibility(GONE);
    }
    else
    {
      f = b_3.l();
      // Null or empty strings both fall back to the fixed label.
      if (TextUtils.isEmpty(f)) {
        f = "AdChoices";
      }
      
      l.a icon = b_3.j();
      RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      
      setOnTouchListener(new OnTouchListener()
      {
        public boolean onTouch(View view, MotionEvent event)
        {
          boolean handled = false;
          if (event.getAction() == MotionEvent.ACTION_DOWN)
          {
            // A tap on the expanded view opens the link, otherwise it expands first
            if (d)
            {
              // With a null or empty link string, the tap is still consumed but does nothing.
              if (!TextUtils.isEmpty(b_3.k())) {
                v.a(new com.facebook.ads.internal.m.k(), a, Uri.parse(b_3.k()), nativeAd.r());
              }
            }
            else {
              a();
            }
            // Every ACTION_DOWN is consumed, whichever branch ran. Any other action returns false.
            handled = true;
          }
          return handled;
        }
      });
      e = new TextView(a);
      addView(e);
      RelativeLayout.LayoutParams textLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
      if ((expandable) && (icon != null))
      {
        // The collapsed size is the icon plus padding in dp. For example, a 16x16 icon at density
        // 2 gives (4+16)*2 = 40 px wide and (2+16)*2 = 36 px tall. The text starts at width 0, so
        // only the icon shows.
        textLayoutParams.addRule(ALIGN_PARENT_RIGHT, a(icon).getId());
        textLayoutParams.width = 0;
        layoutParams.width = Math.round((4.0F + icon.b()) * c.density);
        layoutParams.height = Math.round((2.0F + icon.c()) * c.density);
        d = false;
      }
      else
      {
        // Without an icon, or when not expandable, the view counts as already expanded, so the
        // first tap goes straight to the link branch.
        d = true;
      }
      setLayoutParams(layoutParams);
      textLayoutParams.addRule(CENTER_VERTICAL, TRUE);
      e.setLayoutParams(textLayoutParams);
      e.setSingleLine();
      e.setText(f);
      e.setTextSize(10.0F);
      e.setTextColor(0xFFBDC1C9);
    }
  }
  
  /**
   * Sizes the image in dp scaled by density, pins it left and vertically centred with 4/2/2/2 dp
   * margins, and hands it to l.a. It returns the view so the constructor can read its id.
   */
  private ImageView a(l.a image)
  {
    ImageView imageView = new ImageView(a);
    addView(imageView);
    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(Math.round(image.b() * c.density), Math.round(image.c() * c.density));
    layoutParams.addRule(ALIGN_PARENT_LEFT);
    layoutParams.addRule(CENTER_VERTICAL, TRUE);
    layoutParams.setMargins(Math.round(4.0F * c.density), Math.round(2.0F * c.density), Math.round(2.0F * c.density), Math.round(2.0F * c.density));
    imageView.setLayoutParams(layoutParams);
    l.a(image, imageView);
    return imageView;
  }
  
  private void a()
  {
    Paint paint = new Paint();
    paint.setTextSize(e.getTextSize());
    // The text is measured at e's pixel size plus 4 dp. For example, text measuring 60 px at
    // density 2 gives 68, so a 40 px collapsed view expands to 108.
    final int textWidth = Math.round(paint.measureText(f) + 4.0F * c.density);
    final int collapsedWidth = getWidth();
    final int expandedWidth = textWidth + collapsedWidth;
    // Set before the animation starts, so a tap during expansion takes the link branch rather than
    // starting a second expansion.
    d = true;
    Animation expandAnimation = new Animation()
    {
      protected void applyTransformation(float interpolatedTime, Transformation t)
      {
        // Width moves linearly per frame and the text gets whatever exceeds the collapsed width.
        // At 0.5 from 40 to 108 that is 74 px, with 34 for the text.
        int width = (int)(collapsedWidth + interpolatedTime * (expandedWidth - collapsedWidth));
        getLayoutParams().width = width;
        requestLayout();
        e.getLayoutParams().width = (width - collapsedWidth);
        e.requestLayout();
      }
      
      public boolean willChangeBounds()
      {
        return true;
      }
    };
    expandAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      // new Handler() binds to the looper of the thread running this callback, so the delayed
      // collapse runs there.
      public void onAnimationEnd(Animation animation)
      {
        // Collapse again after a short delay unless it was collapsed meanwhile
        new Handler().postDelayed(new Runnable()
        {
          public void run()
          {
            // If d is already false, nothing happens. Otherwise d is cleared before collapsing, so
            // the next tap expands again.
            if (d)
            {
              d = false;
              Animation collapseAnimation = new Animation()
              {
                protected void applyTransformation(float interpolatedTime, Transformation t)
                {
                  int width = (int)(expandedWidth + (collapsedWidth - expandedWidth) * interpolatedTime);
                  getLayoutParams().width = width;
                  requestLayout();
                  e.getLayoutParams().width = (width - collapsedWidth);
                  e.requestLayout();
                }
                
                public boolean willChangeBounds()
                {
                  return true;
                }
              };
              collapseAnimation.setDuration(300L);
              collapseAnimation.setFillAfter(true);
              startAnimation(collapseAnimation);
            }
          }
        }, 3000L);
      }
      
      public void onAnimationRepeat(Animation animation) {}
      
      public void onAnimationStart(Animation animation) {}
    });
    expandAnimation.setDuration(300L);
    expandAnimation.setFillAfter(true);
    startAnimation(expandAnimation);
  }
}
