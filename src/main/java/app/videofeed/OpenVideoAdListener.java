/*
 * Acts on ad events for the main screen: when the ad is closed and the activity's position is 0,
 * it opens the video activity at position 0 and page 0. For any other position, closing the ad
 * does nothing.
 */
package app.videofeed;

import android.content.Intent;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;
import com.draleno.photoeditor.ly.MainActivity;

import mobileads.AdListener;

public class OpenVideoAdListener extends AdListener {
    public final MainActivity activity;



    @Override
    public void onAdClosed() {
        if (activity.position == 0) {
            Intent intent = new Intent(activity, ActivityTikTokDD2.class);
            intent.putExtra("position", 0);
            intent.putExtra("page", 0);
            activity.startActivity(intent);

        }
    }


    @Override
    public void C() {

    }


    @Override
    public void E() {
    }

    public OpenVideoAdListener(MainActivity activity) {

        this.activity=activity;
    }
}
