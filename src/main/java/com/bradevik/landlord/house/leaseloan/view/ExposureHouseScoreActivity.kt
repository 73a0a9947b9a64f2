/*
 * Shows a rules message and a reward tip fetched from the contract alert endpoint, plus a button
 * that navigates to the housePriceTruth route. onCreate sets the layout and wires the button. It
 * then binds the loading-status component to the scroll container, with a retry action that
 * repeats the request, and makes the first request. On success the message is rendered with its
 * red part highlighted, and the title fills the tip view.
 */
package com.bradevik.landlord.house.leaseloan.view

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.landlord.R
import com.bradevik.landlord.entity.ContractAlterMsgResp

@Route(path = "/financeModule/DECORATION_LOAN_GUIDE2")
class ExposureHouseScoreActivity : BltBaseActivity(), View.OnClickListener {

    /**
     * Filled from the isAccurate argument and sent unchanged as is_accurate; it stays 0 when not
     * supplied.
     */
    @Arg("isAccurate")
    var accurate: Int = 0

    private fun requestAlertMsg() {
        BltRequest.RequestStarter(this)
                .post("Contract/getAlertMsg")
                .param("is_accurate", accurate)
                .build()
                .execute(object : LoadingHttpObserver<ContractAlterMsgResp>(mLoadingStatusComponent) {
                    override fun onResultOk(resp: ContractAlterMsgResp?) {
                        super.onResultOk(resp)
                        // A null body leaves the rules and tip views as they were.
                        resp ?: return
                        showAlertMsg(resp)
                    }
                })
    }

    private fun showAlertMsg(resp: ContractAlterMsgResp) {
        // The red text is appended after message and also used as the keyword, so that tail is
        // colored red_ee3943. For example, message "A" and red "B" give "AB" with B colored.
        RichTextHelper
                .from(this, resp.message + resp.red)
                .keyword(resp.red)
                .colorRes(R.color.red_ee3943)
                .into(findViewById<TextView>(R.id.tvRules))

        findViewById<BltTextView>(R.id.bltTvRewardTips).text = resp.title
    }

    /**
     * Only the bltTvGoHouseScore view is registered with this listener, so other ids fall through
     * with no action.
     */
    override fun onClick(v: View) {
        if (v.id == R.id.bltTvGoHouseScore) {
            Router.getInstance().navigateTo("/houseModule/housePriceTruth")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_exposure_house_score)
        findViewById<BltTextView>(R.id.bltTvGoHouseScore).setOnClickListener(this)

        mLoadingStatusComponent.bind(findViewById<NestedScrollView>(R.id.nsvContainer)) {
            requestAlertMsg()
        }

        requestAlertMsg()
    }
}
