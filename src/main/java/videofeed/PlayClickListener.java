/*
 * Holds one page's VideoView and play icon; a tap starts the video and hides the icon.
 * ThumbClickListener reuses these fields, and this method for its resume case.
 */
package videofeed;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * The play icon: starts the page's video and hides itself.
 */
public class PlayClickListener implements View.OnClickListener {
    public final ActivityTikTokDD2 activity;
    public final VideoView videoView;
    public final ImageView playIcon;

    public PlayClickListener(ActivityTikTokDD2 activity, VideoView videoView, ImageView playIcon) {
        this.activity = activity;
        this.videoView = videoView;
        this.playIcon = playIcon;
    }

    @Override
    public void onClick(View view) {
        videoView.start();
        playIcon.setVisibility(View.GONE);
    }
}
