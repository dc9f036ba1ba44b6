/*
 * Exercises the home screen under Robolectric with the AppServer stub. It covers the apps list
 * fetched from a URL, the static list reused by later creations, the Start button's
 * storage-permission flow into the video screen, the rate and exit dialogs, and the native and
 * interstitial ad callbacks. start() sets the url field on the activity before setup(), because
 * the list request is made while the activity is created.
 */
package com.draleno.photoeditor.ly;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.videofeed.NativeAdHandler;
import app.videofeed.OpenVideoAdListener;
import app.videofeed.VideoFetcher;

import com.draleno.photoeditor.ly.CustomVideo.ActivityTikTokDD2;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.NativeAd;
import com.karumi.dexter.DexterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import testsupport.AppServer;

@RunWith(RobolectricTestRunner.class)
public class HomeScreenTest {
    /**
     * What the rate button must open when some activity can handle it.
     */
    static final String STORE = "https://play.google.com/store/apps/details?id=com.draleno.photoeditor.ly";

    @Rule
    public AppServer stub = new AppServer();

    MainActivity start(String url) {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class);
        controller.get().url = url;
        return controller.setup().get();
    }

    static String name(RecyclerView list, int index) {
        // Reads the name label of the list row at the given index.
        return ((TextView) list.getChildAt(index).findViewById(R.id.txtName)).getText().toString();
    }

    static void assertOpens(MainActivity activity, String url) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Opening a link is checked as an ACTION_VIEW intent whose data is exactly that URL.
        assertEquals(url, intent.getDataString());
    }

    @Test
    public void appsListShowsTheServersAppsButThisOne() throws Exception {
        MainActivity activity = start(stub.appsUrl());
        RecyclerView list = activity.findViewById(R.id.recAds);
        // Rows appear only after the async request returns, in the order checked below.
        AppServer.waitFor(() -> list.getChildCount() == 2);
        assertEquals("Photo Frames", name(list, 0));
        assertEquals("Status Maker", name(list, 1));
    }

    @Test
    public void laterCreationReusesTheListAndAFailedRequestLeavesItEmpty() throws Exception {
        // A missing list URL fails, and after settling the static items list is still empty.
        start(stub.server.baseUrl + "/apps/missing.php");
        AppServer.waitFor(() -> stub.server.requests.contains("GET /apps/missing.php"));
        AppServer.settle();
        assertTrue(MainActivity.items.isEmpty());

        start(stub.appsUrl());
        AppServer.waitFor(() -> MainActivity.items.size() == 2);
        // items is static, so a creation after it has been filled builds no requestQueue and sends
        // nothing. The list path is fetched only once across the two later creations.
        MainActivity later = start(stub.appsUrl());
        RecyclerView list = later.findViewById(R.id.recAds);
        AppServer.waitFor(() -> list.getChildCount() == 2);
        assertNull(later.requestQueue);
        assertEquals("Photo Frames", name(list, 0));
        assertEquals(1, stub.server.requests.stream().filter(r -> r.equals("GET /apps/list.php")).count());
    }

    @Test
    public void tappingAnAppOpensItsLink() throws Exception {
        MainActivity activity = start(stub.appsUrl());
        RecyclerView list = activity.findViewById(R.id.recAds);
        AppServer.waitFor(() -> list.getChildCount() == 2);
        list.getChildAt(1).performClick();
        assertOpens(activity, "https://play.google.com/store/apps/details?id=com.example.statusmaker");
    }

    @Test
    public void startWithStoragePermissionFetchesPageZeroAndOpensTheVideos() throws Exception {
        // With both storage permissions granted, Start goes straight on. It fetches page 0 with a
        // POST, fills six cached videos, and opens the video screen at position 0 and page 0.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        MainActivity activity = start(stub.appsUrl());
        activity.findViewById(R.id.StartCall).performClick();
        AppServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTikTokDD2.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("position", -1));
        assertEquals(0, intent.getIntExtra("page", -1));
        assertEquals(6, VideoFetcher.cachedVideos.size());
        assertTrue(stub.server.requests.contains("POST /api/status/by/random/video/0/API_KEY/no/"));
    }

    @Test
    public void deniedPermissionWithRationaleShowsAllowPermissionAndAsksAgain() throws Exception {
        MainActivity activity = start(stub.appsUrl());
        // With a rationale due, the request goes through the permission library's own activity,
        // built here from the started intent. The "Allow Permission" toast shows before the user
        // answers.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager())
                .setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        activity.findViewById(R.id.StartCall).performClick();
        Intent dexter = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        ActivityController<DexterActivity> request = Robolectric.buildActivity(DexterActivity.class, dexter).setup();
        assertEquals("Allow Permission", ShadowToast.getTextOfLatestToast());

        // The user is asked again and denies; the videos still open, and Start works again.
        ShadowActivity.PermissionsRequest asked = shadowOf(request.get()).getLastRequestedPermission();
        int denied = PackageManager.PERMISSION_DENIED;
        // Both permissions are denied, yet the videos still open once VideoFetcher.listener is
        // null again.
        request.get().onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, new int[]{denied, denied});
        AppServer.waitFor(() -> shadowOf(activity).peekNextStartedActivity() != null && VideoFetcher.listener == null);
        assertEquals(ActivityTikTokDD2.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second Start asks again, starting the permission activity instead of the videos.
        activity.findViewById(R.id.StartCall).performClick();
        assertEquals(DexterActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        request.destroy();
    }

    @Test
    public void rateOpensTheStoreOrSaysThereIsNone() {
        MainActivity activity = start(stub.appsUrl());
        activity.findViewById(R.id.RateCall).performClick();
        assertOpens(activity, STORE);

        // checkActivities(true) makes starting an intent that no activity resolves fail, so the
        // same tap now falls back to a toast.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        activity.findViewById(R.id.RateCall).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backAsksBeforeExit() {
        MainActivity activity = start(stub.appsUrl());
        // Back shows a dialog instead of finishing; No closes it and keeps the screen.
        activity.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        dialog = ShadowDialog.getLatestDialog();
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The dialog's rate button, with no store to handle it, gives the same toast and also
        // closes the dialog.
        dialog.findViewById(R.id.rate).performClick();
        assertEquals("You don't have Google Play installed", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());

        activity.onBackPressed();
        // Yes finishes the activity.
        ShadowDialog.getLatestDialog().findViewById(R.id.yes).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void nativeAdErrorShowsTheFallback() throws Exception {
        MainActivity activity = start(stub.appsUrl());
        // The fallback layout lin1 shows, and the loading view is gone, once the native ad's error
        // arrives.
        AppServer.waitFor(() -> activity.findViewById(R.id.lin1).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.dLoading).getVisibility());
    }

    @Test
    public void nativeAdLoadFillsTheContainerOnlyForItsOwnAd() {
        MainActivity activity = start(stub.appsUrl());
        NativeAd ad = new NativeAd(activity, "placement");
        NativeAdHandler handler = new NativeAdHandler(activity, ad);
        ViewGroup container = activity.findViewById(R.id.native_ad_container);

        // onAdLoaded for an ad other than the handler's own leaves the container empty, with both
        // views GONE.
        handler.onAdLoaded(new NativeAd(activity, "other"));
        assertEquals(View.GONE, activity.findViewById(R.id.dLoading).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.lin1).getVisibility());
        assertEquals(0, container.getChildCount());

        // For its own ad, the handler inflates one layout into the container and puts a single
        // AdOptionsView in the choices slot. It leaves the call-to-action INVISIBLE and registers
        // the layout with the ad.
        handler.onAdLoaded(ad);
        View layout = container.getChildAt(0);
        LinearLayout choices = layout.findViewById(R.id.ad_choices_container);
        assertEquals(1, choices.getChildCount());
        assertTrue(choices.getChildAt(0) instanceof AdOptionsView);
        assertEquals(View.INVISIBLE, layout.findViewById(R.id.native_ad_call_to_action).getVisibility());
        assertEquals(layout, ad.registeredView);
    }

    @Test
    public void interstitialLoadsAndItsCloseOpensTheVideosOnlyAtPositionZero() {
        MainActivity activity = start(stub.appsUrl());
        // Setup already creates the interstitial with the resource unit id and makes its request.
        assertEquals(activity.getString(R.string.admob_interestial_ads), activity.interstitialAd.adManager.adUnitId);
        assertTrue(activity.interstitialAd.adManager.request != null);
        OpenVideoAdListener listener = (OpenVideoAdListener) activity.interstitialAd.adManager.listener;

        // Closing the ad opens the videos only at position 0; at position 1 nothing is started.
        activity.position = 1;
        listener.onAdClosed();
        assertNull(shadowOf(activity).getNextStartedActivity());

        activity.position = 0;
        listener.onAdClosed();
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityTikTokDD2.class.getName(), intent.getComponent().getClassName());
        assertEquals(0, intent.getIntExtra("page", -1));
    }
}
