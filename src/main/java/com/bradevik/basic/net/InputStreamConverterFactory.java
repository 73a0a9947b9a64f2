/*
 * Retrofit converter factory that hands back a response body as a raw InputStream instead of
 * parsing it.
 */
package com.bradevik.basic.net;

import androidx.annotation.Nullable;

import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import okhttp3.ResponseBody;

import retrofit2.Converter;
import retrofit2.Retrofit;

public class InputStreamConverterFactory extends Converter.Factory {


  @Nullable
  @Override
  public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
    // Returns a converter for every requested type and ignores the annotations, so if it is
    // registered before other converters it claims every response.
    return new InputStreamConverter();
  }


  public static final class InputStreamConverter implements Converter<ResponseBody, InputStream> {

    @Override
    public InputStream convert(@Nullable ResponseBody value) throws IOException {
      InputStream inputStream = null;
      if (value != null) {
        // The stream reads from the live response body, so whoever receives it owns it and must
        // close it to release the connection.
        inputStream = value.byteStream();
      }

      return inputStream;
    }
  }
}
