/*
 * Shows the fees passed in, lets the user add fees through AddMeterFeeAppointmentDialog or change
 * a fee's unit price inline, and on save returns the list as the "data" extra with RESULT_OK. The
 * adapter holds the working list. Both edit paths end in updateFee, which writes describe and
 * unitPrice into the adapter item and refreshes that row. The category and item lists are only
 * forwarded to the add dialog, under the same keys it declares.
 */
package com.bradevik.landlord.contract.add

import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.InputType
import android.view.View
import androidx.core.content.ContextCompat
import com.elvalio.baseui.dialog.BltInputDialog
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.componentservice.entity.CbFeesConfigReq
import com.bradevik.componentservice.entity.CreateContractInfoEntity
import com.bradevik.landlord.R
import com.bradevik.landlord.databinding.ActivityMeterFeeAppointmentBinding

class MeterFeeAppointmentActivity : BltBaseActivity(), View.OnClickListener {

    @Arg("fees")
    var fees: ArrayList<CbFeesConfigReq>? = null

    @Arg("cb_categories")
    var categories: ArrayList<CreateContractInfoEntity.CbCategories>? = null

    //二级收费项
    @Arg("cb_subclass")
    var subClasses: ArrayList<CreateContractInfoEntity.CbSubclass>? = null

    private lateinit var binding: ActivityMeterFeeAppointmentBinding

    /**
     * Holds the only working copy of the list; saving reads adapter.data, not fees.
     */
    private val adapter = MeterFeeAppointmentAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and before the binding is inflated, so it applies to every
        // view inflated afterwards.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)

        window.setBackgroundDrawable(
            ColorDrawable(
                ContextCompat.getColor(
                    this,
                    R.color.gray_f5f5f5
                )
            )
        )
        binding = ActivityMeterFeeAppointmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        binding.tvAdd.setOnClickListener(this)
        binding.bltTvSave.setOnClickListener(this)

        binding.rvFees.adapter = adapter
        adapter.setNewData(fees)
        // Tapping a row opens a numeric input prefilled with the current price and unit instead of
        // the add dialog.
        adapter.setOnItemClickListener { adapter, _, position ->
            val item = adapter.getItem(position) as CbFeesConfigReq? ?: return@setOnItemClickListener
            val dialog = BltInputDialog()
            dialog.title = "编辑"
            dialog.setInputUnit(item.unit)
            dialog.setInputContent(item.unitPrice)
            dialog.inputType = InputType.TYPE_CLASS_NUMBER or InputType.TYPE_NUMBER_FLAG_DECIMAL
            dialog.showInManager(supportFragmentManager)
            dialog.setOnButtonClickListener { _, btn ->
                if (btn == 2) {
                    val price = dialog.inputContent?.toString()
                    if (price.isNullOrBlank()) {
                        ToastUtils.showError("价格不能为空")
                        // Returning here skips dismissSafely, so the input stays open for the user
                        // to correct the price.
                        return@setOnButtonClickListener
                    }
                    item.unitPrice = price
                    // Rebuilt from the item's unit, e.g. "12" with "度" gives "12元/度".
                    item.describe = "$price" + "元/" + item.unit
                    updateFee(item, position)
                }
                dialog.dismissSafely()
            }
        }
    }

    /**
     * Copies describe and unitPrice from req onto the adapter item at position and redraws that
     * row with payload true. It returns without change when the adapter yields no item there. When
     * req is that same item, as with the inline editor, the copy changes nothing and only the
     * refresh matters.
     */
    private fun updateFee(req: CbFeesConfigReq, position: Int) {
        val fee = adapter.getItem(position) ?: return
        fee.describe = req.describe
        fee.unitPrice = req.unitPrice
        adapter.notifyItemChanged(position, true)
    }

    /**
     * 显示费用配置对话框
     * @param fee 原费用项
     */
    private fun showFeeDialog(fee: CbFeesConfigReq? = null, position: Int = -1) {
        val dialog = AddMeterFeeAppointmentDialog()
        // A non-negative position updates that row. Otherwise the entity is appended unless a fee
        // with the same costNameOther already exists; in that case an error shows and
        // return@callback skips the dismiss, so the dialog stays open.
        dialog.confirmCallback = callback@{ entity, p ->
            if (p >= 0) {
                updateFee(entity, p)
            } else {
                adapter.data.forEach { obj ->
                    if (obj.costNameOther == entity.costNameOther) {
                        ToastUtils.showError("${entity.costNameOther}已经添加过了哦~")
                        return@callback
                    }
                }
                adapter.addData(entity)
            }
            dialog.dismissSafely()
        }
        // These keys must match the @Arg names on the dialog's fields. A null fee means a new fee,
        // and -1 marks an add.
        dialog.arguments = Bundle().apply {
            putParcelableArrayList("cb_categories", categories)
            putParcelableArrayList("cb_subclass", subClasses)
            putParcelable("original", fee)
            putInt("edit_position", position)
        }
        dialog.showInManager(supportFragmentManager)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.tvAdd -> {
                showFeeDialog(null)
            }
            binding.bltTvSave -> {
                // Packs a fresh ArrayList of the adapter's current items, including added and
                // re-priced fees, as the result.
                val data = adapter.data
                setResult(RESULT_OK, Intent().apply {
                    putParcelableArrayListExtra("data", ArrayList(data))
                })
                finish()
            }
        }
    }
}
