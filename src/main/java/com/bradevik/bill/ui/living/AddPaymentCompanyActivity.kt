/*
 * Form screen that adds a payment company account for a house. The user picks a company and a
 * house in child screens, started with request codes 0 and 1, and each result comes back under the
 * "data" extra. Save checks the form in a fixed order, then posts the account to
 * "Lifepayment/saveHouseHoldNumber". On success it returns RESULT_OK with the house id to its
 * caller. holdType is passed on to both pickers and to the request, so all three work on the same
 * type.
 */
package com.bradevik.bill.ui.living

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View

import app.callback.LoadingObserver

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.lzh.compiler.parceler.annotation.Arg
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.bill.R
import com.bradevik.bill.entity.CompanyResp
import com.bradevik.bill.entity.LivingHouseResp

import kotlinx.android.synthetic.main.activity_add_payment_company.*

@Route(path = "/billModule/lifePayAddAccount")
class AddPaymentCompanyActivity : BltBaseActivity(),
    View.OnClickListener {

    // Filled from the "holdType" launch argument when one is bound; otherwise it keeps the default
    // of 1.
    @Arg("holdType")
    var holdType: Int = 1

    @Arg("url")
    var agreementUrl: String? = null

    // May arrive preset as an argument or be replaced by the picker result; its id and name are
    // both sent on save.
    @Arg("company")
    var selectedCompany: CompanyResp.Item? = null

    @Arg("house")
    var selectedHouse: LivingHouseResp.Item? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_add_payment_company)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        bltTvSave.setOnClickListener(this)
        bltTvPaymentCompany.setOnClickListener(this)
        bltTvHouseAddress.setOnClickListener(this)
        tvAgreement.setOnClickListener(this)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled picker leaves the earlier selection and label unchanged.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            0 -> {
                // Code 0 is the company picker. If data is null despite RESULT_OK, the selection
                // becomes null and the label is cleared.
                selectedCompany = data?.getParcelableExtra("data")
                bltTvPaymentCompany.text = selectedCompany?.holdCompanyName
            }
            1 -> {
                // Code 1 is ChooseLivingHouseActivity, which returns the chosen item under "data".
                selectedHouse = data?.getParcelableExtra("data") as LivingHouseResp.Item?
                bltTvHouseAddress.text = selectedHouse?.houseInfo
            }
        }
    }

    @SensorsDataInstrumented
    override fun onClick(v: View) {
        when (v.id) {
            R.id.bltTvSave -> validateAndSubmit()
            R.id.bltTvPaymentCompany -> {
                Intent(this, ChoosePaymentCompanyActivity::class.java).run {
                    putExtra("holdType", holdType)
                    startActivityForResult(this, 0)
                }
            }
            R.id.bltTvHouseAddress -> {
                Intent(this, ChooseLivingHouseActivity::class.java).run {
                    putExtra("holdType", holdType)
                    startActivityForResult(this, 1)
                }
            }
            // A null or empty agreement url does nothing. Otherwise the url is handed to the
            // "/common/web" route in a bundle.
            R.id.tvAgreement -> agreementUrl?.let { url ->
                if (url.isNotEmpty()){
                    Bundle().run {
                        putString("url", url)
                        Router.getInstance().navigateWithBundle("/common/web", this)
                    }
                }
            }
        }
        // Runs after every click, whatever branch handled it.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }

    // Checks run in order and only the first failure is shown. For example, an empty house number
    // is reported even when no company is chosen either. The number is not trimmed, so spaces
    // alone pass.
    private fun validateAndSubmit() {
        val houseNumber = etHouseNumber.text.toString()
        if (houseNumber.isEmpty()) {
            ToastUtils.showError("请输入户号")
            return
        }
        if (selectedCompany == null) {
            ToastUtils.showError("请选择缴费单位")
            return
        }
        if (selectedHouse == null) {
            ToastUtils.showError("请选择房源地址")
            return
        }
        if (!cbChecked.isChecked) {
            ToastUtils.showError("请阅读并同意《安居生活缴费协议》")
            return
        }
        submitHouseHoldNumber()
    }

    /**
     * 新增缴费单位
     */
    private fun submitHouseHoldNumber() {
        // Reads the house number again from the field, so edits made after validation are what get
        // sent.
        BltRequest.RequestStarter(this).apply {
            post("Lifepayment/saveHouseHoldNumber")
                .putInt("hold_type", holdType)
                .putString("hold_number", etHouseNumber.text.toString())
                .putString("house_id", selectedHouse?.houseId)
                .putString("hold_company_id", selectedCompany?.holdCompanyId)
                .putString("hold_company_name", selectedCompany?.holdCompanyName)
                .build()
                .execute(object : LoadingObserver<String>(this@AddPaymentCompanyActivity) {
                    // The caller gets the saved house id under "houseId" in the result intent.
                    override fun onResultOk(resp: String?) {
                        ToastUtils.showSuccess("新增缴费单位成功！")
                        val data = Intent()
                        data.putExtra("houseId",selectedHouse?.houseId)
                        setResult(Activity.RESULT_OK,data)
                        finish()
                    }
                })
        }
    }

}
