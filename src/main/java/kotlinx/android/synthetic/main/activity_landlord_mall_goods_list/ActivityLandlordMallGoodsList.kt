// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_landlord_mall_goods_list: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityLandlordMallGoodsList")

package kotlinx.android.synthetic.main.activity_landlord_mall_goods_list

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.bltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = cachedView(R.id.bltRefreshLayout)
val Activity.rvGoods: androidx.recyclerview.widget.RecyclerView get() = cachedView(R.id.rvGoods)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = cachedView(R.id.toolbar)
