/*
 * Shows a dialog that lists packages and reports the one the user taps. The host fills the list
 * with setPackages and sets itemClickListener. Tapping a row passes its Package to that callback
 * and then dismisses. The close icon dismisses without a callback. The adapter is created along
 * with the fragment, so setPackages can be called before the view exists.
 */
package com.bradevik.promotion.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatDialog
import com.bradevik.basic.ui.component.BaseDialogFragment
import com.bradevik.promotion.R
import com.bradevik.promotion.databinding.DialogNewPromotionHouseListChoosePackageBinding
import com.bradevik.promotion.entity.NewPromotionMainResp

class NewPromotionHouseListChoosePackagesDialog : BaseDialogFragment() {

    /**
     * Builds an AppCompatDialog with the Promotion_Dialog style rather than the default dialog.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AppCompatDialog(requireActivity(), R.style.Promotion_Dialog)
    }

    private lateinit var views: DialogNewPromotionHouseListChoosePackageBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // views is lateinit, so onViewCreated relies on this running first.
        views =
            DialogNewPromotionHouseListChoosePackageBinding.inflate(layoutInflater, container, false)
        return views.root
    }

    private val packagesAdapter = ChoosePackagesAdapter()
    var itemClickListener : ((NewPromotionMainResp.Package)->Unit)? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        views.rvPackages.adapter = packagesAdapter
        views.ivClose.setOnClickListener {
            dismiss()
        }
        packagesAdapter.setOnItemClickListener { _, _, position ->
            itemClickListener?.invoke(packagesAdapter.getItem(position)!!)
            dismiss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setPackages(tenantPackages: List<NewPromotionMainResp.Package>?) {
        packagesAdapter.setNewData(tenantPackages)
    }

}
