/*
 * Describes an ad image by URL, format, md5 and pixel width and height. Each field, getter and
 * setter share one JsonField name, and nothing checks the values against each other.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.JsonField;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdImageInfo implements BaseInfo {
    @JsonField(name = "format")
    public String format;
    /**
     * A primitive int, so it reads as 0 rather than null until set; the same holds for width.
     */
    @JsonField(name = "height")
    public int height;
    /**
     * Stored as given; nothing in this class computes it or compares it with the image data.
     */
    @JsonField(name = "md5")
    public String md5;
    @JsonField(name = "url")
    public String url;
    @JsonField(name = "width")
    public int width;

    @JsonField(name = "format")
    public String getFormat() {
        return this.format;
    }

    @JsonField(name = "height")
    public int getHeight() {
        return this.height;
    }

    @JsonField(name = "md5")
    public String getMd5() {
        return this.md5;
    }

    @JsonField(name = "url")
    public String getUrl() {
        return this.url;
    }

    @JsonField(name = "width")
    public int getWidth() {
        return this.width;
    }

    @JsonField(name = "format")
    public void setFormat(String format) {
        this.format = format;
    }

    @JsonField(name = "height")
    public void setHeight(int height) {
        this.height = height;
    }

    @JsonField(name = "md5")
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @JsonField(name = "url")
    public void setUrl(String url) {
        this.url = url;
    }

    /**
     * Accepts any int, including zero or negative values.
     */
    @JsonField(name = "width")
    public void setWidth(int width) {
        this.width = width;
    }
}
