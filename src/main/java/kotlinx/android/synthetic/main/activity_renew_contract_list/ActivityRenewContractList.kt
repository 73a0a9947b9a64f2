// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_renew_contract_list: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityRenewContractList")

package kotlinx.android.synthetic.main.activity_renew_contract_list

import android.app.Activity
import com.bradevik.landlord.R

val Activity.mBltRefreshLayout: com.bradevik.basic.widgets.BltRefreshLayoutX get() = findViewById(R.id.mBltRefreshLayout)
val Activity.mRecyclerViewList: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecyclerViewList)
val Activity.mRecyclerViewTag: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.mRecyclerViewTag)
val Activity.mToolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.mToolbar)
val Activity.tvTips: android.widget.TextView get() = findViewById(R.id.tvTips)
val Activity.tvTitle: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.tvTitle)
val Activity.viewStubSearch: android.view.ViewStub get() = findViewById(R.id.viewStubSearch)
