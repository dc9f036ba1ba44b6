/*
 * Set on a page's VideoView. Once the player reports prepared, it hides the activity's single
 * progress layout, which the screen tests see visible again after paging and resuming.
 */
package videofeed;

import android.media.MediaPlayer;
import android.view.View;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * Hides the progress layout once the video is ready.
 */
public class PreparedListener implements MediaPlayer.OnPreparedListener {
    public final ActivityTikTokDD2 activity;

    public PreparedListener(ActivityTikTokDD2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPrepared(MediaPlayer mediaPlayer) {
        activity.progressLayout.setVisibility(View.GONE);
    }
}
