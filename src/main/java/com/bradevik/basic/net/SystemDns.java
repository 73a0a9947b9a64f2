/*
 * Name resolver that forwards every lookup to OkHttp's built-in system resolver. getInstance
 * builds one shared instance on first use, without synchronization, and the context is ignored.
 * The public deprecated constructor still lets callers create separate instances.
 */
package com.bradevik.basic.net;

import android.content.Context;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class SystemDns implements Dns {
  private static final String code = "121393";
  private static SystemDns instance;

  @Deprecated
  public SystemDns(){}

  public static SystemDns getInstance(Context context){
    if(instance==null){
      instance = new SystemDns(context);
    }
    return instance;
  }

  private SystemDns(Context context) {
    super();
  }

  @Override
  public List<InetAddress> lookup(@NonNull String host) throws UnknownHostException {
    return SYSTEM.lookup(host);
  }

}
