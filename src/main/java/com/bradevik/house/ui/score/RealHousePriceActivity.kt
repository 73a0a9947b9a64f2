/*
 * Shows the real-house-price screen: a list whose header holds a trade-score sentence, an optional
 * explanation image and rule text, and whose footer holds two action buttons. onCreate wires the
 * lazily inflated header and footer into the adapter, makes this activity their click listener and
 * starts loadData. A successful POST hands the response to bindData, which fills the list and
 * header and decides whether the footer buttons show. The response's bukanjiaUrl is kept in a
 * field so onClick can pass it on later.
 */
package com.bradevik.house.ui.score

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.noober.background.BackgroundLibrary
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.house.R
import com.bradevik.house.entity.RealHousePriceResp
import com.bradevik.house.ui.score.adapter.RealHousePriceAdapter
import kotlinx.android.synthetic.main.activity_house_score_real_house_price.*

/**
 * 真实房价页面
 */
@Route(path = "/houseModule/housePriceTruth")
class RealHousePriceActivity : BltBaseActivity(), View.OnClickListener {
    // Inflated against rvData so it gets RecyclerView layout params, but with attachToRoot false
    // because the adapter attaches it as a header row; the footer below follows the same pattern.
    private val headerView by lazy {
        layoutInflater.inflate(
            R.layout.header_house_score_real_house_price,
            rvData, false
        )
    }

    private val footerView by lazy {
        layoutInflater.inflate(
            R.layout.footer_house_score_real_house_price,
            rvData, false
        )
    }

    private val adapter by lazy {
        RealHousePriceAdapter()
    }

    // Written only when a response succeeds and read only by the join-activity click, so a tap
    // before the first successful load forwards null.
    private var bukanjiaUrl: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Runs before super.onCreate and setContentView so it is already in place when the layout
        // is inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_score_real_house_price)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        // Touching headerView and footerView here forces their lazy inflation, so they are in the
        // list before any data arrives.
        adapter.bindToRecyclerView(rvData)
        adapter.addHeaderView(headerView)
        adapter.addFooterView(footerView)

        headerView.findViewById<ImageView>(R.id.ivPriceInprecise).setOnClickListener(this)
        footerView.findViewById<BltTextView>(R.id.bltTvJoinActivity).setOnClickListener(this)
        footerView.findViewById<BltTextView>(R.id.bltTvAdjustOthers).setOnClickListener(this)

        // The block re-runs loadData on later reloads; the direct call below does the first load.
        mLoadingStatusComponent.bind(rvData) {
            loadData()
        }
        loadData()
    }

    private fun loadData() {
        BltRequest.RequestStarter(this)
            .post("Zuhaodian/pricesAreAccurate")
            .build()
            .execute(object : LoadingHttpObserver<RealHousePriceResp>(mLoadingStatusComponent) {
                override fun onResultOk(resp: RealHousePriceResp?) {
                    super.onResultOk(resp)
                    bukanjiaUrl = resp?.bukanjiaUrl
                    bindData(resp)
                }
            })
    }

    private fun bindData(resp: RealHousePriceResp?) {
        // A null response returns early and leaves the current list and header as they were.
        if (resp == null) return

        // 列表项
        adapter.setNewData(resp.detailList)

        // 价格不准说明图片
        if (AppUtils.isStringValid(resp.makePublicPic)) {
            headerView.findViewById<ImageView>(R.id.ivPriceInprecise).visibility = View.VISIBLE
            Glide.with(this)
                .load(resp.makePublicPic)
                .into(headerView.findViewById<ImageView>(R.id.ivPriceInprecise))
        } else {
            // Hiding the image also means its click listener can no longer fire.
            headerView.findViewById<ImageView>(R.id.ivPriceInprecise).visibility = View.GONE
        }

        // 动态成交记录分数
        val tradeScoreStr = if (resp.modifyScore.startsWith("-")) {
            "减" + resp.modifyScore.substring(1, resp.modifyScore.length) + "分"
        } else if (resp.modifyScore.length > 1) {
            "加" + resp.modifyScore.substring(1, resp.modifyScore.length) + "分"
        } else {
            "加0分"
        }
        // tradeScoreStr above is built from modifyScore: "-3" gives "减3分", "+5" gives "加5分"
        // because the first character is dropped as the sign, and any one-character value gives
        // "加0分"; that phrase is then highlighted in yellow inside the sentence.
        RichTextHelper.from(this, "最近成交的${resp.tradeNumber}单总共${tradeScoreStr}")
            .highlight(tradeScoreStr)
            .colorRes(R.color.yellow_ffd123)
            .into(headerView.findViewById<TextView>(R.id.tvTitle))

        // 规则介绍
        val ruleTextBuilder = StringBuilder()
        for (rule in resp.rules) {
            ruleTextBuilder.append(rule)
            ruleTextBuilder.append("\n")
        }
        // A newline follows every rule, so the last one is trimmed: ["A","B"] becomes "A\nB\n" and
        // then "A\nB", while an empty list stays "".
        val ruleText = if (ruleTextBuilder.length > 1) {
            ruleTextBuilder.substring(0, ruleTextBuilder.length - 1)
        } else {
            ruleTextBuilder.toString()
        }
        headerView.findViewById<TextView>(R.id.tvRuleIntroduction).text = ruleText

        // Footer buttons show only when isShowBukanjia equals 1; any other value hides the whole
        // group.
        footerView.findViewById<Group>(R.id.groupBottom).visibility =
            if (resp.isShowBukanjia == 1) View.VISIBLE else View.GONE
    }

    @SensorsDataInstrumented
    override fun onClick(v: View?) {
        // Each branch looks the view up again and compares by identity; a view matching none of
        // the three falls through to tracking only.
        when {
            // 价格不准,看说明
            v == headerView.findViewById<ImageView>(R.id.ivPriceInprecise) -> {
                val intent = Intent(this, PriceImpreciseAnnounceActivity::class.java)
                intent.putExtra("entrance", 2)
                intent.putExtra("is_hide_sign_succ", true)
                startActivity(intent)
            }
            // 跳转无砍价专区
            v == footerView.findViewById<BltTextView>(R.id.bltTvJoinActivity) -> {
                val bundle = Bundle()
                // May still be null if no successful response has arrived yet.
                bundle.putString("url", bukanjiaUrl)
                Router.getInstance().navigateWithBundle("/houseModule/noBargain", bundle)
            }
            // 调整其他小区出房价
            v == footerView.findViewById<BltTextView>(R.id.bltTvAdjustOthers) -> {
                val bundle = Bundle()
                bundle.putInt("entrance", 16)
                // Opens the house list with entrance 16 in its bundle.
                Router.getInstance().navigateWithBundle("/houseModule/houseList", bundle)
            }
        }
        // Every click is reported to Sensors analytics after any navigation, whether or not a
        // branch matched.
        SensorsDataAutoTrackHelper.trackViewOnClick(v)
    }
}
