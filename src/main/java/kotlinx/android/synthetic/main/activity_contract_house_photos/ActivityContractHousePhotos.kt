// Stand-in for the Kotlin Android Extensions synthetic properties of layout activity_contract_house_photos: each property
// looks its view up by id, as the removed compiler plugin did (without its view cache).
@file:JvmName("ActivityContractHousePhotos")

package kotlinx.android.synthetic.main.activity_contract_house_photos

import android.app.Activity
import com.bradevik.landlord.R

val Activity.photoGridViewHousePhotos: androidx.recyclerview.widget.RecyclerView get() = findViewById(R.id.photoGridViewHousePhotos)
