/*
 * Declares the user info request, which sends the map as query parameters and emits the raw body.
 */
package com.evritro.dls.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface QxzServiceApi {

    @GET("user/info")
    Observable<ResponseBody> getUserInfo(@QueryMap Map<String, String> params);
}
