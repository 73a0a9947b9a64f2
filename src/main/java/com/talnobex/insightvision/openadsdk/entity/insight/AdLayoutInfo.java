/*
 * Describes how an ad is laid out: four string settings and a nested AdInteractInfo, held in
 * public fields with plain setters and getters. An AdLayoutInfo hangs off AdInfo's layout field.
 * Each member carries the same b0_2 string as its field.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdLayoutInfo implements BaseInfo {
    /**
     * The b0_2 string is renderStrategy while the field and accessors say renderCategory. Code
     * that matches on the string must use renderStrategy.
     */
    @b0_2(b = "renderStrategy")
    public String renderCategory;
    @b0_2(b = "slotType")
    public String slotType;
    @b0_2(b = "screenOrientation")
    public String screenOrientation;
    /**
     * Kept as a String, so no number is parsed or checked here, and an unset value is null, not 0.
     */
    @b0_2(b = "showTime")
    public String showTime;
    /**
     * Null until set, so reach through getInteract() only after a null check.
     */
    @b0_2(b = "interact")
    public AdInteractInfo interact;

    /**
     * Stores its argument under the renderStrategy string, whatever the method name says.
     */
    @b0_2(b = "renderStrategy")
    public void setRenderCategory(String renderCategory) {
        this.renderCategory = renderCategory;
    }

    @b0_2(b = "slotType")
    public void setSlotType(String slotType) {
        this.slotType = slotType;
    }

    @b0_2(b = "screenOrientation")
    public void setScreenOrientation(String screenOrientation) {
        this.screenOrientation = screenOrientation;
    }

    @b0_2(b = "showTime")
    public void setShowTime(String showTime) {
        this.showTime = showTime;
    }

    @b0_2(b = "interact")
    public void setInteract(AdInteractInfo interact) {
        this.interact = interact;
    }

    @b0_2(b = "renderStrategy")
    public String getRenderCategory() {
        return renderCategory;
    }

    @b0_2(b = "slotType")
    public String getSlotType() {
        return slotType;
    }

    @b0_2(b = "screenOrientation")
    public String getScreenOrientation() {
        return screenOrientation;
    }

    @b0_2(b = "showTime")
    public String getShowTime() {
        return showTime;
    }

    @b0_2(b = "interact")
    public AdInteractInfo getInteract() {
        return interact;
    }

}
