/*
 * Declares one form-encoded POST whose full URL is passed on each call. It sends a single form
 * field and returns the response body as an untyped Object.
 */
package app.videofeed;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import retrofit2.Call;

public interface VideoApi {

    @FormUrlEncoded
    @POST()
    Call<Object> fetchRandomVideoStatus(@Url String url, @Field("oklol") String oklol);
}
