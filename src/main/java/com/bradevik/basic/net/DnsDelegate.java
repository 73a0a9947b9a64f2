/*
 * Resolves host names through an optional replaceable delegate and falls back to OkHttp's system
 * resolver when no delegate is set or the delegate returns null or an empty list. An exception
 * thrown by the delegate is not caught and reaches the caller.
 */
package com.bradevik.basic.net;

import androidx.annotation.NonNull;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.List;

import okhttp3.Dns;

public class DnsDelegate implements Dns {
  private static final Dns systemDns = SYSTEM;
  private Dns delegate;

  public void setDelegate(Dns delegate) {
    this.delegate = delegate;
  }

  @Override
  public List<InetAddress> lookup(@NonNull String host) throws UnknownHostException {
    if (null != delegate) {
      List<InetAddress> inetAddressList = delegate.lookup(host);
      if (null == inetAddressList || inetAddressList.isEmpty())
        return systemDns.lookup(host);
      return inetAddressList;
    } else {
      return systemDns.lookup(host);
    }
  }
}
