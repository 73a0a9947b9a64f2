// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_common_record: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityCommonRecord")

package kotlinx.android.synthetic.main.activity_common_record

import android.app.Activity
import com.bradevik.landlord.R

val Activity.ivControl: android.widget.ImageView get() = findViewById(R.id.ivControl)
val Activity.textureViewSurface: android.view.TextureView get() = findViewById(R.id.textureViewSurface)
val Activity.tvCountDownTimer: android.widget.TextView get() = findViewById(R.id.tvCountDownTimer)
