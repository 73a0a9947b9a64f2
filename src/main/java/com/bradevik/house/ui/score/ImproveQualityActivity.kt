/*
 * Loads a set of service groups from "Zuhaodian/improveRenterService", shows them in a horizontal
 * list with indicator dots, and lets the user commit to the checked groups. onCreate wires the
 * views and calls loadData, which stores the response and hands it to bindResponse to fill the
 * adapter, sign button and dots. Tapping the sign button posts the checked group ids to
 * "User/signDiscount". The reply routes either to a signing screen or to a payment screen, and a
 * RESULT_OK from either one reloads the data. The price label follows the adapter's priceLiveData.
 */
package com.bradevik.house.ui.score

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltMessageDialog
import com.elvalio.baseui.toast.ToastUtils
import com.elvalio.baseui.widget.CheckedTextView
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.GsonUtil
import com.bradevik.basic.utils.PhoneDialer
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.componentservice.entity.SignDiscountResp
import com.bradevik.house.R
import com.bradevik.house.entity.HouseScoreImproveQualityResp
import com.bradevik.house.entity.SignImproveQualityResp
import com.bradevik.house.ui.score.adapter.ImproveQualityAdapter

@Route(path = "/houseModule/improveRenterService")
class ImproveQualityActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * The list adapter: onCreate binds it to rvData, collectAndSign reads the checked groups from
     * it, and its priceLiveData drives the price label.
     */
    private val itemAdapter by lazy { ImproveQualityAdapter() }
    /**
     * Set only by a successful load, so the toolbar menu does nothing until the first response
     * arrives with a non-empty number.
     */
    private var customerServiceTelephone: String? = null

    private var serviceGroups: List<HouseScoreImproveQualityResp.ServiceGroup>? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView so the inflater hook is installed before
        // the layout is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_score_improve_qulity)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        findViewById<BltToolbar>(R.id.toolbar).setMenuClickListener { _, _ ->
            if (!TextUtils.isEmpty(customerServiceTelephone)) PhoneDialer.dialFromActivity(this, customerServiceTelephone!!)
        }


        findViewById<BltTextView>(R.id.bltTvSign).setOnClickListener(this)

        findViewById<RecyclerView>(R.id.rvData).apply {
            // A horizontal, non-reversed layout; the anonymous subclass overrides nothing.
            layoutManager = object : LinearLayoutManager(this@ImproveQualityActivity, LinearLayoutManager.HORIZONTAL, false) {

            }
            itemAdapter.bindToRecyclerView(this)
            // 滚动停止后同步指示点的选中状态
            this.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    super.onScrollStateChanged(recyclerView, newState)
                    // Dots are synced once per scroll, when it settles, not on every frame; with
                    // position 2 last fully visible, dot 2 is checked and the rest unchecked.
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        val layoutManager = recyclerView.layoutManager

                        if (layoutManager is LinearLayoutManager) {
                            val lastCompletelyVisiblePosition = layoutManager.findLastCompletelyVisibleItemPosition()

                            // A position of -1 (no item fully visible) leaves the dots as they
                            // were.
                            if (lastCompletelyVisiblePosition >= 0 && lastCompletelyVisiblePosition <= this@ImproveQualityActivity.findViewById<LinearLayout>(R.id.llDot).childCount) {
                                for (index in 0 until this@ImproveQualityActivity.findViewById<LinearLayout>(R.id.llDot).childCount) {
                                    (this@ImproveQualityActivity.findViewById<LinearLayout>(R.id.llDot).getChildAt(index) as CheckedTextView).apply {
                                        if (index == lastCompletelyVisiblePosition) {
                                            isChecked = true
                                        } else {
                                            isChecked = false
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            })
        }

        // The retry action on the status component reloads; loadData passes this same component to
        // its LoadingHttpObserver.
        mLoadingStatusComponent.bind(findViewById<NestedScrollView>(R.id.nsv)) { loadData() }
        mLoadingStatusComponent.showErrorPage()

        RichTextHelper.from(this, "为保证您在享受专属权益的同时能够履行承诺，您需缴纳保证金(退出活动，保证金全额退还)")
            .target("(退出活动，保证金全额退还)")
            .textColorRes(R.color.red_ee3943)
            .into(findViewById(R.id.tvTipsSmall))

        // Seeds the label with "¥0" before the adapter emits any price.
        showPrice(0)
        itemAdapter.priceLiveData.observe(this, Observer {
            showPrice(it)
        })
        loadData()
    }

    /**
     * The ids go as one parameter holding a JSON array string, e.g. ["3","7"].
     */
    private fun requestSignDiscount(list: ArrayList<String>) {
        BltRequest.RequestStarter(this).post("User/signDiscount")
            .setRequestMode(5).addParam("service_group_ids", GsonUtil.getGson().toJson(list)).build()
            .execute(object : LoadingObserver<SignImproveQualityResp>(this) {

                override fun onResultOk(resp: SignImproveQualityResp?) {
                    // An empty billId or "0" means there is no bill to pay, so the flow goes to
                    // signing; any other billId goes to payment.
                    if (TextUtils.isEmpty(resp?.billId) || TextUtils.equals("0", resp?.billId)) {
                        startSign(resp)
                    } else {
                        startPayment(resp?.billId, resp?.billType)
                    }
                }
            })
    }

    /**
     * The "¥" sign is drawn at size 21 in front of the amount, e.g. 128 becomes "¥128"; a null
     * price would read "¥null".
     */
    private fun showPrice(price: Int?) {
        RichTextHelper.from(this, "¥${price}")
            .target("¥").textSize(21)
            .into(findViewById(R.id.tvPrice))
    }

    override fun onClick(view: View?) {
        // The sign button is the only view registered with this listener.
        if (view == findViewById<BltTextView>(R.id.bltTvSign)) {
            collectAndSign()
        }
    }

    private fun collectAndSign() {
        // An empty selection stops here with a toast and sends no request.
        val list = itemAdapter.getCheckedGroups()
        if (list.isEmpty()) {
            ToastUtils.showError("您还没有选择服务协议")
            return
        }
        val ids = ArrayList<String>(list.size)
        list.forEach {
            // Groups or ids that are null are skipped, so ids can be shorter than the checked
            // list.
            it?.serviceGroupId?.apply {
                ids.add(this)
            }
        }
        requestSignDiscount(ids)
    }


    private fun startPayment(billId: String?, billType: String?) {
        // Both values are needed by the pay route; if either is empty, an error toast is shown and
        // nothing is opened.
        if (TextUtils.isEmpty(billId) || TextUtils.isEmpty(billType)) {
            ToastUtils.showError("billId/billType为空")
            return
        }
        val bundle = Bundle()
        bundle.putString("billId", billId)
        bundle.putString("billType", billType)
        bundle.putString("title", "支付保证金")
        // When the pay screen returns RESULT_OK, loadData runs so the status, button and dialog
        // reflect the paid state.
        Router.getInstance().navigateForCallback(
            "/payModule/payViewController",
            bundle
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }
    }

    /**
     * 签署
     */
    private fun startSign(resp: SignImproveQualityResp?) {
        if (resp == null) return
        // The sign route expects a SignDiscountResp parcel under "data", so the reply's fields are
        // copied into one; a null urlList becomes an empty list.
        val signResp = SignDiscountResp()
        signResp.signUrl = resp.signUrl
        signResp.previewUrl = resp.previewUrl
        val list = ArrayList<SignDiscountResp.UrlListResp>()
        resp.urlList?.forEach {
            val urlResp = SignDiscountResp.UrlListResp()
            urlResp.name = it.name
            urlResp.url = it.url
            list.add(urlResp)
        }
        signResp.urlList = list
        val bundle = Bundle()
        bundle.putParcelable("data", signResp)
        Router.getInstance().navigateForCallback(
            "/zaltaNorModule/sign",
            bundle
        ) { resultCode, _ ->
            if (resultCode == Activity.RESULT_OK) {
                loadData()
            }
        }
    }

    private fun loadData() {
        BltRequest.RequestStarter(this).post("Zuhaodian/improveRenterService")
            .build()
            .execute(object : LoadingHttpObserver<HouseScoreImproveQualityResp?>(mLoadingStatusComponent) {
                override fun onResultOk(resp: HouseScoreImproveQualityResp?) {
                    super.onResultOk(resp)
                    if (resp == null) {
                        return
                    }
                    // A null body returns after the superclass handling, so the fields and views
                    // keep their previous values.
                    customerServiceTelephone = resp.customerServiceTelephone
                    serviceGroups = resp.serviceGroups
                    bindResponse(resp)
                }
            })
    }

    /**
     * Status drives the UI: 2 means already signed (grey disabled button, selection cleared), 1
     * shows the pay dialog, and any other value leaves the button enabled and blue.
     */
    private fun bindResponse(resp: HouseScoreImproveQualityResp) {
        itemAdapter.setNewData(resp.serviceGroups)
        findViewById<RecyclerView>(R.id.rvData).visibility = View.VISIBLE
        findViewById<BltTextView>(R.id.bltTvSign).also {
            it.visibility = View.VISIBLE
            it.text = if (resp.status == 2) "您已签署服务协议" else "承诺提供以上服务"
            it.setSolidColor(if (resp.status == 2) ContextCompat.getColor(this, R.color.color_cccccc) else ContextCompat.getColor(this, R.color.blue_5c6df9))
            it.isEnabled = resp.status != 2
        }

        // Cleared so no checked groups remain while the signed button is disabled.
        if (resp.status == 2) itemAdapter.clearSelection()

        // Status 1 opens the dialog on every load, including the reload after returning from
        // another screen.
        if (resp.status == 1) {
            showSignDialog(resp.billId, resp.billType, resp.billAmount)
        }

        // Old dots are removed first so repeated loads do not add up; one dot is then added per
        // service group.
        findViewById<LinearLayout>(R.id.llDot).apply {
            removeAllViews()
        }

        // A single params object is shared by every dot; each one gets the same 7dp right margin.
        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )

        for (i in 1..resp.serviceGroups.size) {
            val dot = com.elvalio.baseui.widget.CheckedTextView(this)
            dot.apply {
                height = AppUtils.dp2px(this@ImproveQualityActivity, 8f)
                width = AppUtils.dp2px(this@ImproveQualityActivity, 8f)
                background = resources.getDrawable(R.drawable.dot_selector)
                params.setMargins(0, 0, AppUtils.dp2px(this@ImproveQualityActivity, 7f), 0)
                layoutParams = params
                // Only the first dot starts checked, matching the list's initial scroll position.
                if (i == 1) isChecked = true
            }
            findViewById<LinearLayout>(R.id.llDot).addView(dot)
        }
    }

    /**
     * 已签署协议、待缴纳保证金时提示去支付
     */
    private fun showSignDialog(billId: String?, billType: String?, billAmount: String?) {
        // The dialog cannot be dismissed by back or outside taps, so the user must choose one of
        // its two buttons.
        val dialog = BltMessageDialog()
        dialog.setMessage("您已签署完相关协议，需要缴纳保证金${billAmount}元")
        dialog.setButtonCount(2)
        dialog.setCancelText("取消")
        dialog.setConfirmText("去支付")
        dialog.isCancelable = false
        dialog.setConfirmTextColor(ContextCompat.getColor(this, R.color.blue_4e8cee))
        dialog.showInManager(supportFragmentManager)
        dialog.setOnButtonClickListener { _, which ->
            if (which == 0) {
                startPayment(billId, billType)
            }
            dialog.dismissSafely()
        }

    }

    override fun onBackPressed() {
        // Back always reports RESULT_OK to the caller, whatever happened on this screen.
        setResult(Activity.RESULT_OK)
        finish()
    }
}
