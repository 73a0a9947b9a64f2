/*
 * Holds a video's URL and four int properties for AdInfo's video field. Each has a public field
 * and a setter and getter that share one b0_2 string.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdVideoInfo implements BaseInfo {
    @b0_2(b = "url")
    public String url;
    /**
     * Width, height, size and duration are ints that start at 0. A reader cannot tell an unset
     * value from a real zero.
     */
    @b0_2(b = "width")
    public int width;
    @b0_2(b = "height")
    public int height;
    /**
     * Stored as given with no unit conversion or range check, and values are limited to the int
     * range.
     */
    @b0_2(b = "size")
    public int size;
    @b0_2(b = "duration")
    public int duration;

    /**
     * Leaves url null and all four ints at 0.
     */
    public AdVideoInfo() {
    }

    @b0_2(b = "width")
    public void setWidth(int width) {
        this.width = width;
    }

    @b0_2(b = "height")
    public void setHeight(int height) {
        this.height = height;
    }

    @b0_2(b = "size")
    public void setSize(int size) {
        this.size = size;
    }

    @b0_2(b = "url")
    public void setUrl(String url) {
        this.url = url;
    }

    @b0_2(b = "duration")
    public void setDuration(int duration) {
        this.duration = duration;
    }

    @b0_2(b = "width")
    public int getWidth() {
        return width;
    }

    @b0_2(b = "height")
    public int getHeight() {
        return height;
    }

    @b0_2(b = "size")
    public int getSize() {
        return size;
    }

    @b0_2(b = "url")
    public String getUrl() {
        return url;
    }

    @b0_2(b = "duration")
    public int getDuration() {
        return duration;
    }
}
