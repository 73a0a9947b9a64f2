/*
 * Declares the presenter call that saves a bill's remark text, old picture id and new files.
 */
package com.bradevik.bill.ui.unpaid.presenter

import com.bradevik.basic.ui.mvp2.BasePresenterInterface

import java.io.File

interface EditRemarkPresenter: BasePresenterInterface {

    /**
     * 保存备注
     */
    fun httpSaveRemark(billId: String?, content: String?, oldPictureId: String?, files: List<File>?)

}
