/*
 * Wraps the rest of the interceptor chain so that failures other than connection-level errors and
 * cancellation are reported to BugManager. The report is an HttpRequestException whose message
 * carries the request URL and, for a POST, the body text. A failing GET or POST is reported and
 * then rethrown as that wrapper exception. Failures of any other method are rethrown unchanged and
 * not reported.
 */
package com.bradevik.basic.net;

import androidx.annotation.NonNull;

import com.bradevik.basic.exception.HttpRequestException;
import com.bradevik.basic.utils.BugManager;

import java.io.IOException;
import java.net.SocketException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class RequestErrorInterceptor implements Interceptor {

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Response response;
    try {
      response = chain.proceed(chain.request());
    } catch (Throwable e) {
      // Socket errors, timeouts and unresolved hosts are rethrown as they are, so they are never
      // reported.
      if (e instanceof SocketException || e instanceof SocketTimeoutException || e instanceof UnknownHostException) {
        throw e;
      }
      // OkHttp signals a cancelled call with an IOException whose message is "Canceled". That case
      // is also passed through without a report.
      if (e instanceof IOException && "Canceled".equals(e.getMessage())) {
        throw e;
      }
      Request request = chain.request();
      HttpRequestException requestException = null;
      if ("GET".equalsIgnoreCase(request.method())) {
        String exceptionMessage = String.format("url=%s", request.url().toString());
        requestException = new HttpRequestException(exceptionMessage, e);

      } else if ("POST".equalsIgnoreCase(request.method())) {
        StringBuilder exceptionMessage = new StringBuilder();
        exceptionMessage.append("url=").append(request.url().toString());
        exceptionMessage.append("&body=");

        RequestBody requestBody = request.body();

        if (requestBody != null) {
          Buffer buffer = new Buffer();
          // The request body is written out a second time so its text can go into the report.
          requestBody.writeTo(buffer);
          exceptionMessage.append(buffer.readString(utf8Charset));
        }

        requestException = new HttpRequestException(exceptionMessage.toString(), e);
      }

      // Only GET and POST build a wrapper, so other methods rethrow the original exception without
      // a report.
      if (requestException != null) {
        BugManager.getInstance().reportException(requestException);
        throw requestException;
      } else {
        throw e;
      }

    }
    return response;
  }


  /**
   * Used to decode POST bodies into text for the report.
   */
  private static final Charset utf8Charset = StandardCharsets.UTF_8;
}
