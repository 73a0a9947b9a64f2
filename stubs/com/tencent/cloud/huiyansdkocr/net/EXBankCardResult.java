// Stand-in for Tencent's cloud OCR SDK com.tencent.cloud.huiyansdkocr.net.EXBankCardResult (the
// card reading service is not rebuilt): what was read from a bank card; empty, as none is read.
package com.tencent.cloud.huiyansdkocr.net;

public class EXBankCardResult {
    public String bankcardNo = "";
    public String bankcardFullPhoto = "";
}
