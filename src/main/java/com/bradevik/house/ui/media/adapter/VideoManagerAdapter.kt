/*
 * Binds house video covers into a list with a normal mode and an edit mode for picking videos.
 * Taps on a cover go through the item-child listener. In edit mode they toggle that position in
 * checkedPositions and rebind the cell; otherwise they go to onNormalItemClickListener. convert
 * reads editMode and checkedPositions to show either the check badge or the play icon.
 * bindToRecyclerView must run before any binding, because convert dereferences the Glide options
 * it creates.
 */
package com.bradevik.house.ui.media.adapter

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.widget.ImageView
import androidx.collection.ArraySet
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.bradevik.basic.utils.AppUtils
import com.bradevik.house.R
import com.bradevik.house.entity.HouseVideoVO
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

class VideoManagerAdapter : BaseQuickAdapter<HouseVideoVO, BaseViewHolder>(R.layout.recycle_item_video_manager_house) {
    /**
     * 当前选中的视频位置集合
     */
    private val checkedPositions = ArraySet<Int>()
    /**
     * Changed only by enterEditMode and exitEditMode, and both of them rebind every item so the
     * icons follow it.
     */
    private var editMode = false
    private var requestOptions: RequestOptions? = null
    private var thumbnailBuilder: RequestBuilder<Drawable>? = null

    var onNormalItemClickListener: OnNormalItemClickListener? = null


    interface OnNormalItemClickListener {
        fun onClick(position: Int)
    }

    init {
        setOnItemChildClickListener { _, _, position ->
            if (editMode) {
                if (checkedPositions.contains(position)) {
                    checkedPositions.remove(position)
                } else {
                    checkedPositions.add(position)
                }
                // The non-null payload marks a partial change, which lets the default item
                // animator reuse the same holder instead of cross-fading.
                notifyItemChanged(position, 1)
            } else {
                onNormalItemClickListener?.onClick(position)
            }
        }
    }

    override fun bindToRecyclerView(recyclerView: RecyclerView?) {
        super.bindToRecyclerView(recyclerView)
        // Covers are center-cropped, then given 2dp rounded corners with no margin.
        requestOptions = RequestOptions()
                .transform(MultiTransformation(
                        CenterCrop(),
                        RoundedCornersTransformation(AppUtils.dp2px(recyclerView!!.context, 2f), 0))
                )

        val requestBuilder = Glide.with(recyclerView.context)
                .load(R.drawable.basic_bg_unload_default)

        // Loads the default placeholder drawable with the same transforms and uses it as the
        // thumbnail, so it shows while a cover is loading.
        thumbnailBuilder = requestBuilder.apply(requestOptions!!)
    }

    override fun convert(helper: BaseViewHolder?, item: HouseVideoVO?) {
        val ivPhoto = helper!!.getView<ImageView>(R.id.iv_photo)

        Glide.with(mContext)
                .load(item!!.videoCoverUrl)
                .apply(requestOptions!!)
                .thumbnail(thumbnailBuilder)
                .into(ivPhoto)

        if (editMode) {
            helper.setGone(R.id.iv_check_status, true)
                    .setGone(R.id.iv_play_the_video, false)

            //编辑模式
            //是否选中状态
            if (checkedPositions.contains(helper.adapterPosition)) {
                helper.setImageResource(R.id.iv_check_status, R.drawable.ic_checked_house_image)
            } else {
                helper.setImageResource(R.id.iv_check_status, R.drawable.ic_unchecked_house_image)
            }
        } else {
            //退出编辑模式,恢复默认
            helper.setGone(R.id.iv_check_status, false)
                    .setGone(R.id.iv_play_the_video, true)
        }

        // Registers the cover with the child click listener set up in init, which is how taps
        // reach the selection and normal-click logic.
        helper.addOnClickListener(R.id.iv_photo)
    }

    /**
     * 获取已经选择的视频
     */
    fun getCheckedVideos(): SparseArray<HouseVideoVO> {
        val array = SparseArray<HouseVideoVO>()
        if (mData.isNotEmpty() && checkedPositions.isNotEmpty()) {
            // Keyed by adapter position. An empty list or an empty selection gives an empty array.
            for (i in checkedPositions) {
                array.append(i, mData[i])
            }
        }
        return array
    }

    /**
     * 所有的视频是否都已经上传完成
     */
    fun isAllUploaded(): Boolean {
        // An empty list counts as all uploaded. Otherwise the first item whose isUpload is false
        // makes this return false.
        if (mData.isEmpty()) {
            return true
        }

        mData.forEach {
            if (!it.isUpload) {
                return false
            }
        }

        return true
    }

    fun refreshAllItems() {
        if (mData.isEmpty()) {
            return
        }

        for (i in 0 until itemCount) {
            notifyItemChanged(i, 1)
        }
    }

    /**
     * 进入视频编辑模式
     */
    fun enterEditMode() {
        editMode = true
        refreshAllItems()
    }

    /**
     * 退出视频编辑模式
     */
    fun exitEditMode() {
        editMode = false
        // The selection is cleared before the refresh, so every cell redraws unchecked and
        // re-entering edit mode starts with nothing selected.
        checkedPositions.clear()
        refreshAllItems()
    }
}
