// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_promotion_buy_area: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityPromotionBuyArea")

package kotlinx.android.synthetic.main.activity_promotion_buy_area

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

/**
 * Gives each view of the promotion buy-area screen as a typed extension property on Activity, so a
 * caller writes activity.tvAmount instead of a lookup. Every getter goes through cachedView with
 * the R.id constant of the same name. The declared type is the view class the caller gets, so a
 * change to an element's class in the layout has to be matched here.
 */
val Activity.appBarLayout: com.google.android.material.appbar.AppBarLayout get() = cachedView(R.id.appBarLayout)
val Activity.bltTvConfirm: com.bradevik.basic.widgets.BltTextView get() = cachedView(R.id.bltTvConfirm)
val Activity.collapsingToolbarLayout: com.google.android.material.appbar.CollapsingToolbarLayout get() = cachedView(R.id.collapsingToolbarLayout)
val Activity.flArea: android.widget.FrameLayout get() = cachedView(R.id.flArea)
val Activity.flTradingArea: android.widget.FrameLayout get() = cachedView(R.id.flTradingArea)
/**
 * htvAreaName, htvCityName and htvTradingArea share the HighLightTextView type and differ only in
 * the id they look up.
 */
val Activity.htvAreaName: com.bradevik.basic.widgets.HighLightTextView get() = cachedView(R.id.htvAreaName)
val Activity.htvCityName: com.bradevik.basic.widgets.HighLightTextView get() = cachedView(R.id.htvCityName)
val Activity.htvTradingArea: com.bradevik.basic.widgets.HighLightTextView get() = cachedView(R.id.htvTradingArea)
val Activity.ivIcon: android.widget.ImageView get() = cachedView(R.id.ivIcon)
val Activity.ivPreviewEffection: android.widget.ImageView get() = cachedView(R.id.ivPreviewEffection)
/**
 * This view class comes from the promotion widgets package, not from the basic widgets package
 * that most other custom views here use.
 */
val Activity.promotionAddSubView: com.bradevik.promotion.widgets.PromotionAddSubView get() = cachedView(R.id.promotionAddSubView)
val Activity.rvAreaList: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvAreaList)
val Activity.spaceLoading: android.widget.Space get() = cachedView(R.id.spaceLoading)
val Activity.spaceStatusBarHolder: android.widget.Space get() = cachedView(R.id.spaceStatusBarHolder)
/**
 * Other synthetic packages also declare toolbar on Activity with the same R.id.toolbar. A file
 * that wildcard-imports two of them gets an ambiguous reference, so the import decides which one
 * is used.
 */
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = cachedView(R.id.toolbar)
val Activity.tvAmount: android.widget.TextView get() = cachedView(R.id.tvAmount)
val Activity.tvAppendDaysAndMoney: android.widget.TextView get() = cachedView(R.id.tvAppendDaysAndMoney)
val Activity.tvDeductedMoney: android.widget.TextView get() = cachedView(R.id.tvDeductedMoney)
val Activity.tvRequirementContent: android.widget.TextView get() = cachedView(R.id.tvRequirementContent)
/**
 * tvRuleContent and tvRequirementContent are plain TextViews; any text formatting is left to the
 * caller.
 */
val Activity.tvRuleContent: android.widget.TextView get() = cachedView(R.id.tvRuleContent)
