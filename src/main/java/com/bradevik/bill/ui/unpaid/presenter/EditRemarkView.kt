/*
 * Declares the view callback run once a remark save finishes.
 */
package com.bradevik.bill.ui.unpaid.presenter

import com.bradevik.basic.ui.mvp2.BaseView

interface EditRemarkView : BaseView {
    /**
     * 保存备注/上传备注
     */
    fun httpSaveRemarkCallback()
}
