/*
 * Lets the user pick a fee category and a fee item from lists passed in the arguments, enter a
 * unit price, and hands a CbFeesConfigReq plus a list position back through confirmCallback. When
 * original is set, the dialog edits that object and blocks changing its category or item;
 * otherwise it builds a new request from the current selections. Confirming does not close the
 * dialog; closing is left to the callback or the cancel button.
 */
package com.bradevik.landlord.contract.add

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elvalio.baseui.dialog.base.BltBaseDialog
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.h_2
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.ui.dialog.BottomSingleListDialogFragment
import com.bradevik.componentservice.entity.CbFeesConfigReq
import com.bradevik.componentservice.entity.CreateContractInfoEntity
import com.bradevik.landlord.databinding.DialogAddMeterFeeBinding

class AddMeterFeeAppointmentDialog : BltBaseDialog(), View.OnClickListener {
    //一级分类
    @Arg("cb_categories")
    var categories: ArrayList<CreateContractInfoEntity.CbCategories>? = null

    //二级收费项
    @Arg("cb_subclass")
    var subClasses: ArrayList<CreateContractInfoEntity.CbSubclass>? = null

    //选择的一级分类
    private var selectedCategory: CreateContractInfoEntity.CbCategories? = null

    //选择的二级收费项
    private var selectedSubClass: CreateContractInfoEntity.CbSubclass? = null

    // 编辑已添加的费用项时传入，新增时为空
    @Arg("original")
    var original: CbFeesConfigReq? = null

    // 编辑的角标
    @Arg("edit_position")
    var editPosition: Int = -1

    /**
     * Receives the result and editPosition. If it is unset, confirming does nothing visible and
     * the dialog stays open.
     */
    var confirmCallback: ((CbFeesConfigReq, Int)->Unit)? = null


    private lateinit var binding: DialogAddMeterFeeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogAddMeterFeeBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The @Arg keys on the fields match the Bundle keys the caller supplies, and this call
        // comes before any of those fields is read below.
        h_2.j(this, arguments)
        // Back presses and outside taps do not close the dialog, so only the cancel button or the
        // confirm callback ends it.
        isCancelable = false
        binding.tvConfirm.setOnClickListener(this)
        binding.tvCancel.setOnClickListener(this)
        binding.tvChooseFeeType.setOnClickListener(this)
        binding.tvChooseType.setOnClickListener(this)
        // Preselects the first entry of each list so a new fee does not start without a selection.
        // A null or empty list leaves the selection null and the label unchanged.
        if ((categories?.size ?: 0) > 0) {
            selectedCategory = categories?.get(0)
            binding.tvChooseType.text = selectedCategory?.costNameOther
        }

        if ((subClasses?.size ?: 0) > 0) {
            selectedSubClass = subClasses?.get(0)
            binding.tvChooseFeeType.text = selectedSubClass?.costNameOther
        }

        // When editing, only the labels and the price field show the original. selectedCategory
        // and selectedSubClass keep the first-entry defaults, and the edit path on confirm does
        // not read them.
        original?.let { original ->
            categories.orEmpty().forEach { category ->
                if (category.typeId == original.typeId) {
                    binding.tvChooseType.text = category.costNameOther
                }
            }
            binding.tvChooseFeeType.text = original.costNameOther
            binding.etPrice.setText(original.unitPrice.toString())
        }
    }

    override fun onClick(v: View) {
        when (v) {
            binding.tvConfirm -> {
                val price = binding.etPrice.text.toString()
                // Only blank input is rejected. Any other text is passed on unchanged as the price
                // string.
                if (price.isBlank()) {
                    ToastUtils.showError("请输入单间")
                } else {
                    var result = original
                    if (result != null) {
                        // Edit path: updates the original object and rebuilds describe from its
                        // own unit, e.g. price "3.5" with unit "吨" gives "3.5元/吨".
                        result.unitPrice = price
                        result.describe = "$price" + "元/" + result.unit
                    } else {
                        // Add path: copies the name, cost type, unit and fee id from the selected
                        // item, and typeId from the selected category. With no item selected these
                        // stay null and describe ends in "元/null".
                        result = CbFeesConfigReq()
                        result.costNameOther = selectedSubClass?.costNameOther
                        result.costType = selectedSubClass?.costType
                        result.typeId = selectedCategory?.typeId
                        result.unit = selectedSubClass?.unit
                        result.unitPrice = price
                        result.describe = "$price" + "元/" + selectedSubClass?.unit
                        result.feeId = selectedSubClass?.feeId
                    }
                    // editPosition stays -1 for a new fee, which lets the callback tell adding
                    // apart from editing.
                    confirmCallback?.invoke(result, editPosition)
                }
            }
            binding.tvCancel -> dismissSafely()
            binding.tvChooseFeeType -> {
                // The fee item is fixed once an existing fee is being edited.
                if (original != null) {
                    ToastUtils.showError("无法编辑费用类型")
                    return
                }
                // The chosen row index maps back into subClasses because data is built from it in
                // the same order.
                val dialog = BottomSingleListDialogFragment()
                val data = ArrayList<String>()
                subClasses?.forEach {
                    data.add(it.costNameOther)
                }
                dialog.setDataList(data)
                dialog.show(childFragmentManager)
                dialog.setOnConfirmListener { _, position ->
                    selectedSubClass = subClasses?.get(position)
                    binding.tvChooseFeeType.text = data[position]
                    dialog.dismiss()
                }
            }
            binding.tvChooseType -> {

                // The category is likewise fixed while editing an existing fee.
                if (original != null) {
                    ToastUtils.showError("无法编辑类型")
                    return
                }
                val dialog = BottomSingleListDialogFragment()
                val data = ArrayList<String>()
                categories?.forEach {
                    data.add(it.costNameOther)
                }
                dialog.setDataList(data)
                dialog.show(childFragmentManager)
                // Index lookup relies on data mirroring the order of categories.
                dialog.setOnConfirmListener { _, position ->
                    selectedCategory = categories?.get(position)
                    binding.tvChooseType.text = data[position]
                    dialog.dismiss()
                }
            }
        }
    }

}
