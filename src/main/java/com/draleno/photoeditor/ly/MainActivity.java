/*
 * Home screen that shows a horizontal strip of app entries loaded from a remote list, and that
 * leads into the video feed. Tapping Start asks for storage permissions, fetches page 0 of random
 * videos, and then either shows a preloaded interstitial or opens ActivityTikTokDD2 directly. The
 * app list lives in a static field shared by every instance, so a recreated activity reuses it
 * instead of fetching it again. A native ad, and the Volley queue when a fetch was started, are
 * released in onDestroy. Back opens an exit dialog instead of leaving at once.
 */
package com.draleno.photoeditor.ly;

import android.Manifest;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.RemoteException;
import android.view.View;
import android.view.Window;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.facebook.ads.AudienceNetworkAds;
import com.facebook.ads.NativeAd;
import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import adsclient.AdManagerHolder;
import adsclient.RemoteAdManager;

import adsapi.AdRequestSpec;
import adsapi.FullScreenAd;

import adslog.AdLog;

import app.videofeed.AppItem;
import app.videofeed.AppListErrorListener;
import app.videofeed.AppListResponseListener;
import app.videofeed.AppsAdapter;
import app.videofeed.NativeAdHandler;
import app.videofeed.OpenVideoAdListener;
import app.videofeed.VideoFetcher;

public class MainActivity extends AppCompatActivity {

    public RecyclerView recyclerView;
    public AppsAdapter adapter;
    /**
     * Static, so entries outlive one activity instance; onCreate skips the network fetch when it
     * already holds entries and only refreshes the adapter.
     */
    public static ArrayList<AppItem> items = new ArrayList<>();

    public RequestQueue requestQueue;
    /**
     * Plain-HTTP endpoint queried by the GET in onCreate; its response goes to
     * AppListResponseListener.
     */
    public String url = "http://www.apps-host.example/apps/list.php";

    /**
     * Set to 0 by the video fetch callback before the ad or the feed is opened.
     */
    public int position;

    /**
     * Created and starts loading in onCreate, before any Start tap can reach the loaded check
     * below.
     */
    public FullScreenAd interstitialAd;

    public NativeAd nativeAd;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        AudienceNetworkAds.initialize(this);

        recyclerView = (RecyclerView) findViewById(R.id.recAds);
        // Horizontal, unreversed layout; the adapter is built over the same static list that
        // onCreate may refresh.
        recyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        adapter = new AppsAdapter(this, items);
        recyclerView.setAdapter(adapter);
        adapter.listener = new AppsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The tapped entry's link is opened with any app that handles ACTION_VIEW; when
                // none exists the toast below is shown, worded for Google Play whatever the link
                // is.
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(items.get(position).link));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                }
            }
        };

        findViewById(R.id.StartCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks for both storage permissions in one request; Dexter reports the outcome to
                // the listener below.
                Dexter.withContext(MainActivity.this)
                        .withPermissions(
                                Manifest.permission.READ_EXTERNAL_STORAGE,
                                Manifest.permission.WRITE_EXTERNAL_STORAGE).withListener(new MultiplePermissionsListener() {
                    // Runs once the request settles; the report is not inspected, so the fetch
                    // below starts whether or not both permissions were granted.
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        // Page 0 is fetched, matching the "page" extra below. The failed flag
                        // is not used.
                        VideoFetcher.fetchRandomVideos(0, new VideoFetcher.VideoFetchCallback() {
                            @Override
                            public void onResult(boolean failed) {
                                position = 0;
                                // Show the interstitial only once it has finished loading
                                AdManagerHolder adManager = interstitialAd.adManager;
                                boolean loaded;
                                try {
                                    // A missing remote manager counts as nothing loaded yet,
                                    // rather than raising an error.
                                    RemoteAdManager remoteManager = adManager.remoteManager;
                                    if (remoteManager != null) {
                                        loaded = remoteManager.isLoaded();
                                    } else {
                                        loaded = false;
                                    }
                                } catch (RemoteException e) {
                                    // A failed remote call is logged and treated as not loaded, so
                                    // the user still reaches the feed directly.
                                    AdLog.logError("#007 Could not call remote method.", e);
                                    loaded = false;
                                }
                                if (loaded) {
                                    interstitialAd.show();
                                } else {
                                    // Without a ready ad the feed opens at once, at position 0 of
                                    // page 0, the page fetched above.
                                    Intent i1 = new Intent(MainActivity.this, ActivityTikTokDD2.class);
                                    i1.putExtra("position", 0);
                                    i1.putExtra("page", 0);
                                    startActivity(i1);
                                }
                            }

                            // On failure nothing happens: no ad, no feed and no message.
                            @Override
                            public void onFailure2() {

                            }
                        });

                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> list, PermissionToken permissionToken) {
                        // A toast asks for the permissions, then the request goes on to the
                        // system's dialog.
                        Toast.makeText(MainActivity.this, "Allow Permission", Toast.LENGTH_SHORT).show();
                        permissionToken.continuePermissionRequest();
                    }
                }).check();

            }
        });

        findViewById(R.id.RateCall).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Store page for this app's own package name, as returned at run time.
                Intent intent = new Intent(Intent.ACTION_VIEW,
                        Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                }
            }
        });

        // A non-empty static list is reused and only redrawn; otherwise a new queue sends one GET
        // whose listeners both receive this activity.
        if (items.isEmpty()){
            requestQueue = Volley.newRequestQueue(this);
            StringRequest stringRequest = new StringRequest(Request.Method.GET, url, new AppListResponseListener(this), new AppListErrorListener(this));
            requestQueue.add(stringRequest);
        }else {
            adapter.notifyDataSetChanged();
        }

        if (interstitialAd == null){
            // The ad unit comes from string resources; the listener is attached after loadAd has
            // started.
            interstitialAd = new FullScreenAd(MainActivity.this);
            interstitialAd.setAdUnitId(getString(R.string.admob_interestial_ads));
            interstitialAd.loadAd(new AdRequestSpec.Builder().build());
            interstitialAd.setAdListener(new OpenVideoAdListener(this));

        }

        // A new native ad is made and loaded on every creation; onDestroy releases it.
        nativeAd = new NativeAd(this, this.getResources().getString(R.string.fb_native));
        nativeAd.setAdListener(new NativeAdHandler(this, nativeAd));
        nativeAd.loadAd();

    }

    @Override
    protected void onDestroy() {
        // The app-list queue and the native ad hold this activity, so both go with it.
        if (requestQueue != null) {
            // Stopping the queue ends its dispatch threads; the queue is only non-null when this
            // instance started the list fetch.
            requestQueue.stop();
        }
        nativeAd.destroy();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back is replaced entirely: super.onBackPressed is not called, so the activity closes
        // only through the dialog's yes button.
        final Dialog dialog1 = new Dialog(this,R.style.WideDialog);
        dialog1.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog1.setContentView(R.layout.dialog_exit2);
        // A transparent window background leaves only the layout's own content visible around the
        // dialog.
        dialog1.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Tapping the card "no" only dismisses the dialog.
        CardView no = dialog1.findViewById(R.id.no);
        dialog1.findViewById(R.id.yes).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    // The activity is finished first, then the dialog is closed, both in this one
                    // tap.
                    MainActivity.this.finish();
                    dialog1.dismiss();
                }
            });

            dialog1.findViewById(R.id.rate).setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    try {
                        startActivity(intent);
                    } catch (ActivityNotFoundException e) {
                        Toast.makeText(MainActivity.this, "You don't have Google Play installed", Toast.LENGTH_SHORT).show();
                    }
                    // The dialog is dismissed whether the store opened or the toast was shown.
                    dialog1.dismiss();
                }
            });
            no.setOnClickListener(new View.OnClickListener() {
                public void onClick(View view) {
                    dialog1.dismiss();
                }
            });
            dialog1.show();
    }
}
