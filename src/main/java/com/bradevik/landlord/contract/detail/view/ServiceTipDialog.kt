/*
 * Shows a tip dialog with a title, a message and two action buttons, where the confirm button
 * stays grey and unclickable during a five-second countdown. newInstance packs the title and
 * content into the arguments. onViewCreated runs initView to pick the button layout, then initData
 * to read those arguments, fill in the texts and start the timer. onStart sizes the window,
 * onDestroy cancels the timer, and button clicks go to the OnActionClickListener set through
 * setOnActionClickListener.
 */
package com.bradevik.landlord.contract.detail.view

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import com.bradevik.basic.ui.component.BaseDialogFragment
import com.bradevik.basic.utils.AppUtils
import com.bradevik.landlord.R
import kotlinx.android.synthetic.main.baseui_dialog_tip.*

class ServiceTipDialog : BaseDialogFragment() {
    private var title: String? = null
    private var content: String? = null
    // Held only in memory, not in the arguments; both button clicks use safe calls, so with no
    // listener set they do nothing.
    private var actionListener: OnActionClickListener? = null

    // Started in initData and cancelled in onDestroy, so no further tick or finish callback runs
    // after the fragment is destroyed.
    private var countDownTimer: CountDownTimer? = null

    companion object {
        fun newInstance(title: String?, content: String?): ServiceTipDialog {
            return ServiceTipDialog().apply {
                // These keys must match the ones initData reads back.
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.baseui_dialog_tip, container, false)
    }

    interface OnActionClickListener {
        fun onConfirmClick()
        fun onCancelClick()
    }


    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
    }

    override fun onStart() {
        super.onStart()
        // Width is 80% of the screen width, so 1080 px gives 864 px, and the height wraps the
        // content. This is applied on every start, after the dialog has been created.
        dialog?.window?.let { window ->
            val displayMetrics: DisplayMetrics = AppUtils.getDisplayMetrics(activity)
            val attributes = window!!.attributes
            attributes.width = (displayMetrics.widthPixels * 0.8f).toInt()
            attributes.height = LinearLayout.LayoutParams.WRAP_CONTENT
            window!!.attributes = attributes
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView()
        initData()
    }

    // Sets up the shared tip layout with one row of two operators: the double-button row and the
    // third operator are hidden, and touching outside the dialog does not cancel it.
    private fun initView() {
        view?.findViewById<LinearLayout>(R.id.ll_double_buttons)?.visibility = View.GONE
        view?.findViewById<TextView>(R.id.baseui_dialog_tv_operator1)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.baseui_dialog_tv_operator2)?.visibility = View.VISIBLE
        view?.findViewById<TextView>(R.id.baseui_dialog_tv_operator3)?.visibility = View.GONE
        dialog?.setCanceledOnTouchOutside(false)
    }

    private fun initData() {
        arguments?.apply {
            title = getString("title")
            content = getString("content")
        }
        baseui_dialog_tv_title.visibility = if (TextUtils.isEmpty(title)) View.GONE else View.VISIBLE
        baseui_dialog_tv_title.text = title

        if (!TextUtils.isEmpty(content)) {
            baseui_dialog_tv_message.text = content
            // Posted because lineCount is only known after the TextView has been laid out.
            baseui_dialog_tv_message.post {
                updateMessageGravity()
            }
        }
        baseui_dialog_tv_operator1.text = "我已知晓" + "(5s)"
        baseui_dialog_tv_operator1.setSolidColorRes(R.color.gray_cbcbcb)
        baseui_dialog_tv_operator2.text = "有疑问，稍后签约"
        // The confirm button only becomes clickable once the countdown has finished
        countDownTimer = object : CountDownTimer(5000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Rounds up, so 4200 ms left shows 5s and 1 ms left shows 1s.
                val second = Math.ceil(millisUntilFinished / 1000.0).toInt()
                baseui_dialog_tv_operator1.text = "我已知晓" + second + "s"
            }

            override fun onFinish() {
                baseui_dialog_tv_operator1.text = "我已知晓"
                baseui_dialog_tv_operator1.isClickable = true
                baseui_dialog_tv_operator1.setSolidColorRes(R.color.blue_4e8cee)
            }
        }.start()
        baseui_dialog_tv_operator1.setOnClickListener {
            actionListener?.onConfirmClick()}
        baseui_dialog_tv_operator2.setOnClickListener {
            actionListener?.onCancelClick()
        }

        // This must come after setOnClickListener, which makes a view clickable again; without it
        // the confirm button would respond before the countdown ends.
        baseui_dialog_tv_operator1.isClickable = false

        baseui_dialog_iv_close.setOnClickListener {
            dismissSafely()
        }
    }

    // Messages of one or two lines are centred, and messages of three or more lines are aligned to
    // the start.
    private fun updateMessageGravity() {
        if (baseui_dialog_tv_message.lineCount <= 2) {
            baseui_dialog_tv_message.gravity = Gravity.CENTER
        } else {
            baseui_dialog_tv_message.gravity = Gravity.START
        }

    }

    fun setOnActionClickListener(listener: OnActionClickListener) {
        this.actionListener = listener
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
