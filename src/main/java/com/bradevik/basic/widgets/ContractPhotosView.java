/*
 * Shows photos in a three-column grid that does not scroll itself, backed by a BaseQuickAdapter.
 * When canAddPicture is true, the last adapter item is a placeholder whose id is the ic_add
 * drawable. addPhoto and setData insert that placeholder, getData and getItemCount hide it, and a
 * click on it goes to OnAddListener. Other clicks go to the caller's item listener or open a
 * preview page through Router. Incoming photos are cloned before they are stored, and removePhoto
 * records the non-zero ids of removed photos. Set canAddPicture before adding data, because the
 * placeholder is only inserted while the flag is on.
 */
package com.bradevik.basic.widgets;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.basic.R;
import com.bradevik.basic.entity.ContractPhoto;
import com.bradevik.basic.router.Router;
import com.bradevik.basic.utils.GlideRequestOptionHolder;
import com.bradevik.basic.utils.AppUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ContractPhotosView extends RecyclerView {

    /**
     * DEFAULT_REQUEST_CODE only seeds requestCode, which this class stores and returns.
     * DELETE_REQUEST_CODE is the code openPreview uses.
     */
    public static final int DEFAULT_REQUEST_CODE = 1024;
    public static final int DELETE_REQUEST_CODE = 1023;

    private BaseQuickAdapter.OnItemClickListener onItemClickListener;


    /**
     * Only stored and returned by getMax; nothing here limits additions by it.
     */
    private int maxCount = Integer.MAX_VALUE;

    /**
     * Pixel height applied to every cell. init and onRestoreInstanceState fill it from the screen
     * width.
     */
    private int itemHeight = 0;
    private int requestCode = DEFAULT_REQUEST_CODE;
    private boolean canAddPicture = false;

    private List<Long> deletePictureIds = new ArrayList<>();

    private OnAddListener onAddListener;

    /**
     * With adding enabled, only the last position is the add tile. For example, three photos plus
     * the tile give count 4: position 3 calls onAdd, and positions 0 to 2 go to the listener or
     * the preview. With adding disabled, every position counts as a photo.
     */
    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        if (!canAddPicture || position != adapter.getItemCount() - 1) {
            if (onItemClickListener == null) {
                openPreview(position);
            } else {
                onItemClickListener.onItemClick(adapter, view, position);
            }
        } else {
            if (onAddListener != null) {
                onAddListener.onAdd(view);
            }
        }
    }

    private BaseQuickAdapter<ContractPhoto, BaseViewHolder> photoAdapter =
            new BaseQuickAdapter<ContractPhoto, BaseViewHolder>(R.layout.recyle_item_contract_photo) {
                @Override
                public void convert(BaseViewHolder helper, ContractPhoto entity) {
                    ImageView imageView = helper.getView(R.id.iv_picture);
                    // An item with a positive id and no URL is drawn as a local drawable, using
                    // its id as the resource id; the add tile takes this path. A failing
                    // setImageResource is swallowed and leaves the image as it was. Otherwise
                    // Glide loads the compressed path when present, falling back to the photo URL.
                    if (entity.getId() > 0 && TextUtils.isEmpty(entity.getPhotoUrl())) {
                        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                        try {
                            imageView.setImageResource((int) entity.getId());
                        } catch (Exception ignored) {
                        }
                    } else {
                        Glide.with(imageView.getContext())
                                .applyDefaultRequestOptions(GlideRequestOptionHolder.pictureOptions())
                                .load(entity.getCompressPath() == null ? entity.getPhotoUrl() : entity.getCompressPath())
                                .into(imageView);
                    }
                }

                @Override
                public void onBindViewHolder(BaseViewHolder holder, int position) {
                    super.onBindViewHolder(holder, position);
                    // Forces every cell to the computed height; the grid sets the width.
                    holder.itemView.getLayoutParams().height = itemHeight;
                }
            };

    @SuppressLint("DefaultLocale")
    private void init() {
        final int padding = AppUtils.dp2px(getContext(), 7.5f);
        // The grid's horizontal gaps add up to 8 paddings: 2p+p on the left column, p+p on the
        // middle one and p+2p on the right one. The rest of the screen width is split three ways.
        // For example, width 1080 and padding 20 give (1080-160)/3 = 306.
        itemHeight = (int) ((AppUtils.getDisplayMetrics(getContext()).widthPixels * 1f - padding * 8) / 3);
        // Both scroll directions are disabled, so the grid never scrolls on its own.
        setLayoutManager(new GridLayoutManager(getContext(), 3) {
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }

            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        setAdapter(photoAdapter);
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
                int position = parent.getChildAdapterPosition(view);
                // The column is position mod 3, which sets the left and right gaps. Positions
                // above 2 are in the second row or later and get a top gap of two paddings.
                int mod = position % 3;
                if (mod == 0) {
                    outRect.left = padding * 2;
                    outRect.right = padding;
                } else if (mod == 1) {
                    outRect.left = padding;
                    outRect.right = padding;
                } else {
                    outRect.right = padding * 2;
                    outRect.left = padding;
                }
                if (position > 2) {
                    outRect.top = padding * 2;
                }
            }
        });
        photoAdapter.setOnItemClickListener((adapter, view, position) -> onItemClick(adapter, view, position));
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Recomputes the height only if it was never set, using the same formula as init.
        if (itemHeight == 0) {
            final int padding = AppUtils.dp2px(getContext(), 7.5f);
            itemHeight = (int) ((AppUtils.getDisplayMetrics(getContext()).widthPixels * 1f - padding * 8) / 3);
        }
    }

    public ContractPhotosView(Context context) {
        super(context);
        init();
    }

    public ContractPhotosView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ContractPhotosView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void openPreview(int startIndex) {
        // An index past the end of the list is ignored.
        if (photoAdapter.getData().size() <= startIndex) {
            return;
        }
        ContractPhoto selected = photoAdapter.getData().get(startIndex);


        Bundle bundle = new Bundle();
        bundle.putParcelable("photoEntity", selected);
        bundle.putBoolean("showDelete", canAddPicture);
        // The selected photo, whether deletion is allowed, and this view's id go to the preview
        // page under these keys.
        bundle.putInt("original", getId());
        Router.getInstance().navigateWithOptions("/common/photo", DELETE_REQUEST_CODE, bundle, null);
    }


    public void addPhoto(@NonNull ContractPhoto entity) {
        // Stores a clone, so later changes to the caller's object do not reach the grid.
        entity = entity.clone();
        if (!canAddPicture) {
            photoAdapter.addData(entity);
        } else {
            // With adding enabled, the first photo on an empty list builds [photo, add tile].
            // Later photos go in at count-1, just before the tile.
            if (photoAdapter.getData().size() == 0) {
                List<ContractPhoto> photos = new ArrayList<>();
                photos.add(entity);
                ContractPhoto addItem = new ContractPhoto();
                addItem.setId(R.drawable.ic_add);
                photos.add(addItem);
                photoAdapter.setNewData(photos);
            } else {
                photoAdapter.addData(photoAdapter.getItemCount() - 1, entity);
            }
        }
    }

    /**
     * Matches on the original path. An empty path or an empty grid returns false.
     */
    public boolean containsOriginalPath(String originalPath) {
        List<ContractPhoto> photos = photoAdapter.getData();
        if (TextUtils.isEmpty(originalPath) || !AppUtils.isCollectionNotEmpty(photos)) {
            return false;
        }
        for (ContractPhoto photo : photos) {
            if (originalPath.equals(photo.getOriginalPath())) {
                return true;
            }
        }
        return false;
    }

    public void removePhoto(ContractPhoto photo) {
        if (photoAdapter.getItemCount() == 0 || photo == null) {
            return;
        }
        for (int i = 0; i < photoAdapter.getData().size(); i++) {
            // Removes only the first item equal to the argument. Its id is remembered for
            // getDeletePictureIds unless it is 0.
            if (photo.equals(photoAdapter.getItem(i))) {

                if (photo.getId() != 0) {
                    deletePictureIds.add(photo.getId());
                }

                photoAdapter.remove(i);
                return;
            }
        }
    }

    public boolean isCanAddPicture() {
        return canAddPicture;
    }

    public List<ContractPhoto> getData() {
        if (photoAdapter.getItemCount() > 0 && canAddPicture) {
            // Returns a subList view over the adapter's own list without the trailing tile, so
            // changes to it reach the adapter.
            return photoAdapter.getData().subList(0, photoAdapter.getItemCount() - 1);
        }
        return photoAdapter.getData();
    }

    public List<Long> getDeletePictureIds() {
        return deletePictureIds;
    }

    public int getItemCount() {
        if (!AppUtils.isCollectionNotEmpty(photoAdapter.getData())) {
            return 0;
        }
        if (canAddPicture) {
            // Subtracts one for the add tile when adding is enabled.
            return photoAdapter.getData().size() - 1;
        }
        return photoAdapter.getData().size();
    }

    public int getMax() {
        return maxCount;
    }

    public OnAddListener getOnAddListener() {
        return onAddListener;
    }

    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public void refreshItem(int index) {
        photoAdapter.notifyItemChanged(index);
    }

    public void removeByUrl(@NonNull String url) {
        if (AppUtils.isCollectionNotEmpty(photoAdapter.getData())) {
            // Scans from the end and stops at the first hit, so only the last photo with that URL
            // is removed. Unlike removePhoto, it records no id.
            for (int i = photoAdapter.getData().size() -1; i >= 0; i--) {
                ContractPhoto photo = photoAdapter.getItem(i);
                if (photo != null && TextUtils.equals(url, photo.getPhotoUrl())) {
                    photoAdapter.remove(i);
                    break;
                }
            }
        }
    }

    public void removeByFiles(List<File> files) {
        if (!AppUtils.isCollectionNotEmpty(files)) {
            return;
        }
        if (AppUtils.isCollectionNotEmpty(photoAdapter.getData())) {
            // Walking backwards keeps earlier indexes valid after remove(i). The inner break
            // removes each photo at most once, even when several files match.
            for (int i = photoAdapter.getData().size() - 1; i >= 0; i--) {
                ContractPhoto photo = photoAdapter.getItem(i);
                for (File file : files) {
                    if (photo.getOriginalPath() != null && photo.getOriginalPath().equals(file.getAbsolutePath())) {
                        photoAdapter.remove(i);
                        break;
                    }
                }
            }
        }
    }

    public void setCanAddPicture(boolean canAddPicture) {
        // Changes only the flag; items already in the adapter gain or lose no add tile.
        this.canAddPicture = canAddPicture;
    }

    public void setData(List<ContractPhoto> data) {
        List<ContractPhoto> copyList = null;
        // Null or empty input leaves copyList null. With adding enabled it becomes just [add
        // tile]; otherwise null reaches setNewData.
        if (AppUtils.isCollectionNotEmpty(data)) {
            copyList = new ArrayList<>(data.size());
            for (ContractPhoto photo : data) {
                copyList.add(photo.clone());
            }
        }
        if (canAddPicture) {
            if (copyList == null) {
                copyList = new ArrayList<>();
                ContractPhoto addPhoto = new ContractPhoto();
                addPhoto.setId(R.drawable.ic_add);
                copyList.add(addPhoto);
            } else if (copyList.size() == 0 || copyList.get(copyList.size() - 1).getId() != R.drawable.ic_add) {
                ContractPhoto addPhoto = new ContractPhoto();
                addPhoto.setId(R.drawable.ic_add);
                copyList.add(addPhoto);
            }
        }
        photoAdapter.setNewData(copyList);
    }

    public void setMax(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setOnAddListener(OnAddListener onAddListener) {
        this.onAddListener = onAddListener;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }

    /**
     * Callback for a tap on the add tile; it receives the clicked item's view.
     */
    public interface OnAddListener {

        void onAdd(View view);
    }
}
