// Stand-in for the mobile ads SDK's interstitial ad. With no ad network here nothing loads, so
// adManager.remoteManager stays null and show() has nothing to show.
package adsapi;

import android.content.Context;

import adsclient.AdManagerHolder;
import mobileads.AdListener;

public final class FullScreenAd {
    public final Context context;
    public final AdManagerHolder adManager = new AdManagerHolder();

    public FullScreenAd(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        adManager.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        adManager.listener = listener;
    }

    public void loadAd(AdRequestSpec request) {
        adManager.loadAd(request);
    }

    public void show() {
    }
}
