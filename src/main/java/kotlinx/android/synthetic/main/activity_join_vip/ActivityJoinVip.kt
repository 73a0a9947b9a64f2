// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_join_vip: each property
// looks its view up by id once and keeps it, as the removed compiler plugin did.
@file:JvmName("ActivityJoinVip")

package kotlinx.android.synthetic.main.activity_join_vip

import android.app.Activity
import kotlinx.android.synthetic.cachedView
import com.bradevik.landlord.R

val Activity.etInviteCode: com.noober.background.view.BLEditText get() = cachedView(R.id.etInviteCode)
val Activity.llContainer: android.widget.LinearLayout get() = cachedView(R.id.llContainer)
val Activity.tvSign: com.bradevik.basic.widgets.BltTextView get() = cachedView(R.id.tvSign)
