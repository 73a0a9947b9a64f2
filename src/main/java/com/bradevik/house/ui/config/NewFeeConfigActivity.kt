/*
 * Lets the user build a fee package for a house and save it on the server. It loads the available
 * fees from the passed URL, lets the user pick a charge in a two-column wheel dialog, and shows
 * each pick as a row. Picking moves every charge with the same groupId out of optionalFees into
 * the entry with that feeId in selectedFees; deleting a row moves that group back. Submitting
 * first collects the typed amounts and checks them, then asks for a package name. It then posts
 * the package and returns the new id and groups as the activity result.
 */
package com.bradevik.house.ui.config

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.Window
import android.widget.EditText
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.baseui.widget.BltSwitch
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.net.BltHttpObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.ui.dialog.BottomDoubleListDialogFragment
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.house.R
import com.bradevik.house.entity.BargainSpaceFeeListResp
import com.bradevik.house.entity.FeeItemReq
import com.bradevik.house.entity.NewFeeConfigResp
import java.util.LinkedList

@Route(path = "/houseModule/addFeeConfig")
class NewFeeConfigActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * A value of 2 makes loadFees use shareRentFeeList; any other value uses wholeRentFeeList. It
     * is also sent as hire_way when saving.
     */
    @Arg("hireWay")
    var hireWay = 1 // 整租

    @Arg("houseId")
    var houseId: String? = null

    /**
     * This is the GET address loadFees requests, passed to get() unchanged.
     */
    @Arg("url")
    var feeConfigUrl: String? = null

    private val adapter = FeeConfigItemBinder().apply {
        // After the row is removed, this finds the selectedFees entry with the row's feeId and
        // takes out every charge with the row's groupId. Those charges go back into optionalFees:
        // they are appended to the fee with that id, or added as a clone of the selected fee
        // holding only this group. The selectedFees entry stays in place even if its chargeList
        // becomes empty.
        setDeleteListener { index, data ->
            removeItem(index)
            // 将删除的费用分组放回可选费用中
            for (resp in this@NewFeeConfigActivity.selectedFees) {
                if (resp.feeId == data.feeId) {
                    val list = ArrayList<BargainSpaceFeeListResp.FeeItemResp>()
                    // A selected fee with no charge list is skipped, and nothing is returned to
                    // optionalFees.
                    val chargeList = resp.chargeList ?: continue
                    val iterator = chargeList.iterator()
                    while (iterator.hasNext()) {
                        val charge = iterator.next()
                        if (charge.groupId == data.groupId) {
                            list.add(charge)
                            iterator.remove()
                        }
                    }
                    // This is -1 both when no optional fee has this feeId and when optionalFees is
                    // null.
                    val feeIndex = optionalFees?.indexOfFirst { it.feeId == data.feeId } ?: -1
                    if (feeIndex > -1) {
                        optionalFees!![feeIndex].chargeList?.addAll(list)
                    } else {
                        val feeCopy = resp.clone()
                        feeCopy.chargeList = list
                        optionalFees!!.add(feeCopy)
                        // Keeps the left column ordered by feeId, with a null id treated as "".
                        // Ids compare as strings, so "10" sorts before "9", and ids "1", "3" plus
                        // an added "2" give 1, 2, 3.
                        optionalFees!!.sortWith { t1, t2 ->
                            (t1.feeId ?: "").compareTo(t2.feeId ?: "")
                        }
                    }
                }
            }
        }
    }

    // 可选费用数据
    private var optionalFees: ArrayList<BargainSpaceFeeListResp.FeeResp>? = null

    /**
     * Holds, per feeId, the charge groups already turned into rows. onConfirm reuses a matching
     * entry, so it never creates a second one for the same feeId.
     */
    private val selectedFees = LinkedList<BargainSpaceFeeListResp.FeeResp>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_fee_config)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        findViewById<BltTextView>(R.id.bltTvSubmit).setOnClickListener(this)
        findViewById<BltTextView>(R.id.bltTvAddFee).setOnClickListener(this)

        // Rows added to or removed from the adapter appear in this layout.
        adapter.attachTo(findViewById(R.id.bltLinearLayoutFees))

        // The loading component's retry action requests the fee list again.
        mLoadingStatusComponent.bind(findViewById<NestedScrollView>(R.id.svContainer)) { loadFees() }

        loadFees()
    }


    /**
     * 获取所有可选费用
     */
    private fun loadFees() {
        BltRequest.RequestStarter(this)
            .get(feeConfigUrl)
            .build()
            .execute(object : BltHttpObserver<BargainSpaceFeeListResp?> {
                override fun onStart() {
                    mLoadingStatusComponent.showLoadingPage()
                }

                // optionalFees is replaced by the chosen list from the response, so it is null if
                // the response or that list is null.
                override fun onSuccess(resp: BargainSpaceFeeListResp?) {
                    mLoadingStatusComponent.showDataPage()
                    // The submit button is shown only after a successful load.
                    findViewById<BltTextView>(R.id.bltTvSubmit).visibility =
                        View.VISIBLE
                    optionalFees = if (hireWay == 2) {
                        resp?.shareRentFeeList
                    } else {
                        resp?.wholeRentFeeList
                    }
                }

                override fun onError(throwable: Throwable) {
                    // 展示数据加载失败
                    mLoadingStatusComponent.showErrorPage()
                }

                override fun onComplete() {}
            })
    }

    /**
     * 选择费用
     */
    private fun showFeeSelector() {
        // The left column shows each optional fee's toString. The right column shows the charges
        // of the fee under the left wheel, starting with index 0.
        val dialog = BottomDoubleListDialogFragment()
        val items = ArrayList<String?>()
        optionalFees?.forEach {
            items.add(it.toString())
        }
        dialog.setLeftItems(items)

        val feeItemsStr = ArrayList<String?>()
        if (optionalFees?.size ?: 0 > 0) {
            optionalFees?.get(0)?.chargeList?.map {
                feeItemsStr.add(it.toString())
            }
        }
        dialog.setRightItems(feeItemsStr)
        // The right list is rebuilt whenever the left wheel moves. An index past the end of
        // optionalFees leaves it empty.
        dialog.setLeftWheelChangeListener { _, index ->
            feeItemsStr.clear()
            if (optionalFees?.size ?: 0 > index) {
                optionalFees?.get(index)?.chargeList?.map {
                    feeItemsStr.add(it.toString())
                }
            }
            dialog.setRightItems(feeItemsStr)
        }
        dialog.setOnConfirmListener(feeConfirmListener)
        dialog.show(supportFragmentManager)
    }

    /**
     * leftIndex and rightIndex index optionalFees and its chargeList directly, so both lists must
     * match what the dialog showed.
     */
    inner class FeeConfirmListener : BottomDoubleListDialogFragment.OnConfirmListener {
        override fun onConfirm(
            dialogFragment: BottomDoubleListDialogFragment,
            leftIndex: Int,
            rightIndex: Int
        ) {
            val feeResp = optionalFees!![leftIndex]
            val chargeList = feeResp.chargeList
            val fee = chargeList!![rightIndex]
            // The new row combines the fee's id and name with the picked charge's fields.
            adapter.addItem(FeeItemReq().apply {
                feeId = feeResp.feeId
                feeName = feeResp.feeName
                chargeName = fee.chargeName
                itemId = fee.itemId
                typeId = fee.typeId
                chargeType = fee.chargeType
                unit = fee.unit
                groupId = fee.groupId
                isCanTypeAmount = fee.isCanTypeAmount
            })
            val groupId = fee.groupId

            // Picking one charge moves its whole group. For example, if a fee has charges in
            // groups A, A, B and one A is picked, both A charges leave the selectable list and
            // only B remains. The row itself holds only the picked charge.
            val groupList = ArrayList<BargainSpaceFeeListResp.FeeItemResp>()
            val iterator = feeResp.chargeList!!.iterator()
            while (iterator.hasNext()) {
                val itemResp = iterator.next()
                if (itemResp.groupId == groupId) {
                    groupList.add(itemResp)
                    iterator.remove()
                }
            }
            // A fee with no charges left is dropped, so the left column never shows an empty fee.
            if (feeResp.chargeList!!.isEmpty()) {
                optionalFees?.remove(feeResp)
            }

            // Looks for an entry in selectedFees with the same feeId, so groups from one fee are
            // collected in one place.
            var selectedFee: BargainSpaceFeeListResp.FeeResp? = null
            for (resp in this@NewFeeConfigActivity.selectedFees) {
                if (resp.feeId == feeResp.feeId) {
                    selectedFee = resp
                }
            }
            if (selectedFee == null) {
                // The clone keeps the fee's own fields but holds only the moved group, while
                // feeResp stays in optionalFees with its remaining charges.
                selectedFee = feeResp.clone()!!
                selectedFee.chargeList = groupList
                this@NewFeeConfigActivity.selectedFees.add(selectedFee)
            } else {
                selectedFee.chargeList!!.addAll(groupList)
            }
            dialogFragment.dismiss()
        }
    }

    private val feeConfirmListener: BottomDoubleListDialogFragment.OnConfirmListener = FeeConfirmListener()

    /**
     * The rows are sent as a JSON array in charge_list, together with the house, hire way, edit
     * flag and package name.
     */
    private fun saveFeeSet(
        feeItems: List<FeeItemReq>,
        feeSetName: String,
        createContractAbleEdit: String
    ) {
        BltRequest.RequestStarter(this)
            .post("House/addFeeSet")
            .addParam("charge_list", GsonUtil.getGson().toJson(feeItems))
            .addParam("house_id", houseId)
            .addIntParam("hire_way", hireWay)
            .addParam("create_contract_able_edit", createContractAbleEdit)
            .addParam("set_name", feeSetName)
            .build()
            .execute(object : LoadingObserver<NewFeeConfigResp?>(this) {
                // On success, the new package id and its fee groups go back to the caller as
                // extras, and the screen closes.
                override fun onResultOk(resp: NewFeeConfigResp?) {
                    val intent = Intent()
                    intent.putExtra("feeConfigId", resp?.feeId)
                    intent.putParcelableArrayListExtra("feeConfigFees", resp?.feeGroupList)
                    setResult(RESULT_OK, intent)
                    finish()
                }
            })
    }

    /**
     * 保存费用套餐
     */
    private fun showSetMealDialog() {
        val dialog = Dialog(this, R.style.CustomDialog)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(R.layout.dialog_set_meal)
        val etTitleFee = dialog.findViewById<EditText>(R.id.etTitleFee)
        val btSwitch = dialog.findViewById<BltSwitch>(R.id.btSwitch)
        dialog.findViewById<TextView>(R.id.tvCancel)
            .setOnClickListener(View.OnClickListener { dialog.dismiss() })
        dialog.findViewById<TextView>(R.id.tvConfirm)
            .setOnClickListener(View.OnClickListener {
                // The name is trimmed first, so a name of only spaces counts as empty.
                val feeSetName = etTitleFee?.text.toString().trim()
                if (feeSetName.isEmpty()) {
                    ToastUtils.showWarning("费用名称不能为空")
                    return@OnClickListener
                }
                // A checked switch sends "0" and an unchecked one sends "1".
                val createContractAbleEdit: String = if (btSwitch.isChecked()) {
                    "0"
                } else {
                    "1"
                }
                // The dialog closes right after the request starts, not when the save completes.
                saveFeeSet(adapter.items, feeSetName, createContractAbleEdit)
                dialog.dismiss()
            })
        dialog.show()
    }

    override fun onClick(v: View) {
        if (v.id == R.id.bltTvAddFee) {
            // This covers both fees that have not loaded and fees whose charges have all been
            // picked.
            if (optionalFees.isNullOrEmpty()) {
                ToastUtils.showWarning("暂无可添加费用")
                return
            }
            showFeeSelector()
        } else if (v.id == R.id.bltTvSubmit) {
            // Runs before adapter.items is read, so the checks below see what was entered in the
            // rows.
            adapter.collectFeeAmounts()
            if (adapter.items.isNullOrEmpty()) {
                ToastUtils.showWarning("套餐内容为空")
                return
            }
            // Only rows with isCanTypeAmount need a price. The first row with no price stops
            // submission with a warning that names its fee and charge.
            for (feeItemReq in adapter.items) {
                if (feeItemReq.isCanTypeAmount) {
                    if (feeItemReq.price.isNullOrEmpty()) {
                        ToastUtils.showWarning("请输入${feeItemReq.feeName}${feeItemReq.chargeName}的价格")
                        return
                    }
                }
            }
            // The package is saved only after the user confirms a name in this dialog.
            showSetMealDialog()
        }
    }
}
