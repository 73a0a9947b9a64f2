/*
 * Drives a grid of house photos grouped under title rows, where each title can be followed by an
 * add tile and then its photos. The mode setters pick which photos can be selected. Delete,
 * pending and verify modes use multi-select, tracked as adapter positions in selectedPositions;
 * failed mode uses single-select through singleSelectedPosition. Entering a selection mode removes
 * the add tiles, and leaving it puts one back after every title. Call bindToRecyclerView before
 * any photo row binds, because convert dereferences requestOptions; the RecyclerView must also use
 * a GridLayoutManager.
 */
package com.bradevik.house.ui.media.adapter

import android.graphics.drawable.Drawable
import android.util.SparseArray
import android.view.View
import android.widget.ImageView
import androidx.collection.ArraySet
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elvalio.baseui.util.setRoundOutline
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.bradevik.basic.entity.BottomSheetListEntity
import com.bradevik.basic.ui.dialog.BottomSheetListDialogFragment
import com.bradevik.basic.utils.AppUtils
import com.bradevik.basic.utils.DebugMode
import com.bradevik.basic.utils.DimensionUtils
import com.bradevik.basic.widgets.BltTextView
import com.bradevik.house.R
import com.bradevik.house.entity.HousePhotoAddVO
import com.bradevik.house.entity.HousePhotoFirstTitleVO
import com.bradevik.house.entity.HousePhotoFooterVO
import com.bradevik.house.entity.HousePhotoTitleVO
import com.bradevik.house.entity.HousePhotoVO
import jp.wasabeef.glide.transformations.RoundedCornersTransformation

/**
 * @Description：房屋照片适配器
 */
class HousePhotoAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(null) {

    /**
     * The type values must match what each entity reports as itemType, because convert and the
     * span lookup both switch on them.
     */
    companion object {
        const val TAG = "HousePhotoAdapter"
        const val TYPE_PHOTO = 1
        const val TYPE_TITLE = 2
        const val TYPE_ADD = 3
        const val TYPE_FIRST_TITLE = 4
        const val TYPE_FAIL_REASON = 5
    }

    /**
     * Registers one layout per item type with the base adapter, then installs a single child-click
     * handler that serves both add tiles and photo thumbnails.
     */
    init {
        addItemType(TYPE_PHOTO, R.layout.recycle_item_house_photo)
        addItemType(TYPE_TITLE, R.layout.recycle_item_house_photo_title)
        addItemType(TYPE_ADD, R.layout.recycle_item_house_photo_add)
        addItemType(TYPE_FIRST_TITLE, R.layout.recycle_item_house_photo_title_first)
        addItemType(TYPE_FAIL_REASON, R.layout.recycle_item_house_photo_fail_reason)

        setHeaderViewAsFlow(false)

        // Only views registered through addOnClickListener in convert produce child clicks here:
        // ivPhotoAdd on add tiles and iv_photo on photo tiles.
        setOnItemChildClickListener { adapter, view, position ->
            when (view.id) {
                R.id.ivPhotoAdd -> { // 照片添加
                    // This check runs before the count check, so a disabled adapter shows only the
                    // restriction toast, even when the limit has also been reached.
                    if (!addEnabled) {
                        AppUtils.showLongToast("您已被限制上传照片，如有疑问，请联系客服处理")
                        return@setOnItemChildClickListener
                    }
                    // Only photos with source 1 are counted, so photos from other sources do not
                    // use up the limit.
                    val countLocalPhotos = countLocalPhotos()

                    // maxSelectCount must be set before the first add tap or the !! throws; with
                    // maxSelectCount 9 and nine source-1 photos, the limit toast appears instead
                    // of the dialog.
                    if (countLocalPhotos >= maxSelectCount!!) {
                        AppUtils.showLongToast("您最多可以选择并上传${maxSelectCount}张图片")
                        return@setOnItemChildClickListener
                    }

                    // The tapped position is captured in the dialog callback, so listeners receive
                    // the add tile's position. Option 0 is the camera and option 1 is the album,
                    // matching the order given to setItems. The host must be a FragmentActivity or
                    // the cast throws.
                    BottomSheetListDialogFragment().apply {
                        setTitle("请选择")
                        setItems(listOf("拍照", "从相册中选择"))
                        setOnItemClickListener { fragment, which, entity ->
                            onAddOptionSelected(position, fragment, which, entity)
                        }
                    }.show((mContext as FragmentActivity).supportFragmentManager)
                }

                R.id.iv_photo -> {
                    if (singleSelectMode) {
                        // In single-select mode, tapping a non-selectable photo does nothing, so
                        // the normal click listener is not called.
                        val photoVO = mData[position] as HousePhotoVO
                        if (isSelectable(photoVO)) {
                            // 该照片可以被选中，取消上次选中的并选中当前照片
                            val selectedPosition = singleSelectedPosition
                            // The previous position is saved before it is overwritten so both rows
                            // can be rebound and the old checkmark clears; tapping the already
                            // selected photo keeps it selected and rebinds that one row twice.
                            singleSelectedPosition = position

                            if (selectedPosition != null) {
                                notifyItemChanged(selectedPosition, 1)
                            }
                            notifyItemChanged(singleSelectedPosition!!, 1)
                        }
                        // 否则什么都不做，防止照片查看
                    } else if (multiSelectMode) {
                        val photoVO = mData[position] as HousePhotoVO
                        if (isSelectable(photoVO)) {
                            // Tapping toggles membership. The set stores adapter positions, which
                            // getSelectedPhotos later reads back as indices into mData.
                            if (selectedPositions.contains(position)) {
                                selectedPositions.remove(position)
                            } else {
                                selectedPositions.add(position)
                            }
                            notifyItemChanged(position, 1)
                        }
                        // 否则什么都不做，防止照片查看
                    } else {
                        // 正常点击事件
                        onNormalItemClickListener?.onClick(position)
                    }
                }
            }
        }
    }

    /**
     * A placeholder request built in bindToRecyclerView and attached as the thumbnail of every
     * photo load, so the placeholder is shown while the real image loads.
     */
    private var thumbnailRequest: RequestBuilder<Drawable>? = null

    /**
     * Holds the center-crop plus rounded-corner transform shared by photo loads and the
     * placeholder. It is null until bindToRecyclerView runs, and convert dereferences it with !!.
     */
    private var requestOptions: RequestOptions? = null

    /** 是否是单选模式 */
    private var singleSelectMode = false

    /** 单选的照片位置 */
    private var singleSelectedPosition: Int? = null

    /** 是否是多选模式 */
    private var multiSelectMode = false

    /** 照片添加监听 */
    var onPhotoAddListener: OnPhotoAddListener? = null

    /** 最大可以选中的照片数量 */
    var maxSelectCount: Int? = null

    /** 照片添加项是否展示 */
    private var addItemsShown = true

    /** 删除模式 */
    private var deleteMode = false

    /** 校验模式 */
    private var verifyMode = false

    /** 不通过模式 */
    private var failedMode = false

    /** 手动提交模式 */
    private var pendingMode = false

    /** 是否全选 */
    private var allSelected = false

    /** 普通条目点击监听 */
    var onNormalItemClickListener: OnNormalItemClickListener? = null

    /** 是否已经添加底部 */
    private var hasFooter = false

    /** 照片添加是否可用 */
    private var addEnabled = false

    /** 选中的项 */
    private val selectedPositions = ArraySet<Int>()


    /**
     * Strips every add tile. Indices are collected first and removed from the highest down, so
     * each removal leaves the indices still waiting unchanged; add tiles at 1 and 5 are removed as
     * 5 and then 1.
     */
    private fun removeAddItems() {
        // The flag guard makes repeated calls do nothing, which matters because enter and exit
        // paths may call this more than once.
        if (!addItemsShown) {
            return
        }
        // The lock only excludes other code that also synchronizes on the same mData list.
        synchronized(mData) {
            val removedPositions = ArrayList<Int>()
            mData.forEachIndexed { index, entity ->
                if (entity is HousePhotoAddVO) {
                    removedPositions.add(index)
                }
            }
            removedPositions.asReversed().forEach {
                remove(it)
            }
            refreshAll()
            addItemsShown = false
        }
    }

    /**
     * Looks up the entity by holder.adapterPosition, the same key the selection state uses. There
     * are three outcomes: a selectable photo gets a checked or unchecked icon with the foreground
     * hidden; a non-selectable photo in a selection mode gets its foreground shown and no
     * checkmark; with no selection mode, both are hidden.
     */
    private fun bindCheckStatus(holder: BaseViewHolder) {
        // 绑定选中状态
        val photoVO = mData[holder.adapterPosition] as HousePhotoVO
        if (singleSelectMode || multiSelectMode) {
            if (isSelectable(photoVO)) {
                // 该照片可选中
                val selected = (singleSelectMode && singleSelectedPosition == holder.adapterPosition)
                        || (multiSelectMode && selectedPositions.contains(holder.adapterPosition))
                holder.setImageResource(
                    R.id.iv_check_status,
                    if (selected) R.drawable.ic_checked_house_image else R.drawable.ic_unchecked_house_image
                )
                holder.setGone(R.id.iv_check_status, true)
                    .setGone(R.id.view_foreground, false)
            } else {
                // 该照片不可选中
                holder.setGone(R.id.iv_check_status, false)
                    .setGone(R.id.view_foreground, true)
            }
        } else {
            // 未启用选择模式，隐藏选择按钮和前景
            holder.setGone(R.id.iv_check_status, false)
                .setGone(R.id.view_foreground, false)
        }
    }

    /**
     * The label appears only on uploaded photos, and the main-photo label takes priority over
     * status. The code's own comments name status 2 shown, 1 failed review and 4 false; any other
     * value, such as 0, falls to pending. Each call passes a gradient start and end colour, and
     * only the status 4 label uses two different colours.
     */
    private fun bindLabel(view: BltTextView, photoVO: HousePhotoVO) {
        if (photoVO.isUploaded) { // 照片已经上传
            view.visibility = View.VISIBLE
            if (photoVO.isMain) { // 设置为主图
                view.setGradientColorsRes(R.color.blue_4e8cee, R.color.blue_4e8cee)
                view.text = "主图"
            } else { // 普通照片，显示状态
                when (photoVO.status) {
                    2 -> { // 已展示
                        view.setGradientColorsRes(R.color.blue_97bfff, R.color.blue_97bfff)
                        view.text = "已展示"
                    }
                    1 -> { // 审核失败
                        view.setGradientColorsRes(R.color.color_5fc2ac, R.color.color_5fc2ac)
                        view.text = "审核失败"
                    }
                    4 -> { // 虚假
                        view.setGradientColorsRes(R.color.yellow_f5a623, R.color.yellow_fc8944)
                        view.text = "虚假"
                    }
                    else -> { // 待展示
                        view.setGradientColorsRes(R.color.gray_999999, R.color.gray_999999)
                        view.text = "待展示"
                    }
                }
            }
        } else { // 照片未上传
            view.visibility = View.GONE
        }
    }


    /**
     * Single-select state is cleared without its own refresh because refreshAll follows.
     * exitSingleSelect re-inserts add tiles, which the final removeAddItems strips again, so the
     * add tiles end up hidden.
     */
    private fun enterMultiSelect() {
        if (!multiSelectMode) {
            multiSelectMode = true
            exitSingleSelect(false)
            refreshAll()
            removeAddItems()
        }
    }

    /**
     * Mirrors enterMultiSelect: leaving multi-select clears its positions and allSelected before
     * the add tiles are removed.
     */
    private fun enterSingleSelect() {
        if (!singleSelectMode) {
            singleSelectMode = true
            exitMultiSelect(false)
            refreshAll()
            removeAddItems()
        }
    }

    /**
     * Does nothing when not in multi-select, so a clear method for a mode that was never entered
     * only resets that mode's flag. Otherwise it drops every selection and allSelected, then
     * restores the add tiles.
     */
    private fun exitMultiSelect(needRefreshAll: Boolean = true) {
        if (multiSelectMode) {
            allSelected = false
            multiSelectMode = false
            selectedPositions.clear()
            if (needRefreshAll) {
                refreshAll()
            }
            addAddItems()
        }
    }

    /**
     * Does nothing when not in single-select; otherwise it forgets the chosen position and
     * restores the add tiles.
     */
    private fun exitSingleSelect(needRefreshAll: Boolean = true) {
        if (singleSelectMode) {
            singleSelectMode = false
            singleSelectedPosition = null
            if (needRefreshAll) {
                refreshAll()
            }
            addAddItems()
        }
    }

    /**
     * Inserts a fresh add tile right after each title and first-title row. Target indices are
     * title index + 1, and they are filled from the highest down so earlier inserts do not shift
     * later targets; titles at 0 and 4 get tiles at 5 and then 1, ending as title 0, add 1, title
     * 5, add 6.
     */
    private fun addAddItems() {
        if (addItemsShown) {
            return
        }
        synchronized(mData) {
            val removedPositions = ArrayList<Int>()
            mData.forEachIndexed { index, entity ->
                if (entity is HousePhotoTitleVO || entity is HousePhotoFirstTitleVO) {
                    removedPositions.add(index + 1)
                }
            }
            removedPositions.asReversed().forEach {
                addData(it, HousePhotoAddVO())
            }
            refreshAll()
            addItemsShown = true
        }
    }

    /**
     * Deletability comes only from the entity's own canDelete flag.
     */
    private fun canDelete(photoVO: HousePhotoVO): Boolean {
        return photoVO.canDelete
    }

    /**
     * Only uploaded photos with status 0 or 2 qualify. isRejectedPhoto and isVerifyingPhoto apply
     * the same test.
     */
    private fun isPendingPhoto(photoVO: HousePhotoVO): Boolean {
        return (photoVO.status == 2
                || photoVO.status == 0) && photoVO.isUploaded
    }

    private fun isRejectedPhoto(photoVO: HousePhotoVO): Boolean {
        return (photoVO.status == 2
                || photoVO.status == 0) && photoVO.isUploaded
    }

    private fun isVerifyingPhoto(photoVO: HousePhotoVO): Boolean {
        return (photoVO.status == 2
                || photoVO.status == 0) && photoVO.isUploaded
    }

    /**
     * The mode setters turn on at most one mode flag, so only that mode's rule applies, and with
     * no mode flag set nothing is selectable. In delete mode, a photo with canDelete false stays
     * unselectable even with status 2.
     */
    private fun isSelectable(photoVO: HousePhotoVO): Boolean {
        return (deleteMode && canDelete(photoVO))
                || (pendingMode && isPendingPhoto(photoVO))
                || (failedMode && isRejectedPhoto(photoVO))
                || (verifyMode && isVerifyingPhoto(photoVO))
    }

    /**
     * Receives the add tile's position from the click handler.
     */
    private fun onAddOptionSelected(
        position: Int,
        fragment: DialogFragment,
        which: Int,
        entity: BottomSheetListEntity<*>
    ) {
        // Any index other than 0 is treated as the album. With no listener set, the dialog is
        // simply dismissed.
        if (which == 0) { // 0 拍照 1 从相册中选择
            onPhotoAddListener?.onTakePhoto(position)
        } else {
            onPhotoAddListener?.onSelectFromAlbum(position)
        }
        fragment.dismiss()
    }

    /**
     * Removes the item and inserts it at the target index. setMainPhoto only moves items toward
     * lower indices, where removing the higher index leaves the target index unchanged.
     * notifyItemMoved lets the grid animate the move.
     */
    private fun movePhoto(from: Int, to: Int) {
        if (from == to) {
            return
        }
        val temp = mData[from]
        mData.removeAt(from)
        mData.add(to, temp)
        notifyItemMoved(from, to)
    }

    /**
     * 移除未上传照片
     */
    fun removeUnuploadedPhotos() {
        // Positions are gathered from the front and then reversed, so removal runs from the end;
        // unuploaded photos at 3 and 6 are removed as 6 and then 3.
        val positions = getUnuploadedPositions().asReversed()
        synchronized(mData, {
            positions.forEach {
                remove(it)
            }
            refreshAll()
        })
    }

    /**
     * 应用选中状态
     */
    fun applySelectionState(selectPhotos: SparseArray<HousePhotoVO>) {
        // 应用已选中状态
        val selectedPositions = ArraySet<Int>()
        // Only the keys are used; they are adapter positions such as those produced by
        // getSelectedPhotos, and the values are ignored.
        for (i in 0 until selectPhotos.size()) {
            selectedPositions.add(selectPhotos.keyAt(i))
        }
        // Only photos with status 0 or 2 change. Selected ones become 2; the others become 0 and
        // lose main status, while status 1 or 4 photos are left alone. With keys {3}, a main photo
        // at 5 with status 2 becomes status 0 and not main.
        mData.forEachIndexed { index, entity ->
            if (entity is HousePhotoVO) {
                if (entity.status == 2
                    || entity.status == 0
                ) { // 可选中或取消选中的照片
                    if (selectedPositions.contains(index)) {
                        entity.status = 2
                    } else { // 取消该照片的选中状态
                        entity.status = 0
                        if (entity.isMain) { // 如果是主图要取消设置
                            entity.isMain = false
                        }
                    }
                    notifyItemChanged(index, 1)
                }
            }
        }
    }

    /**
     * Clears main status on every photo, marks the target as main with status 2, then moves it to
     * the front of its group by scanning back to the nearest non-photo row. With title 0, add 1
     * and photos 2 to 4, position 4 moves to 2. If no non-photo row precedes it, it stays in
     * place. The cast throws if position is not a photo.
     */
    fun setMainPhoto(position: Int) {
        if (mData.isEmpty() || mData.size <= position) {
            return
        }
        // 找到原先的主图，取消设置主图状态
        synchronized(mData, {
            mData.forEach {
                if (it is HousePhotoVO) {
                    if (it.isMain) { // 取消之前的主图设置
                        it.isMain = false
                    }
                }
            }
            (mData[position] as HousePhotoVO).isMain = true
            (mData[position] as HousePhotoVO).status = 2

            var tempPosition = position
            while (--tempPosition >= 0) {
                if (mData[tempPosition] !is HousePhotoVO) { // 不是照片，则移动到该位置
                    movePhoto(position, tempPosition + 1)
                    break
                }
            }
        })
    }

    /**
     * Chooses between the two actions by the allSelected flag, which both of them set; both
     * require multi-select.
     */
    fun toggleSelectAll() {
        if (allSelected) {
            clearAllSelected()
        } else {
            selectAll()
        }
    }

    /**
     * 全选
     */
    fun selectAll() {
        // Debug builds throw when called outside multi-select; other builds return quietly.
        if (!multiSelectMode) {
            if (DebugMode.isDebug()) {
                throw IllegalStateException("当前非多选模式却非要执行全选操作")
            }
            return
        }
        // allSelected is set before the empty check, so an empty list still counts as all
        // selected.
        allSelected = true
        if (mData.isEmpty()) {
            return
        }
        synchronized(mData, {
            mData.forEachIndexed { index, entity ->
                if (entity is HousePhotoVO) { // 照片
                    // Photos that are already selected or that fail the active mode's rule are
                    // skipped, so only newly selected rows are rebound.
                    if (selectedPositions.contains(index)
                        || !isSelectable(entity)
                    ) { // 已经被选中或不可被选中则不处理
                        return@forEachIndexed
                    }
                    selectedPositions.add(index)
                    notifyItemChanged(index, 1)
                }
            }
        })
    }

    /**
     * 设置照片添加是否可用
     */
    fun setAddEnabled(enabled: Boolean) {
        // Only add-tile clicks check this flag; add tiles stay visible either way.
        addEnabled = enabled
    }

    /**
     * Changes only the flag; no selection changes and no rows are rebound.
     */
    fun setAllSelected(allSelected: Boolean) {
        this.allSelected = allSelected
    }

    /**
     * 设置是否显示底部，isShown = false 则移除底部
     */
    fun setFooter(isShown: Boolean) {
        // The footer is appended at the end, and hiding removes the last row, so the footer must
        // still be the last row when it is hidden.
        if (hasFooter == isShown) { // 如果底部存在的状态和当前应该显示的状态相同则不作任何处理
            return
        }
        if (isShown) {
            addData(HousePhotoFooterVO())
        } else {
            remove(itemCount - 1)
        }
        hasFooter = isShown
    }

    /**
     * 设置为删除模式
     */
    fun setDeleteMode() {
        // Each setter turns on exactly one mode flag and clears the other three. Calling one while
        // already in multi-select swaps the rule but keeps the existing selections, because
        // enterMultiSelect then does nothing.
        deleteMode = true
        pendingMode = false
        failedMode = false
        verifyMode = false
        enterMultiSelect()
    }

    /**
     * 设置为手动提交模式
     */
    fun setPendingMode() {
        // Pending mode uses multi-select with the status 0 or 2 rule.
        deleteMode = false
        pendingMode = true
        failedMode = false
        verifyMode = false
        enterMultiSelect()
    }

    /**
     * 设置为不通过模式
     */
    fun setFailedMode() {
        // Failed mode is the only single-select mode; moving into it from a multi-select mode
        // discards that mode's selections.
        deleteMode = false
        pendingMode = false
        failedMode = true
        verifyMode = false
        enterSingleSelect()
    }

    /**
     * 设置为校验模式
     */
    fun setVerifyMode() {
        deleteMode = false
        pendingMode = false
        failedMode = false
        verifyMode = true
        enterMultiSelect()
    }

    /**
     * 清除删除模式
     */
    fun clearDeleteMode() {
        // The clear methods reset their own flag and then leave the selection style they use,
        // without checking which mode was active.
        deleteMode = false
        exitMultiSelect()
    }

    /**
     * 清除手动提交模式
     */
    fun clearPendingMode() {
        pendingMode = false
        exitMultiSelect()
    }

    /**
     * 清除不通过模式
     */
    fun clearFailedMode() {
        failedMode = false
        exitSingleSelect()
    }

    /**
     * 清除校验模式
     */
    fun clearVerifyMode() {
        verifyMode = false
        exitMultiSelect()
    }

    /**
     * 取消全选
     */
    fun clearAllSelected() {
        // Debug builds throw when called outside multi-select. allSelected becomes false even when
        // nothing was selected.
        if (!multiSelectMode) {
            if (DebugMode.isDebug()) {
                throw IllegalStateException("当前非多选模式却非要执行取消全选操作")
            }
            return
        }
        allSelected = false
        if (selectedPositions.isEmpty()) {
            return
        }
        // Iterates over a copy so removing from the set does not disturb the loop.
        synchronized(selectedPositions, {
            selectedPositions.toList().forEach {
                selectedPositions.remove(it)
                notifyItemChanged(it, 1)
            }
        })
    }

    /**
     * mContext is taken from the RecyclerView, and the shared load options are built here, so this
     * must run before any photo row binds.
     */
    override fun bindToRecyclerView(recyclerView: RecyclerView?) {
        super.bindToRecyclerView(recyclerView)
        mContext = recyclerView!!.context
        // Center-crop first, then 2 dp rounded corners with zero margin.
        requestOptions = RequestOptions().apply {
            transform(
                MultiTransformation(
                    CenterCrop(),
                    RoundedCornersTransformation(
                        AppUtils.dp2px(
                            recyclerView.context,
                            2F
                        ), 0
                    )
                )
            )
        }
        // The placeholder drawable goes through the same options, so it has the same crop and
        // corners as the real photos.
        thumbnailRequest = Glide.with(recyclerView.context)
            .load(R.drawable.basic_bg_unload_default)
            .apply(requestOptions!!)
    }


    /**
     * 选中已展示的照片和主图
     */
    fun selectApprovedPhotos() {
        // Only works in multi-select. It replaces the current selection with every photo that has
        // status 2 or is the main photo, without checking isSelectable or allSelected.
        if (!multiSelectMode) {
            return
        }
        val previousPositions = selectedPositions.toList()
        selectedPositions.clear()
        // Old positions are rebound first so rows that drop out of the selection lose their
        // checkmark.
        previousPositions.forEach { notifyItemChanged(it, 1) }
        mData.forEachIndexed { index, entity ->
            if (entity is HousePhotoVO) {
                // 选中已展示的照片和已经设置为主图的照片
                if (entity.status == 2
                    || entity.isMain
                ) {
                    selectedPositions.add(index)
                    notifyItemChanged(index, 1)
                }
            }
        }
    }

    /**
     * 选中主图
     */
    fun selectMainAsSingle() {
        // Only works in single-select. It selects the main photo and rebinds both the new and the
        // previous row; if the main photo is already chosen, nothing changes.
        if (!singleSelectMode) {
            return
        }
        mData.forEachIndexed { index, entity ->
            if (entity is HousePhotoVO) { // 照片
                if (entity.isMain // 主图
                    && (singleSelectedPosition == null || index != singleSelectedPosition) // 不是已经选中的照片
                ) {
                    // 选中该照片
                    val previousPosition = singleSelectedPosition
                    singleSelectedPosition = index
                    notifyItemChanged(index, 1)
                    if (previousPosition != null) { // 取消之前选中项的选中状态
                        notifyItemChanged(previousPosition, 1)
                    }
                }
            }
        }
    }

    /**
     * Binds each row by item type. Types without a branch, including fail-reason rows, keep their
     * inflated layout unchanged.
     */
    override fun convert(helper: BaseViewHolder, entity: MultiItemEntity?) {
        when (entity?.itemType) {
            TYPE_PHOTO -> {
                helper.itemView.apply {
                    // A view tag keyed by the label id marks rows that already have their outline,
                    // so recycled holders do not apply it again.
                    if (getTag(R.id.blt_tv_photo_master) == null) {
                        setRoundOutline(DimensionUtils.dpToPxInt(2))
                        setTag(R.id.blt_tv_photo_master, "1")
                    }
                }
                val view = helper.getView<ImageView>(R.id.iv_photo)
                val photoVO = entity as HousePhotoVO
                // Uploaded photos load from photoUrl and local ones from photoCompressPath.
                Glide.with(mContext)
                    .load(if (photoVO.isUploaded) photoVO.photoUrl else photoVO.photoCompressPath)
                    .apply(requestOptions!!)
                    .thumbnail(thumbnailRequest)
                    .into(view)

                // bindCheckStatus below sets the final checkmark visibility. The public or private
                // label shows only when isPublic is non-null.
                helper.setGone(
                    R.id.iv_check_status,
                    singleSelectMode || multiSelectMode
                )
                    .setGone(R.id.blt_tv_public_or_private, photoVO.isPublic != null)

                bindCheckStatus(helper)
                // When isPublic is null the text resolves to "独用", but the label stays hidden.
                helper.addOnClickListener(R.id.iv_photo)
                    .setText(
                        R.id.blt_tv_public_or_private,
                        if (photoVO.isPublic == true) "公用" else "独用"
                    )

                // Source 1 is the same value that countLocalPhotos counts; values other than 1 or
                // 2 show "其他".
                helper.setText(
                    R.id.blt_tv_photo_master,
                    when (photoVO.source) {
                        1 -> "自主拍摄"
                        2 -> "优家拍摄"
                        else -> "其他"
                    }
                )
                val labelView = helper.getView<BltTextView>(R.id.blt_tv_label)
                bindLabel(labelView, photoVO)
            }
            // Looks past the group's add tile when tiles are shown: title, add tile, then first
            // photo at offset 2, or offset 1 without tiles. With title 0, add 1 and photo 2, the
            // bottom spacing is kept; an empty group or the end of the list hides it.
            TYPE_FIRST_TITLE -> {
                val titleVO = entity as HousePhotoFirstTitleVO
                val position = helper.bindingAdapterPosition
                val nextEntity = if (addItemsShown) {
                    if (mData.size > position + 2) mData[position + 2] else null
                } else {
                    if (mData.size > position + 1) mData[position + 1] else null
                }
                if (nextEntity is HousePhotoVO) {
                    helper.setGone(R.id.spaceBottom, false)
                } else {
                    helper.setGone(R.id.spaceBottom, true)
                }

                // The false-photo warning is hidden unless the title is editable.
                helper.setText(R.id.tvHousePhotosLocation, titleVO.housePhotoLocationString)
                    .setGone(R.id.tvLabelNotSetUse, !titleVO.hasSetPublicOrPrivateUse)
                    .setGone(R.id.ll_warning_false_photos, !titleVO.editable)
            }
            // Uses the same spacing rule as the first-title row, but without the warning block.
            TYPE_TITLE -> {
                val titleVO = entity as HousePhotoTitleVO
                val position = helper.bindingAdapterPosition
                val nextEntity = if (addItemsShown) {
                    if (mData.size > position + 2) mData[position + 2] else null
                } else {
                    if (mData.size > position + 1) mData[position + 1] else null
                }
                if (nextEntity is HousePhotoVO) { // 下一条数据是照片的话底部间距依然保留
                    helper.setGone(R.id.spaceBottom, false)
                } else {
                    helper.setGone(R.id.spaceBottom, true)
                }

                helper.setText(R.id.tvHousePhotosLocation, titleVO.housePhotoLocationString)
                    .setGone(R.id.tvLabelNotSetUse, !titleVO.hasSetPublicOrPrivateUse)
            }
            // Registering the child click here is what lets ivPhotoAdd taps reach the handler in
            // init.
            TYPE_ADD -> {
                helper.addOnClickListener(R.id.ivPhotoAdd)
            }
        }
    }


    /**
     * 获取选中的照片
     */
    fun getSelectedPhotos(): SparseArray<HousePhotoVO> {
        // Keys are adapter positions. Single-select yields at most one entry, multi-select yields
        // one entry per position, and with no selection mode the result is empty.
        val selectHousePhotoList = SparseArray<HousePhotoVO>()
        if (singleSelectMode && singleSelectedPosition != null) {
            // 单选模式
            selectHousePhotoList.put(
                singleSelectedPosition!!,
                mData[singleSelectedPosition!!] as HousePhotoVO
            )
            return selectHousePhotoList
        }
        if (multiSelectMode && !selectedPositions.isNullOrEmpty()) { // 多选模式
            selectedPositions.forEach {
                val photoVO = mData[it] as HousePhotoVO
                selectHousePhotoList.put(it, photoVO)
            }
        }
        return selectHousePhotoList
    }

    /**
     * 获取未上传的照片
     */
    fun getUnuploadedPhotos(): SparseArray<HousePhotoVO> {
        // Keys are adapter positions of photos not yet uploaded, in ascending order.
        val unuploadedPhotoVOs = SparseArray<HousePhotoVO>()
        mData.forEachIndexed { index, entity ->
            if (entity is HousePhotoVO) {
                if (!entity.isUploaded) {
                    unuploadedPhotoVOs.put(index, entity)
                }
            }
        }
        return unuploadedPhotoVOs
    }

    /**
     * 获取未上传的照片位置
     */
    fun getUnuploadedPositions(): List<Int> {
        // Lists positions in ascending order; removeUnuploadedPhotos reverses this list before
        // removing.
        val unUploadedPositions = ArrayList<Int>()
        mData.forEachIndexed { index, entity ->
            if (entity is HousePhotoVO) {
                if (!entity.isUploaded) {
                    unUploadedPositions.add(index)
                }
            }
        }
        return unUploadedPositions
    }

    fun isAddEnabled(): Boolean {
        return addEnabled
    }

    /**
     * Wraps the layout manager's existing span lookup. Title, first-title and fail-reason rows
     * take the full row width, and everything else uses the previous lookup; with spanCount 3, a
     * title takes 3 and a photo takes whatever the earlier lookup returns. The cast throws unless
     * the layout manager is a GridLayoutManager.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        with(recyclerView.layoutManager as GridLayoutManager) {
            val onSpanSizeLookup = spanSizeLookup
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int =
                    when (this@HousePhotoAdapter.getItemViewType(position)) {
                        TYPE_FIRST_TITLE, TYPE_TITLE, TYPE_FAIL_REASON -> spanCount
                        else -> onSpanSizeLookup.getSpanSize(position) // default span
                    }
            }
        }
    }

    /**
     * 统计本地照片数量
     */
    fun countLocalPhotos(): Int {
        // Counts photos with source 1 whether uploaded or not; the add-tile limit check compares
        // this count against maxSelectCount.
        var count = 0
        mData.forEach {
            if (it is HousePhotoVO) {
                if (it.source == 1) {
                    count++
                }
            }
        }
        return count
    }

    /**
     * 统计数量
     */
    fun countPhotos(): Int {
        // Counts every photo row regardless of upload state, ignoring titles, add tiles and the
        // footer.
        var count = 0
        mData.forEach {
            if (it is HousePhotoVO) {
                count++
            }
        }
        return count
    }

    fun isAllSelected(): Boolean {
        return allSelected
    }

    /**
     * Returns true when there are no photos, since nothing is then marked as unuploaded.
     */
    fun isAllUploaded(): Boolean {
        var unuploaded = false
        mData.forEach {
            if (it is HousePhotoVO) {
                if (!it.isUploaded) {
                    unuploaded = true
                }
            }
        }
        return !unuploaded
    }

    /**
     * Rebinds every row from 0 until itemCount with a payload, including titles, add tiles and the
     * footer; an empty mData returns early.
     */
    fun refreshAll() {
        if (mData.isEmpty()) {
            return
        }
        for (i in 0 until itemCount) {
            notifyItemChanged(i, 1)
        }
    }

    /**
     * Receives taps on photos made while no selection mode is active.
     */
    interface OnNormalItemClickListener {
        fun onClick(position: Int)
    }

    /**
     * Receives the add tile's position along with the option chosen in the bottom sheet.
     */
    interface OnPhotoAddListener {
        fun onTakePhoto(position: Int)
        fun onSelectFromAlbum(position: Int)
    }
}
