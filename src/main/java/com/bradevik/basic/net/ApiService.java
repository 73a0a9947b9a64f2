/*
 * Retrofit service where each generic method takes its target as a @Url argument, so one interface
 * serves every endpoint while the caller picks query, form, multipart or JSON-body encoding and
 * parses the string result itself.
 */
package com.bradevik.basic.net;

import com.bradevik.basic.entity.UploadInitDataResp;

import io.reactivex.Observable;
import io.reactivex.Single;

import java.io.InputStream;
import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import response.BltResponse;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

public interface ApiService {

    @GET
    Observable<InputStream> get(@Url String url);

    @GET
    Observable<String> get(@Url String url, @QueryMap Map<String, Object> fields);

    @Multipart
    @POST
    Observable<String> post(@Url String url, @Part List<MultipartBody.Part> list);

    @FormUrlEncoded
    @POST
    Observable<String> post(@Url String url, @FieldMap Map<String, Object> fields);

    @POST
    Observable<String> postWithJson(@Url String url, @Body Map<String, Object> fields);

    /**
     * The one fixed path; it returns a Single of the object-storage config wrapped in BltResponse.
     */
    @GET("Index/getObjectStorageConfig")
    Single<BltResponse<UploadInitDataResp>> getUploaderSecrets();
}
