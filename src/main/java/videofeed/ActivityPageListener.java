/*
 * When the pager reports a page leaving, this looks up that page's view through the activity's
 * layout manager. It then stops the page's VideoView and shows its thumbnail, so the page looks
 * unplayed if it comes back.
 */
package videofeed;

import android.view.View;
import android.widget.VideoView;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;
import com.draleno.photoeditor.ly.R;

/**
 * Releases the page that left the screen: its video stops and its thumbnail shows again.
 */
public class ActivityPageListener implements PageChangeListener {
    public final ActivityTikTokDD2 activity;

    public ActivityPageListener(ActivityTikTokDD2 activity) {
        this.activity = activity;
    }

    @Override
    public void onPageChanged(boolean next, int position) {
        View page = activity.layoutManager.findViewByPosition(position);
        // findViewByPosition gives null for a position with no attached view, and then there is
        // nothing to stop.
        if (page == null) {
            return;
        }
        ((VideoView) page.findViewById(R.id.video_view)).stopPlayback();
        page.findViewById(R.id.img_thumb).setVisibility(View.VISIBLE);
    }
}
