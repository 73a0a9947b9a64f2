/*
 * Lets a user pay the platform service fee, either by picking a quick-charge option in a
 * three-column grid or by typing an amount. The charge detail request fills in the title, notice,
 * options and discount tags. Picking an option, or typing an amount of 100 or more, updates the
 * pay button with the discounted amount. The adapter's checked position decides which source
 * submitPayment uses: a pick sets it, and typing any text resets it to -1. Submission creates a
 * bill on the server and hands its id to the pay module, with a toast when payment returns
 * RESULT_OK.
 */
package com.bradevik.vipcenter.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.TypedValue
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.GridLayoutManager
import app.callback.LoadingObserver
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.bradevik.basic.net.BaseResultObserver
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.vipcenter.R
import com.bradevik.vipcenter.adapter.PlatformFeeAdapter
import com.bradevik.vipcenter.entity.AmountResp
import com.bradevik.vipcenter.entity.BillResp
import com.bradevik.vipcenter.entity.ChargeDetailResp
import kotlinx.android.synthetic.main.activity_platform_fee_charge.*
import response.BltResponse

/**
 * JoinVipActivity navigates to this path once the sign status check succeeds.
 */
@Route(path = "/memberCenterModule/gzVipChargeDetailPage")
class PlatformFeeChargeActivity : BltBaseActivity() {

    val adapter = PlatformFeeAdapter()

    private fun initView() {
        BltStatusBarManager(this).setStatusBarTintColor(-1)
        mLoadingStatusComponent.bind(
            clContainer
        ) { loadChargeDetail() }
        rvFee.layoutManager = GridLayoutManager(
            this,
            3
        )
        rvFee.adapter = adapter
        adapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(
                adapter: BaseQuickAdapter<*, *>?,
                view: View?,
                position: Int
            ) {
                // Order matters: the option is checked first and the typed amount is cleared
                // after. The empty text fires onTextChanged, which only unchecks on non-empty
                // text, so the pick survives.
                this@PlatformFeeChargeActivity.adapter.setCheckedPosition(position)
                RichTextHelper.from(
                    this@PlatformFeeChargeActivity,
                    this@PlatformFeeChargeActivity.adapter.data[position].discountAfterAmount + " 去支付"
                )
                    .part(" 去支付")
                    .textSize(12)
                    .into(tvToPay)
                etAmount.setText("")
            }
        })
        tvToPay.setOnClickListener { submitPayment() }
        tvNotCharge.setOnClickListener { finish() }
        etAmount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A typed amount clears the selected quick-charge option
                if (s.toString().isNotEmpty()) {
                    adapter.setCheckedPosition(-1)
                }
                // The discount is fetched on every change while the value is 100 or more; typing
                // 1, 10, 100, 1000 sends requests only at 100 and 1000.
                if (s.toString().isNotEmpty() && s.toString().toInt() >= 100) {
                    loadDiscountAfterAmount(s.toString())
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun loadDiscountAfterAmount(amount: String) {
        BltRequest.RequestStarter(this)
            .post("Platformservice/calDiscountAfterAmount")
            .param("amount", amount).build()
            .execute(object : BaseResultObserver<AmountResp>() {
                // A failed discount request is ignored, so the pay button keeps its previous text.
                override fun onResultNotOk(t: BltResponse<AmountResp>?) {}

                override fun onResultOk(data: AmountResp) {
                    RichTextHelper.from(
                        this@PlatformFeeChargeActivity,
                        data.discountAfterAmount + " 去支付"
                    )
                        .part(" 去支付")
                        .textSize(12)
                        .into(tvToPay)
                }
            })
    }

    private fun loadChargeDetail() {
        BltRequest.RequestStarter(this)
            .post("Platformservice/getChargeDetail")
            .build().execute(object :
                LoadingHttpObserver<ChargeDetailResp>(mLoadingStatusComponent) {
                override fun onResultOk(data: ChargeDetailResp) {
                    super.onResultOk(data)
                    tvTitleServiceFee.text = data.title
                    tvChargeTip.text = data.notice
                    adapter.setNewData(data.quickChargeList)
                    if (data.tagList.isNotEmpty()) {
                        // Each tag becomes a white 12sp label on an orange left-to-right gradient.
                        // It has 2dp corners, 7dp/2dp padding and a 10dp right margin, and is
                        // appended to llDiscountLabel.
                        for (text in data.tagList) {
                            val lp = LinearLayout.LayoutParams(
                                LinearLayout.LayoutParams.WRAP_CONTENT,
                                LinearLayout.LayoutParams.WRAP_CONTENT
                            )
                            lp.setMargins(0, 0, DimensionUtils.dpToPx(10).toInt(), 0)
                            val tag = AppCompatTextView(this@PlatformFeeChargeActivity)
                            tag.setTextColor(Color.WHITE)
                            tag.setTextSize(
                                TypedValue.COMPLEX_UNIT_SP,
                                12f
                            )
                            val gradientDrawable = GradientDrawable(
                                GradientDrawable.Orientation.LEFT_RIGHT, intArrayOf(
                                    ContextCompat.getColor(
                                        this@PlatformFeeChargeActivity,
                                        R.color.color_f9a13e
                                    ),
                                    ContextCompat.getColor(
                                        this@PlatformFeeChargeActivity,
                                        R.color.color_fc8744
                                    )
                                )
                            )
                            gradientDrawable.cornerRadius = DimensionUtils.dpToPx(2)
                            ViewCompat.setBackground(tag, gradientDrawable)
                            tag.setPadding(
                                DimensionUtils.dpToPx(7).toInt(),
                                DimensionUtils.dpToPx(2).toInt(),
                                DimensionUtils.dpToPx(7).toInt(),
                                DimensionUtils.dpToPx(2).toInt()
                            )
                            tag.text = text
                            llDiscountLabel.addView(tag, lp)
                        }
                        // Only when tags exist does the pay button start with the first option's
                        // discounted amount.
                        RichTextHelper.from(
                            this@PlatformFeeChargeActivity,
                            data.quickChargeList[0].discountAfterAmount + " 去支付"
                        ).part(" 去支付").textSize(12).into(tvToPay)
                    }
                }
            })
    }

    private fun submitPayment() {
        val amountStr: String
        // A checked option wins over the typed amount. Otherwise the typed value must be at least
        // 100 and a multiple of 100, so 250 is rejected and 300 accepted.
        if (adapter.checkedPosition >= 0) {
            amountStr = adapter.data[adapter.checkedPosition].amount
        } else {
            amountStr = etAmount.text.toString()
            if (amountStr.isEmpty() || amountStr.toInt() < 100) {
                ToastUtils.show("请输入100的倍数")
                return
            }
            if (amountStr.toInt() % 100 != 0) {
                ToastUtils.show("请输入100的倍数")
                return
            }
        }
        // Only the option path can reach here with an empty string, since an empty typed amount
        // was already rejected above.
        if (amountStr.isEmpty()) {
            ToastUtils.show("请选择或输入支付金额")
            return
        }
        // Strip the currency sign before sending the amount
        var amount = amountStr
        // An option amount such as ¥300 is sent as 300; typed digits pass unchanged.
        if (amount.contains("¥")) {
            amount = amount.replace("¥", "")
        }
        BltRequest.RequestStarter(this)
            .post("Platformservice/beforePayPlatformServiceCharge")
            .param("amount", amount).build()
            .execute(object : LoadingObserver<BillResp>(this) {
                override fun onResultOk(data: BillResp) {
                    val bundle = Bundle()
                    // The created bill's id and a fixed bill type go to the pay module, and its
                    // result code comes back through the callback.
                    bundle.putString("billId", data.billId)
                    bundle.putString("billType", "14")
                    Router.getInstance()
                        .navigateForCallback(
                            "/payModule/payViewController",
                            bundle
                        ) { resultCode, _ ->
                            if (resultCode == Activity.RESULT_OK) {
                                // Only RESULT_OK shows this toast; any other result shows nothing.
                                AppUtils.showToastMessage("支付成功")
                            }
                        }
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_platform_fee_charge)
        initView()
        // The detail request runs after initView, so the bound loading component and the adapter
        // already exist when results arrive.
        loadChargeDetail()
    }
}
