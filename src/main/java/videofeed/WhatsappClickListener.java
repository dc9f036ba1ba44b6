/*
 * Mode 1 with the app's package; the screen test checks that the share intent is aimed at that
 * package.
 */
package videofeed;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * Shares the current video with WhatsApp.
 */
public class WhatsappClickListener extends DownloadClickListener {
    public WhatsappClickListener(ActivityTikTokDD2 activity) {
        super(activity, 1, "com.whatsapp", "WhatsApp");
    }
}
