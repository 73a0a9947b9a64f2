/*
 * Holds the key strings for the ad extra-info map, each decoded at class initialisation. KEY_PRICE
 * is built from the same literal that BaseExpressAd.getPrice looks up.
 */
package com.talnobex.insightvision.openadsdk.common;

import com.talnobex.insightvision.openadsdk.api.INotConfused;

import helper.LookupStrings;

public class ExtInfoKey implements INotConfused {
    public static final String KEY_CRID = LookupStrings.decode("dsje");
    public static final String KEY_IMP_ID = LookupStrings.decode("jnq`je");
    public static final String KEY_PID = LookupStrings.decode("qje");
    public static final String KEY_PRICE = LookupStrings.decode("qsjdf");
    public static final String KEY_REQ_ID = LookupStrings.decode("sfr`je");
}
