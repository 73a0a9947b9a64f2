/*
 * Shows contract photos in a fixed three-column grid and, when adding is enabled, keeps an extra
 * add tile as the last item, whose id is the drawable resource R.drawable.ic_add. Tapping the tile
 * checks the item limit and storage permissions and then opens the Phoenix picker. Tapping any
 * other item goes to a caller-supplied listener or opens CommonPhotoActivity, and both screens are
 * started from the host activity under the request codes declared below. setData and addData store
 * clones and keep photos before the tile, getData hides the tile, and deletePhoto records the ids
 * of removed photos for getDeletePictureIds. setCanAddPicture must be called before data is set,
 * because the tile is only added or skipped at that moment, and the host context must be a
 * BaseActivity because it is cast to one.
 */
package com.bradevik.landlord.widget;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.guoxiaoxing.phoenix.core.PhoenixOption;
import com.guoxiaoxing.phoenix.core.model.MimeType;
import com.guoxiaoxing.phoenix.picker.Phoenix;
import com.bradevik.landlord.R;
import com.bradevik.landlord.base.BaseActivity;
import com.bradevik.landlord.common.photo.view.CommonPhotoActivity;
import com.bradevik.landlord.entity.ContractDetailEntity;
import com.bradevik.landlord.utils.CommonUtils;
import com.bradevik.landlord.utils.ImageOptions;
import com.bradevik.landlord.widget.snackbar.Prompt;
import com.bradevik.landlord.widget.snackbar.SnackbarUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class ContractPhotosView extends RecyclerView {
    /**
     * 查看大图请求码
     */
    public static final int REQUEST_LOOK_PICTURE = 1023;

    /**
     * 默认选择照片请求码
     */
    public static final int DEFAULT_REQUEST_CODE = 1024;

    /**
     * Single-type adapter built in init; while canAddPicture is true its last item is the add
     * tile, so every count taken from it includes that tile.
     */
    private BaseQuickAdapter<ContractDetailEntity.ContractPhoto, BaseViewHolder> adapter;
    /**
     * 用户最多选择照片数量
     */
    private int max = Integer.MAX_VALUE;
    /**
     * Height forced onto every cell in onBindViewHolder; it stays 0 until init or after computes
     * it from the screen width.
     */
    private int itemHeight = 0;
    /**
     * 调用选择方法是请求码
     */
    private int requestCode = DEFAULT_REQUEST_CODE;
    /**
     * 是否可以添加图片
     */
    private boolean canAddPicture = false;
    /**
     * 设置数据后被删除的照片的id集合
     */
    private List<Long> deletePictureIds;

    /**
     * Optional handler for taps on items other than the tile; when it is null, such taps open the
     * large-picture screen instead.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener;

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

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    /**
     * Builds the adapter, click handling, grid and spacing once per instance, computing itemHeight
     * first. The decoration offsets in each row add up to 8 spacings (3 + 2 + 3), so (widthPixels
     * - 8 * spacing) / 3 is the average width left per image. For example, a 1080 px screen with a
     * 20 px spacing gives (1080 - 160) / 3 = 306 px.
     */
    private void init() {
        // 图片之间的间距
        final int singleDistance = CommonUtils.dp2px(getContext(), 7.5f);
        // 获得每项的高度
        itemHeight = (int) ((CommonUtils.getDisplayMetrics(getContext()).widthPixels * 1f - 8 * singleDistance) / 3);
        adapter = new BaseQuickAdapter<ContractDetailEntity.ContractPhoto, BaseViewHolder>(R.layout.recyle_item_contract_photo) {
            @Override
            protected void convert(BaseViewHolder helper, ContractDetailEntity.ContractPhoto photo) {
                ImageView imageView = helper.getView(R.id.iv_picture);
                // An item with a positive id and no URL is drawn as a local drawable whose
                // resource id is the photo id, which is how the add tile is shown, and a failure
                // in setImageResource is swallowed. Any other item is loaded by Glide from its
                // compressed local path when that is non-null, otherwise from its URL.
                if (photo.getId() > 0 && TextUtils.isEmpty(photo.getPhotoUrl())) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                    try {
                        imageView.setImageResource((int) photo.getId());
                    } catch (Exception e) {
                        // ignored
                    }
                } else {
                    // 其余情况加载压缩图或网络图片
                    Glide.with(imageView.getContext())
                            .applyDefaultRequestOptions(ImageOptions.getDefaultOptions())
                            .load(photo.getCompressPath() == null ? photo.getPhotoUrl() : photo.getCompressPath())
                            .into(imageView);
                }
            }

            @Override
            public void onBindViewHolder(BaseViewHolder holder, int position) {
                // The height is set after the base binding, so every cell, the tile included, gets
                // the same computed itemHeight.
                super.onBindViewHolder(holder, position);
                ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                layoutParams.height = itemHeight;
            }
        };
        BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The last position counts as the add tile only while canAddPicture is true;
                // otherwise every position is a photo.
                if (canAddPicture && position == (adapter.getItemCount() - 1)) {
                    // The item count includes the tile, so with max 9 the warning appears once 9
                    // photos are present (10 items > 9).
                    if (ContractPhotosView.this.adapter.getItemCount() > max) {
                        // 已达到选着照片上限，进行提示
                        SnackbarUtils.show((Activity) view.getContext(), String.format("最多选择%d张", max), Prompt.WARNING);
                    } else {
                        // 点击列表尾部的添加床，需要选择照片
                        ContractPhotosView.this.requestFocusFromTouch();
                        // Moves focus to the grid before the picker is opened.
                        ContractPhotosView.this.requestFocus();
                        BaseActivity activity = (BaseActivity) getContext();
                        // tryChoosePhoto runs only when checkAndRequestPermissions returns true;
                        // on false this path stops. 100 is the request code passed for the
                        // permission check, and below Jelly Bean the permission list is empty.
                        if (activity.checkAndRequestPermissions(100,
                                Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN ? new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE} : new String[]{})) {
                            tryChoosePhoto();
                        }
                    }
                } else {
                    if (onItemClickListener == null) {
                        showBigPicture(position);
                    } else {
                        onItemClickListener.onItemClick(adapter, view, position);
                    }
                }
            }
        };
        // Three-span grid with scrolling turned off in both directions, so the view itself never
        // scrolls its items.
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
        setAdapter(adapter);
        // 装饰器
        addItemDecoration(new ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                Context context = view.getContext();
                // 获得该View在Adapter中的位置
                int position = parent.getChildAdapterPosition(view);
                // Offsets by column: the left column gets 2 spacings on the left and 1 on the
                // right, the middle column 1 and 1, the right column 1 and 2, giving the 8
                // spacings per row used in the itemHeight formula. Positions 3 and up, which is
                // the second row onward, also get a top gap of 2 spacings.
                if (position % 3 == 0) {
                    outRect.left = 2 * singleDistance;
                    outRect.right = singleDistance;
                } else if (position % 3 == 1) {
                    outRect.left = singleDistance;
                    outRect.right = singleDistance;
                } else {
                    outRect.right = 2 * singleDistance;
                    outRect.left = singleDistance;
                }
                if (position > 2) {
                    outRect.top = 2 * singleDistance;
                }
            }
        });
        adapter.setOnItemClickListener(itemClickListener);
    }

    /**
     * Rebinds one cell by adapter position; the tile is always last, so photo positions are the
     * same with or without it.
     */
    public void notifyItemChange(int position) {
        adapter.notifyItemChanged(position);
    }

    public BaseQuickAdapter.OnItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public void setOnItemClickListener(BaseQuickAdapter.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * 显示大图
     */
    private void showBigPicture(int position) {
        // Positions at or beyond the data size do nothing.
        if (adapter.getData().size() > position) {
            ContractDetailEntity.ContractPhoto photo = adapter.getData().get(position);
            String cimpressPath = photo.getCompressPath();
            String photoUrl = photo.getPhotoUrl();
            Bundle bundle = new Bundle();
            // The preview screen receives the photo, whether deletion is offered (the same value
            // as canAddPicture) and this view's id under the key original.
            bundle.putParcelable("photoEntity", photo);
            bundle.putBoolean("showDelete", canAddPicture);
            bundle.putInt("original", getId());
            BaseActivity activity = (BaseActivity) getContext();
            Intent intent = new Intent(activity, CommonPhotoActivity.class);
            intent.putExtras(bundle);
            // Started from the activity, so the result arrives in the activity's onActivityResult
            // with REQUEST_LOOK_PICTURE, not in this view.
            activity.startActivityForResult(intent, REQUEST_LOOK_PICTURE);
        }
    }


    /**
     * Uses the code set through setRequestCode, which is DEFAULT_REQUEST_CODE unless it was
     * changed.
     */
    public void tryChoosePhoto() {
        tryChoosePhoto(requestCode);
    }

    /**
     * 尝试选择照片
     */
    public void tryChoosePhoto(int requestCode) {
        // Counts real photos by subtracting the tile when adding is enabled. For example, 3 photos
        // plus the tile give 4 - 1 = 3, and with max 9 the picker allows up to 9 - 3 = 6 more;
        // once the count reaches max, nothing opens.
        int count = adapter.getItemCount();
        if (canAddPicture) {
            // 减小1，除去尾部的照片“+”或者十字形状的View
            count = count - 1;
        }
        if (count < max) {
            // The picker is started from the host activity with the given requestCode.
            Phoenix.with()
                    .theme(PhoenixOption.THEME_BLUE)// 主题
                    .fileType(MimeType.ofImage())//显示的文件类型图片、视频、图片和视频
                    .maxPickNumber(max - count)// 最大选择数量
                    .spanCount(4)// 每行显示个数
                    .enablePreview(true)// 是否开启预览
                    .enableCamera(true)// 是否开启拍照
                    .enableAnimation(true)// 选择界面图片点击效果
                    .enableCompress(true)// 是否开启压缩
                    .compressPictureFilterSize(256)//多少kb以下不压缩
                    .enableClickSound(false)// 是否开启点击声音
                    .start((Activity) getContext(), 1, requestCode);
        }
    }

    /**
     * 为照片列表设置数据
     */
    public void setData(List<ContractDetailEntity.ContractPhoto> pictures) {
        // Null or empty input leaves copyPictures null. Otherwise the adapter gets a new list
        // holding each picture's clone() result rather than the caller's list and instances.
        List<ContractDetailEntity.ContractPhoto> copyPictures = null;
        if (CommonUtils.isNotEmpty(pictures)) {
            copyPictures = new ArrayList<>(pictures.size());
            for (ContractDetailEntity.ContractPhoto picture : pictures) {
                copyPictures.add(picture.clone());
            }
        }
        // With adding enabled, the tile is appended unless the last item already carries the
        // ic_add id, so a list that already ends with the tile does not get a second one. Without
        // adding, no tile is added and a null list is passed on as is.
        if (canAddPicture) {
            if (copyPictures == null) {
                // pictures为空，构建仅存在一项的数据
                copyPictures = new ArrayList<>();
                addClip(copyPictures);
            } else if (copyPictures.size() == 0 || copyPictures.get(copyPictures.size() - 1).getId() != R.drawable.ic_add) {
                // 初始数据为空或者最后一项并非一个添加图标，添加一个添加图标
                addClip(copyPictures);
            }
        }
        adapter.setNewData(copyPictures);
    }

    /**
     * 在尾部添加一个以添加图标资源id为id的照片项
     */
    private void addClip(List<ContractDetailEntity.ContractPhoto> photos) {
        // The tile is a new ContractPhoto carrying only the drawable id, which convert then draws
        // as a resource.
        ContractDetailEntity.ContractPhoto photo = new ContractDetailEntity.ContractPhoto();
        photo.setId(R.drawable.ic_add);
        photos.add(photo);
    }

    /**
     * Stores a clone of the photo. Without the tile it is appended; with the tile it is inserted
     * before the last item so the tile stays last; an empty list becomes [photo, tile].
     */
    public void addData(ContractDetailEntity.ContractPhoto photo) {
        ContractDetailEntity.ContractPhoto copyPicture = photo.clone();
        if (!canAddPicture) {
            adapter.addData(copyPicture);
        } else {
            // 可以新增图片
            if (adapter.getData().size() == 0) {
                // 目前图片列表为空
                List<ContractDetailEntity.ContractPhoto> data = new ArrayList<>();
                data.add(copyPicture);
                addClip(data);
                adapter.setNewData(data);
            } else {
                // 目前图片列表已有数据
                adapter.addData(adapter.getItemCount() - 1, copyPicture);
            }
        }
    }

    /**
     * 是否包含图片
     */
    public boolean contain(String picture) {
        // Matches only by original path, not by URL or compressed path, and returns false for an
        // empty path or an empty list.
        List<ContractDetailEntity.ContractPhoto> photos = adapter.getData();
        if (TextUtils.isEmpty(picture) || !CommonUtils.isNotEmpty(photos)) {
            return false;
        } else {
            for (ContractDetailEntity.ContractPhoto photo : photos) {
                if (picture.equals(photo.getOriginalPath())) {
                    return true;
                }
            }
        }
        return false;
    }

    public void deletePhoto(ContractDetailEntity.ContractPhoto photo) {
        // Removes only the first item that is equal to photo under equals(). Non-zero ids are
        // recorded for getDeletePictureIds, while items with id 0 are removed without a record,
        // and the recorded ids are kept across later setData calls.
        if (adapter.getItemCount() == 0 || photo == null) {
            return;
        }
        for (int i = 0; i < adapter.getData().size(); i++) {
            ContractDetailEntity.ContractPhoto temp = adapter.getItem(i);
            if (photo.equals(temp)) {
                if (photo.getId() != 0) {
                    if (deletePictureIds == null) {
                        deletePictureIds = new ArrayList<>();
                    }
                    deletePictureIds.add(photo.getId());
                }
                adapter.remove(i);
                break;
            }
        }
    }

    /**
     * Created lazily so callers never receive null; the field itself is returned, so a caller's
     * changes affect later results.
     */
    public List<Long> getDeletePictureIds() {
        if (deletePictureIds == null) {
            deletePictureIds = new ArrayList<>();
        }
        return deletePictureIds;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        super.onRestoreInstanceState(state);
        // Recomputes itemHeight only when it is still 0 after a state restore; init normally has
        // already set it.
        if (itemHeight == 0) {
            after();
        }
    }

    /**
     * Uses the same width formula as init, without rebuilding the adapter or the decorations.
     */
    private void after() {
        // 图片之间的间距
        final int singleDistance = CommonUtils.dp2px(getContext(), 7.5f);
        // 获得每项的高度
        itemHeight = (int) ((CommonUtils.getDisplayMetrics(getContext()).widthPixels * 1f - 8 * singleDistance) / 3);
    }

    /**
     * 获得目前所有的照片数据
     */
    public List<ContractDetailEntity.ContractPhoto> getData() {
        // With the tile present, this returns a subList view of the adapter data that leaves out
        // the last item, so later changes to the adapter data show through it. When adding is
        // disabled or the list is empty, the adapter's own list is returned.
        if (adapter.getItemCount() <= 0 || !canAddPicture) {
            return adapter.getData();
        } else {
            return adapter.getData().subList(0, adapter.getItemCount() - 1);
        }
    }

    public boolean isCanAddPicture() {
        return canAddPicture;
    }

    /**
     * Only takes effect when data is set, when a tap arrives or when photos are counted; changing
     * it later does not add or remove a tile that is already in the list.
     */
    public void setCanAddPicture(boolean canAddPicture) {
        this.canAddPicture = canAddPicture;
    }

    public int getRequestCode() {
        return requestCode;
    }

    /**
     * Used by the no-argument tryChoosePhoto, including the call made after a tap on the tile.
     */
    public void setRequestCode(int requestCode) {
        this.requestCode = requestCode;
    }
}
