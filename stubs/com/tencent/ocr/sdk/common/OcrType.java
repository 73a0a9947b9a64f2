// Stand-in for Tencent's OCR SDK com.tencent.ocr.sdk.common.OcrType (the card reading service is
// not rebuilt): which card to read.
package com.tencent.ocr.sdk.common;

public enum OcrType {
    BankCardOCR
}
