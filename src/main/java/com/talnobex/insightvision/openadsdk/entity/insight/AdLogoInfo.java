/*
 * Holds one logo image's size, format, md5 string and URL, used by AdInfo's logo field. Each value
 * has a public field and a plain setter and getter that share one b0_2 string.
 */
package com.talnobex.insightvision.openadsdk.entity.insight;

import com.talnobex.b0_2;
import com.talnobex.insightvision.openadsdk.entity.BaseInfo;

public class AdLogoInfo implements BaseInfo {

    /**
     * The int sizes start at 0 when unset, so a 0 width or height may mean "not given" rather than
     * a real size.
     */
    @b0_2(b = "width")
    public int width;
    @b0_2(b = "height")
    public int height;
    @b0_2(b = "format")
    public String format;
    /**
     * Stored exactly as given. Nothing here computes or checks a digest against the image.
     */
    @b0_2(b = "md5")
    public String md5;
    @b0_2(b = "url")
    public String url;

    /**
     * Leaves width and height at 0 and the string fields null, until setters fill them.
     */
    public AdLogoInfo() {
    }

    @b0_2(b = "width")
    public void setWidth(int width) {
        this.width = width;
    }

    @b0_2(b = "height")
    public void setHeight(int height) {
        this.height = height;
    }

    @b0_2(b = "format")
    public void setFormat(String format) {
        this.format = format;
    }

    @b0_2(b = "md5")
    public void setMd5(String md5) {
        this.md5 = md5;
    }

    @b0_2(b = "url")
    public void setUrl(String url) {
        this.url = url;
    }

    @b0_2(b = "width")
    public int getWidth() {
        return width;
    }

    @b0_2(b = "height")
    public int getHeight() {
        return height;
    }

    @b0_2(b = "format")
    public String getFormat() {
        return format;
    }

    @b0_2(b = "md5")
    public String getMd5() {
        return md5;
    }

    @b0_2(b = "url")
    public String getUrl() {
        return url;
    }

}
