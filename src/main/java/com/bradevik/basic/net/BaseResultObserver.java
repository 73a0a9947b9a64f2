/*
 * Takes a decoded BltResponse and routes it by its code. Code 0 goes to onResultOk with the data,
 * while any other code or a null response goes to onResultNotOk, so subclasses only have to
 * implement those two callbacks. Any Throwable can also be turned into a user-facing string in two
 * steps: getExceptionType maps it to a category from 0 to 5, and getErrorMessage maps that
 * category to a string resource. The lifecycle hooks are empty and onError only prints the stack
 * trace, so showing a message is left to subclasses.
 */
package com.bradevik.basic.net;

import android.content.Context;
import android.os.Build;
import android.system.ErrnoException;
import android.util.MalformedJsonException;

import androidx.annotation.NonNull;

import com.bradevik.basic.R;
import com.bradevik.basic.application.BaseApplication;
import com.bradevik.basic.utils.AppPreferences;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.basic.utils.DebugMode;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.net.UnknownHostException;
import java.security.cert.CertPathValidatorException;

import javax.net.ssl.SSLException;

import retrofit2.HttpException;

import response.BltResponse;

/**
 * Base observer that splits an BltResponse into onResultOk or onResultNotOk by its code.
 */
public abstract class BaseResultObserver<T> implements BltHttpObserver<BltResponse<T>> {

  /**
   * Matched against the exception's class name string, so the check works without referring to
   * that type at compile time.
   */
  private static final String GAI_EXCEPTION = "android.system.GaiException";

  public String getErrorMessage(Context context, Throwable e) {
    return getErrorMessage(context, getExceptionType(e));
  }


  // 0=SSL 1=无法解析主机 2=安全异常 3=JSON格式错误 4=网络/IO错误 5=其他
  public int getExceptionType(Throwable e) {

    // The order of checks matters: SSLException, UnknownHostException and Gson's stream
    // MalformedJsonException are all IOExceptions, so if the IO branch came first they would all
    // fall into category 4.
    if (e instanceof SSLException || e instanceof CertPathValidatorException) {
      return 0;
    } else if (e instanceof UnknownHostException || GAI_EXCEPTION.equals(e.getClass().getName())) {
      return 1;
    } else if (e instanceof SecurityException) {
      return 2;
    } else if (e instanceof MalformedJsonException || e instanceof com.google.gson.stream.MalformedJsonException
        || e instanceof JsonParseException) {
      return 3;
    } else if (e instanceof HttpException || e instanceof IOException || (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && e instanceof ErrnoException)) {
      return 4;
    }
    return 5;
  }

  @Override
  public void onStart() {
  }

  @Override
  public void onError(Throwable e) {
    e.printStackTrace();
  }

  @Override
  public void onComplete() {
  }


  @NonNull
  public String getErrorMessage(Context context, int errorCode) {
    // A null context falls back to the application instance. If that is null too, an empty string
    // is returned so the @NonNull contract still holds.
    if (context == null && (context = BaseApplication.getInstance()) == null) {
      return "";
    }
    String tips;
    switch (errorCode) {
      case 2:
        tips = context.getString(R.string.tips_security_exception);
        break;
      case 4:
      // A host that cannot be resolved and a general network or IO failure show the same retry
      // message.
      case 1:
        tips = context.getString(R.string.net_err_and_retry);
        break;
      case 0:
        tips = context.getString(R.string.tips_ssl_exception);
        break;
      case 3:
        tips = context.getString(R.string.tips_malformed_json_exception);
        break;
      case 5:
      default:
        tips = context.getString(R.string.try_it_later);
        break;
    }
    return tips;
  }

  @Override
  public void onSuccess(BltResponse<T> value) {
    if (value != null) {
      if (value.getCode() == 0) {
        onResultOk(value.getData());
      }
      // 请求接口数据异常
      else {
        // In debug builds code -999 shows the server message as a toast and is then still treated
        // as success, with its data passed to onResultOk.
        if (DebugMode.isDebug() && value.getCode() == -999) {
          AppUtils.showToastMessage(value.getMsg());
          onResultOk(value.getData());
        } else {

          // Code 90003 logs the user out and calls onAppReady, but only when a user id is stored.
          // onResultNotOk still runs afterwards in either case.
          if (90003 ==value.getCode() && AppPreferences.hasUserId()) {
            BaseApplication.getInstance().onLogout();
            BaseApplication.getInstance().onAppReady();
          }
          onResultNotOk(value);
        }
      }
    } else {
      onResultNotOk(null);
    }
  }


  /**
   * 数据请求失败
   *
   * @param response 响应，可能为 null
   */
  public abstract void onResultNotOk(BltResponse<T> response);

  /**
   * 数据请求成功（对应data）
   *
   * @param data 数据
   */
  public abstract void onResultOk(T data);
}
