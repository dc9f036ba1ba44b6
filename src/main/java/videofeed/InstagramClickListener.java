/*
 * Supplies mode 1 with the app's package, so the downloaded video is shared straight to that app,
 * and its name for messages.
 */
package videofeed;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * Shares the current video with Instagram.
 */
public class InstagramClickListener extends DownloadClickListener {
    public InstagramClickListener(ActivityTikTokDD2 activity) {
        super(activity, 1, "com.instagram.android", "Instagram");
    }
}
