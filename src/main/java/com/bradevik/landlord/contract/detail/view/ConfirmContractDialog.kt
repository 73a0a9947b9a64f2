/*
 * Shows a tip dialog with a title, a message and two actions. newInstance stores the title and
 * message in the arguments bundle. onViewCreated first sets which buttons are visible, then reads
 * those arguments into the views and wires the clicks. onStart sizes the window to 80% of the
 * display width, with its height wrapping the content. The first action calls onCancelClick and
 * dismisses, and the close icon only dismisses. The confirm action calls onConfirmClick but leaves
 * the dialog open, so the listener decides when to close it.
 */
package com.bradevik.landlord.contract.detail.view

import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bradevik.basic.ui.component.BaseDialogFragment
import com.bradevik.basic.utils.AppUtils
import com.bradevik.landlord.R
import kotlinx.android.synthetic.main.baseui_dialog_tip.*

class ConfirmContractDialog : BaseDialogFragment() {

    private var title: String? = null
    private var message: String? = null

    interface OnActionClickListener {
        fun onCancelClick()
        fun onConfirmClick()
    }

    companion object {
        // Short messages are centered, longer ones are aligned to the start
        private fun adjustMessageGravity(dialog: ConfirmContractDialog) {
            if (dialog.baseui_dialog_tv_message.lineCount <= 2) {
                dialog.baseui_dialog_tv_message.gravity = Gravity.CENTER
            } else {
                dialog.baseui_dialog_tv_message.gravity = Gravity.START
            }
        }

        fun newInstance(title: String?, message: String?): ConfirmContractDialog {
            val tipDialogFragment = ConfirmContractDialog()
            val args = Bundle()
            args.putString("title", title)
            args.putString("message", message)
            tipDialogFragment.arguments = args
            return tipDialogFragment
        }
    }


    private fun initData() {
        arguments?.run {
            title = getString("title")
            message = getString("message")
        }
        // A null or empty title hides the title view. A null or empty message leaves the layout's
        // own message text in place.
        baseui_dialog_tv_title.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        baseui_dialog_tv_title.text = title
        if (!TextUtils.isEmpty(message)) {
            baseui_dialog_tv_message.text = message
            // lineCount is only known once the text has been laid out, so the gravity check is
            // posted to run after layout. For example, a two-line message stays centered, and a
            // third line switches it to start alignment.
            baseui_dialog_tv_message.post { adjustMessageGravity(this@ConfirmContractDialog) }
        }
        baseui_dialog_tv_operator1.text = "联系拓客"
        baseui_dialog_tv_operator2.text = "同意去签署"
        baseui_dialog_tv_operator1.setOnClickListener { handleCancelClick() }
        baseui_dialog_tv_operator2.setOnClickListener { handleConfirmClick() }
        baseui_dialog_iv_close.setOnClickListener { handleCloseClick() }
    }

    private fun handleCancelClick() {
        onActionClickListener?.onCancelClick()
        dismissSafely()
    }

    private fun handleConfirmClick() {
        onActionClickListener?.onConfirmClick()
    }

    private fun handleCloseClick() {
        dismissSafely()
    }

    private fun initView() {
        ll_double_buttons?.visibility = View.GONE
        baseui_dialog_tv_operator1?.visibility = View.VISIBLE
        baseui_dialog_tv_operator2?.visibility = View.VISIBLE
        baseui_dialog_tv_operator3?.visibility = View.GONE
        // Only outside touches are blocked here; the back key's behaviour is not changed.
        dialog?.setCanceledOnTouchOutside(false)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.baseui_dialog_tip, container, false)
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window
        if (window != null) {
            val displayMetrics = AppUtils.getDisplayMetrics(activity)
            val width = displayMetrics.widthPixels
            val layoutParams = window.attributes
            layoutParams.width = (width * 0.8f).toInt()
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            window.attributes = layoutParams
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    // Stays null until setOnActionClickListener is called. Until then the click handlers skip the
    // callback, but the cancel path still dismisses.
    private var onActionClickListener: OnActionClickListener? = null

    fun setOnActionClickListener(mOnActionClickListener: OnActionClickListener){
        this.onActionClickListener = mOnActionClickListener
    }

}
