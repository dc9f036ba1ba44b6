/*
 * Attached to a page's player, this waits for the rendering-start event. It then stores that
 * player in the caller's one-slot array and hides the thumbnail so the first frame shows.
 */
package videofeed;

import android.media.MediaPlayer;
import android.view.View;
import android.widget.ImageView;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;

/**
 * When the first video frame renders, keeps the player in mediaPlayers[0] and hides the thumbnail.
 */
public class InfoListener implements MediaPlayer.OnInfoListener {
    public final ActivityTikTokDD2 activity;
    /**
     * A one-element holder passed in by the caller; filling slot 0 makes the player reachable by
     * anyone holding the same array.
     */
    public final MediaPlayer[] mediaPlayers;
    public final ImageView thumbView;

    public InfoListener(ActivityTikTokDD2 activity, MediaPlayer[] mediaPlayers, ImageView thumbView) {
        this.activity = activity;
        this.mediaPlayers = mediaPlayers;
        this.thumbView = thumbView;
    }

    @Override
    public boolean onInfo(MediaPlayer mediaPlayer, int what, int extra) {
        if (what != MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START) {
            // Returning false leaves every other info event unhandled.
            return false;
        }
        mediaPlayers[0] = mediaPlayer;
        thumbView.setVisibility(View.GONE);
        return true;
    }
}
