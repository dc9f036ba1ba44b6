/*
 * Fetches pages of random videos through Retrofit and appends them to the static cachedVideos
 * list. Callers get that list back at once, and the request finishes later on its own. The
 * Retrofit client is built lazily the first time, from ApiClient's Gson and OkHttp builder. Every
 * response reports to the callback passed with its own call: onResult carries a failure flag, and
 * onFailure2 signals a network failure.
 */
package app.videofeed;

import androidx.appcompat.app.AlertDialog;

import android.widget.TextView;

import retrofit2.converter.gson.GsonConverterFactory;

import java.util.ArrayList;

import videofeed.VideoItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.google.gson.Gson;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;

/**
 * All state is static; the listener field holds the newest request's callback until it is answered.
 */
public class VideoFetcher {
    public static VideoFetcher instance;
    public static ArrayList<VideoItem> videos = new ArrayList();

    public static int pageCount = 0;
    public static VideoFetchCallback listener;
    public static String urlPrefix = "https://api.example/api/status/by/random/video/";
    public static String urlSuffix = "/API_KEY/no/";


    public static boolean enabled = true;
    public static String baseUrl = "https://mxshorts.mxplay.com/";

    public AlertDialog loader;
    public TextView textView;

    /**
     * Returns cachedVideos before the request completes, so new items show up in the returned list
     * only after onResponse runs. The caller should wait for the callback before reading the
     * items.
     */
    public static ArrayList<VideoItem> fetchRandomVideos(final int page, VideoFetchCallback listener) {
        // A newer call replaces the pending listener; each call still reports to its own.
        VideoFetcher.listener = listener;
        // A one-element array lets the anonymous callback set the flag, since a local captured by
        // it must be effectively final.
        final boolean[] failed = {true};

        // Built once; every later call reuses this client and its base URL.
        if (ApiClient.retrofit == null) {
            ApiClient.retrofit = new Retrofit.Builder()
                    .baseUrl(getInstance().baseUrl)
                    .addConverterFactory(GsonConverterFactory.create(ApiClient.gson))
                    .client(ApiClient.okHttpClientBuilder.build())
                    .build();

        }


        //创建服务
        final VideoApi service = ApiClient.retrofit.create(VideoApi.class);

        // << 请求参数
        if (enabled) {
            // The URL is absolute, so it overrides the base URL. For example, page 3 gives
            // urlPrefix + "3" + "/API_KEY/no/".
            service.fetchRandomVideoStatus
                    (urlPrefix + page + urlSuffix, "U0VkTFFWaENTa1kyOXRMbTEyMzQ1WjFibTV1ZVM1MGFXdDBiMnN1YlhWemFXTmhiR3g1TG5acFpHVnZjdz09U0VkTFFWaENTazFK").enqueue(new Callback() {
                @Override
                public void onResponse(Call call, Response response) {
                    int status = response.code();
                    if (response.isSuccessful()) {
                        String json;
                        try {
                            // The body was parsed into a generic Object by Gson. Turning it back
                            // into JSON text lets org.json read it as an array.
                            json = new Gson().toJson(response.body());
                            try {
                                // pageCount is incremented only for successful HTTP responses, and
                                // before parsing, so a body that fails to parse still counts.
                                pageCount++;

                                JSONArray arr1 = new JSONArray(json);

                                for (int i = 0; i < arr1.length(); i++) {
                                    org.json.JSONObject obj = arr1.getJSONObject(i);

                                    VideoItem item = new VideoItem();
                                    item.thumbUrl = obj.getString("thumbnail_original");
                                    item.videoUrl = obj.getString("original");
                                    // These values are discarded, but a missing key still throws
                                    // JSONException, which ends the loop at that entry.
                                    obj.getString("userimage");
                                    obj.getString("user");

                                    // Items are only ever appended here; nothing in this class
                                    // clears the cache between pages.
                                    cachedVideos.add(item);
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            // Set once the JSON text has been built, whether or not parsing
                            // succeeded. For example, an HTTP 200 response gives onResult(false).
                            failed[0] = false;

                        } catch (Exception e) {
                            failed[0] = true;
                        }
                    } else {
                        // Any non-2xx status, for example 404 or 500, reports failure.
                        failed[0] = true;
                    }
                    // The listener field is cleared once its own call has been answered.
                    if (listener != null) {
                        listener.onResult(failed[0]);
                        if (VideoFetcher.listener == listener) VideoFetcher.listener = null;
                    }
                }

                @Override
                public void onFailure(Call call, Throwable t) {
                    if (listener != null) {
                        listener.onFailure2();
                        if (VideoFetcher.listener == listener) VideoFetcher.listener = null;
                    }
                }
            });
        }
        return cachedVideos;
    }

    public interface VideoFetchCallback {
        void onResult(boolean failed);

        void onFailure2();
    }

    public static ArrayList<VideoItem> cachedVideos = new ArrayList<>();

    /**
     * Lazily creates one instance. Nothing synchronizes this, so it relies on being called from
     * one thread.
     */
    public static VideoFetcher getInstance() {
        if (instance == null) {
            instance = new VideoFetcher();
        }
        return instance;
    }

}
