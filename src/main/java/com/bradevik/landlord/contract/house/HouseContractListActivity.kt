/*
 * Shows the contracts of one house in a list: onCreate reads houseId and contractId from the saved
 * state or the launching intent, attaches the adapter and its child-click handler, then requests
 * the list. onSaveInstanceState stores both ids again, so a recreated screen requests the same
 * list. Each response replaces the adapter data, and taps on a row's name, phone and detail views
 * either dial a number or open the contract detail route with the same ids.
 */
package com.bradevik.landlord.contract.house

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import app.loading.LoadingPage
import com.alibaba.android.arouter.facade.annotation.Route
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.PhoneDialer
import com.bradevik.landlord.R
import com.bradevik.landlord.databinding.ActivityHouseContractListBinding
import com.bradevik.landlord.entity.HouseContractList

/**
 * 这个房源名下的合同列表
 */
@Route(path = "/contractModule/houseContractList")
class HouseContractListActivity : BltBaseActivity() {

    private lateinit var binding: ActivityHouseContractListBinding

    private var houseId: String? = null
    private var contractId: String? = null

    private val adapter = HouseContractAdapter()
    private val refreshHelper = LoadingPage()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHouseContractListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.setStatusBarTintColor(Color.WHITE)
        //状态恢复
        if (savedInstanceState != null) {
            houseId = savedInstanceState.getString("houseId")
            contractId = savedInstanceState.getString("contractId")
        } else {
            // On a fresh start the ids come from the launching intent, and a missing extra leaves
            // the field null.
            houseId = intent.getStringExtra("houseId")
            contractId = intent.getStringExtra("contractId")
        }
        binding.rvContractList.adapter = adapter
        adapter.setOnItemChildClickListener { _, view, position ->
            handleChildClick(position, view)
        }
        // The loading page is bound to the list with loadData as its callback, so the same request
        // can be issued again from it.
        refreshHelper.bind(binding.rvContractList) {
            loadData()
        }
        loadData()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("houseId", houseId)
        outState.putString("contractId", contractId)
    }

    /**
     * Posts both ids to Contract/getHouseContractList with refreshHelper given to the observer. On
     * success the response list replaces the adapter data, so a null bean or list passes null to
     * setNewData.
     */
    private fun loadData() {
        BltRequest.RequestStarter(this).post("Contract/getHouseContractList")
            .addParam("house_id", houseId)
            .addParam("contract_id", contractId)
            .build()
            .execute(object : LoadingHttpObserver<HouseContractList>(refreshHelper) {
                override fun onResultOk(bean: HouseContractList?) {
                    super.onResultOk(bean)
                    adapter.setNewData(bean?.list)
                }
            })
    }

    @SuppressLint("NonConstantResourceId")
    private fun handleChildClick(position: Int, view: View) {
        // getItem gives null for a position outside the data, and the click is then ignored.
        val contractItem = adapter.getItem(position) ?: return
        when (view.id) {
            R.id.tvContractor,
            R.id.tvCallContractor -> {
                // The signer's name and its call button both dial sign_user_mobile, and nothing
                // happens when it is null.
                contractItem.sign_user_mobile?.let { PhoneDialer.dialPhone(this, it) }
            }
            R.id.tvRenterName,
            R.id.tvCallRenter -> {
                // The renter name is always clickable, so this check repeats the rule that shows
                // tvCallRenter only when can_call_mobile is "1".
                if (contractItem.can_call_mobile == "1") {
                    contractItem.user_mobile?.let { PhoneDialer.dialPhone(this, it) }
                }
            }
            R.id.tvContractDetail -> {
                // The Intent only collects extras for the router. Putting contractId creates its
                // extras bundle even when the value is null, so intent.extras is not null here.
                val intent = Intent()
                intent.putExtra("contractId", contractItem.contract_id)
                if (!TextUtils.isEmpty(houseId)) {
                    intent.putExtra("houseId", houseId)
                }
                Router.getInstance().navigateWithBundle("/contractModule/contractDetail", intent.extras)
            }
        }
    }

    class HouseContractAdapter : BaseQuickAdapter<HouseContractList.Item, BaseViewHolder>(R.layout.item_house_contract_list) {


        @SuppressLint("SetTextI18n")
        override fun convert(helper: BaseViewHolder, item: HouseContractList.Item) {
            helper
                .setText(R.id.tvRenterName, item.user_name)
                .setText(R.id.tvContractor, item.sign_user_name)
                .setText(R.id.tvContractStartAndEndDate, item.contract_date_desc)
                .setText(R.id.tvRent, item.month_rent)
                .setText(R.id.tvHouseStatusLabel, item.contract_status_desc)
                .addOnClickListener(R.id.tvCallRenter)
                .addOnClickListener(R.id.tvRenterName)
                .addOnClickListener(R.id.tvContractor)
                .addOnClickListener(R.id.tvCallContractor)
                .addOnClickListener(R.id.tvContractDetail)
            // setGone shows the view when the flag is true. The contractor block needs a signer
            // name, the renter call button needs can_call_mobile == "1", and the contractor call
            // button needs a signer mobile.
            helper
                .setGone(R.id.clContractor, !item.sign_user_name.isNullOrEmpty())
                .setGone(R.id.tvCallRenter, item.can_call_mobile == "1")
                .setGone(R.id.tvCallContractor, !item.sign_user_mobile.isNullOrEmpty())
            // This cast needs the label background to be a GradientDrawable, and its fill is
            // recoloured on each bind from contract_status.
            val background = helper.getView<TextView>(R.id.tvHouseStatusLabel).background as GradientDrawable
            background.setColor(getStatusColor(item.contract_status))
        }

        /**
         * Maps the status string to a label colour: "0" and "7" blue, "8" orange, "9" red, and "1"
         * to "6" green. Null or any other value, e.g. "10", gets grey.
         */
        private fun getStatusColor(status: String?): Int {
            return when (status) {
                "0",
                "7" -> {
                    Color.parseColor("#3489FF")
                }
                "9" -> {
                    Color.parseColor("#FF3E33")
                }
                "8" -> {
                    Color.parseColor("#FFAE3B")
                }
                "1",
                "2",
                "3",
                "4",
                "5",
                "6" -> {
                    Color.parseColor("#5ED677")
                }
                else -> {
                    Color.parseColor("#999999")
                }
            }
        }
    }
}
