/*
 * Holds the activity but overrides nothing, so every banner ad event gets only what AdListener
 * itself does.
 */
package videofeed;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

import mobileads.AdListener;

/**
 * The banner's listener: the banner needs nothing done on its ad events.
 */
public class BannerAdListener extends AdListener {
    public final ActivityTikTokDD2 activity;

    public BannerAdListener(ActivityTikTokDD2 activity) {
        this.activity = activity;
    }
}
