/*
 * Exercises the video screen end to end under Robolectric against the AppServer stub. It covers
 * the feed opened from the start screen, paging by simulated swipes, liking, the liked-list
 * screen, download, sharing to the chooser or to one app, tap and lifecycle playback, and the
 * adaptive banner. Helpers open a screen and wait for its async setup, swipe one page at a time,
 * and read the shown page's VideoView shadow. The controller field keeps the last opened screen so
 * a test can drive its pause and resume.
 */
package com.draleno.photoeditor.ly.CustomVideo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.recyclerview.widget.RecyclerView;

import app.ads.BannerAdView;
import app.videofeed.VideoFetcher;

import com.draleno.photoeditor.ly.R;
import com.draleno.photoeditor.ly.StartActivty;

import java.io.File;
import java.nio.file.Files;
import java.util.regex.Pattern;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowVideoView;

import testsupport.AppServer;
import videofeed.BannerAdListener;
import videofeed.VideoItem;

@RunWith(RobolectricTestRunner.class)
public class VideoScreenTest {
    /**
     * The EXTRA_TEXT a share intent must carry.
     */
    static final String STORE = "http://play.google.com/store/apps/details?id=com.draleno.photoeditor.ly";

    @Rule
    public AppServer stub = new AppServer();

    /**
     * Set by open(); only the most recently opened screen is kept.
     */
    ActivityController<ActivityTikTokDD2> controller;

    /** The video screen as the start screen's first button opens it. */
    ActivityTikTokDD2 openFeed() throws Exception {
        StartActivty start = Robolectric.setupActivity(StartActivty.class);
        start.findViewById(R.id.Start1).performClick();
        // Both must hold before the feed opens: the start screen has started an activity, and
        // VideoFetcher.listener is null again. The feed is then opened from exactly that intent.
        AppServer.waitFor(() -> shadowOf(start).peekNextStartedActivity() != null && VideoFetcher.listener == null);
        return open(shadowOf(start).getNextStartedActivity());
    }

    ActivityTikTokDD2 open(Intent intent) throws Exception {
        controller = Robolectric.buildActivity(ActivityTikTokDD2.class, intent).setup();
        // One attached child means the pager has laid out its first page; the wait covers the
        // screen's asynchronous setup.
        AppServer.waitFor(() -> controller.get().recyclerView.getChildCount() == 1);
        return controller.get();
    }

    /** Swipes up a page at a time, as a user does, until the feed settles on that position. */
    static void pageTo(ActivityTikTokDD2 activity, int position) throws Exception {
        RecyclerView list = activity.recyclerView;
        // Each pass is one swipe along the centre line from 80% to 20% of the list's height: ten
        // MOVE events 10 ms apart, then an UP at 110 ms. On a 1000-pixel list, for example, the
        // finger goes from y 800 to 200 in steps of 60.
        while (activity.currentPosition < position) {
            int from = activity.currentPosition;
            long time = SystemClock.uptimeMillis();
            float x = list.getWidth() / 2f;
            float bottom = list.getHeight() * 0.8f;
            float top = list.getHeight() * 0.2f;
            list.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, bottom, 0));
            for (int step = 1; step <= 10; step++) {
                // Linear interpolation: step 5 puts y at bottom + (top - bottom) * 5 / 10, the
                // midpoint.
                list.dispatchTouchEvent(MotionEvent.obtain(time, time + step * 10, MotionEvent.ACTION_MOVE, x, bottom + (top - bottom) * step / 10, 0));
            }
            list.dispatchTouchEvent(MotionEvent.obtain(time, time + 110, MotionEvent.ACTION_UP, x, top, 0));
            // Each swipe must land exactly one page further with the scroll idle, so an overshoot
            // or a page that does not move never satisfies the wait.
            AppServer.waitFor(() -> list.getScrollState() == RecyclerView.SCROLL_STATE_IDLE && activity.currentPosition == from + 1);
        }
    }

    static ShadowVideoView shownVideo(ActivityTikTokDD2 activity) {
        // Assumes the settled page is child 0 of the list.
        return shadowOf((VideoView) activity.recyclerView.getChildAt(0).findViewById(R.id.video_view));
    }

    static int iconOf(ImageView view) {
        // The resource id the drawable was made from, so icon checks compare R.drawable ids.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    static void tap(ActivityTikTokDD2 activity, int id) {
        // performClick runs the view's click listener directly, with no touch events.
        activity.findViewById(id).performClick();
    }

    Intent nextStarted(ActivityTikTokDD2 activity) throws Exception {
        // Peeks first so the wait does not consume the intent, then takes it.
        AppServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void feedPlaysTheFirstPageAndEachPageItSettlesOn() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        // The first page plays at once, with no tap.
        assertEquals(VideoFetcher.cachedVideos.get(0).videoUrl, shownVideo(activity).getVideoURIString());
        assertEquals(ShadowVideoView.START, shownVideo(activity).getCurrentVideoState());
        View first = activity.recyclerView.getChildAt(0);

        pageTo(activity, 1);
        assertEquals(VideoFetcher.cachedVideos.get(1).videoUrl, shownVideo(activity).getVideoURIString());
        assertEquals(ShadowVideoView.START, shownVideo(activity).getCurrentVideoState());
        // The progress layout is visible because nothing has called onPrepared for the new page's
        // video.
        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
        // The page that left was handled by ActivityPageListener: its video is stopped and its
        // thumbnail is back.
        assertEquals(ShadowVideoView.STOP, shadowOf((VideoView) first.findViewById(R.id.video_view)).getCurrentVideoState());
        assertEquals(View.VISIBLE, first.findViewById(R.id.img_thumb).getVisibility());
    }

    @Test
    public void pagingFarKeepsEachPageOnItsOwnVideoAndTheLastPageFetchesMore() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        // Positions 1 to 5 must each show the URL at the same index in cachedVideos.
        for (int position = 1; position < 6; position++) {
            pageTo(activity, position);
            assertEquals(VideoFetcher.cachedVideos.get(position).videoUrl, shownVideo(activity).getVideoURIString());
        }
        // Reaching the last of the first six items loads another six. The request log then holds
        // exactly two page-0 fetches.
        AppServer.waitFor(() -> activity.videoAdapter.getItemCount() == 12);
        assertEquals(2, stub.server.requests.stream().filter(r -> r.contains("/video/0/")).count());
    }

    @Test
    public void likeTogglesTheVideoAndTheIconFollowsTheLikedList() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        tap(activity, R.id.p_like);
        // The first tap appends the very item from cachedVideos; the second tap removes it again.
        assertEquals(VideoFetcher.cachedVideos.get(0), VideoFetcher.videos.get(0));
        assertEquals(R.drawable.like, iconOf(activity.likeBtn));
        tap(activity, R.id.p_like);
        assertTrue(VideoFetcher.videos.isEmpty());
        assertEquals(R.drawable.unlike, iconOf(activity.likeBtn));

        // A separate VideoItem carrying only item 1's URL makes page 1 count as liked, since
        // matching is by videoUrl. Page 2 has no match, so its icon is unlike.
        VideoItem sameVideo = new VideoItem();
        sameVideo.videoUrl = VideoFetcher.cachedVideos.get(1).videoUrl;
        VideoFetcher.videos.add(sameVideo);
        pageTo(activity, 1);
        assertEquals(R.drawable.like, iconOf(activity.likeBtn));
        pageTo(activity, 2);
        assertEquals(R.drawable.unlike, iconOf(activity.likeBtn));
    }

    @Test
    public void likedListOpensOnlyWithLikedVideosAndShowsJustThem() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        tap(activity, R.id.tik_likelist);
        // With the liked list empty, the list button gives this toast.
        assertEquals("No Videos found", ShadowToast.getTextOfLatestToast());

        pageTo(activity, 2);
        tap(activity, R.id.p_like);
        tap(activity, R.id.tik_likelist);
        // The liked screen hides the like button, the list button and the bottom bar. Its adapter
        // holds only the one liked video, the item from position 2.
        ActivityTikTokDD2 liked = open(nextStarted(activity));
        assertEquals(View.GONE, liked.likeBtn.getVisibility());
        assertEquals(View.GONE, liked.findViewById(R.id.tik_likelist).getVisibility());
        assertEquals(View.GONE, liked.findViewById(R.id.Llbottom).getVisibility());
        assertEquals(1, liked.videoAdapter.getItemCount());
        assertEquals(VideoFetcher.cachedVideos.get(2).videoUrl, shownVideo(liked).getVideoURIString());
        AppServer.settle();
        // Only one POST is logged across both screens, so opening the liked screen sends no fetch
        // of its own.
        assertEquals(1, stub.server.requests.stream().filter(r -> r.startsWith("POST")).count());
    }

    @Test
    public void downloadSavesTheVideoAndSaysWhere() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        tap(activity, R.id.p_Download);
        // The loader dialog is showing while the download runs.
        assertTrue(VideoFetcher.getInstance().loader.isShowing());
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        File saved = activity.downloadedFile;
        // The file goes into a folder on external storage, named from an 8-digit and a 6-digit
        // group of digits joined by an underscore. Its bytes must equal the stub's served file.
        assertEquals(new File(Environment.getExternalStorageDirectory(), "Funny video"), saved.getParentFile());
        assertTrue(Pattern.matches("\\d{8}_\\d{6}\\.mp4", saved.getName()));
        assertArrayEquals(Files.readAllBytes(new File("stubs/media/clip.mp4").toPath()), Files.readAllBytes(saved.toPath()));
        // When the toast appears, progress reads 100 % and the dialog is already closed.
        assertEquals("100 %", VideoFetcher.getInstance().textView.getText().toString());
        assertFalse(VideoFetcher.getInstance().loader.isShowing());
        assertEquals("Image save at:" + saved.getAbsolutePath(), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void failedDownloadShowsNothingAndClosesTheDialog() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        tap(activity, R.id.p_Download);
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // Reset so the null check below sees only toasts from the failed attempt.
        ShadowToast.reset();
        // A failed download neither announces nor shares the earlier file.
        VideoFetcher.cachedVideos.get(0).videoUrl = stub.server.baseUrl + "/media/missing.mp4";
        tap(activity, R.id.p_Share);
        // Waiting for the dialog to close and then settling gives any late toast or share intent
        // time to appear before both are checked absent.
        AppServer.waitFor(() -> !VideoFetcher.getInstance().loader.isShowing());
        AppServer.settle();
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void shareOffersTheDownloadedVideoWithTheStoreLink() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        tap(activity, R.id.p_Share);
        // The chooser wraps the real share intent. Its stream is a content URI with the app's
        // provider authority pointing at the just-downloaded file, and no package is set, so any
        // app can take it.
        Intent chooser = nextStarted(activity);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share Video", chooser.getStringExtra(Intent.EXTRA_TITLE));
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        Uri video = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.draleno.photoeditor.ly.provider", video.getAuthority());
        assertTrue(video.getPath().endsWith(activity.downloadedFile.getName()));
        assertEquals(STORE, share.getStringExtra(Intent.EXTRA_TEXT));
        assertNull(share.getPackage());
    }

    @Test
    public void shareToAnAppNeedsItInstalled() throws Exception {
        PackageInfo whatsapp = new PackageInfo();
        whatsapp.packageName = "com.whatsapp";
        // Only this one package is installed in Robolectric's package manager for the test.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(whatsapp);
        ActivityTikTokDD2 activity = openFeed();
        tap(activity, R.id.p_Whatsapp);
        Intent share = nextStarted(activity).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("com.whatsapp", share.getPackage());

        // This package was never installed, so the tap ends in a toast rather than an intent.
        tap(activity, R.id.p_Facebook);
        AppServer.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("Please Install Facebook", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void playbackFollowsTheTapsAndTheScreensLifecycle() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        View page = activity.recyclerView.getChildAt(0);
        View play = page.findViewById(R.id.img_play);
        // Tapping the thumbnail image pauses the playing video and shows the play icon; tapping
        // that icon starts it again and hides the icon.
        page.findViewById(R.id.img_thumb).performClick();
        assertEquals(ShadowVideoView.PAUSE, shownVideo(activity).getCurrentVideoState());
        assertEquals(View.VISIBLE, play.getVisibility());
        play.performClick();
        assertEquals(ShadowVideoView.START, shownVideo(activity).getCurrentVideoState());
        assertEquals(View.GONE, play.getVisibility());

        // Invoked by hand with a null player, which PreparedListener never reads; it hides the
        // progress layout.
        shownVideo(activity).getOnPreparedListener().onPrepared(null);
        assertEquals(View.GONE, activity.progressLayout.getVisibility());
        // Pausing the screen pauses the video. Resuming starts it again and shows the progress
        // layout, which stays until another prepared callback.
        controller.pause();
        assertEquals(ShadowVideoView.PAUSE, shownVideo(activity).getCurrentVideoState());
        controller.resume();
        assertEquals(ShadowVideoView.START, shownVideo(activity).getCurrentVideoState());
        assertEquals(View.VISIBLE, activity.progressLayout.getVisibility());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    public void bannerTakesTheAdaptiveSizeOfItsContainer() throws Exception {
        ActivityTikTokDD2 activity = openFeed();
        BannerAdView banner = (BannerAdView) activity.ad_view_container.getChildAt(0);
        assertEquals(activity.getString(R.string.admob_banner_ads), banner.getAdUnitId());
        assertEquals(360, banner.getAdSize().width);
        assertEquals(56, banner.getAdSize().height);
        assertTrue(banner.getAdSize().isAdaptive);
        assertTrue(banner.getAdListener() instanceof BannerAdListener);
        assertTrue(banner.adManager.request != null);
    }
}
