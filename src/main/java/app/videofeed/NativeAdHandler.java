package app.videofeed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.draleno.photoeditor.ly.MainActivity;
import com.draleno.photoeditor.ly.R;

import java.util.ArrayList;

/**
 * Listens for one native ad and renders it into the activity. Both outcomes hide the loading view:
 * an error shows lin1, while a loaded ad hides it and inflates native_ad_layout into
 * native_ad_container. The title, body, social context, call-to-action and sponsored label are
 * filled from the ad. Then only the title and the button are registered as clickable.
 */
public class NativeAdHandler implements NativeAdListener {
    public final MainActivity activity;
    public final NativeAd nativeAd;

    @Override
    public void onError(Ad ad, AdError adError) {
        this.activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
        this.activity.findViewById(R.id.lin1).setVisibility(View.VISIBLE);

    }



    @Override
    public void onLoggingImpression(Ad ad) {

    }





    @Override
    public void onMediaDownloaded(Ad ad) {
    }


    @Override
    public void onAdLoaded(Ad ad) {
        // Both views are hidden before the ad is checked, so even an ad that is ignored below
        // leaves lin1 hidden.
        this.activity.findViewById(R.id.dLoading).setVisibility(View.GONE);
        this.activity. findViewById(R.id.lin1).setVisibility(View.GONE);
        NativeAd nativeAd = this.nativeAd;
        // Callbacks for any ad other than the one this handler was built with are ignored.
        if (nativeAd == null || nativeAd != ad) {
            return;
        }
        MainActivity activity = this.activity;
        ArrayList arrayList = this.activity.items;
        NativeAd nativeAd2 = this.nativeAd;
        // Any earlier registration is cleared before new views are registered.
        nativeAd2.unregisterView();
        NativeAdLayout nativeAdLayout = (NativeAdLayout) activity.findViewById(R.id.native_ad_container);
        // Inflating with attachToRoot false and then calling addView attaches the layout exactly
        // once, with the container's layout params.
        LinearLayout linearLayout = (LinearLayout) LayoutInflater.from(activity).inflate(R.layout.native_ad_layout, nativeAdLayout, false);
        nativeAdLayout.addView(linearLayout);
        LinearLayout adChoicesContainer = (LinearLayout) linearLayout.findViewById(R.id.ad_choices_container);
        AdOptionsView adOptionsView = new AdOptionsView(activity, nativeAd2, nativeAdLayout);
        // The choices container is emptied first, so repeated loads leave a single options view at
        // index 0.
        adChoicesContainer.removeAllViews();
        adChoicesContainer.addView(adOptionsView, 0);
        AdIconView adIconView = (AdIconView) linearLayout.findViewById(R.id.native_ad_icon);
        TextView textView = (TextView) linearLayout.findViewById(R.id.native_ad_title);
        MediaView mediaView = (MediaView) linearLayout.findViewById(R.id.native_ad_media);
        TextView textView2 = (TextView) linearLayout.findViewById(R.id.native_ad_social_context);
        TextView textView3 = (TextView) linearLayout.findViewById(R.id.native_ad_body);
        TextView textView4 = (TextView) linearLayout.findViewById(R.id.native_ad_sponsored_label);
        Button button = (Button) linearLayout.findViewById(R.id.native_ad_call_to_action);
        textView.setText(nativeAd2.getAdvertiserName());
        textView3.setText(nativeAd2.getAdBodyText());
        textView2.setText(nativeAd2.getAdSocialContext());
        // INVISIBLE rather than GONE keeps the button's space, so the layout does not shift when
        // there is no call to action.
        button.setVisibility(nativeAd2.hasCallToAction() ? View.VISIBLE : View.INVISIBLE);
        button.setText(nativeAd2.getAdCallToAction());
        textView4.setText(nativeAd2.getSponsoredTranslation());
        ArrayList arrayList2 = new ArrayList();
        arrayList2.add(textView);
        arrayList2.add(button);
        nativeAd2.registerViewForInteraction(linearLayout, mediaView, adIconView, arrayList2);

    }

    public NativeAdHandler(MainActivity activity, NativeAd nativeAd) {
        this.activity=activity;
        this.nativeAd=nativeAd;

    }



    @Override
    public void onAdClicked(Ad ad) {

    }
}
