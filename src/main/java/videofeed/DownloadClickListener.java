/*
 * On a tap, hands startDownload the URL of the video at the activity's currentPosition, with this
 * listener's fixed mode, package and app name. The subclasses only choose those three values.
 */
package videofeed;

import android.view.View;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * Downloads the current video: mode 0 saves it; mode 1 shares it, with the chooser ("" package)
 * or with the named app.
 */
public class DownloadClickListener implements View.OnClickListener {
    public final ActivityTikTokDD2 activity;
    public final int mode;
    public final String packageName;
    public final String appName;

    public DownloadClickListener(ActivityTikTokDD2 activity) {
        this(activity, 0, "", "");
    }

    public DownloadClickListener(ActivityTikTokDD2 activity, int mode, String packageName, String appName) {
        this.activity = activity;
        this.mode = mode;
        this.packageName = packageName;
        this.appName = appName;
    }

    @Override
    public void onClick(View view) {
        // The position is read at tap time, so one listener serves whichever page is current.
        // videos.get throws if currentPosition is outside the list.
        activity.startDownload(activity.videos.get(activity.currentPosition).videoUrl, mode, packageName, appName);
    }
}
