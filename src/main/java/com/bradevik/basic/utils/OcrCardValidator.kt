/*
 * Checks a Tencent OCR ID-card front result against the configured limits, shows a toast and
 * returns false on the first failure.
 */
package com.bradevik.basic.utils

import com.elvalio.baseui.toast.ToastUtils
import com.tencent.cloud.huiyansdkocr.net.EXIDCardResult
import com.bradevik.basic.entity.OcrKeyEntity

object OcrCardValidator {
    @JvmStatic
    fun validate(entity: OcrKeyEntity, result: EXIDCardResult) :Boolean{
        entity.cardClarity?.let {
            if (it.isNotBlank()&&result.frontClarity != "0") {
                // A non-numeric value counts as 0; a required clarity of "60" against a result of
                // "45" fails.
                if (it.toIntOrNull()?:0 > (result.frontClarity.toIntOrNull()?:0)) {
                    ToastUtils.showText("身份证清晰度不够，请重新上传")
                    return false
                }
            }
        }
        entity.cardWarning?.let {
            if (it.isNotBlank()) {
                for (index in it.indices) {
                    // Each position is a flag, and the card fails where both strings hold '1'; for
                    // example, "0100" against "0110" fails at index 1.
                    if (it[index] == '1' && result.frontWarning.length > index && result.frontWarning[index] == '1') {
                        ToastUtils.showText("身份证照片不符合要求，请重新上传")
                        return false
                    }
                }
            }
        }
        return true
    }
}
