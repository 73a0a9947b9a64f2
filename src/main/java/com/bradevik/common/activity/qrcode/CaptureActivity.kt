package com.bradevik.common.activity.qrcode

import com.alibaba.android.arouter.facade.annotation.Route
import com.bradevik.common.R

/**
 * Registered under /common/capture so other modules can open this screen through the router by
 * path.
 */
@Route(path = "/common/capture")
class CaptureActivity : com.king.zxing.CaptureActivity() {

    /**
     * Provides the layout resource ID of the custom layout.
     *
     *  **Returns**
     *
     *  the layout resource ID of the custom layout.
     *
     */
    override fun h(): Int {
        return R.layout.activity_common_capture
    }
}
