// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_promotion_buy_area: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityPromotionBuyArea")

package kotlinx.android.synthetic.main.activity_promotion_buy_area

import android.app.Activity
import com.bradevik.landlord.R

val Activity.appBarLayout: com.google.android.material.appbar.AppBarLayout get() = findViewById(R.id.appBarLayout)
val Activity.bltTvConfirm: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.bltTvConfirm)
val Activity.collapsingToolbarLayout: com.google.android.material.appbar.CollapsingToolbarLayout get() = findViewById(R.id.collapsingToolbarLayout)
val Activity.flArea: android.widget.FrameLayout get() = findViewById(R.id.flArea)
val Activity.flTradingArea: android.widget.FrameLayout get() = findViewById(R.id.flTradingArea)
val Activity.htvAreaName: com.bradevik.basic.widgets.HighLightTextView get() = findViewById(R.id.htvAreaName)
val Activity.htvCityName: com.bradevik.basic.widgets.HighLightTextView get() = findViewById(R.id.htvCityName)
val Activity.htvTradingArea: com.bradevik.basic.widgets.HighLightTextView get() = findViewById(R.id.htvTradingArea)
val Activity.ivIcon: android.widget.ImageView get() = findViewById(R.id.ivIcon)
val Activity.ivPreviewEffection: android.widget.ImageView get() = findViewById(R.id.ivPreviewEffection)
val Activity.promotionAddSubView: com.bradevik.promotion.widgets.PromotionAddSubView get() = findViewById(R.id.promotionAddSubView)
val Activity.rvAreaList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvAreaList)
val Activity.spaceLoading: android.widget.Space get() = findViewById(R.id.spaceLoading)
val Activity.spaceStatusBarHolder: android.widget.Space get() = findViewById(R.id.spaceStatusBarHolder)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvAmount: android.widget.TextView get() = findViewById(R.id.tvAmount)
val Activity.tvAppendDaysAndMoney: android.widget.TextView get() = findViewById(R.id.tvAppendDaysAndMoney)
val Activity.tvDeductedMoney: android.widget.TextView get() = findViewById(R.id.tvDeductedMoney)
val Activity.tvRequirementContent: android.widget.TextView get() = findViewById(R.id.tvRequirementContent)
val Activity.tvRuleContent: android.widget.TextView get() = findViewById(R.id.tvRuleContent)
