// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_landlord_mall_goods_list: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityLandlordMallGoodsList")

package kotlinx.android.synthetic.main.activity_landlord_mall_goods_list

import android.app.Activity
import com.bradevik.landlord.R

val Activity.bltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = findViewById(R.id.bltRefreshLayout)
val Activity.rvGoods: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvGoods)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
