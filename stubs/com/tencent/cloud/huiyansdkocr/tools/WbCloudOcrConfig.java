// Stand-in for Tencent's cloud OCR SDK com.tencent.cloud.huiyansdkocr.tools.WbCloudOcrConfig (the
// card reading service is not rebuilt): the scan settings, which change nothing here.
package com.tencent.cloud.huiyansdkocr.tools;

public class WbCloudOcrConfig {

    private static final WbCloudOcrConfig INSTANCE = new WbCloudOcrConfig();

    public static WbCloudOcrConfig getInstance() {
        return INSTANCE;
    }

    public void setSitEnv(boolean sitEnv) {
    }

    public void setEnableLog(boolean enableLog) {
    }

    public void setCheckWarnings(boolean checkWarnings) {
    }

    public void setRetCrop(boolean retCrop) {
    }
}
