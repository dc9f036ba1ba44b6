/*
 * Takes VideoFetcher's result on whatever thread delivers it and posts an adapter refresh to the
 * UI thread. The failed flag is ignored, so the list redraws either way, and onFailure2 does
 * nothing.
 */
package videofeed;

import app.videofeed.VideoFetcher;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * Refreshes the feed on the UI thread once another page has been fetched.
 */
public class FetchCallback implements VideoFetcher.VideoFetchCallback {
    public final ActivityTikTokDD2 activity;

    public FetchCallback(ActivityTikTokDD2 activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean failed) {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.videoAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void onFailure2() {

    }
}
