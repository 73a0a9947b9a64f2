/*
 * Retrofit service fetching an absolute URL as a streamed body, so large files aren't fully
 * buffered before emission.
 */
package com.bradevik.componentservice.update;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownloadApiStores {

    @GET
    @Streaming
    Observable<ResponseBody> downloadFile(@Url String fileUrl);

}
