/*
 * Checks InterstitialAd's life cycle through its listener: the order of load, display, impression,
 * click and dismissal events, loading again after dismissal, and the errors for a second show and
 * an empty placement. Events records into one list per test so whole sequences can be compared.
 */
package com.facebook.ads;

import static com.garranor.softkeybord.softykeyboard.KeyboardRun.idle;
import static java.util.Arrays.asList;
import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest
{
  private final List<String> events = new ArrayList<>();

  private InterstitialAd load(String placementId)
  {
    InterstitialAd ad = new InterstitialAd(RuntimeEnvironment.getApplication(), placementId);
    ad.setAdListener(new AdsExample.Events(events::add));
    ad.loadAd();
    // Without idling, the posted load reply would not have run and isAdLoaded would still be
    // false.
    idle();
    return ad;
  }

  @Test
  public void loadsShowsAndIsDismissed()
  {
    InterstitialAd ad = load("home");
    assertTrue(ad.isAdLoaded());
    assertTrue(ad.show());
    // Showing uses up the load.
    assertFalse(ad.isAdLoaded());
    AdsExample.tapAndDismiss();
    assertEquals(asList("loaded", "displayed", "impression", "clicked", "dismissed"), events);
    ad.loadAd();
    idle();
    assertTrue(ad.isAdLoaded());
  }

  @Test
  public void showNeedsALoadAndLoadWaitsForTheDismissal()
  {
    InterstitialAd ad = load("home");
    ad.show();
    assertFalse(ad.show());
    // The failed second show reports error e as the latest event, and loading while the ad is
    // still up throws.
    assertEquals("error " + c.e, events.get(events.size() - 1));
    assertThrows(IllegalStateException.class, ad::loadAd);
  }

  @Test
  public void anEmptyPlacementHasNoAd()
  {
    assertFalse(load("").isAdLoaded());
    // The error comes alone, with no loaded event before it.
    assertEquals(asList("error " + c.b), events);
  }
}
