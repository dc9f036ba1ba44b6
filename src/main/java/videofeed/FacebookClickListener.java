/*
 * Supplies mode 1, the app's package, and the name that the screen tests expect in the
 * not-installed toast.
 */
package videofeed;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * Shares the current video with Facebook.
 */
public class FacebookClickListener extends DownloadClickListener {
    public FacebookClickListener(ActivityTikTokDD2 activity) {
        super(activity, 1, "com.facebook.katana", "Facebook");
    }
}
