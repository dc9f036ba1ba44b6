/*
 * Mode 1 with an empty package sends the share to the system chooser rather than to one app.
 */
package videofeed;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * Shares the current video through the system chooser.
 */
public class ShareClickListener extends DownloadClickListener {
    public ShareClickListener(ActivityTikTokDD2 activity) {
        super(activity, 1, "", "");
    }
}
