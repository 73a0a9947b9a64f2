/*
 * Shows the promotion home page: once the views are set up it requests the home data, then fills
 * in the coin balance, an optional effect picture, a rotating text banner and a list of booths.
 * onCreate wires the views before the first request, so the loading component and the adapter are
 * bound before a response arrives. TextTicker drives the banner: the first response starts it, and
 * onResume and onPause resume and stop it. Tapping a booth opens a list screen chosen by the
 * booth's type, and a RESULT_OK return reloads the whole page. Scrolling the container fades the
 * toolbar background.
 */
package com.bradevik.promotion.ui

import android.app.Activity
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.Space
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.facade.annotation.Route
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.lzh.compiler.parceler.annotation.Arg
import com.noober.background.BackgroundLibrary
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.router.Router
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.basic.widgets.BltNestedScrollView
import com.bradevik.basic.widgets.BltToolbar
import com.bradevik.promotion.R
import com.bradevik.promotion.entity.PromotionMainResp
import com.bradevik.promotion.ui.adapter.PromotionMainAdapter

/**
 * 推广介绍首页
 */
@Route(path = "/extensionModule/houseExtendIntroduction")
class PromotionMainActivity : BltBaseActivity() {

    /** Banner 文案顺序轮播：2600ms 切换一次 */
    inner class TextTicker : Runnable {
        /**
         * Holds the texts shown in turn. It stays null until setTexts gets a non-empty list, and
         * startTicker returns early while it is null.
         */
        private var texts: List<CharSequence>? = null
        /**
         * Grows by one on each tick and is taken modulo the list size when a text is picked.
         */
        private var index = 0
        /**
         * True while a tick chain is active. It stops setTexts and startTicker from starting a
         * second chain of posted callbacks.
         */
        private var running = false

        /**
         * Takes the list only when no rotation is running: it shows the first text at once and
         * schedules the next one 2600ms later. An empty list, or a call made while running, leaves
         * the current texts in place.
         */
        fun setTexts(list: ArrayList<CharSequence>) {
            if (list.isEmpty()) return
            if (!running) {
                texts = list
                running = true
                run()
            }
        }

        /**
         * Restarts rotation after a pause, with the first switch 2600ms later rather than at once.
         * On the first onResume the texts are still null, so this returns and setTexts starts the
         * ticker later.
         */
        fun startTicker() {
            val list = texts
            if (list.isNullOrEmpty()) return
            if (!running) {
                running = true
                findViewById<TextSwitcher>(R.id.textSwitcher)
                    .postDelayed(this, 2600L)
            }
        }

        /**
         * Removing the pending callback ends the repost chain in run, and clearing running lets
         * startTicker post again.
         */
        fun stopTicker() {
            findViewById<TextSwitcher>(R.id.textSwitcher).removeCallbacks(this)
            running = false
        }

        override fun run() {
            val switcher = findViewById<TextSwitcher>(R.id.textSwitcher)
            // With 3 texts the shown indexes go 0, 1, 2, 0, and so on; for example, index 4 shows
            // texts[1].
            switcher.setText(texts!![index % texts!!.size])
            index++
            findViewById<TextSwitcher>(R.id.textSwitcher).postDelayed(this, 2600L)
        }
    }

    private val textTicker = TextTicker()

    /**
     * Filled from the launch arguments under the key entrance. It stays 0 when the key is absent
     * and is sent with every home page request.
     */
    @Arg("entrance")
    var entrance: Int = 0

    private val adapter = PromotionMainAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate and setContentView, so it is in place when the layout is
        // inflated.
        BackgroundLibrary.inject(this)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_promotion_introduce)
        // initViews must run before loadHomePage because the request's observer uses
        // mLoadingStatusComponent, which initViews binds.
        initViews()
        loadHomePage()
    }

    /** 请求首页数据 */
    private fun loadHomePage() {
        val request = BltRequest.RequestStarter(this)
            .post("Promotion/homePage")
            .setEntrance(entrance)
            .build()

        request.execute(object : LoadingHttpObserver<PromotionMainResp>(
            mLoadingStatusComponent
        ) {
            // A null response is ignored after the base handling, so any previously bound data
            // stays on screen.
            override fun onResultOk(resp: PromotionMainResp?) {
                super.onResultOk(resp)
                val data = resp ?: return
                bindData(data)
            }
        })
    }

    /** 状态栏适配 + 各组件初始化 */
    private fun initViews() {
        val statusBarManager = BltStatusBarManager(this)
        statusBarManager.applyStatusBarPadding(
            this,
            arrayOf(findViewById<BltToolbar>(R.id.toolbar)),
            arrayOf(findViewById<Space>(R.id.spaceStatusBarHolder))
        )

        // 提示 Banner：TextSwitcher 的每一项为白色小号文字
        val activity = this
        // The factory builds the views the switcher rotates between, and it must be set before the
        // ticker's first setText.
        findViewById<TextSwitcher>(R.id.textSwitcher).setFactory { createTickerView(activity) }

        // 选点列表
        adapter.bindToRecyclerView(findViewById<RecyclerView>(R.id.rvSelections))
        adapter.setOnItemClickListener { quickAdapter, view, position -> onBoothClick(activity, quickAdapter, view, position) }

        // 加载状态组件，重试时重新请求首页
        mLoadingStatusComponent.bind(findViewById<Space>(R.id.spaceLoading)) {
            // Retry repeats the same request, including the current entrance value.
            loadHomePage()
        }

        // 滚动时切换 Toolbar 背景渐变
        findViewById<BltNestedScrollView>(R.id.svContainer)
            .setBltOnScrollChangeListener(ToolbarScrollListener())
    }

    private fun showBalance(balance: String?) {
        RichTextHelper.from(this, "剩余推广币\n" + (balance ?: ""))
            .appendText(balance ?: "")
            .setColor(ContextCompat.getColor(this, R.color.red_ff3333))
            .setTextSize(36)
            .setTypeface(Typeface.DEFAULT_BOLD)
            .applyTo(findViewById(R.id.tvBalance))
    }

    /**
     * Fills every section from one response. It runs on the first load and again after each
     * reload, when setNewData replaces the booth list.
     */
    private fun bindData(resp: PromotionMainResp) {
        // 推广币余额
        showBalance(resp.coinNum ?: "0.00")

        // 效果图：按开关展示
        if (resp.isShowEffectPicture == 1) {
            // Only the value 1 shows the group and loads the image; any other value hides the
            // group.
            findViewById<Group>(R.id.groupPromotionEffect).visibility = View.VISIBLE
            Glide.with(this).load(resp.effectPictureUrl).into(findViewById<ImageView>(R.id.ivEffect))
        } else {
            findViewById<Group>(R.id.groupPromotionEffect).visibility = View.GONE
        }

        // 提示 Banner：两段样式文本，顺序轮播
        resp.agencyCompanyList?.run {
            // Each entry becomes one span of message with messageHighlight appended and given the
            // yellow colour resource. A null list leaves the banner untouched.
            val list = ArrayList<CharSequence>()
            for (item in this) {
                list.add(
                    RichTextHelper.from(this@PromotionMainActivity, item.message)
                        .appendText(item.messageHighlight)
                        .setColorResource(R.color.yellow_ffe83c)
                        .toSpannable()
                )
            }
            // This call is ignored while the ticker is already running, so a reload keeps the
            // banner texts that were set earlier.
            textTicker.setTexts(list)
        }

        // 选点列表
        adapter.setNewData(resp.boothList)
    }

    private fun createTickerView(activity: PromotionMainActivity): View {
        val textView = TextView(activity)
        textView.setTextColor(Color.WHITE)
        textView.textSize = 12f
        // Gives 30dp of horizontal and 6dp of vertical padding, with each value truncated to whole
        // pixels.
        val px6 = DimensionUtils.dpToPx(6).toInt()
        val px30 = DimensionUtils.dpToPx(30).toInt()
        textView.setPadding(px30, px6, px30, px6)
        return textView
    }

    /**
     * Type 4 opens the trade-area list, and every other type opens the house list. Both pass the
     * booth's type as serviceId and its title as serviceName.
     */
    private fun onBoothClick(activity: PromotionMainActivity, quickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Looks the item up by position in the activity's adapter and returns if no item is there.
        val item = activity.adapter.getItem(i) ?: return
        if (item.type == 4) {
            val bundleOnSending = Bundle()
            bundleOnSending.putInt("serviceId", item.type)
            bundleOnSending.putString("serviceName", item.title)
            // Only on RESULT_OK is the home page reloaded, so the balance and
            // list reflect the change.
            Router.getInstance().navigateForCallback("/extensionModule/tradeAreaExtendList", bundleOnSending
            ) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    // 返回结果为成功时刷新
                    activity.loadHomePage()
                }
            }
        } else {
            val bundleOnSending = Bundle()
            bundleOnSending.putInt("serviceId", item.type)
            bundleOnSending.putString("serviceName", item.title)
            Router.getInstance().navigateForCallback("/extensionModule/houseExtendListNew", bundleOnSending
            ) { resultCode, _ ->
                if (resultCode == Activity.RESULT_OK) {
                    // 返回结果为成功时刷新
                    activity.loadHomePage()
                }
            }
        }
    }

    /** 滚动时切换 Toolbar 背景：根据 scrollY 计算透明度渐变 */
    inner class ToolbarScrollListener : BltNestedScrollView.OnScrollChangeListener {
        /**
         * The fade range is twice the title bar height; for example, a 48px bar gives 96px, so
         * scrollY 48 maps to 0.5.
         */
        private val maxScrollDistance = resources.getDimensionPixelSize(R.dimen.title_bar_height) * 2f
        private var lastAlpha = 0f
        private val fadeStartColor = ContextCompat.getColor(this@PromotionMainActivity, R.color.blueAlpha_4e8cee)
        private val fadeEndColor = ContextCompat.getColor(this@PromotionMainActivity, R.color.blue_4e8cee)

        override fun onScrollChange(v: NestedScrollView?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
            // Scroll positions past the fade range are capped at 1.
            val alpha = (scrollY / maxScrollDistance).coerceAtMost(1f)
            // Skips repeated setBackgroundColor calls, for example on every scroll event beyond
            // the range, where alpha stays 1.
            if (alpha != lastAlpha) {
                setToolbarAlpha(alpha)
                lastAlpha = alpha
            }
        }

        /**
         * Interpolates only the alpha channel between the two colours. For example, a start alpha
         * of 0, an end alpha of 1 and progress 0.5 give a = 127.
         */
        private fun setToolbarAlpha(alpha: Float) {
            val startAlpha = Color.alpha(fadeStartColor) / 255f
            val endAlpha = Color.alpha(fadeEndColor) / 255f
            val currentAlpha = startAlpha + (endAlpha - startAlpha) * alpha
            val a = (currentAlpha * 255).toInt()
            // Masks off the start colour's alpha byte, keeping its RGB, and puts the computed
            // alpha in the top 8 bits.
            val finalColor = (a shl 24) or (fadeStartColor and 0x00FFFFFF)
            findViewById<BltToolbar>(R.id.toolbar).setBackgroundColor(finalColor)
        }
    }

    override fun onResume() {
        super.onResume()

        // Resumes rotation only if texts have already been set.
        textTicker.startTicker()
    }

    override fun onPause() {
        super.onPause()

        // Stops the posted callbacks so the switcher is not updated while the screen is paused.
        textTicker.stopTicker()
    }

}
