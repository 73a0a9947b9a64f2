// Stand-in for Tencent's OCR SDK com.tencent.ocr.sdk.entity.BankCardOcrResult (the card reading
// service is not rebuilt): the number read from a bank card.
package com.tencent.ocr.sdk.entity;

public class BankCardOcrResult {
    private String cardNo;

    public String getCardNo() {
        return cardNo;
    }
}
