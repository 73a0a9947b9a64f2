// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_join_vip: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityJoinVip")

package kotlinx.android.synthetic.main.activity_join_vip

import android.app.Activity
import com.bradevik.landlord.R

val Activity.etInviteCode: com.noober.background.view.BLEditText get() = findViewById(R.id.etInviteCode)
val Activity.llContainer: android.widget.LinearLayout get() = findViewById(R.id.llContainer)
val Activity.tvSign: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.tvSign)
