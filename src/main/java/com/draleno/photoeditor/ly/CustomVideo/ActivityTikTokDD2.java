/*
 * Shows a full-screen, vertically paged feed of videos under a banner ad, and lets the user like,
 * save or share the video on screen. onCreate picks the list to page through. When the intent
 * carries "islikevideo" it uses the liked list from VideoFetcher and hides the liked-list entry,
 * the like button and the bottom bar; otherwise it uses the cached feed. VideoAdapter binds each
 * item's thumbnail and video URI, and ViewPagerLayoutManager calls playCurrentVideo through
 * ActivityPageListener when a page settles, which starts playback and rewires the action buttons.
 * startDownload shows a progress dialog held by the VideoFetcher singleton and runs DownloadTask,
 * which sets downloadedFile for shareVideo and the post-download share to read. The lifecycle
 * callbacks forward destroy, pause and resume to the banner, and pause or restart the last created
 * VideoView.
 */
package com.draleno.photoeditor.ly.CustomVideo;

import videofeed.ActivityPageListener;
import videofeed.BannerAdListener;
import videofeed.DownloadClickListener;
import videofeed.FacebookClickListener;
import videofeed.FetchCallback;
import videofeed.InfoListener;
import videofeed.InstagramClickListener;
import videofeed.LikeClickListener;
import videofeed.MediaScanListener;
import videofeed.PlayClickListener;
import videofeed.PreparedListener;
import videofeed.ShareClickListener;
import videofeed.ThumbClickListener;
import videofeed.VideoItem;
import videofeed.WhatsappClickListener;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.RemoteException;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.VideoView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.RecyclerView;

import app.videofeed.VideoFetcher;

import com.draleno.photoeditor.ly.R;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.net.URLConnection;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import adsapi.AdRequestSpec;
import adsclient.AdManagerHolder;
import adsclient.RemoteAdManager;
import adslog.AdLog;
import app.ads.BannerAdView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import mobileads.AdSize;

public class ActivityTikTokDD2 extends AppCompatActivity {

    public FrameLayout ad_view_container;
    public BannerAdView adView;
    public Activity activity;
    public TextView downloadBtn;
    /**
     * Set by DownloadTask.doInBackground before the file is written, then read by onPostExecute
     * and shareVideo, so it stays null until the first download starts.
     */
    public File downloadedFile;
    public ImageView facebookBtn;
    public ImageView instagramBtn;
    public Intent intent;
    public RelativeLayout progressLayout;
    public ImageView likeBtn;
    public VideoAdapter videoAdapter;
    public ViewPagerLayoutManager layoutManager;
    /**
     * Adapter position of the page that last settled; ViewPagerLayoutManager sets it when
     * scrolling goes idle with one page on screen.
     */
    public int currentPosition = 0;

    public RecyclerView recyclerView;
    /**
     * onCreate replaces this with one of VideoFetcher's static lists, so the adapter reads that
     * shared list rather than this empty one.
     */
    public ArrayList<VideoItem> videos = new ArrayList<>();
    public VideoView videoView;

    /**
     * Taken from the "page" extra, default 0, and passed to VideoFetcher.fetchRandomVideos when
     * the adapter binds the last item.
     */
    public int startPage = 0;
    public TextView shareBtn;
    public ImageView thumbLogo;
    public ImageView whatsappBtn;

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_d_tiktok2);

        this.activity = this;

        this.ad_view_container = (FrameLayout) findViewById(R.id.ad_view_container);
        // Posting defers the banner load until after the container is laid out, so getAdSize can
        // read its real width; if the width is still 0, getAdSize falls back to the screen width.
        this.ad_view_container.post(new BannerLoader());
        LinearLayout tiklikelist = (LinearLayout) findViewById(R.id.tik_likelist);
        LinearLayout ll_bottom = (LinearLayout) findViewById(R.id.Llbottom);
        this.likeBtn = (ImageView) findViewById(R.id.p_like);
        this.intent = getIntent();
        // Only the presence of the extra matters; its value is never read.
        if (this.intent.hasExtra("islikevideo")) {
            this.videos = VideoFetcher.videos;
            tiklikelist.setVisibility(View.GONE);
            this.likeBtn.setVisibility(View.GONE);
            ll_bottom.setVisibility(View.GONE);
        } else {
            this.videos = VideoFetcher.cachedVideos;
        }
        try {
            startPage = getIntent().getIntExtra("page", 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        tiklikelist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens a second instance of this activity in liked-list mode, but only when the
                // liked list has entries; otherwise it shows a toast.
                if (VideoFetcher.videos.size() > 0) {
                    startActivity(new Intent(ActivityTikTokDD2.this, ActivityTikTokDD2.class).putExtra("islikevideo", ""));
                    return;
                }
                Toast.makeText(ActivityTikTokDD2.this, "No Videos found", Toast.LENGTH_SHORT).show();
            }
        });
        this.recyclerView = (RecyclerView) findViewById(R.id.recycler);
        // 1 is LinearLayoutManager.VERTICAL, so pages are stacked and swiped vertically.
        this.layoutManager = new ViewPagerLayoutManager(this, 1);
        this.videoAdapter = new VideoAdapter();
        this.recyclerView.setLayoutManager(this.layoutManager);
        this.recyclerView.setAdapter(this.videoAdapter);
        this.progressLayout = (RelativeLayout) findViewById(R.id.progress);
        this.shareBtn = (TextView) findViewById(R.id.p_Share);
        this.downloadBtn = (TextView) findViewById(R.id.p_Download);
        this.whatsappBtn = (ImageView) findViewById(R.id.p_Whatsapp);
        this.facebookBtn = (ImageView) findViewById(R.id.p_Facebook);
        this.instagramBtn = (ImageView) findViewById(R.id.p_Instagram);
        this.thumbLogo = (ImageView) findViewById(R.id.thumblogo);
        Animation loadAnimation = AnimationUtils.loadAnimation(this, R.anim.roatate);
        this.thumbLogo.startAnimation(loadAnimation);
        this.likeBtn.setOnClickListener(new LikeClickListener(this));
        // The layout manager sends settle and detach events through this listener and casts it to
        // ActivityPageListener, so another listener type would fail there.
        this.layoutManager.listener = new ActivityPageListener(this);
        try {
            // Opens at the "position" extra, default 0; playback of that page is started by the
            // layout manager's attach callback, not here.
            this.recyclerView.scrollToPosition(getIntent().getIntExtra("position", 0));
        } catch (Exception e2) {
            e2.printStackTrace();
        }
    }

    /**
     * Runnable posted to the ad container. It builds a new BannerAdView, replaces the container's
     * contents with it, sizes it with getAdSize and starts the ad request.
     */
    class BannerLoader implements Runnable {

        BannerLoader() {
        }

        @Override
        public void run() {
            BannerLoader.this.loadBanner();
        }

        private void loadBanner() {

            adView = new BannerAdView(ActivityTikTokDD2.this);
            adView.setAdUnitId(getString(R.string.admob_banner_ads));

            // Clearing first keeps at most one banner in the container if the loader runs again.
            ad_view_container.removeAllViews();
            ad_view_container.addView(adView);

            AdSize adSize = getAdSize();
            adView.setAdSize(adSize);
            AdRequestSpec adRequest = new AdRequestSpec.Builder().build();

            adView.loadAd(adRequest);
            adView.setAdListener(new BannerAdListener(ActivityTikTokDD2.this));
        }
    }

    // Adaptive banner size anchored to the container width and the screen height.
    private AdSize getAdSize() {
        Display defaultDisplay = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        defaultDisplay.getMetrics(displayMetrics);
        float f = displayMetrics.density;
        float width = (float) this.ad_view_container.getWidth();
        if (width == 0.0f) {
            width = (float) displayMetrics.widthPixels;
        }
        // Pixel width converted to density-independent units, e.g. 1080 px at density 3.0 gives
        // 360.
        int i2 = (int) (width / f);

        Resources resources = (getApplicationContext() != null ? getApplicationContext() : this).getResources();
        DisplayMetrics screenMetrics;
        Configuration configuration;
        int screenHeight;
        // screenHeight ends up in density-independent units, or -1 when resources, metrics or
        // configuration are unavailable, and -1 leads to AdSize.INVALID.
        if (resources != null && (screenMetrics = resources.getDisplayMetrics()) != null
                && (configuration = resources.getConfiguration()) != null) {
            int orientation = configuration.orientation;
            screenHeight = Math.round((orientation == orientation ? screenMetrics.heightPixels
                    : screenMetrics.widthPixels) / screenMetrics.density);
        } else {
            screenHeight = -1;
        }
        AdSize adSize;
        if (screenHeight == -1) {
            adSize = AdSize.INVALID;
        } else {
            // The height is capped at 15% of the screen height and at 90, then floored at 50.
            // Worked case: width 360 and screen height 640 give a cap of min(90, 96) = 90; the
            // last branch gives round(360 / 320 * 50) = 56; the result is max(min(56, 90), 50) =
            // 56.
            int maxHeight = Math.min(90, Math.round(screenHeight * 0.15F));
            int bannerHeight;
            if (i2 > 655) {
                bannerHeight = Math.round((i2 / 728.0F) * 90.0F);
            } else if (i2 > 632) {
                bannerHeight = 81;
            } else if (i2 > 526) {
                bannerHeight = Math.round((i2 / 468.0F) * 60.0F);
            } else if (i2 > 432) {
                bannerHeight = 68;
            } else {
                bannerHeight = Math.round((i2 / 320.0F) * 50.0F);
            }
            int height = Math.max(Math.min(bannerHeight, maxHeight), 50);
            adSize = new AdSize(i2, height);
        }
        adSize.isAdaptive = true;
        return adSize;
    }

    @Override
    public void onDestroy() {
        // Destroys the banner's remote ad manager if a banner was created. A RemoteException is
        // only logged, so super.onDestroy still runs.
        BannerAdView baseAdView = this.adView;
        if (baseAdView != null) {
            AdManagerHolder adManager = baseAdView.adManager;
            try {
                RemoteAdManager remoteAd = adManager.remoteManager;
                if (remoteAd != null) {
                    remoteAd.destroy();
                }
            } catch (RemoteException ex) {
                AdLog.logError("#007 Could not call remote method.", ex);
            }
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        // Pauses the banner the same way onDestroy destroys it.
        BannerAdView baseAdView = this.adView;
        if (baseAdView != null) {
            AdManagerHolder adManager = baseAdView.adManager;
            try {
                RemoteAdManager remoteAd = adManager.remoteManager;
                if (remoteAd != null) {
                    remoteAd.pause();
                }
            } catch (RemoteException ex) {
                AdLog.logError("#007 Could not call remote method.", ex);
            }
        }
        // videoView stays null until the adapter creates its first holder; the catch absorbs that
        // case as well as player errors.
        try {
            this.videoView.pause();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        BannerAdView baseAdView = this.adView;
        if (baseAdView != null) {
            AdManagerHolder adManager = baseAdView.adManager;
            try {
                RemoteAdManager remoteAd = adManager.remoteManager;
                if (remoteAd != null) {
                    remoteAd.resume();
                }
            } catch (RemoteException ex) {
                AdLog.logError("#007 Could not call remote method.", ex);
            }
        }
        // Shows the progress overlay and restarts the last created VideoView. Banner resume comes
        // first so that a failure here cannot skip it.
        try {
            this.progressLayout.setVisibility(View.VISIBLE);
            this.videoView.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onResume();
    }

    /**
     * Shows a non-cancelable progress dialog and starts DownloadTask. The dialog and its percent
     * TextView are stored on the VideoFetcher singleton, where onProgressUpdate and onPostExecute
     * find them. mode travels as a string. "0" saves the file and reports its path. "1" shares it:
     * to packageName when that is non-empty, or through a chooser otherwise.
     */
    public void startDownload(String url, int mode, String packageName, String appName) {
        VideoFetcher instance = VideoFetcher.getInstance();
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View inflate = ((LayoutInflater) getSystemService("layout_inflater")).inflate(R.layout.d_progressdialog, null);
        instance.textView = (TextView) inflate.findViewById(R.id.download);
        builder.setView(inflate);
        instance.loader = builder.create();
        instance.loader.setCanceledOnTouchOutside(false);
        instance.loader.setCancelable(false);
        // A transparent window background, so only the inflated layout is visible.
        instance.loader.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        instance.loader.show();
        new DownloadTask().execute(url, String.valueOf(mode), packageName, appName);
    }

    /**
     * Shares downloadedFile as video/mp4, along with a link to this app's store page, restricted
     * to package str. If getPackageInfo throws NameNotFoundException, the app is treated as
     * missing and a toast naming str2 is shown instead. This must run after a download has set
     * downloadedFile.
     */
    public void shareVideo(String str, String str2) {
        boolean z;
        Intent intent = new Intent("android.intent.action.SEND");
        Activity activity = this.activity;
        // The authority is the package name plus ".provider" and has to match the FileProvider
        // declared for this app, or getUriForFile throws.
        Uri uri = FileProvider.getUriForFile(activity, getPackageName() + ".provider", new File(this.downloadedFile.getAbsolutePath()));
        StringBuilder k = new StringBuilder("http://play.google.com/store/apps/details?id=");
        k.append(getPackageName());
        intent.putExtra("android.intent.extra.TEXT", k.toString());
        intent.putExtra("android.intent.extra.STREAM", uri);
        intent.setType("video/mp4");
        Activity activity2 = this.activity;
        try {
            activity2.getPackageManager().getPackageInfo(str, 1);
            z = true;
        } catch (PackageManager.NameNotFoundException unused) {
            z = false;
        }
        if (z) {
            intent.setPackage(str);
            startActivity(Intent.createChooser(intent, "Share Video"));
            return;
        }
        Toast.makeText(getApplicationContext(), "Please Install " + str2, Toast.LENGTH_SHORT).show();
    }

    /**
     * Treats child 0 as the current page, because both callers first check that exactly one child
     * is attached. It starts that page's VideoView, attaches prepared, info and tap listeners to
     * it, and sets fresh listeners on the activity-wide action buttons each time a page settles.
     */
    public void playCurrentVideo() {
        View childAt = this.recyclerView.getChildAt(0);
        VideoView videoview = (VideoView) childAt.findViewById(R.id.video_view);
        ImageView imageView = (ImageView) childAt.findViewById(R.id.img_play);
        ImageView imageView2 = (ImageView) childAt.findViewById(R.id.img_thumb);
        // A one-element holder shared with InfoListener; it starts empty.
        final MediaPlayer[] mediaPlayerArr = new MediaPlayer[1];
        videoview.start();
        videoview.setOnPreparedListener(new PreparedListener(this));
        videoview.setOnInfoListener(new InfoListener(this, mediaPlayerArr, imageView2));
        imageView.setOnClickListener(new PlayClickListener(this, videoview, imageView));
        imageView2.setOnClickListener(new ThumbClickListener(this, videoview, imageView));
        this.downloadBtn.setOnClickListener(new DownloadClickListener(this));
        this.shareBtn.setOnClickListener(new ShareClickListener(this));
        this.whatsappBtn.setOnClickListener(new WhatsappClickListener(this));
        this.facebookBtn.setOnClickListener(new FacebookClickListener(this));
        this.instagramBtn.setOnClickListener(new InstagramClickListener(this));
    }

    /**
     * Downloads into "Funny video" under external storage, reports percent to the fetcher's
     * dialog, then saves or shares. doInBackground returns the saved path, or null on failure.
     */
    public class DownloadTask extends AsyncTask<String, String, String> {
        /**
         * Filled from the execute arguments in doInBackground and read back in onPostExecute.
         */
        public String mode;
        public String appName;
        public String packageName;

        public DownloadTask() {
        }

        @Override
        public void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(String str) {
            super.onPostExecute(str);
            // The dialog is dismissed whether the download succeeded or failed.
            VideoFetcher instance = VideoFetcher.getInstance();
            try {
                if (instance.loader != null && instance.loader.isShowing()) {
                    instance.loader.dismiss();
                }
            }catch (Exception e)
            {e.printStackTrace();}
            if (str == null) {
                // The download failed: nothing is announced or shared.
                return;
            }
            try {
                // Registers the new file with the media scanner so that other apps can find it.
                MediaScannerConnection.scanFile(ActivityTikTokDD2.this.activity, new String[]{ActivityTikTokDD2.this.downloadedFile.getAbsolutePath()}, null, new MediaScanListener(this));
                if (this.mode.equals("0")) {
                    String str2 = "Image save at:";
                    Toast.makeText(ActivityTikTokDD2.this.activity, str2 + ActivityTikTokDD2.this.downloadedFile.getAbsolutePath(), Toast.LENGTH_SHORT).show();
                } else if (this.mode.equals("1")) {

                        // An empty package name means no target app, so a chooser lists every app
                        // that accepts the video.
                        if (this.packageName.equals("")) {
                            Intent intent = new Intent(Intent.ACTION_SEND);
                            intent.setType("video/mp4");
                            Activity activity = ActivityTikTokDD2.this.activity;
                            intent.putExtra("android.intent.extra.STREAM", FileProvider.getUriForFile(activity, ActivityTikTokDD2.this.getPackageName() + ".provider", new File(ActivityTikTokDD2.this.downloadedFile.getAbsolutePath())));
                            StringBuilder k = new StringBuilder("http://play.google.com/store/apps/details?id=");
                            k.append(ActivityTikTokDD2.this.getPackageName());
                            intent.putExtra("android.intent.extra.TEXT", k.toString());
                            ActivityTikTokDD2.this.startActivity(Intent.createChooser(intent, "Share Video"));
                        } else {
                            ActivityTikTokDD2.this.shareVideo(this.packageName, this.appName);
                        }
                    }
            } catch (Exception e2) {
                e2.printStackTrace();
            }
        }

        @Override
        public void onProgressUpdate(String... strArr) {
            super.onProgressUpdate(strArr);
            VideoFetcher instance = VideoFetcher.getInstance();
            // Parses the percent string published by doInBackground and shows it as, for example,
            // "25 %".
            instance.textView.setText(String.valueOf(Integer.parseInt(strArr[0])) + " %");
        }

        @Override
        public String doInBackground(String... strArr) {
            int i;
            BufferedInputStream bufferedInputStream = null;
            FileOutputStream fileOutputStream = null;
            byte[] bArr;
            long j;
            try {
                // Arguments in order: URL, mode, target package, app name.
                URL url = new URL(strArr[0]);
                this.mode = strArr[1];
                this.packageName = strArr[2];
                this.appName = strArr[3];
                URLConnection openConnection = url.openConnection();
                openConnection.connect();
                // getContentLength returns -1 when the server sends no length, and progress is
                // then never published.
                i = openConnection.getContentLength();
                String format = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
                // The body is read from a new stream opened by url.openStream, not from
                // openConnection.
                bufferedInputStream = new BufferedInputStream(url.openStream());
                // The file goes to a "Funny video" folder at the root of external storage. mkdirs'
                // result is ignored; if the folder cannot be made, opening the output stream
                // throws and the task returns null.
                String str = Environment.getExternalStorageDirectory() + File.separator + "Funny video" + File.separator;
                File file = new File(str);
                file.mkdirs();
                // The name is the current time as yyyyMMdd_HHmmss plus ".mp4". Two downloads
                // within the same second get the same name, and the second overwrites the first.
                String sb = format + ".mp4";
                ActivityTikTokDD2.this.downloadedFile = new File(file, sb);
                fileOutputStream = new FileOutputStream(ActivityTikTokDD2.this.downloadedFile);
                j = 0;
                bArr = new byte[1024];
                while (true) {
                    int read = bufferedInputStream.read(bArr);
                    if (read == -1) {
                        break;
                    }
                    j += (long) read;
                    // Percent of bytes read over the reported length. For example, 1024 of 4096
                    // bytes gives 25. Progress is published before each chunk is written, and only
                    // when the server reported a length.
                    if (i > 0) {
                        publishProgress("" + (int) ((j * 100) / ((long) i)));
                    }
                    fileOutputStream.write(bArr, 0, read);
                }
                // Flushes and closes on the success path; failures are closed in the catch below.
                fileOutputStream.flush();
                fileOutputStream.close();
                bufferedInputStream.close();
            } catch (Exception e) {
                e.printStackTrace();
                // Close what was opened before the failure.
                try {
                    if (fileOutputStream != null) fileOutputStream.close();
                    if (bufferedInputStream != null) bufferedInputStream.close();
                } catch (IOException e2) {
                    e2.printStackTrace();
                }
                return null;
            }
            return ActivityTikTokDD2.this.downloadedFile.getAbsolutePath();
        }
    }

    /**
     * Serves one full-page item per entry in videos, and getItemCount reads the shared list's
     * current size.
     */
    public class VideoAdapter extends RecyclerView.Adapter {

        public class VideoViewHolder extends RecyclerView.ViewHolder {
            public ImageView thumbView;

            public VideoViewHolder(View view) {
                super(view);
                this.thumbView = (ImageView) view.findViewById(R.id.img_thumb);
                // The activity keeps only the VideoView of the most recently created holder.
                // onPause and onResume act on that view.
                ActivityTikTokDD2.this.videoView = (VideoView) view.findViewById(R.id.video_view);
                ImageView imageView = (ImageView) view.findViewById(R.id.img_play);
                RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.root_view);
            }
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            return new VideoViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_view_pager, viewGroup, false));
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
            VideoViewHolder videoViewHolder = (VideoViewHolder) holder;
            Activity activity = ActivityTikTokDD2.this.activity;
            // Throws before any load starts if activity has not been set.
            if (activity == null) {
                throw new NullPointerException("You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            }
            RequestManager requestManager = Glide.with(activity);
            String thumbUrl = ActivityTikTokDD2.this.videos.get(i).thumbUrl;
            requestManager.as(Drawable.class).load(thumbUrl).into(videoViewHolder.thumbView);
            ((VideoView) videoViewHolder.itemView.findViewById(R.id.video_view)).setVideoURI(Uri.parse(ActivityTikTokDD2.this.videos.get(i).videoUrl));
            try {
                // Reaching the last item of the feed loads the next page.
                if (!ActivityTikTokDD2.this.intent.hasExtra("islikevideo") && i == getItemCount() - 1) {
                    // The callback receives the fetched page through FetchCallback tied to this
                    // activity; liked-list mode never loads more.
                    VideoFetcher.fetchRandomVideos(ActivityTikTokDD2.this.startPage, new FetchCallback(ActivityTikTokDD2.this));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public int getItemCount() {
            return ActivityTikTokDD2.this.videos.size();
        }
    }
}
