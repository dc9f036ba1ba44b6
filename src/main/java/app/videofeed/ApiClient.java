/*
 * Holds shared network setup in static fields: a lenient Gson and an OkHttp client builder, both
 * created once when the class loads. The retrofit field starts null and is filled on first use by
 * VideoFetcher, which builds it from the gson and the client builder.
 */
package app.videofeed;

import com.google.gson.internal.Excluder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import okhttp3.OkHttpClient;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.google.gson.TypeAdapterFactory;

import retrofit2.Retrofit;

public class ApiClient {

    public static Gson gson;


    /**
     * Null until VideoFetcher.fetchRandomVideos first builds it; after that, every call reuses the
     * same instance.
     */
    public static Retrofit retrofit;
    public static OkHttpClient.Builder okHttpClientBuilder;

    static {
        Excluder excluder = Excluder.DEFAULT;
        LongSerializationPolicy longPolicy = LongSerializationPolicy.DEFAULT;
        FieldNamingPolicy namingPolicy = FieldNamingPolicy.IDENTITY;
        HashMap instanceCreators = new HashMap<>();
        List<TypeAdapterFactory> factories = new ArrayList<>();
        List hierarchyFactories = new ArrayList<>();
        int size = factories.size();
        // With both source lists empty, the capacity is 0 + 0 + 3 = 3.
        int capacity = hierarchyFactories.size() + size + 3;
        ArrayList allFactories = new ArrayList<>(capacity);
        allFactories.addAll(factories);
        // Reversing puts the factories added last at the front of the list.
        Collections.reverse(allFactories);
        ArrayList reversedHierarchyFactories = new ArrayList<>(hierarchyFactories);
        Collections.reverse(reversedHierarchyFactories);
        allFactories.addAll(reversedHierarchyFactories);
        // Lenient Gson with default settings otherwise
        gson = new GsonBuilder().setLenient().create();
        okHttpClientBuilder = new OkHttpClient.Builder();
    }

}
