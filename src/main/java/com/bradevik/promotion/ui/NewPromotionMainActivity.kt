/*
 * Shows the promotion package types loaded from the server and lets the user pick one package
 * before moving on to house configuration. loadData fills the outer PackagesAdapter, and each of
 * its rows holds a nested PackagesSubAdapter listing that type's packages. A tap on an inner item
 * records the pair (row, index) in selectedPosition and redraws every row, so only one package is
 * highlighted at a time. configHouses reads that pair to hand the chosen package on. The toolbar
 * title, menu and planDetail open related pages using promotionResp.
 */
package com.bradevik.promotion.ui

import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import app.loading.LoadingPage
import com.alibaba.android.arouter.facade.annotation.Route
import com.elvalio.baseui.toast.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.net.BltRequest
import com.bradevik.basic.net.observer.LoadingHttpObserver
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.utils.RichTextHelper
import com.bradevik.promotion.R
import com.bradevik.promotion.databinding.ActivityNewPromotionMainBinding
import com.bradevik.promotion.entity.NewPromotionMainResp
import kotlin.math.roundToInt

@Route(path = "/extensionModule/houseExtendOnServiceIntroduceListPage")
class NewPromotionMainActivity : BltBaseActivity() {

    private lateinit var binding: ActivityNewPromotionMainBinding
    /**
     * Holds the last successful response and stays null until loadData succeeds. Until then the
     * title click does nothing and planDetail passes a null extra.
     */
    private var promotionResp: NewPromotionMainResp? = null

    /**
     * If this is non-empty, handing off to the house list closes this screen, and it is kept
     * across recreation by onSaveInstanceState.
     */
    private var houseId: String? = null
    private val packagesAdapter = PackagesAdapter()
    /**
     * Bound to the packages list and passed to the request observer so it shows the loading state.
     * Its retry callback calls loadData again.
     */
    private val emptyViewHelper = LoadingPage()

    // first = 一栏, second = 二栏
    private var selectedPosition: Pair<Int, Int> = -1 to -1

    /**
     * Posts without parameters. On success it stores the response, replaces the outer list with
     * packageTypeList and shows the bottom bar. selectedPosition is not reset here.
     */
    private fun loadData() {
        BltRequest.RequestStarter(this)
            .post("Extension/getExtensionPackageNew")
            .build()
            .execute(object : LoadingHttpObserver<NewPromotionMainResp>(emptyViewHelper) {
                override fun onResultOk(resp: NewPromotionMainResp?) {
                    super.onResultOk(resp)
                    promotionResp = resp
                    packagesAdapter.setNewData(resp?.packageTypeList)
                    // This is the only place in this file that makes the bottom container visible,
                    // and it does so only after a load succeeds.
                    binding.bottomContainer.isVisible = true
                }
            })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Saved state is checked before the intent extra, so a value saved by onSaveInstanceState
        // wins after recreation.
        houseId = savedInstanceState?.getString("houseId") ?: intent.getStringExtra("houseId")
        binding = ActivityNewPromotionMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        emptyViewHelper.bind(binding.packages) {
            loadData()
        }

        BltStatusBarManager(this).applyPaddingToViews(binding.toolbar)
        binding.toolbar.setTitleTextColor(Color.parseColor("#B46100"))
        binding.toolbar.setMenuClickListener { v, menu ->
            startActivity(Intent(this, PromotionReturnActivity::class.java))
        }
        binding.planDetail.setOnClickListener {
            val intent = Intent(this, PromotionWorryFreePlanActivity::class.java)
            intent.putExtra("data", promotionResp?.extensionPlanInfo)
            startActivity(intent)
        }

        binding.configHouses.setOnClickListener {
            // -1 means no inner item has been tapped yet, because only the inner item click
            // listener sets selectedPosition.
            if (selectedPosition.first == -1) {
                ToastUtils.showText("请先选择加速包")
                return@setOnClickListener
            }

            // first indexes the outer row and second indexes that row's packageList. For example,
            // (1, 2) selects the third package of the second type.
            val selectedPackage =
                packagesAdapter.getItem(selectedPosition.first)?.packageList?.get(selectedPosition.second)
            if (selectedPackage != null) {
                val intent = Intent(this, NewPromotionHouseListActivity::class.java)
                intent.putExtra("data", selectedPackage)
                intent.putExtra("houseId", houseId)
                intent.putExtra("feeTitle", packagesAdapter.getItem(selectedPosition.first)?.packageTypeTitle1)
                startActivity(intent)
                // When opened for a specific house, this screen closes after handing off. Without
                // houseId it stays on the back stack.
                if (!houseId.isNullOrEmpty()) {
                    finish()
                }
            }

        }

        // Adds a trailing icon with 3dp padding to the toolbar's title view and makes the title
        // open the introduction page with extensionPackageQuestion.
        binding.toolbar.findViewById<TextView>(R.id.tv_title).apply {
            compoundDrawablePadding = DimensionUtils.dpToPxInt(3).roundToInt()
            setCompoundDrawablesRelativeWithIntrinsicBounds(
                0,
                0,
                R.drawable.blt_wenhao_wenti,
                0
            )
            gravity = Gravity.CENTER_VERTICAL
            setOnClickListener {
                if (promotionResp == null) return@setOnClickListener
                val intent = Intent(this@NewPromotionMainActivity, NewPromotionIntroduceActivity::class.java)
                intent.putExtra("data", promotionResp?.extensionPackageQuestion)
                startActivity(intent)
            }
        }

        // Only tvPurchasedHouses is registered as a clickable child in convert, so it is the only
        // id this listener reacts to.
        packagesAdapter.setOnItemChildClickListener { adapter, view, position ->
            if (view.id == R.id.tvPurchasedHouses) {
                startActivity(Intent(this, NewPromotionRecordListActivity::class.java))
            }
        }

        binding.packages.adapter = packagesAdapter
        loadData()
    }


    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        if (!houseId.isNullOrEmpty()) {
            outState.putString("houseId", houseId)
        }
    }

    /**
     * Declared inner so that convert and the inner click listener can read and write the
     * activity's selectedPosition.
     */
    inner class PackagesAdapter :
        BaseQuickAdapter<NewPromotionMainResp.PackageType, BaseViewHolder>(R.layout.item_new_promotion_main2) {

        override fun convert(helper: BaseViewHolder, item: NewPromotionMainResp.PackageType) {
            // The purchased-houses link is registered for clicks, and its visibility is toggled by
            // whether this is the first row (position 0).
            helper.addOnClickListener(R.id.tvPurchasedHouses)
                .setGone(R.id.tvPurchasedHouses, helper.bindingAdapterPosition == 0)
                .getView<TextView>(R.id.tvTitle).run {
                    // The two title parts are joined, and only packageTypeTitle1 is styled at 16
                    // and bold.
                    RichTextHelper.from(context, "${item.packageTypeTitle1}${item.packageTypeTitle2}")
                        .select(item.packageTypeTitle1).textSize(16)
                        .typeface(Typeface.DEFAULT_BOLD)
                        .into(this)
                }
            val packages = helper.getView<RecyclerView>(R.id.rvPackages)
            // The nested adapter is created once per view holder and reused on later binds. The
            // listener captures helper, so the row position is read at click time.
            if (packages.adapter == null) {
                val adapter = PackagesSubAdapter()
                adapter.setOnItemClickListener { adapter1, view, position ->
                    selectedPosition = helper.bindingAdapterPosition to position
                    adapter.selectedIndex = position
                    notifyDataSetChanged()
                }

                packages.adapter = adapter

            }
            (packages.adapter as PackagesSubAdapter).apply {
                // Only the row matching selectedPosition.first gets an index, and every other row
                // gets -1, so no item in it is highlighted.
                selectedIndex =
                    if (selectedPosition.first == helper.bindingAdapterPosition) selectedPosition.second else -1
                setNewData(item.packageList)
            }
        }
    }

    /**
     * Holds no selection logic of its own. The outer adapter sets selectedIndex before each
     * setNewData.
     */
    class PackagesSubAdapter :
        BaseQuickAdapter<NewPromotionMainResp.Package, BaseViewHolder>(R.layout.item_new_promotion_main_sub) {
        var selectedIndex: Int = -1

        override fun convert(helper: BaseViewHolder, item: NewPromotionMainResp.Package) {
            helper.getView<TextView>(R.id.tvOriginalPrice).run {
                // OR keeps the view's existing paint flags and adds the strike-through.
                paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            }
            // ".00" is stripped from each price. For example, "99.00" and "199.50" become
            // "99-199.50". For the label, "0.80" becomes "80" and then "8", giving 8 followed by
            // the discount text, while "0.85" gives "85". The label and the struck price are
            // toggled by whether packageDiscount equals the string "1.00".
            helper
                .setText(R.id.tvTitle, item.packageTitle)
                .setText(
                    R.id.tvPrice, "${item.packageDiscountPriceStart?.replace(".00", "")}" +
                            "-${item.packageDiscountPriceEnd?.replace(".00", "")}"
                )
                .setText(R.id.tvOriginalPrice, "${item.packagePriceStart}-${item.packagePriceEnd}元/间")
                .setText(R.id.tvContent, item.packageContent?.replace("+", "\n+"))
                .setGone(R.id.tvLabel, item.packageDiscount != "1.00")
                .setGone(R.id.tvOriginalPrice, item.packageDiscount != "1.00")
                .setText(R.id.tvLabel, "限时${item.packageDiscount?.replace("0.", "")?.replace("0", "")}折")

            (helper.getView<View>(R.id.viewStroke).background as GradientDrawable).let {
                // Compares against the adapter position, so selectedIndex must be an index into
                // the current packageList.
                val isSelected = helper.bindingAdapterPosition == selectedIndex
                // Both backgrounds are cast to GradientDrawable, so the layout must give these
                // views shape drawables or binding throws ClassCastException.
                val content = helper.getView<TextView>(R.id.tvContent).background as GradientDrawable
                if (isSelected) {
                    it.setStroke(DimensionUtils.dpToPxFloat(1.5f).roundToInt(), Color.parseColor("#FAC882"))
                    content.setColor(Color.parseColor("#FAC882"))

                    helper
                        .setTextColor(R.id.tvTitle, Color.parseColor("#66290A"))
                        .setTextColor(R.id.tvPrice, Color.parseColor("#FB5654"))
                        .setTextColor(R.id.tvPriceUnit, Color.parseColor("#FB5654"))
                        .setTextColor(R.id.tvContent, Color.parseColor("#66290A"))

                } else {
                    it.setStroke(DimensionUtils.dpToPxFloat(1.5f).roundToInt(), Color.parseColor("#DDDDDD"))
                    content.setColor(Color.parseColor("#F5F5F5"))

                    helper
                        .setTextColor(R.id.tvTitle, Color.parseColor("#333333"))
                        .setTextColor(R.id.tvPrice, Color.parseColor("#333333"))
                        .setTextColor(R.id.tvPriceUnit, Color.parseColor("#333333"))
                        .setTextColor(R.id.tvContent, Color.parseColor("#999999"))
                }

            }

        }
    }
}
