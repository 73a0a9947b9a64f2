/*
 * Displays a contract's house photos in a grid. start passes the PhotoResp list as the "photos"
 * extra, and the @Arg field is bound to that same key. onCreate turns each entry with a non-null
 * url into a non-deletable PhotoEntity and hands the list to the PhotoAdapter.
 */
package com.bradevik.landlord.contract.detail.view

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import com.elvalio.baseui.entity.PhotoEntity
import com.lzh.compiler.parceler.annotation.Arg
import com.bradevik.basic.ui.BltBaseActivity
import com.bradevik.basic.utils.BltStatusBarManager
import com.bradevik.componentservice.entity.ContractHousePhotoResp.PhotoResp
import com.bradevik.landlord.R
import com.bradevik.landlord.contract.detail.adapter.PhotoAdapter
import kotlinx.android.synthetic.main.activity_contract_house_photos.*

class ContractHousePhotosActivity : BltBaseActivity() {

    private val photoAdapter = PhotoAdapter()

    companion object {
        fun start(activity: Activity, housePhotos: ArrayList<PhotoResp>) {
            val intent = Intent(activity, ContractHousePhotosActivity::class.java)
            intent.putExtra("photos", housePhotos)
            activity.startActivity(intent)
        }
    }

    @Arg(value = "photos")
    var housePhotos: ArrayList<PhotoResp>? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_contract_house_photos)
        BltStatusBarManager(this).setStatusBarTintColor(Color.WHITE)
        val photos = ArrayList<PhotoEntity>()
        // A missing extra yields an empty grid rather than a crash. Entries without a url are
        // dropped, so the grid may show fewer photos than were passed; for example, three entries
        // with one null url give two tiles.
        for (res in housePhotos ?: ArrayList()) {
            if (res.url != null) {
                val item = PhotoEntity()
                item.status = 3
                item.canDelete = false
                item.imageUri = Uri.parse(res.url)
                photos.add(item)
            }
        }

        // The adapter is bound to the grid before setNewData, so the new list is shown there at
        // once.
        photoAdapter.bindToRecyclerView(photoGridViewHousePhotos)
        photoAdapter.setNewData(photos);
    }
}
