// Stand-in for Tencent's cloud OCR SDK com.tencent.cloud.huiyansdkocr.net.EXIDCardResult (the card
// reading service is not rebuilt): what was read from an identity card; empty, as none is read.
package com.tencent.cloud.huiyansdkocr.net;

public class EXIDCardResult {
    public String orderNo = "";
    public String name = "";
    public String sex = "";
    public String nation = "";
    public String birth = "";
    public String address = "";
    public String cardNum = "";
    public String office = "";
    public String validDate = "";
    public String frontClarity = "";
    public String frontWarning = "";
    public String frontFullImageSrc = "";
    public String backFullImageSrc = "";
}
