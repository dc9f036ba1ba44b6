/*
 * Turns the page into a play/pause toggle. isPlaying picks the branch: pausing shows the icon, and
 * resuming goes through PlayClickListener, which hides the icon again.
 */
package videofeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * A tap on the page pauses a playing video and shows the play icon, or starts a paused one.
 */
public class ThumbClickListener extends PlayClickListener {

    public ThumbClickListener(ActivityTikTokDD2 activity, VideoView videoView, ImageView playIcon) {
        super(activity, videoView, playIcon);
    }

    @Override
    public void onClick(View view) {
        if (videoView.isPlaying()) {
            videoView.pause();
            playIcon.setVisibility(View.VISIBLE);
        } else {
            super.onClick(view);
        }
    }
}
