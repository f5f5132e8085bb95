/*
 * Retrofit declarations for the config, floating icon and notices requests; each sends the given
 * map as query parameters and emits the raw response body.
 */
package com.evritro.dls.api;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.http.GET;
import retrofit2.http.QueryMap;
import rx.Observable;

public interface OtherServiceApi {

    @GET("config")
    Observable<ResponseBody> getConfig(@QueryMap Map<String, String> params);

    @GET("float_icon")
    Observable<ResponseBody> getFloatIconInfo(@QueryMap Map<String, String> params);

    @GET("notices")
    Observable<ResponseBody> getNotices(@QueryMap Map<String, String> params);
}
