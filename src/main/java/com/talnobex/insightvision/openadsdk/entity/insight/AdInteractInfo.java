/*
 * Holds three string settings for the ad's interaction, reached through AdLayoutInfo's interact
 * field. Its field, setter and getter share one b0_2 string.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdInteractInfo implements BaseInfo {
    @b0_2(b = "shake")
    public String shake;
    @b0_2(b = "sensitivity")
    public String sensitivity;
    /**
     * The field has an m prefix, while the b0_2 string and the accessors use twoWayShake.
     */
    @b0_2(b = "twoWayShake")
    public String mTwoWayShake;

    @b0_2(b = "shake")
    public void setShake(String shake) {
        this.shake = shake;
    }

    @b0_2(b = "sensitivity")
    public void setSensitivity(String sensitivity) {
        this.sensitivity = sensitivity;
    }

    @b0_2(b = "sensitivity")
    public String getSensitivity() {
        return sensitivity;
    }

    @b0_2(b = "shake")
    public String getShake() {
        return shake;
    }

    /**
     * The parameter is called shake but goes to mTwoWayShake, not to the shake field.
     */
    @b0_2(b = "twoWayShake")
    public void setTwoWayShake(String shake) {
        this.mTwoWayShake = shake;
    }

    @b0_2(b = "twoWayShake")
    public String getTwoWayShake() {
        return mTwoWayShake;
    }

}
