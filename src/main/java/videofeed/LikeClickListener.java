/*
 * Toggles the current feed video in VideoFetcher's static liked list. A linear search by videoUrl
 * removes the first match and sets the unlike icon; with no match, the item itself is appended and
 * the like icon set.
 */
package videofeed;

import android.view.View;

import app.videofeed.VideoFetcher;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;
import com.draleno.photoeditor.ly.R;

/**
 * Adds the current video to the liked list, or removes it when it is there (matched by videoUrl),
 * and switches the like icon to match.
 */
public class LikeClickListener implements View.OnClickListener {
    public final ActivityTikTokDD2 activity;

    public LikeClickListener(ActivityTikTokDD2 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        VideoItem current = activity.videos.get(activity.currentPosition);
        for (int i = 0; i < VideoFetcher.videos.size(); i++) {
            // Matching is by URL, not by object, so a different VideoItem with the same videoUrl
            // counts as liked. Only the first match is removed, and the early return skips the
            // append.
            if (VideoFetcher.videos.get(i).videoUrl.equals(current.videoUrl)) {
                VideoFetcher.videos.remove(i);
                activity.likeBtn.setImageResource(R.drawable.unlike);
                return;
            }
        }
        VideoFetcher.videos.add(current);
        activity.likeBtn.setImageResource(R.drawable.like);
    }
}
