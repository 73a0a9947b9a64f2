// Stand-in for Tencent's cloud OCR SDK com.tencent.cloud.huiyansdkocr.WbCloudOcrSDK (the card
// reading service is not rebuilt): logging in needs nothing remote and succeeds; a scan reads no
// card, so it ends with a result code other than "0" and the results stay empty.
package com.tencent.cloud.huiyansdkocr;

import android.content.Context;
import android.os.Bundle;

import com.tencent.cloud.huiyansdkocr.net.EXBankCardResult;
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult;

import java.io.Serializable;

/**
 * Calls each listener on the caller's thread before returning, where the real SDK answers only
 * after its login request or scanning screen; the context, bundle and mode are ignored, and
 * onLoginFailed is never called.
 */
public class WbCloudOcrSDK {

    public static final String NO_CARD_CODE = "-1";

    private static final WbCloudOcrSDK INSTANCE = new WbCloudOcrSDK();

    private EXIDCardResult resultReturn = new EXIDCardResult();
    private EXBankCardResult bankCardResult = new EXBankCardResult();

    public static WbCloudOcrSDK getInstance() {
        return INSTANCE;
    }

    public void init(Context context, Bundle data, OcrLoginListener listener) {
        listener.onLoginSuccess();
    }

    public void startActivityForOcr(Context context, IDCardScanResultListener listener, WBOCRTYPEMODE mode) {
        resultReturn = new EXIDCardResult();
        bankCardResult = new EXBankCardResult();
        listener.onFinish(NO_CARD_CODE, "未识别到卡片");
    }

    public EXIDCardResult getResultReturn() {
        return resultReturn;
    }

    public EXBankCardResult getBankCardResult() {
        return bankCardResult;
    }

    public enum WBOCRTYPEMODE {
        WBOCRSDKTypeNormal, WBOCRSDKTypeBankSide
    }

    public interface OcrLoginListener {
        void onLoginSuccess();

        void onLoginFailed(String errorCode, String errorMsg);
    }

    public interface IDCardScanResultListener {
        void onFinish(String resultCode, String resultMsg);
    }

    public static class InputData implements Serializable {
        private final String orderNo;
        private final String appId;
        private final String version;
        private final String nonce;
        private final String userId;
        private final String sign;

        public InputData(String orderNo, String appId, String version, String nonce, String userId, String sign) {
            this.orderNo = orderNo;
            this.appId = appId;
            this.version = version;
            this.nonce = nonce;
            this.userId = userId;
            this.sign = sign;
        }
    }
}
