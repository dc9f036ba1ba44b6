/*
 * Given to the media scanner for a saved file. It holds the DownloadTask, but its completion
 * callback is empty, so the scanned path and URI are dropped.
 */
package videofeed;

import android.media.MediaScannerConnection;
import android.net.Uri;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * Nothing is owed when the scan of a downloaded file completes.
 */
public class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    public final ActivityTikTokDD2.DownloadTask task;

    public MediaScanListener(ActivityTikTokDD2.DownloadTask task) {
        this.task = task;
    }

    @Override
    public void onScanCompleted(String path, Uri uri) {
    }
}
