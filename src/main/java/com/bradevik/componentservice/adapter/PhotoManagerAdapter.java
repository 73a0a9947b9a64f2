/*
 * Shows a photo grid through BaseQuickAdapter, with an add button footer shown while showAddButton
 * is set, maxCount is positive and the photo count is below the limit. The addData, remove and
 * setNewData overrides keep the shadow lists pendingPhotos (status 0) and submittedPhotos (any
 * other status) in step with mData, then re-check the footer. Tapping a delete icon removes the
 * row and records non-pending photos in deletedPhotos for the caller to collect.
 * bindToRecyclerView must run first: it builds the Glide options used by convert, and setMaxCount
 * and setShowAddButton skip footer changes while unbound.
 */
package com.bradevik.componentservice.adapter;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.utils.AppUtils;
import com.bradevik.componentservice.R;
import com.bradevik.componentservice.entity.PhotoEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

/**
 * 图片管理Adapter
 **/
public class PhotoManagerAdapter extends BaseQuickAdapter<PhotoEntity, BaseViewHolder> {

    private List<PhotoEntity> submittedPhotos = new ArrayList<>();//已经提交的图片列表
    private List<PhotoEntity> pendingPhotos = new ArrayList<>();//待提交的图片列表
    /**
     * Filled only by the delete icon, and only with photos whose status is not 0, since pending
     * photos were never submitted.
     */
    private List<PhotoEntity> deletedPhotos;//被删除的图片
    /**
     * Footer rules read this differently: adding needs a value above 0, while removal applies at
     * any value above -1, so 0 keeps the add button hidden.
     */
    private int maxCount = -1;//最大数量限制，如果不限制，则为-1
    private boolean showAddButton = true;//是否显示添加按钮
    private boolean showCheckStatus = true;//是否显示审查状态
    /**
     * Built in bindToRecyclerView because the dp conversion needs a Context; convert applies it to
     * every Glide load.
     */
    private RequestOptions requestOptions;
    /**
     * Inflated at most once by addAddButtonFooter and then reused each time the footer is removed
     * and added back.
     */
    private View addButtonView;
    private OnItemEventListener itemEventListener;
    private OnItemRemoveListener itemRemoveListener;


    public PhotoManagerAdapter() {
        super(R.layout.recycle_item_add_photos);
        // Lets the footer sit in a single grid cell after the photos instead of taking a full row.
        setFooterViewAsFlow(true);
        deletedPhotos = new ArrayList<>();
        // Receives taps on the child views that convert registers, iv_delete and iv_photo.
        setOnItemChildClickListener(this::onChildClick);
    }

    @Override
    public void bindToRecyclerView(RecyclerView recyclerView) {
        // Load animations and every animator duration are switched off, and change animations are
        // disabled, so rows appear, move and vanish instantly and a row redrawn by markInReview
        // does not cross-fade.
        closeLoadAnimation();
        RecyclerView.ItemAnimator itemAnimator = recyclerView.getItemAnimator();
        itemAnimator.setAddDuration(0);
        itemAnimator.setChangeDuration(0);
        itemAnimator.setMoveDuration(0);
        itemAnimator.setRemoveDuration(0);
        ((SimpleItemAnimator) recyclerView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Binding first makes getRecyclerView non-null, which setMaxCount and setShowAddButton
        // need before they touch the footer.
        super.bindToRecyclerView(recyclerView);
        // With the default maxCount of -1 no footer is added here; a later setMaxCount adds it.
        if (showAddButton && maxCount > 0) {
            addAddButtonFooter(recyclerView);
        }
        initRequestOptions(recyclerView);
    }

    private void initRequestOptions(RecyclerView recyclerView) {
        // Crops to fill the cell, then rounds the corners by 2dp converted to pixels; the
        // placeholder shows until the image loads.
        MultiTransformation<Bitmap> multi = new MultiTransformation<>(
                new CenterCrop(),
                new RoundedCornersTransformation(AppUtils.dp2px(recyclerView.getContext(),2.0F), 0));
        requestOptions = new RequestOptions()
                .transform(multi)
                .placeholder(R.drawable.basic_bg_unload_default);
    }

    private void addAddButtonFooter(RecyclerView recyclerView) {
        addButtonView = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.recycle_item_add_photos_add, recyclerView, false);
        addFooterView(addButtonView);
        addButtonView.setOnClickListener(this::onAddButtonClick);
    }

    @Override
    public void convert(BaseViewHolder helper, PhotoEntity item) {
        // Picks the first available source: server url, then compressed path, then original path.
        // Example: with no url and an empty compress path, the original file path is loaded.
        String imgUrl = item.getUrl();
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = TextUtils.isEmpty(item.getCompressPath()) ? item.getOriginalPath() : item.getCompressPath();
        }
        ImageView imageView = helper.getView(R.id.iv_photo);
        ImageView checkStatus = helper.getView(R.id.iv_check_status);
        Glide.with(helper.itemView.getContext())
                .load(imgUrl)
                .apply(requestOptions)
                .into(imageView);

        // setGone shows the delete icon only when the photo can be deleted; taps on both views
        // reach onChildClick.
        helper.addOnClickListener(R.id.iv_delete)
                .addOnClickListener(R.id.iv_photo)
                .setGone(R.id.iv_delete, item.isCanDelete());

        // Clearing the icon when status display is off stops a recycled row from keeping a badge
        // it showed before.
        if (showCheckStatus) {
            setStatusIcon(item, checkStatus);
        } else {
            checkStatus.setImageDrawable(null);
        }
        // Locale.CHINA fixes how the digits are formatted; the text carries the adapter position,
        // e.g. position=3.
        checkStatus.setContentDescription(String.format(Locale.CHINA,"照片删除->position=%d", helper.getAdapterPosition()));
        imageView.setContentDescription(String.format(Locale.CHINA,"照片->position=%d", helper.getAdapterPosition()));
    }

    private void setStatusIcon(PhotoEntity item, ImageView checkStatus) {
        // Status 0 and any unknown value clear the icon, which also resets recycled views.
        switch (item.getStatus()) {
            //待提交
            case 0:
                checkStatus.setImageDrawable(null);
                break;
            //正在审查
            case 1:
                checkStatus.setImageResource(R.drawable.ic_photo_grid_in_review);
                break;
            //通过审查
            case 2:
                checkStatus.setImageResource(R.drawable.ic_photo_grid_pass);
                break;
            //审查失败
            case 3:
                checkStatus.setImageResource(R.drawable.ic_photo_grid_fail);
                break;
            default:
                checkStatus.setImageDrawable(null);
                break;
        }
    }

    private void onChildClick(BaseQuickAdapter adapter, View view, int position) {
        if (view.getId() == R.id.iv_delete) {
            // Ignores a position outside mData; the photo is read before removal so the listener
            // still receives it.
            if (mData.size() > position) {
                PhotoEntity photo = mData.get(position);
                // Pending photos (status 0) are dropped without a trace; any other status is kept
                // for getDeletedPhotos.
                if (photo.getStatus() != 0) {
                    deletedPhotos.add(photo);
                }
                // The remove override also unclassifies the photo and may restore the footer; the
                // listener then gets the photo and its old position.
                remove(position);
                if (itemRemoveListener != null) {
                    itemRemoveListener.onItemRemove(photo, position);
                }
            }
        } else if (view.getId() == R.id.iv_photo) {
            if (itemEventListener != null) {
                itemEventListener.onPhotoClick(this, position);
            }
        }
    }

    private void classifyPhoto(PhotoEntity photo) {
        // Status 0 counts as pending; every other value, including unknown ones, counts as
        // submitted.
        if (photo.getStatus() == 0) {
            pendingPhotos.add(photo);
        } else {
            submittedPhotos.add(photo);
        }
    }

    private void classifyPhotos(@NonNull Collection<? extends PhotoEntity> newData) {
        if (newData.size() > 0) {
            for (PhotoEntity photoEntity : newData) {
                classifyPhoto(photoEntity);
            }
        }
    }

    /**
     * Only removes the footer: maxCount 9 with 9 photos drops it, and -1 never does. Re-adding is
     * left to remove and setMaxCount.
     */
    private void removeAddButtonIfFull() {
        int photoCount = mData.size();
        if (addButtonView != null && showAddButton && getFooterLayoutCount() > 0) {
            if (maxCount > -1 && photoCount >= maxCount) {
                removeFooterView(addButtonView);
            }
        }
    }

    private void unclassifyPhoto(PhotoEntity photo) {
        // Chooses the list by the photo's current status, which must match the status it had when
        // classified; markInReview keeps this by moving the photo before changing its status.
        if (photo.getStatus() == 0) {
            pendingPhotos.remove(photo);
        } else {
            submittedPhotos.remove(photo);
        }
    }

    /**
     * 是否显示已提交照片的审查状态
     */
    public void setShowCheckStatus(boolean showCheckStatus) {
        // Redraws every row, but only when the value actually changes.
        if (this.showCheckStatus != showCheckStatus) {
            this.showCheckStatus = showCheckStatus;
            notifyDataSetChanged();
        }
    }

    /**
     * <p>
     *     标记一张照片为正在审查中
     * </p>
     * @param inReviewPhoto 正在审查的照片对象
     */
    public void markInReview(PhotoEntity inReviewPhoto) {
        if (inReviewPhoto != null && AppUtils.isCollectionNotEmpty(mData)) {
            // The photo is moved from pending to submitted before its status becomes 1, so the
            // lists agree with classifyPhoto; its row is found by equals through indexOf.
            pendingPhotos.remove(inReviewPhoto);
            submittedPhotos.add(inReviewPhoto);
            inReviewPhoto.setStatus(1);
            notifyItemChanged(mData.indexOf(inReviewPhoto));
        }
    }

    /**
     * 清除已删除的图片
     */
    public void clearDeletedPhotos() {
        if (deletedPhotos != null) {
            deletedPhotos.clear();
        }
    }

    /**
     * @return 最大数量限制，返回-1表示不限制
     */
    public int getMaxCount() {
        return maxCount;
    }

    /**
     * @return 已经提交的图片数量
     */
    public int getSubmittedCount() {
        return submittedPhotos.size();
    }

    /**
     * @return 获取待提交的图片列表
     */
    public List<PhotoEntity> getPendingPhotos() {
        // Returns the live list, not a copy, so a caller's changes alter the adapter's own
        // classification.
        return pendingPhotos;
    }

    /**
     * @return 获取被删除的图片列表
     */
    public List<PhotoEntity> getDeletedPhotos() {
        return deletedPhotos;
    }

    /**
     * <p>
     *     添加图片及点击图片事件
     * </p>
     *
     * @param listener 监听
     */
    public void setOnItemEventListener(OnItemEventListener listener) {
        this.itemEventListener = listener;
    }

    /**
     * <p>
     *     删除图片事件
     * </p>
     * @param itemRemoveListener 删除图片事件
     */
    public void setOnItemRemoveListener(OnItemRemoveListener itemRemoveListener) {
        this.itemRemoveListener = itemRemoveListener;
    }

    /**
     * 图片事件监听器
     */
    public interface OnItemEventListener {

        /**
         * 点击添加图片时触发此事件
         */
        void onAddButtonClick(PhotoManagerAdapter adapter);

        /**
         * 点击图片时触发此事件
         * @param adapter 适配器
         * @param position 当前点击Item的位置
         */
        void onPhotoClick(PhotoManagerAdapter adapter, int position);
    }

    /**
     * 删除图片时的事件监听器
     */
    public interface OnItemRemoveListener {
        void onItemRemove(PhotoEntity photo, int pos);
    }

    /**
     * 移除原图路径与给定文件相同的图片
     * @param filePathArr 要移除的文件列表
     */
    public void removeByFiles(List<File> filePathArr){
        if (AppUtils.isCollectionNotEmpty(filePathArr) && AppUtils.isCollectionNotEmpty(mData)){
            for (File file : filePathArr){
                // Scans from the end and stops at the first match, so each file removes at most
                // one photo, the last with that original path. Example: if two photos share a path
                // and one file is given, only the later photo goes.
                for (int i = mData.size() - 1;i >= 0;--i){
                    PhotoEntity entity = mData.get(i);
                    if (entity.getOriginalPath() != null && entity.getOriginalPath().equals(file.getAbsolutePath())){
                        remove(i);
                        break;
                    }
                }
            }
        }
    }

    /**
     * <p>
     *    设置图片数量的最大限制，达到上限时隐藏添加按钮
     * </p>
     * @param maxCount 图片数量的最大限制
     */
    public void setMaxCount(int maxCount) {
        // The limit is stored even when unbound, but the footer only changes once bound. Example:
        // maxCount 9 with 9 photos removes the footer; with 8 photos and no footer, it is added
        // back.
        this.maxCount = maxCount;
        List<PhotoEntity> photos = getData();
        if (getRecyclerView() == null) {
            return;
        }

        int count = AppUtils.isCollectionNotEmpty(photos) ? photos.size() : 0;
        // Removal checks only the count against the limit, while adding also needs showAddButton
        // and a positive limit.
        if (maxCount > -1 && count >= maxCount && getFooterLayoutCount() > 0) {
            if (addButtonView != null) {
                removeFooterView(addButtonView);
            }
        } else if (this.maxCount > 0
                && showAddButton
                && count < maxCount
                && getFooterLayoutCount() == 0) {
            if (addButtonView == null) {
                addAddButtonFooter(getRecyclerView());
            } else {
                addFooterView(addButtonView);
            }
        }
    }

    /**
     * <p>
     *     设置是否显示添加按钮
     * </p>
     * @param isShow 是否显示
     */
    public void setShowAddButton(boolean isShow) {
        // Stored before the bound check so that a later bindToRecyclerView honours it.
        showAddButton = isShow;
        RecyclerView recyclerView = getRecyclerView();
        if (recyclerView == null) {
            return;
        }
        if (!isShow) {
            // Acts only when a footer exists; when showing, an existing view is reused rather than
            // inflated again.
            if (addButtonView != null && getFooterLayoutCount() > 0) {
                removeFooterView(addButtonView);
            }
        } else if (getFooterLayoutCount() == 0) {
            if (addButtonView == null) {
                addAddButtonFooter(getRecyclerView());
            } else {
                addFooterView(addButtonView);
            }
        }
    }

    @Override
    public void addData(@NonNull Collection<? extends PhotoEntity> newData) {
        // super runs first so that mData already holds the new photos when the footer is checked.
        super.addData(newData);
        classifyPhotos(newData);
        if (newData.size() > 0) {
            removeAddButtonIfFull();
        }
    }

    @Override
    public void addData(int position, @NonNull Collection<? extends PhotoEntity> newData) {
        super.addData(position, newData);
        classifyPhotos(newData);
        if (newData.size() > 0) {
            removeAddButtonIfFull();
        }
    }

    @Override
    public void remove(int position) {
        // The photo must be read before super.remove drops it from mData.
        unclassifyPhoto(mData.get(position));
        super.remove(position);
        int photoCount = mData.size();
        // The footer returns once the photos drop below the limit. Example: maxCount 9, 9 photos,
        // delete one, and 8 < 9 re-adds it.
        if (addButtonView != null && showAddButton && maxCount > -1 && getFooterLayoutCount() == 0) {
            if (photoCount < maxCount) {
                addFooterView(addButtonView);
            }
        }
    }

    @Override
    public void setNewData(@Nullable List<PhotoEntity> data) {
        super.setNewData(data);
        // Both shadow lists are rebuilt from scratch to match the replaced data; null or empty
        // data leaves them empty.
        pendingPhotos.clear();
        submittedPhotos.clear();
        if (AppUtils.isCollectionNotEmpty(data)) {
            for (PhotoEntity photoEntity : data) {
                classifyPhoto(photoEntity);
            }
        }
        removeAddButtonIfFull();
    }

    @Override
    public void addData(int position, @NonNull PhotoEntity data) {
        super.addData(position, data);
        // Single-item adds always classify the photo and check the footer, with no empty case to
        // skip.
        classifyPhoto(data);
        removeAddButtonIfFull();
    }

    @Override
    public void addData(@NonNull PhotoEntity data) {
        super.addData(data);
        classifyPhoto(data);
        removeAddButtonIfFull();
    }

    public boolean isShowAddButton() {
        return showAddButton;
    }

    public boolean isShowCheckStatus() {
        return showCheckStatus;
    }

    public OnItemEventListener getItemEventListener() {
        return itemEventListener;
    }

    public OnItemRemoveListener getItemRemoveListener() {
        return itemRemoveListener;
    }

    /**
     * Forwards the footer tap to the listener, then reports the click to the analytics helper.
     */
    @SensorsDataInstrumented
    private void onAddButtonClick(View v) {

        if (itemEventListener != null) {
            itemEventListener.onAddButtonClick(this);
        }

        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }
}
