/*
 * Holds display details for a DSP: its dspId, display name and logo as strings. Each field, getter
 * and setter share one JsonField name.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.JsonField;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdDspDisplayInfo implements BaseInfo {
    /**
     * These annotation names are camelCase, unlike the snake_case names in AdApkInfo.
     */
    @JsonField(name = "displayName")
    public String displayName;
    @JsonField(name = "dspId")
    public String dspId;
    /**
     * Kept as a plain string; nothing here checks its format.
     */
    @JsonField(name = "logo")
    public String logo;

    @JsonField(name = "displayName")
    public String getDisplayName() {
        return this.displayName;
    }

    @JsonField(name = "dspId")
    public String getDspId() {
        return this.dspId;
    }

    @JsonField(name = "logo")
    public String getLogo() {
        return this.logo;
    }

    @JsonField(name = "displayName")
    public void setDisplayName(String displayName) {
        this.displayName = displayName;
    }

    @JsonField(name = "dspId")
    public void setDspId(String dspId) {
        this.dspId = dspId;
    }

    @JsonField(name = "logo")
    public void setLogo(String logo) {
        this.logo = logo;
    }
}
