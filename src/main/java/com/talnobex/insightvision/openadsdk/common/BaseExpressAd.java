/*
 * Wraps a native ad as an express ad and reports auction outcomes for it. win and loss take the
 * monitor URL templates held by a UnifyAdInfo and fill in an outcome marker, a reason for losses
 * and a formatted price. They then hand the rewritten list to MonitorHelper. The price read by
 * getPrice comes from the native ad's extra-info map. The render and display methods are empty
 * here, getAdView returns null, and the listener is only stored.
 */
package com.talnobex.insightvision.openadsdk.common;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.talnobex.insightvision.openadsdk.api.FanTiBidLossCode;
import com.talnobex.insightvision.openadsdk.api.IExpressAd;
import com.talnobex.insightvision.openadsdk.api.INativeAd;
import com.talnobex.insightvision.openadsdk.api.listener.ITemplateInteractionListener;

import helper.AdLog;
import helper.LookupStrings;
import helper.MonitorHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class BaseExpressAd<T extends INativeAd, L extends ITemplateInteractionListener> implements IExpressAd<T, L> {
    /**
     * Set by setInteractionListener; nothing in this class invokes it.
     */
    public L listener;
    public T mNativeAd;

    public BaseExpressAd(T mNativeAd) {
        this.mNativeAd = mNativeAd;
    }

    @Override
    public void destroy() {
    }

    @Override
    public View getAdView(Context context) {
        return null;
    }

    @Override
    public Map<String, Object> getExtInfo() {
        // A null native ad gives null here rather than throwing.
        T nativeAd = this.mNativeAd;
        if (nativeAd != null) {
            return nativeAd.getExtraInfo();
        }
        return null;
    }

    /**
     * mNativeAd must be non-null here. The lookup key comes from the same encoded literal that
     * ExtInfoKey.KEY_PRICE is built from. A missing map, missing key or null value yields 0.0, and
     * a stored value that is not a Double throws ClassCastException.
     */
    public double getPrice() {
        Map<String, Object> extraInfo = this.mNativeAd.getExtraInfo();
        if (extraInfo == null || !extraInfo.containsKey(LookupStrings.decode("qsjdf"))) {
            return 0.0;
        }
        Object price = extraInfo.get(LookupStrings.decode("qsjdf"));
        if (price == null) {
            return 0.0;
        }
        return ((Double) price).doubleValue();
    }

    @Override
    public void loss(Double d, FanTiBidLossCode code) {
        // MonitorHelper is initialised before each report. d must not be null, since it is unboxed
        // on the next lines.
        MonitorHelper.init();
        T nativeAd = this.mNativeAd;
        String reason = code.value();
        double doubleValue = d;
        // Only a UnifyAdInfo carries monitor lists; for any other native ad type nothing is
        // reported after the init call.
        if (nativeAd != null && (nativeAd instanceof UnifyAdInfo)) {
            AdLog.debug(LookupStrings.decode("FyqptfNbobhfs"), LookupStrings.decode("sfqpsuMpttFwfou!///!"));
            List<String> lossMonitorList = ((UnifyAdInfo) this.mNativeAd).getLossMonitorList();
            List<String> arrayList = new ArrayList<>();
            if (lossMonitorList != null && lossMonitorList.size() > 0) {
                for (String str : lossMonitorList) {
                    // replaceAll reads each decoded placeholder as a regular expression and each
                    // replacement as replacement text, so a reason or price containing '$' or '\'
                    // is interpreted specially.
                    arrayList.add(str.replaceAll(LookupStrings.decode("``NUZQF``"), LookupStrings.decode("mptt")).replaceAll(LookupStrings.decode("``MPTTSFBTPO``"), reason).replaceAll(LookupStrings.decode("]%]|BVDUJPO`QSJDF]~"), MonitorHelper.formatPrice(doubleValue)));
                }
            }
            // The report is made even when the list is empty, as happens when the ad has no loss
            // monitors.
            MonitorHelper.report(arrayList);
        }
    }

    @Override
    public void setInteractionListener(L listener) {
        this.listener = listener;
    }

    @Override
    public void showAd(ViewGroup viewGroup, Context context) {
    }

    @Override
    public void startRender() {
    }

    @Override
    public void win(Double d) {
        MonitorHelper.init();
        T nativeAd = this.mNativeAd;
        // The win price comes from getPrice, so 0.0 is filled into the templates when the extra
        // info holds no price.
        double price = getPrice();
        if (nativeAd != null && (nativeAd instanceof UnifyAdInfo)) {
            AdLog.debug(LookupStrings.decode("FyqptfNbobhfs"), LookupStrings.decode("sfqpsuXjoFwfou!///!xjoQsjdf!>!") + price);
            List<String> winMonitorList = ((UnifyAdInfo) this.mNativeAd).getWinMonitorList();
            List<String> arrayList = new ArrayList<>();
            if (winMonitorList != null && winMonitorList.size() > 0) {
                for (String str : winMonitorList) {
                    // Same substitution as in loss, but with the win marker and no reason
                    // placeholder.
                    arrayList.add(str.replaceAll(LookupStrings.decode("``NUZQF``"), LookupStrings.decode("xjo")).replaceAll(LookupStrings.decode("]%]|BVDUJPO`QSJDF]~"), MonitorHelper.formatPrice(price)));
                }
            }
            MonitorHelper.report(arrayList);
        }
    }
}
