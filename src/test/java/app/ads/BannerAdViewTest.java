/*
 * Checks BannerAdView's measuring and layout under Robolectric at xhdpi, where one dp is two
 * pixels. A visible child sets the size and is centred; with no visible child, the ad size in dp
 * decides.
 */
package app.ads;

import static org.junit.Assert.assertEquals;

import android.view.View;
import android.view.View.MeasureSpec;
import android.view.ViewGroup;

import mobileads.AdSize;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "xhdpi")
public class BannerAdViewTest {
    static final int AT_MOST_400 = MeasureSpec.makeMeasureSpec(400, MeasureSpec.AT_MOST);
    static final int AT_MOST_200 = MeasureSpec.makeMeasureSpec(200, MeasureSpec.AT_MOST);

    BannerAdView banner = new BannerAdView(RuntimeEnvironment.getApplication());

    @Test
    public void centresItsFirstVisibleChild() {
        View child = new View(RuntimeEnvironment.getApplication());
        banner.addView(child, new ViewGroup.LayoutParams(320, 100));
        banner.measure(AT_MOST_400, AT_MOST_200);
        assertEquals(320, banner.getMeasuredWidth());
        banner.layout(0, 0, 400, 200);
        // The child is centred in the 400 by 200 layout: left is (400 - 320) / 2 = 40 and top is
        // (200 - 100) / 2 = 50.
        assertEquals(40, child.getLeft());
        assertEquals(50, child.getTop());
    }

    @Test
    public void withoutAVisibleChildMeasuresByItsAdSize() {
        View child = new View(RuntimeEnvironment.getApplication());
        child.setVisibility(View.GONE);
        banner.addView(child);
        banner.measure(AT_MOST_400, AT_MOST_200);
        // The GONE child is skipped and no ad size is set yet, so both sides measure zero.
        assertEquals(0, banner.getMeasuredWidth());
        assertEquals(0, banner.getMeasuredHeight());

        banner.setAdSize(new AdSize(160, 50));
        banner.measure(AT_MOST_400, AT_MOST_200);
        // The 160 by 50 ad size is in dp; at xhdpi's factor of 2 that is 320 by 100 pixels, within
        // the 400 by 200 limits.
        assertEquals(320, banner.getMeasuredWidth());
        assertEquals(100, banner.getMeasuredHeight());
    }
}
