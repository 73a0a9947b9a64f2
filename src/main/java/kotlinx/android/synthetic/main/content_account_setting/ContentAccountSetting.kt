// Stand-in for the Kotlin Android Extensions synthetic properties of layout content_account_setting: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ContentAccountSetting")

package kotlinx.android.synthetic.main.content_account_setting

import android.app.Activity
import androidx.fragment.app.Fragment
import com.bradevik.landlord.R

val Activity.rv_account_list: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.rv_account_list)
val Fragment.rv_account_list: androidx.recyclerview.widget.RecyclerView get() = requireView().findViewById(R.id.rv_account_list)
