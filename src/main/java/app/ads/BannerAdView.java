/*
 * Measures and lays out a single ad view: the first child is measured and centred inside this
 * group. When there is no visible child, the configured AdSize gives the size in pixels instead.
 * The ad unit id, the listener and load requests go straight to the AdManagerHolder, while the
 * size is kept in this class. Set adSize before the first measure pass, or a group with no child
 * measures to its suggested minimum.
 */
package app.ads;

import adslog.AdLog;
import adsapi.AdRequestSpec;
import adsclient.AdManagerHolder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import mobileads.AdListener;
import mobileads.AdSize;

public final class BannerAdView
        extends ViewGroup {

    public final AdManagerHolder adManager = new AdManagerHolder();
    public AdSize adSize;

    @Override
    public final void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Only child 0 is laid out, and 8 is View.GONE, so a gone child is skipped. For example, a
        // group 320 pixels wide with a child 300 pixels wide gives childLeft = (320 - 300) / 2 =
        // 10.
        View view = getChildAt(0);
        if (view != null && view.getVisibility() != 8) {
            int measuredWidth = view.getMeasuredWidth();
            int measuredHeight = view.getMeasuredHeight();
            int childLeft = (((right - left) - measuredWidth) / 2);
            int childTop = (((bottom - top) - measuredHeight) / 2);
            view.layout(childLeft, childTop, measuredWidth + childLeft, measuredHeight + childTop);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = 0;
        View childAt = getChildAt(0);
        int height;
        if (childAt != null && childAt.getVisibility() != 8) {
            // The child gets the parent's specs as they are, so its measured size already respects
            // the limits this group was given.
            measureChild(childAt, widthMeasureSpec, heightMeasureSpec);
            width = childAt.getMeasuredWidth();
            height = childAt.getMeasuredHeight();
        } else {
            // With no visible child the size comes from adSize, converted to device pixels. If
            // adSize is unset, width stays 0 and height is set to 0.
            AdSize adSize = null;
            try {
                adSize = getAdSize();
            } catch (NullPointerException e) {
                AdLog.logError("Unable to retrieve ad size.", e);
            }
            if (adSize != null) {
                Context context = getContext();
                width = adSize.getWidthInPixels(context);
                height = adSize.getHeightInPixels(context);
            } else {
                height = 0;
            }
        }

        // The suggested minimums act as a floor. resolveSize then fits each value to the parent's
        // spec, for example capping it under AT_MOST or taking the given size under EXACTLY.
        int maxWidth = Math.max(width, getSuggestedMinimumWidth());
        int maxHeight = Math.max(height, getSuggestedMinimumHeight());
        setMeasuredDimension(resolveSize(maxWidth, widthMeasureSpec), resolveSize(maxHeight, heightMeasureSpec));
    }

    public final String getAdUnitId() {
        return adManager.adUnitId;
    }

    public final void setAdUnitId(String str) {
        adManager.adUnitId = str;
    }

    public final void setAdListener(AdListener adListener) {
        adManager.listener = adListener;
    }

    public final AdSize getAdSize() {
        return adSize;
    }

    public final void setAdSize(AdSize adSize) {
        this.adSize = adSize;
    }

    public final AdListener getAdListener() {
        return adManager.listener;
    }

    public final void loadAd(AdRequestSpec request) {
        adManager.loadAd(request);
    }

    protected BannerAdView() {
        super(null);
    }

    public BannerAdView(Context context) {
        super(context);
    }
}
