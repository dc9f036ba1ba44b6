package app.videofeed;

import http.Field;
import http.FormUrlEncoded;
import http.POST;
import http.Url;

import retrofit2.Call;

public interface VideoApi {

    /**
     * This is a form-encoded POST to the full URL passed per call, with a single "oklol" field.
     */
    @FormUrlEncoded
    @POST()
    Call<Object> fetchRandomVideoStatus(@Url String url, @Field("oklol") String oklol);
}
