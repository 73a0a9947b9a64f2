// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_house_score_real_house_price: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityHouseScoreRealHousePrice")

package kotlinx.android.synthetic.main.activity_house_score_real_house_price

import android.app.Activity
import com.bradevik.landlord.R

val Activity.rvData: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvData)
