/*
 * Shows a checkout confirmation as a dialog fragment with no title bar and a transparent window,
 * so the inflated layout draws all visible framing. The button handlers are attached in
 * onViewCreated, after onCreateView has inflated the layout. A listener set before the user taps
 * is what receives the click; without one, either button only closes the dialog.
 */
package com.bradevik.house.ui.detail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window

import androidx.appcompat.app.AppCompatDialog
import androidx.fragment.app.DialogFragment

import com.bradevik.basic.widgets.BltTextView
import com.bradevik.house.R

/**
 * Confirm and cancel both go to one listener, which tells them apart by view id; the dialog then
 * dismisses itself.
 */
class HouseCheckoutDialog : DialogFragment(), View.OnClickListener {
    private var onClickListener: View.OnClickListener? = null

    fun getOnClickListener() = onClickListener

    fun setOnClickListener(listener: View.OnClickListener?) {
        onClickListener = listener
    }

    override fun onClick(v: View?) {
        // The listener runs before dismiss, so it sees the dialog still attached; a null listener
        // just skips to dismissing.
        onClickListener?.onClick(v)
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireContext()).apply {
            // Android requires window features to be requested before content is added, which is
            // why this runs as the dialog is built.
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // 自定义背景
            window?.apply {
                setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.dialog_house_checkout, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireView works here because onCreateView has already returned the inflated layout.
        requireView().findViewById<BltTextView>(R.id.bltTvConfirm).setOnClickListener(this)
        requireView().findViewById<BltTextView>(R.id.bltTvCancel).setOnClickListener(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
