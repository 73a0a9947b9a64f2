// Stand-in for the Kotlin Android Extensions synthetic properties of layout recyecle_item_add_device_auth (on its views): each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("RecyecleItemAddDeviceAuthView")

package kotlinx.android.synthetic.main.recyecle_item_add_device_auth.view

import android.view.View
import com.bradevik.landlord.R

val View.ivLogo: android.widget.ImageView get() = findViewById(R.id.ivLogo)
val View.tvDeviceFirmName: android.widget.TextView get() = findViewById(R.id.tvDeviceFirmName)
