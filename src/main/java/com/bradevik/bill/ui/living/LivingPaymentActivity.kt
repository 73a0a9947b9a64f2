/*
 * Shows the user's households as an expandable list, each holding fee sub-items, and lets the user
 * pick unpaid fees and start a batch or single prepay that opens LivingPayActivity. Orders arrive
 * through loadOrders, whose OrderListObserver runs applyCheckedState on each fetched household
 * before filling BillAdapter, so newly loaded pages follow the header's current selection.
 * Selection lives in the entities' isChecked flags and in four header checkboxes. Header clicks
 * push changes down through setAllChecked and setCheckedByFeeType, while deselections inside rows
 * flow back up through cancelListener to clear the matching header boxes. A RESULT_OK return under
 * request code 1 reloads the first page.
 */
package com.bradevik.bill.ui.living

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.bill.R
import com.bradevik.bill.entity.LivingPaymentResp
import com.bradevik.bill.entity.MultiPrepayResp
import com.bradevik.bill.entity.SinglePrepayResp
import kotlinx.android.synthetic.main.activity_living_payment.*
import kotlinx.android.synthetic.main.header_living_payment.view.*
import kotlinx.android.synthetic.main.recycle_item_living_payment_head.view.*
import kotlinx.android.synthetic.main.recycle_item_living_payment_subitem.view.*
import okhttp3.HttpUrl
import response.BltResponse

/**
 * 生活缴费
 */
@Route(path = "/billModule/lifePayHome")
class LivingPaymentActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * Set by OrderListObserver from lifeprotocolUrl on each page-1 load and passed to
     * AddPaymentCompanyActivity; it stays null until a first page has loaded.
     */
    internal var url: String? = null//协议地址
    /**
     * Last page that loaded successfully. OrderListObserver writes it after each load, so
     * load-more asks for page + 1.
     */
    internal var page: Int = 1

    /**
     * Internal so that OrderListObserver can replace or append its data.
     */
    internal val adapter = BillAdapter()
    /**
     * Assigned in initViews; applyCheckedState and onClick read it, which is why onCreate calls
     * initViews before loadOrders(1).
     */
    private lateinit var headerView: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_living_payment)

        initViews()
        loadOrders(1)
    }

    private fun initViews() {
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // The retry action of the loading status always reloads from the first page.
        mLoadingStatusComponent.bind(
            bltRefreshLayout
        ) { loadOrders(1) }
        toolbar.setMenuClickListener { view, index -> onMenuClick(view, index) }
        // Inflated against rvData without attaching, then owned by the adapter as a header.
        // Adapter positions are therefore offset by headerLayoutCount.
        headerView = layoutInflater.inflate(R.layout.header_living_payment, rvData, false)
        adapter.addHeaderView(headerView)
        adapter.bindToRecyclerView(rvData)

        // Receives the fee type codes of items the user just deselected inside a row. Any
        // deselection clears select-all, and each code unchecks its box ("1" water, "2"
        // electricity, "3" gas). Example: unchecking a household with unpaid water and gas yields
        // ["1","3"], which unchecks cbCheckedAll, cbWaterFee and cbGasFee while cbElectricityFee
        // keeps its state.
        adapter.cancelListener = {
            headerView.cbCheckedAll.isChecked = false
            it.forEach { type ->
                when (type) {
                    "1" -> headerView.cbWaterFee.isChecked = false
                    "2" -> headerView.cbElectricityFee.isChecked = false
                    "3" -> headerView.cbGasFee.isChecked = false
                }
            }
        }
        // Fired by bltTvBillInfo taps in a sub row. parentPosition is an adapter position that
        // includes the header, so headerLayoutCount is subtracted before indexing data;
        // subPosition indexes the household's subItems. A null parent or item sends no request.
        adapter.itemChildClickListener = { parentPosition, subPosition ->
            val parent = adapter.getItem(parentPosition - adapter.headerLayoutCount)
            val item = parent?.subItems?.get(subPosition)
            if (parent != null && item != null) {
                submitSinglePay(parent, item)
            }
        }
        // tvDelete is the only child view that BillAdapter.convert registers.
        adapter.setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.tvDelete -> {
                    tryDeleteHouse(position)
                }
            }
        }
        // A pull-to-refresh restarts at page 1, and OrderListObserver then replaces the whole
        // list.
        bltRefreshLayout.setOnRefreshListener {
            loadOrders(1)
        }
        bltRefreshLayout.setOnLoadMoreListener {
            // Asks for the page after the last one loaded; the page field only advances once that
            // load succeeds.
            loadOrders(page + 1)
        }

        headerView.tvElectricityFee.setOnClickListener(this)
        headerView.tvWaterFee.setOnClickListener(this)
        headerView.tvGasFee.setOnClickListener(this)
        headerView.viewCheckAll.setOnClickListener(this)
        headerView.viewElectricityFee.setOnClickListener(this)
        headerView.viewWaterFee.setOnClickListener(this)
        headerView.viewGasFee.setOnClickListener(this)
        bltTvPay.setOnClickListener(this)
        flBottom.setOnClickListener(this)
    }

    /**
     * Asks for confirmation in a two-button dialog. Button 0 starts the deletion, and the dialog
     * is dismissed whichever button is pressed. The row is removed only after the server accepts
     * the deletion, through the onDeleted callback.
     */
    private fun tryDeleteHouse(position: Int) {
        val dialog = BltMessageDialog()
        dialog.title = "提示"
        dialog.message = "您确认删除吗？"
        dialog.buttonCount = 2
        dialog.setOnButtonClickListener { _, which ->
            if (which == 0) {
                val data = adapter.getItem(position)!!
                deleteHouse(data, { adapter.remove(position) })
            }
            dialog.dismissSafely()
        }
        dialog.showInManager(supportFragmentManager)
    }

    /**
     * Posts the household's house_id. onDeleted runs only from onResultOk, so a failed request
     * leaves the list as it was.
     */
    private fun deleteHouse(order: LivingPaymentResp.OrderListResp, onDeleted: () -> Unit) {
        BltRequest.RequestStarter(this)
            .post("Lifepayment/deleteHouseHoldNumber")
            .putString("house_id", order.houseId)
            .build()
            .execute(object : LoadingObserver<String>(this) {
                override fun onResultOk(result: String?) {
                    onDeleted()
                }
            })
    }

    /**
     * Both arguments are unused. The bill web page opens, with the common query parameters added,
     * only when a bill URL is stored; otherwise the tap does nothing.
     */
    private fun onMenuClick(view: View, index: Int) {
        val url = AppPreferences.getBillUrl()
        if (!TextUtils.isEmpty(url)) {
            val builder = AppUtils.addCommonQueryParams(this, HttpUrl.parse(url))
            val bundle = Bundle()
            bundle.putString("title", "我的账单")
            bundle.putString("url", builder.toString())
            Router.getInstance().navigateWithBundle("/common/web", bundle)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // submitPrepay and submitSinglePay both launch LivingPayActivity with request code 1. A
        // successful payment therefore reloads page 1 so that the bill states refresh.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            loadOrders(1)
        }
    }

    /**
     * Requests page P with 20 households per page. OrderListObserver decides from the page number
     * whether to replace or append.
     */
    private fun loadOrders(page: Int) {
        BltRequest.RequestStarter(this)
            .post("Lifepayment/getorderList")
            .putInt("P", page)
            .putInt("S", 20)
            .build()
            .execute(
                OrderListObserver(
                    page,
                    this,
                    mLoadingStatusComponent,
                    bltRefreshLayout
                )
            )
    }

    /**
     * Runs for every fetched household before it is shown. The household flag is only ever set to
     * true here, and only when select-all is on. Sub-items with no pending bill (isNotPay != 1)
     * are always unchecked. Pending ones are checked under select-all or when their fee box is on;
     * otherwise they keep their incoming flag. Example: with only cbWaterFee on, a pending type
     * "1" item becomes checked and a pending type "2" item stays as received.
     */
    fun applyCheckedState(resp: LivingPaymentResp.OrderListResp) {
        if (headerView.cbCheckedAll.isChecked) {
            resp.isChecked = true
        }
        resp.orderInfo.forEach {
            if (it.isNotPay != 1) {
                // 无待缴账单
                it.isChecked = false
            } else {
                if (headerView.cbCheckedAll.isChecked) {
                    it.isChecked = true
                } else {
                    if (headerView.cbElectricityFee.isChecked && it.type == "2") {
                        // 选中了电费并且是电费类型
                        it.isChecked = true
                    } else if (headerView.cbWaterFee.isChecked && it.type == "1") {
                        // 选中了水费并且是水费类型
                        it.isChecked = true
                    } else if (headerView.cbGasFee.isChecked && it.type == "3") {
                        // 选中了燃气费并且是燃气费类型
                        it.isChecked = true
                    }
                }
            }
        }
    }

    /**
     * Sends one 1/0 flag per header fee box. house_info carries the JSON of the buildCheckedParams
     * list only when select-all is off; under select-all it is null and the flags alone describe
     * the selection.
     */
    private fun submitPrepay(list: List<Map<String, Any>>) {
        BltRequest.RequestStarter(this)
            .post("Lifepayment/orderPrepayLot")
            .putInt("is_water_all", if (headerView.cbWaterFee.isChecked) 1 else 0)
            .putInt("is_electric_all", if (headerView.cbElectricityFee.isChecked) 1 else 0)
            .putInt("is_gas_all", if (headerView.cbGasFee.isChecked) 1 else 0)
            .putString(
                "house_info",
                if (!headerView.cbCheckedAll.isChecked) GsonUtil.getGson().toJson(list) else null
            )
            .build()
            .execute(object : LoadingObserver<MultiPrepayResp>(this) {
                // A null body is ignored. Otherwise the response goes to the pay screen as "data",
                // with isSinglePay set to 0.
                override fun onResultOk(resp: MultiPrepayResp?) {
                    if (resp == null) {
                        return
                    }
                    val bundle = Bundle()
                    bundle.putParcelable("data", resp)
                    bundle.putInt("isSinglePay", 0)
                    val intent = Intent(this@LivingPaymentActivity, LivingPayActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 1)
                }
            })
    }

    /**
     * Prepays one fee of one household. When info is null, hold_type and billNo are sent as null.
     */
    private fun submitSinglePay(
        order: LivingPaymentResp.OrderListResp,
        info: LivingPaymentResp.OrderInfoResp?
    ) {
        BltRequest.RequestStarter(this)
            .post("Lifepayment/orderPrepayOne")
            .putString("hold_type", info?.type)
            .putString("house_id", order.houseId)
            .putString("billNo", info?.billNo)
            .build()
            .execute(object : LoadingObserver<SinglePrepayResp>(this) {
                override fun onResultOk(resp: SinglePrepayResp?) {
                    if (resp == null) {
                        return
                    }
                    val bundle = Bundle()
                    // Copies the fee's type and name onto the response before parceling so the pay
                    // screen receives which fee is being paid.
                    resp.feeId = info?.type
                    resp.feeName = info?.typeName
                    bundle.putParcelable("single", resp)
                    bundle.putInt("isSinglePay", 1)
                    val intent = Intent(this@LivingPaymentActivity, LivingPayActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 1)
                }

                // Even on a failed result the pay screen opens, this time with only the server
                // message and isSinglePay 1, and no "single" parcel.
                override fun onResultNotOk(response: BltResponse<SinglePrepayResp>?) {
                    val bundle = Bundle()
                    bundle.putString("message", response?.message)
                    bundle.putInt("isSinglePay", 1)
                    val intent = Intent(this@LivingPaymentActivity, LivingPayActivity::class.java)
                    intent.putExtras(bundle)
                    startActivityForResult(intent, 1)
                }
            })
    }

    override fun onClick(v: View) {
        when (v.id) {
            // Each fee link opens AddPaymentCompanyActivity with its holdType code (2 electricity,
            // 1 water, 3 gas) and the protocol URL from the last page-1 load.
            R.id.tvElectricityFee -> {
                // 电费
                val intent = Intent(this@LivingPaymentActivity, AddPaymentCompanyActivity::class.java)
                intent.putExtra("holdType",2)
                intent.putExtra("url", url)
                startActivity(intent)
            }
            R.id.tvWaterFee -> {
                // 水费
                val intent = Intent(this@LivingPaymentActivity, AddPaymentCompanyActivity::class.java)
                intent.putExtra("holdType",1)
                intent.putExtra("url", url)
                startActivity(intent)
            }
            R.id.tvGasFee -> {
                // 燃气费
                val intent = Intent(this@LivingPaymentActivity, AddPaymentCompanyActivity::class.java)
                intent.putExtra("holdType",3)
                intent.putExtra("url", url)
                startActivity(intent)
            }
            // Toggles select-all, pushes the new state to every household and its pending items,
            // then mirrors it onto the three fee boxes.
            R.id.viewCheckAll -> {
                headerView.cbCheckedAll.isChecked = !headerView.cbCheckedAll.isChecked
                val isChecked = headerView.cbCheckedAll.isChecked
                adapter.setAllChecked(isChecked)
                headerView.cbElectricityFee.isChecked = isChecked
                headerView.cbWaterFee.isChecked = isChecked
                headerView.cbGasFee.isChecked = isChecked
            }
            // Toggles one fee box and applies it to pending items of that type in every household.
            // Select-all is then recomputed as the AND of all three boxes. Example: water and gas
            // on, tap electricity, and all three are true, so select-all becomes checked.
            // Household-level flags are left unchanged.
            R.id.viewElectricityFee -> {
                headerView.cbElectricityFee.isChecked = !headerView.cbElectricityFee.isChecked
                adapter.setCheckedByFeeType(headerView.cbElectricityFee.isChecked, "2")
                headerView.cbCheckedAll.isChecked =
                    headerView.cbElectricityFee.isChecked && headerView.cbWaterFee.isChecked && headerView.cbGasFee.isChecked
            }
            R.id.viewWaterFee -> {
                headerView.cbWaterFee.isChecked = !headerView.cbWaterFee.isChecked
                adapter.setCheckedByFeeType(headerView.cbWaterFee.isChecked, "1")
                headerView.cbCheckedAll.isChecked =
                    headerView.cbElectricityFee.isChecked && headerView.cbWaterFee.isChecked && headerView.cbGasFee.isChecked
            }
            R.id.viewGasFee -> {
                headerView.cbGasFee.isChecked = !headerView.cbGasFee.isChecked
                adapter.setCheckedByFeeType(headerView.cbGasFee.isChecked, "3")
                headerView.cbCheckedAll.isChecked =
                    headerView.cbElectricityFee.isChecked && headerView.cbWaterFee.isChecked && headerView.cbGasFee.isChecked
            }
            R.id.bltTvPay -> {
                // Collects one entry per checked sub-item. An empty result shows an error toast
                // and no request is sent.
                val ids = adapter.buildCheckedParams()
                if (ids.isEmpty()) {
                    ToastUtils.showError("请选择待支付的账单")
                    return
                }
                submitPrepay(ids)
            }
            else -> Unit
        }
    }

    /**
     * One row per household, with its fees in a nested rvSub list driven by BillSubItemAdapter.
     * Selection changes are written into the entities and redrawn through notifyItemChanged with a
     * payload.
     */
    class BillAdapter :
        BaseQuickAdapter<LivingPaymentResp.OrderListResp, BaseViewHolder>(R.layout.recycle_item_living_payment_head) {

        /**
         * Set by the activity. It carries the type codes that were deselected inside a household
         * row.
         */
        var cancelListener: ((List<String>) -> Unit)? = null
        /**
         * Set by the activity. It receives the adapter position (header included) of the household
         * and the index of the tapped sub-item.
         */
        var itemChildClickListener: ((Int, Int) -> Unit)? = null //(position,subPosition)

        override fun convert(
            helper: BaseViewHolder,
            item: LivingPaymentResp.OrderListResp
        ) {
            helper.itemView.checkboxHouseNumber.text = item.houseInfo
            helper.itemView.checkboxHouseNumber.setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                if (item.isExpanded) R.drawable.ic_arrow_up_house_list else R.drawable.ic_arrow_down_house_list,
                0
            )
            // The sub-adapter and its listeners are created only once per view holder; later binds
            // reuse it and only swap its data. The listeners look up the household through
            // helper.adapterPosition at click time, so they follow whichever household the holder
            // currently shows.
            if (helper.itemView.rvSub.adapter == null) {
                val subAdapter = BillSubItemAdapter()
                helper.itemView.rvSub.adapter = subAdapter
                // Forwards the deselected types upward. If the household itself was checked, it is
                // unchecked and its row is rebound.
                subAdapter.cancelListener = {
                    cancelListener?.invoke(it)
                    val house = getItem(helper.adapterPosition - headerLayoutCount)
                    if (house != null && house.isChecked) {
                        house.isChecked = false
                        notifyItemChanged(helper.adapterPosition, true)
                    }
                }
                // Passes the raw adapter position; the activity subtracts the header count.
                subAdapter.setOnItemChildClickListener { adapter, view, position ->
                    itemChildClickListener?.invoke(helper.adapterPosition, position)
                }
            }
            val subAdapter = helper.itemView.rvSub.adapter as BillSubItemAdapter
            subAdapter.setNewData(item.subItems)
            helper.itemView.checkboxHouseNumber.isChecked = item.isChecked
            helper.itemView.swipeMeneLayout.visibility = if (item.isExpanded) View.VISIBLE else View.GONE
            if (!item.isExpanded) {
                helper.itemView.swipeMeneLayout.i()
            }
            // Toggles expansion and rebinds the row so that the arrow drawable and swipeMeneLayout
            // visibility update.
            helper.itemView.expandView.setOnClickListener {
                item.isExpanded = !item.isExpanded
                notifyItemChanged(helper.adapterPosition, true)
            }
            // Toggles the household and applies the new state to all its pending sub-items. On
            // uncheck it reports the distinct pending types from orderInfo. Example: pending
            // water, water and gas report ["1","3"] once each, clearing those header boxes.
            helper.itemView.checkedView.setOnClickListener {
                helper.itemView.checkboxHouseNumber.isChecked = !helper.itemView.checkboxHouseNumber.isChecked
                item.isChecked = helper.itemView.checkboxHouseNumber.isChecked
                subAdapter.setAllNotPaidChecked(helper.itemView.checkboxHouseNumber.isChecked)
                if (!item.isChecked) {
                    val types = arrayListOf<String>()
                    item.orderInfo.forEach {
                        if (it.isNotPay == 1 && !types.contains(it.type)) {
                            types.add(it.type)
                        }
                    }
                    cancelListener?.invoke(types)
                }
            }
            helper.addOnClickListener(R.id.tvDelete)
        }

        /**
         * Builds one map per checked sub-item across all households, with keys house_id, hold_type
         * and billNo, and null values replaced by "". The household flag itself is not consulted.
         * Example: a household with checked water and gas gives two entries that share its
         * house_id.
         */
        fun buildCheckedParams(): List<Map<String, Any>> {
            val ids: ArrayList<Map<String, Any>> = arrayListOf()
            data.forEach { order ->
                var map: LinkedHashMap<String, Any>
                order.subItems?.forEach {
                    if (it.isChecked) {
                        map = linkedMapOf()
                        map["house_id"] = order.houseId ?: ""
                        map["hold_type"] = it.type ?: ""
                        map["billNo"] = it.billNo ?: ""
                        ids.add(map)
                    }
                }
            }
            return ids
        }

        /**
         * Sets every household flag, but only pending sub-items; items without a bill keep their
         * flag. Each row is notified at its index plus the header offset.
         */
        fun setAllChecked(isChecked: Boolean) {
            data.forEachIndexed { index, item ->
                item.isChecked = isChecked
                item.subItems.forEach {
                    if (it.isNotPay == 1) {
                        it.isChecked = isChecked
                    }
                }
                notifyItemChanged(index + headerLayoutCount, true)
            }
        }

        /**
         * Changes only pending items of feeType, but still notifies every household row.
         */
        fun setCheckedByFeeType(isChecked: Boolean, feeType: String) {
            data.forEachIndexed { index, item ->
                item.subItems.forEach {
                    if (it.isNotPay == 1 && it.type == feeType) {
                        it.isChecked = isChecked
                    }
                }
                notifyItemChanged(index + headerLayoutCount, true)
            }
        }
    }

    /**
     * One row per fee of a household, showing its name, door number and bill state.
     */
    class BillSubItemAdapter :
        BaseQuickAdapter<LivingPaymentResp.OrderInfoResp, BaseViewHolder>(R.layout.recycle_item_living_payment_subitem) {
        var cancelListener: ((List<String>) -> Unit)? = null

        override fun convert(
            helper: BaseViewHolder,
            item: LivingPaymentResp.OrderInfoResp
        ) {
            // Registers the bill-info text as a child click, which BillAdapter forwards upward as
            // a single-pay request.
            helper.addOnClickListener(R.id.bltTvBillInfo)
            helper.itemView.checkboxFeeName.text = item.typeName
            helper.itemView.bltTvDoorNumber.text = item.houseHold
            helper.itemView.bltTvDoorNumber.visibility =
                if (item.houseHold.isNullOrBlank()) View.GONE else View.VISIBLE
            // isNotPay == 1 marks a pending bill, shown yellow. Any other value shows a grey
            // no-bill label and disables the checkbox and its click area, so only pending fees can
            // be toggled by tapping.
            helper.itemView.bltTvBillInfo.text = if (item.isNotPay == 1) "待缴" else "无账单"
            helper.itemView.bltTvBillInfo.setTextColor(
                if (item.isNotPay == 1) ContextCompat.getColor(
                    mContext,
                    R.color.yellow_ffe83c
                ) else ContextCompat.getColor(mContext, R.color.grey_999999)
            )

            helper.itemView.viewCheck.isEnabled = item.isNotPay == 1
            helper.itemView.checkboxFeeName.isEnabled = item.isNotPay == 1
            helper.itemView.checkboxFeeName.isChecked = item.isChecked

            // Toggles this fee and rebinds its row. A deselection reports the fee's type so the
            // household and header boxes clear.
            helper.itemView.viewCheck.setOnClickListener {
                item.isChecked = !item.isChecked
                notifyItemChanged(helper.adapterPosition, true)
                if (!item.isChecked) {
                    cancelListener?.invoke(listOf(item.type))
                }
            }
        }

        /**
         * Changes and notifies only pending items whose flag differs from isChecked, using data
         * indexes directly as positions.
         */
        fun setAllNotPaidChecked(isChecked: Boolean) {
            data.forEachIndexed { index, it ->
                if (it.isNotPay == 1 && it.isChecked != isChecked) {
                    it.isChecked = isChecked
                    notifyItemChanged(index, true)
                }
            }
        }
    }
}
