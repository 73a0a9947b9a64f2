// Stand-in for Tencent's OCR SDK com.tencent.ocr.sdk.common.ISdkOcrEntityResultListener (the card
// reading service is not rebuilt): told what a scan read, or why it read nothing.
package com.tencent.ocr.sdk.common;

public interface ISdkOcrEntityResultListener<T> {
    void onProcessSucceed(T result, String base64Image);

    void onProcessFailed(String errorCode, String message, String requestId);
}
