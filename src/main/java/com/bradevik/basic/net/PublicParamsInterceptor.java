/*
 * Adds a common set of parameters, built fresh for every request by buildPublicParams, to outgoing
 * POST and GET requests. For a multipart POST the parameters become extra form parts placed before
 * the original parts. For a form POST or a POST with no body, the original fields are kept as
 * already-encoded text, entrance=1 is added if that field is missing, and the parameters are
 * appended in form encoding. For a GET they become query parameters. Any other method, and a POST
 * body of any other type, is sent unchanged.
 */
package com.bradevik.basic.net;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;
import com.bradevik.basic.utils.AppEnvironment;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.ChannelUtil;
import com.bradevik.basic.utils.satistics.SensorsTracker;
import com.bradevik.basic.widgets.DeviceIdUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

import org.json.JSONException;
import org.json.JSONObject;

public class PublicParamsInterceptor implements Interceptor {

  public Context context;

  /**
   * Supplies the version text that is sent under both "v" and "version".
   */
  private final AppEnvironment paramHelper;

  public PublicParamsInterceptor(Context context) {
    this.context = context;
    this.paramHelper = new AppEnvironment(context);
  }

  /**
   * Skips the entry when the key or the value is null or empty, so the map gets no blank values
   * this way. Values put directly with params.put are not filtered.
   */
  private void putIfNotEmpty(Map<String, String> params, String key, String value) {
    if (!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)) {
      params.put(key, value);
    }
  }

  /**
   * Must run after channel and distinct_id are in params, because it copies those two values into
   * the analytics preset properties before serializing them.
   */
  private void addPresetProperties(Map<String, String> params) {
    JSONObject presetProperties = SensorsDataAPI.sharedInstance().getPresetProperties();
    if (presetProperties != null && presetProperties.length() > 0) {
      try {
        // 神策事件采集需要的三方参数
        presetProperties.put("channel", params.get("channel")); // 三方渠道
        presetProperties.put("distinct_id", params.get("distinct_id"));
      } catch (JSONException e) {
        e.printStackTrace();
      }
      putIfNotEmpty(params, "preset_parameters", presetProperties.toString());
    }
  }


  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {

    // The map is rebuilt on each call, so token or user-id changes in preferences apply to the
    // very next request.
    Map<String, String> params = buildPublicParams(context);

    Request request = chain.request();
    Request.Builder builder = request.newBuilder();

    if ("POST".equalsIgnoreCase(request.method())) {
      RequestBody body = chain.request().body();

      if (body instanceof MultipartBody) {
        // The original parts are reused as they are. Only the wrapper is rebuilt, which gives it a
        // new boundary and forces the multipart/form-data type.
        List<MultipartBody.Part> parts = ((MultipartBody) body).parts();
        MultipartBody.Builder multipartBodyBuilder = new MultipartBody.Builder();
        multipartBodyBuilder.setType(MultipartBody.FORM);
        // HashMap iteration order is not defined, so the public parts come first in no fixed order
        // of their own.
        for (Map.Entry<String, String> next : params.entrySet()) {
          multipartBodyBuilder.addFormDataPart(next.getKey(), next.getValue());
        }
        for (MultipartBody.Part part : parts) {
          multipartBodyBuilder.addPart(part);
        }
        RequestBody requestBody = multipartBodyBuilder.build();

        //添加参数
        builder.post(requestBody);

      } else if (body == null || body instanceof FormBody) {
        // Here the body is a FormBody or null; null is treated as empty. Other bodies pass through.
        FormBody formBody = (FormBody) body;

        // Only the first field named entrance counts. Once one is found the flag stays true and
        // the default is not added.
        boolean isContainEntrance = false;
        StringBuilder postBodyString = new StringBuilder();
        // The names and values are already URL-encoded, so they can be joined as raw text without
        // being encoded twice.
        if (null != formBody && formBody.size() > 0) {
          for (int i = 0; i < formBody.size(); i++) {
            postBodyString.append(formBody.encodedName(i)).append("=").append(formBody.encodedValue(i)).append("&");
            if (!isContainEntrance) {
              if ("entrance".equals(formBody.encodedName(i))) {
                isContainEntrance = true;
              }
            }
          }
        }
        //没有添加entrance
        if (!isContainEntrance) {
          // The default entrance value is appended after the caller's fields.
          postBodyString.append("entrance=1&");
        }

        FormBody.Builder formBodyBuilder = new FormBody.Builder();
        for (Map.Entry<String, String> next : params.entrySet()) {
          formBodyBuilder.add(next.getKey(), next.getValue());
        }
        FormBody param = formBodyBuilder.build();
        // Example: a form body with a=1 gives "a=1&entrance=1&". Trimming the last "&" and then
        // adding "&" plus the encoded parameters gives "a=1&entrance=1&from=3&device_type=3&...".
        String newpostBodyString = (postBodyString.length() > 0 ? postBodyString.substring(0, postBodyString.length() - 1) : "") +
            (postBodyString.length() > 0 ? "&" : "") + readBody(param);
        // The new body is raw form-encoded text rather than a FormBody, so any later interceptor
        // sees a body that is not a FormBody.
        RequestBody newFormBody = RequestBody.create(
            MediaType.parse("application/x-www-form-urlencoded;charset=UTF-8"),
            newpostBodyString);

        // post() replaces the whole body of the rebuilt request.
        builder.post(newFormBody);
      }

    } else if ("GET".equalsIgnoreCase(request.method())) {
      // GET 请求把公共参数加到 query 中

      HttpUrl.Builder httpUrlBuilder = request.url().newBuilder();
      // addQueryParameter appends rather than replaces, so a key that is already in the URL
      // appears twice.
      return chain.proceed(applyQueryParams(httpUrlBuilder, builder, params));
    }

    // Reached for POST bodies and for methods other than GET. When nothing was changed, the
    // builder just reproduces the original request.
    return chain.proceed(builder.build());
  }

  /**
   * Serializes a body to its wire text, which for a FormBody is URL-encoded name=value pairs. A
   * null body or a write failure gives "".
   */
  private static String readBody(RequestBody body) {
    String postBodyString;
    try {
      Buffer requestBuffer = new Buffer();
      if (body != null) {
        body.writeTo(requestBuffer);
      } else {
        return "";
      }
      postBodyString = requestBuffer.readUtf8();
    } catch (IOException e) {
      postBodyString = "";
    }
    return postBodyString;
  }

  private String defaultIfEmpty(String value) {
    return TextUtils.isEmpty(value) ? String.valueOf(0) : value;
  }

  /**
   * With an empty map the URL is left as it is. Otherwise every entry becomes a query parameter on
   * a copy of the request's URL.
   */
  private Request applyQueryParams(HttpUrl.Builder builder, Request.Builder newBuilder, Map<String, String> params) {
    if (params.size() > 0) {

      Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry<String, String> entry = iterator.next();
        builder.addQueryParameter(entry.getKey(), entry.getValue());
      }
      return newBuilder.url(builder.build()).build();
    }
    return newBuilder.build();
  }

  private Map<String, String> buildPublicParams(Context context) {
    String userId = AppPreferences.getLanUserId();
    // Falls back to the "user_id" preference when the LAN user id is empty. The chosen id feeds
    // both lan_user_id and distinct_id.
    if (TextUtils.isEmpty(userId)) {
      userId = AppPreferences.getString("user_id");
    }

    // The values from, device_type, v, version, city_id and public_parameters are always present.
    // The other keys are added only when they have a value.
    Map<String, String> params = new HashMap<>(30);
    params.put("from", "3");
    params.put("device_type", "3");
    putIfNotEmpty(params, "device_id", DeviceIdUtils.getDeviceId(context));
    putIfNotEmpty(params, "ut", AppPreferences.getUt());
    putIfNotEmpty(params, "lan_user_id", userId);
    putIfNotEmpty(params, "co_id", AppPreferences.getCoId());

    params.put("v", paramHelper.getVersionForUser());

    params.put("version", paramHelper.getVersionForUser());
    params.put("city_id", String.valueOf(AppPreferences.getCityId()));
    // Example: with no stored user id, distinct_id is the device id. Once a user id exists,
    // distinct_id is that id.
    putIfNotEmpty(params, "distinct_id", TextUtils.isEmpty(userId) ? DeviceIdUtils.getDeviceId(context) : userId);
    putIfNotEmpty(params, "channel", ChannelUtil.getInstance().getChannel(context));

    // Adds preset_parameters only when the SDK returns non-empty preset properties.
    addPresetProperties(params);
    params.put("public_parameters", SensorsTracker.getSuperProperties().toString());
    return params;
  }
}
