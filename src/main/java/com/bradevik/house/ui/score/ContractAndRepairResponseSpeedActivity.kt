/*
 * Shows how many sublet, renewal and repair requests are still unanswered, with one button per
 * kind that opens the matching list screen. onCreate sets up the layout and click handling, binds
 * the loading status component to the scroll container with a retry callback, then posts the
 * request. A successful result is kept in responseSpeedResp and drawn by renderResponseSpeed,
 * which also enables or disables each button according to its count.
 */
package com.bradevik.house.ui.score

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import com.alibaba.android.arouter.facade.annotation.Route
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.house.R
import com.bradevik.house.entity.ResponseSpeedResp

@Route(path = "/houseModule/subletRenewRepairResponseSpeed")
class ContractAndRepairResponseSpeedActivity : BltBaseActivity(), View.OnClickListener {

    private var responseSpeedResp: ResponseSpeedResp? = null

    /**
     * Each call posts a new request. It runs once from onCreate and again whenever the loading
     * component's retry callback fires.
     */
    private fun requestResponseSpeed() {
        BltRequest.RequestStarter(this@ContractAndRepairResponseSpeedActivity)
                .post("Zuhaodian/responseTenant")
                .build()
                .execute(object : LoadingHttpObserver<ResponseSpeedResp>(mLoadingStatusComponent) {
                    override fun onResultOk(resp: ResponseSpeedResp?) {
                        super.onResultOk(resp)
                        responseSpeedResp = resp
                        renderResponseSpeed(resp)
                    }
                })
    }

    /**
     * A count above zero enables the button at full opacity. A count of zero or less disables it
     * at half opacity, so onClick never routes for a kind with nothing pending.
     */
    private fun updateDealButton(textView: BltTextView, undealCount: Int) {
        if (undealCount > 0) {
            textView.alpha = 1F
            textView.text = "去响应"
            textView.isEnabled = true
        } else {
            textView.alpha = 0.5F
            textView.text = "请继续保持"
            textView.isEnabled = false
        }
    }

    /**
     * response speed info.
     *
     */
    private fun renderResponseSpeed(resp: ResponseSpeedResp?) {
        // A null result leaves the screen unchanged.
        if (resp == null) return

        // isAdd equal to 1 picks the add-score icon; any other value picks the other icon.
        findViewById<ImageView>(R.id.ivStatus).setImageResource(
                if (resp.isAdd == 1) R.drawable.ic_house_score_repair_add_score else R.drawable.ic_house_score_repair_points
        )
        RichTextHelper.from(this, resp.tips)
                .appendText(resp.tipsHighlight)
                .setForegroundColorRes(R.color.yellow_ffd123)
                .applyTo(findViewById<TextView>(R.id.tvStatus))
        // All three request kinds follow the same pattern: a status line built from the count, and
        // a button whose state comes from that same count.
        RichTextHelper
                .from(this, "${resp.undealSubletCount}个转租申请未响应！")
                .appendText(resp.undealSubletCount.toString())
                .setForegroundColorRes(R.color.yellow_ffd123)
                .applyTo(findViewById<TextView>(R.id.tvSubletStatus))
        val bltTvDealSublet = findViewById<BltTextView>(R.id.bltTvDealSublet)
        updateDealButton(bltTvDealSublet, resp.undealSubletCount)

        RichTextHelper
                .from(this, "${resp.undealRenewCount}个续租申请未响应！")
                .appendText(resp.undealRenewCount.toString())
                .setForegroundColorRes(R.color.yellow_ffd123)
                .applyTo(findViewById<TextView>(R.id.tvRenewStatus))
        val bltTvDealRenew = findViewById<BltTextView>(R.id.bltTvDealRenew)
        updateDealButton(bltTvDealRenew, resp.undealRenewCount)

        RichTextHelper
                .from(this, "${resp.undealRepairCount}个报修申请未响应！")
                .appendText(resp.undealRepairCount.toString())
                .setForegroundColorRes(R.color.yellow_ffd123)
                .applyTo(findViewById<TextView>(R.id.tvRepairStatus))
        val bltTvDealRepair = findViewById<BltTextView>(R.id.bltTvDealRepair)
        updateDealButton(bltTvDealRepair, resp.undealRepairCount)
    }

    override fun onClick(v: View?) {
        val bundle = Bundle()
        // Matches the clicked view by identity against each button, looked up again here. A view
        // that matches none navigates nowhere, and the bundle is simply dropped.
        when (v) {
            findViewById<BltTextView>(R.id.bltTvDealSublet) -> {
                //去处理转租
                bundle.putInt("entrance", 5)
                Router.getInstance().navigateWithBundle("/contractModule/subletList", bundle)
            }
            findViewById<BltTextView>(R.id.bltTvDealRenew) -> {
                //去处理续租
                bundle.putInt("RLL_entrance", 6)
                Router.getInstance().navigateWithBundle("/contractModule/renewList", bundle)
            }
            findViewById<BltTextView>(R.id.bltTvDealRepair) -> {
                //去处理报修
                bundle.putInt("entrance", 5)
                Router.getInstance().navigateWithBundle("/repairModule/repairList", bundle)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so the library is in place when the layout
        // is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_score_contract_and_repair_response_speed)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)

        findViewById<BltTextView>(R.id.bltTvDealSublet).setOnClickListener(this)
        findViewById<BltTextView>(R.id.bltTvDealRenew).setOnClickListener(this)
        findViewById<BltTextView>(R.id.bltTvDealRepair).setOnClickListener(this)

        //绑定加载状态布局
        mLoadingStatusComponent.bind(findViewById<NestedScrollView>(R.id.nestedScrollViewContainer)) {
            requestResponseSpeed()
        }
        // This is the first load; the callback bound above covers later retries.
        requestResponseSpeed()
    }
}
