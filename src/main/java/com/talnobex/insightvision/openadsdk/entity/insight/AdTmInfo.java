/*
 * Pairs one tracking URL with an int t value, for entries in AdInfo's tm list.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdTmInfo implements BaseInfo {
    @b0_2(b = "url")
    public String monitorUrl;
    /**
     * A primitive int, so an entry without t reads as 0, and the getter cannot tell that from an
     * explicit 0.
     */
    @b0_2(b = "t")
    public int time;

    public AdTmInfo() {
    }

    public void setMonitorUrl(String monitorUrl) {
        this.monitorUrl = monitorUrl;
    }

    public void setTime(int time) {
        this.time = time;
    }

    public String getMonitorUrl() {
        return monitorUrl;
    }

    public int getTime() {
        return time;
    }
}
