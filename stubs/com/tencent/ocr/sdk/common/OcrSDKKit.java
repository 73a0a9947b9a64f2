// Stand-in for Tencent's OCR SDK com.tencent.ocr.sdk.common.OcrSDKKit (the card reading service is
// not rebuilt): a scan reads no card and reports that through the failure callback.
package com.tencent.ocr.sdk.common;

import android.app.Activity;

public class OcrSDKKit {

    private static final OcrSDKKit INSTANCE = new OcrSDKKit();

    public static OcrSDKKit getInstance() {
        return INSTANCE;
    }

    public <T> void startProcessOcrResultEntity(Activity activity, OcrType type, Object customConfigUi,
                                                Class<T> resultClass, ISdkOcrEntityResultListener<T> listener) {
        listener.onProcessFailed("-1", "未识别到卡片", "");
    }

    public void release() {
    }
}
