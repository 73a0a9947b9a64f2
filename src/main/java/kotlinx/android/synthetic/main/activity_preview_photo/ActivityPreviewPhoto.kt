// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_preview_photo: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityPreviewPhoto")

package kotlinx.android.synthetic.main.activity_preview_photo

import android.app.Activity
import com.bradevik.landlord.R

val Activity.rvPhoto: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rvPhoto)
val Activity.toolbar: com.bradevik.basic.widgets.BltToolbar get() = findViewById(R.id.toolbar)
val Activity.tvConfirm: com.bradevik.basic.widgets.BltTextView get() = findViewById(R.id.tvConfirm)
val Activity.vpPhoto: androidx.viewpager.widget.ViewPager get() = findViewById(R.id.vpPhoto)
