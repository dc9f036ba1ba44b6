// Stand-in for the Audience Network SDK (com.facebook.ads): the ad choices view of one ad.
package com.facebook.ads;

import android.content.Context;
import android.widget.LinearLayout;

public class AdOptionsView extends LinearLayout {
    public final NativeAd nativeAd;

    /**
     * Ignores nativeAdLayout and adds no ad choices icon, unlike the SDK.
     */
    public AdOptionsView(Context context, NativeAd nativeAd, NativeAdLayout nativeAdLayout) {
        super(context);
        this.nativeAd = nativeAd;
    }
}
