/*
 * Shows a house score screen. onCreate fetches the score home page through a loading observer, and
 * bindScoreData fills the score text, an animated progress view, the change summary and the
 * improvement list. It may also pop an alert dialog, limited by a stored last-shown date. Tapping
 * an enabled improvement item tracks a click, routes its action URL and sets a flag so onResume
 * refetches once. Scrolling the nested container fades the toolbar from transparent to opaque, and
 * the loading status retry calls the same fetch.
 */
package com.bradevik.house.ui.score

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.collection.ArrayMap
import androidx.core.view.isVisible

import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.dialog.BltOperationDialog
import com.elvalio.baseui.toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.AppPreferences
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DateUtil
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.utils.satistics.SensorsTracker
import com.bradevik.componentservice.util.UrlRouter
import com.bradevik.house.R
import com.bradevik.house.entity.HouseScoreMainResp
import com.bradevik.house.ui.score.adapter.HouseScoreMainAdapter
import com.bradevik.house.widget.HouseScoreProgressView
import kotlinx.android.synthetic.main.activity_house_score_main.*

@Route(path = "/houseModule/houseScoreMain")
class HouseScoreMainActivity : BltBaseActivity(), View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener {

    /** 恢复页面时是否需要刷新（点击了操作项之后）。 */
    private var shouldReloadOnResume = false

    /** 操作项适配器。 */
    private val itemAdapter by lazy { HouseScoreMainAdapter(true) }

    /** 展开项适配器。 */
    private val itemExpandAdapter by lazy {
        HouseScoreMainAdapter(false)
    }

    /** footer。 */
    private val rentCommentFooterView by lazy {
        LayoutInflater.from(this)
            .inflate(R.layout.footer_house_score_renter_comment, rvImproveWays, false)
    }

    /**
     * 将分值映射为填充百分比，超出范围时为100。
     */
    private fun scoreToPercent(score: Int): Int {
        // Integer division drops the last digit, e.g. 455 gives 45 and 999 gives 99, while 1000 or
        // -1 fall outside the range and give a full 100.
        return if (score in 0 .. 999) score / 10 else 100
    }

    /** 展示首页弹窗。 */
    private fun showAlterDialog(alterInfo: HouseScoreMainResp.AlterInfo) {
        val dialog = BltOperationDialog()

        dialog.setTitle(alterInfo.getAlterTitle())
        // Turns literal backslash-n sequences in the server text into real line breaks.
        val content = alterInfo.getAlterContent().replace("\\n", "\n")
        dialog.setMessage(
            if (TextUtils.isEmpty(alterInfo.getAlterHighligtText())) {
                content
            } else {
                RichTextHelper.from(this, content)
                    .select(alterInfo.getAlterHighligtText())
                    .textColorRes(R.color.yellow_ef7a25)
                    .textSize(14)
                    .toSpannable()
            }
        )

        // Not cancelable and with one button, so the dialog is closed through its "知道了" button.
        dialog.setCancelable(false)
        dialog.setButtonCount(1)
        dialog.setButtonOrientation(2)

        dialog.setOperator1Text("知道了")

        dialog.showInManager(supportFragmentManager)
    }

    /** 填充数据。 */
    private fun bindScoreData(resp: HouseScoreMainResp?) {
        // With a null response every text here is set to null.
        findViewById<TextView>(R.id.tvHouseScore).text = resp?.getCurrentScore()?.toString()
        findViewById<TextView>(R.id.tvHouseScoreLabel).text = resp?.getLastModifyScore()
        // The label is hidden only when the value is exactly "0"; a null value compares unequal
        // and keeps it visible.
        findViewById<TextView>(R.id.tvHouseScoreLabel).isVisible = resp?.getLastModifyScore() != "0"

        findViewById<HouseScoreProgressView>(R.id.houseScoreProgressView)
            .setProgressAnimated(scoreToPercent(resp?.getCurrentScore() ?: 0), true)
        findViewById<TextView>(R.id.tvModifyTime).text = resp?.getScoreModifySummaryTime()
        findViewById<TextView>(R.id.tvModifySummary).text =
            if (!TextUtils.isEmpty(resp?.getScoreModifySummary())) resp?.getScoreModifySummary() else "暂无变化"


        itemAdapter.setNewData(resp?.getImproveWayNews())

        // The alert is considered only when alert info exists and its content is non-empty.
        if (resp?.getAlterInfo() != null && !TextUtils.isEmpty(resp.getAlterInfo().getAlterContent())) {
            // "alter_show_date" stores the day the alert was last shown; an invalid or absent
            // value counts as never shown, so the dialog appears and today is saved.
            AppPreferences.getString("alter_show_date").let {
                if (AppUtils.isStringValid(it)) {
                    val dateDiff = DateUtil.getDaysFromToday(it)
                    // The alert repeats only when the days since the stored date exceed
                    // getAlterDay, e.g. with 3 it shows again after 4 days but not after 3.
                    if (Integer.parseInt(dateDiff) > resp.getAlterInfo().getAlterDay()) {
                        showAlterDialog(resp.getAlterInfo())
                        AppPreferences.putString("alter_show_date", DateUtil.getTodayString())
                    }
                } else {
                    showAlterDialog(resp.getAlterInfo())
                    AppPreferences.putString("alter_show_date", DateUtil.getTodayString())
                }
            }
        }
    }

    /** 拉取首页接口。 */
    private fun fetchScoreHomePage() {
        // load 首页接口进行显示操作
        BltRequest.RequestStarter(this)
            .post("Zuhaodian/scoreHomePage")
            .build()
            .execute(object :
                LoadingHttpObserver<HouseScoreMainResp>(this.mLoadingStatusComponent) {

                override fun onResultOk(resp: HouseScoreMainResp?) {
                    super.onResultOk(resp)
                    bindScoreData(resp)
                }
            })
    }

    /** 按比例混合两种颜色的透明度，保留起始色的 RGB。 */
    private fun blendColor(fraction: Float, startColor: Int, endColor: Int): Int {
        // Alpha channels are scaled to 0..1, e.g. start 0x00, end 0xFF and fraction 0.5 give 0.5,
        // which becomes 127 after truncation, so the result is 0x7F2B334E.
        val startA = ((startColor shr 24) and 0xff) / 255.0f
        val endA = ((endColor shr 24) and 0xff) / 255.0f
        var finalA = startA + fraction * (endA - startA)
        // Only the start color's RGB is kept; the end color contributes only its alpha.
        val finalColor = startColor and 0x00FFFFFF
        return (finalA * 255).toInt() shl 24 or finalColor
    }

    override fun onClick(v: View?) {
        when (v) {
            // Only the score change detail text is handled; other views do nothing.
            tvScoreModifyDetail -> {
                // 跳转至分变化详情页
                startActivity(Intent(this, ScoreChangeDetailActivity::class.java))
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so it is in place before the layout is
        // inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_house_score_main)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // transitionName needs API 21, hence the version check.
            toolbar.titleView.transitionName = "出房分"
        }

        val startColor = Color.parseColor("#002B334E")
        val endColor = Color.parseColor("#FF2B334E")
        nestedScrollViewContainer.setBltOnScrollChangeListener { v, _, scrollY, _, _ ->
            val fraction = (scrollY.toFloat() / (toolbar.height * 2)).coerceAtMost(1f)
            toolbar.setBackgroundColor(blendColor(fraction, startColor, endColor))
        }

        BltStatusBarManager(this).fitToolbar(toolbar)

        // Only itemAdapter is attached to rvImproveWays.
        itemAdapter.bindToRecyclerView(rvImproveWays)
        itemExpandAdapter.onItemChildClickListener = this
        itemAdapter.onItemChildClickListener = this

        // 监听文字点击
        tvScoreModifyDetail.setOnClickListener(this)

        // 绑定状态
        mLoadingStatusComponent.bind(findViewById(R.id.spaceLoading)) {
            fetchScoreHomePage()
        }

        fetchScoreHomePage()
    }

    /** 操作项点击。 */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // 判断可点击
        val bean = adapter?.getItem(position) as HouseScoreMainResp.ImproveWay?

        when {
            // A disabled item shows its alert text as a toast; a disabled item without valid text
            // does nothing.
            bean?.getButtonEnable() == 0 && AppUtils.isStringValid(bean.getButtonAlertText()) -> {
                // 状态不可点击，需要展示提示信息
                ToastUtils.showSuccess(bean.getButtonAlertText())
            }
            bean?.getButtonEnable() == 1 && bean.getButtonAction() != null -> {
                // 发送贴点
                val trackInfo = ArrayMap<String, Any>()

                trackInfo["way_id"] = bean.getWayId()

                SensorsTracker.track("moduleClick", trackInfo)

                // 可允许点击
                UrlRouter.handleUrlScheme(bean.getButtonAction())
                // Makes the next onResume refetch, so the score reflects whatever the routed
                // action changed.
                shouldReloadOnResume = true
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refetches once and clears the flag so later resumes do not reload.
        if (shouldReloadOnResume) {
            fetchScoreHomePage()
            shouldReloadOnResume = false
        }
    }
}
