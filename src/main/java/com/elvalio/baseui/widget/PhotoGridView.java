/*
 * A RecyclerView on a GridLayoutManager whose adapter rebuilds one item list from a title, a photo
 * list and an add cell on each change. Taps on item views go to the operator handler held by the
 * adapter; with no handler they do nothing. SimpleOperatorHandler is a ready-made handler that
 * edits the adapter directly, opening the album picker for adds and feeding the picks back through
 * onSelectPhotosAdd. Span count and the scroll switch are held here and read by the layout
 * manager.
 */
package com.elvalio.baseui.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.elvalio.baseui.R;
import com.elvalio.baseui.album.Album;
import com.elvalio.baseui.databinding.BaseuiRecyleItemPhotoAddBinding;
import com.elvalio.baseui.databinding.BaseuiRecyleItemPhotoBinding;
import com.elvalio.baseui.databinding.BaseuiRecyleItemPhotoTitleBinding;
import com.elvalio.baseui.entity.AlbumFile;
import com.elvalio.baseui.entity.PhotoEntity;
import com.elvalio.baseui.entity.PhotoSelectCallback;
import com.elvalio.baseui.entity.PhotoStatusKt;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * A grid of photos with an add cell: tapping a photo shows it large, tapping a failed upload
 * retries it, the delete mark removes it and the add cell picks more from the album. The operator
 * handler decides what each tap does.
 */
public class PhotoGridView extends RecyclerView {

    /**
     * Created with the view and never replaced; setOperatorHandler writes into it.
     */
    private final PhotoAdapter photoAdapter = new PhotoAdapter();
    /**
     * Read by the layout manager on each scroll check, so a change takes effect at once.
     */
    private boolean scrollEnable = true;
    private int spanCount = 4;
    private final GridLayoutManager gridLayoutManager;

    public PhotoGridView(@NonNull Context context) {
        this(context, null);
    }

    public PhotoGridView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        gridLayoutManager = new GridLayoutManager(context, spanCount) {
            @Override
            public boolean canScrollVertically() {
                // Vertical scrolling needs both this flag and the layout manager's own permission.
                return scrollEnable && super.canScrollVertically();
            }
        };
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // The title item spans the whole row, while photos and the add cell take one
                // column each; e.g. with 4 columns the title fills a row and photos follow four
                // per row.
                return photoAdapter.getItemViewType(position) == PhotoAdapter.TYPE_TITLE ? spanCount : 1;
            }
        });
        setLayoutManager(gridLayoutManager);
        setAdapter(photoAdapter);
    }

    public PhotoAdapter getPhotoAdapter() {
        return photoAdapter;
    }

    public void setScrollEnable(boolean scrollEnable) {
        this.scrollEnable = scrollEnable;
        // Nested scrolling is switched along with it, so the grid stops taking part in nested
        // scrolls while disabled.
        setNestedScrollingEnabled(scrollEnable);
    }

    public int getSpanCount() {
        return spanCount;
    }

    public void setSpanCount(int spanCount) {
        // The field is updated too, because the span lookup reads it to size the title.
        this.spanCount = spanCount;
        gridLayoutManager.setSpanCount(spanCount);
    }

    public void setOperatorHandler(OperatorHandler handler) {
        photoAdapter.operatorHandler = handler;
    }

    public interface OperatorHandler {
        void handleBigPhoto(int position);

        void handleUploadPhoto(int position);

        void handleDeletePhoto(int position);

        void handleAddPhoto();
    }

    /**
     * Deletes from the adapter and adds photos picked from the album; mode 1 keeps a single photo,
     * a new pick replacing it.
     */
    public static class SimpleOperatorHandler implements OperatorHandler {
        private final FragmentActivity activity;
        private final PhotoAdapter adapter;
        /**
         * 1 means single-photo mode; any other value allows photos up to the adapter's maxCount.
         */
        private int mode;

        public SimpleOperatorHandler(FragmentActivity activity, PhotoAdapter adapter) {
            this.activity = activity;
            this.adapter = adapter;
        }

        public void setMode(int mode) {
            this.mode = mode;
        }

        public void setSelectMode(int mode) {
            setMode(mode);
        }

        @Override
        public void handleBigPhoto(int position) {
        }

        @Override
        public void handleUploadPhoto(int position) {
        }

        @Override
        public void handleDeletePhoto(int position) {
            adapter.removeAt(position);
        }

        @Override
        public void handleAddPhoto() {
            // The number still allowed: always 1 in mode 1, otherwise maxCount minus current
            // photos, e.g. 9 - 7 = 2. At 0 or below, the picker is not opened.
            int max = mode == 1 ? 1 : adapter.getMaxCount() - adapter.getPhotoList().size();
            if (max <= 0) {
                return;
            }
            // Opens the album for photos only, limited to max; the callback turns each picked file
            // into a PhotoEntity with local status, its Uri, path and media type.
            new Album().setChooseType(Album.CHOOSE_TYPE_PHOTO).setMaxSelectSize(max)
                    .start(activity, 10, (files, useOriginal) -> {
                        List<PhotoEntity> photos = new ArrayList<>();
                        if (files != null) {
                            for (AlbumFile file : files) {
                                photos.add(new PhotoEntity(file.getUri(), file.getPath(), true, true, true,
                                        PhotoStatusKt.PHOTO_STATUS_LOCAL, 0, file.getMediaType(), new java.util.HashMap<>()));
                            }
                        }
                        // An empty or null pick leaves the adapter untouched.
                        if (!photos.isEmpty()) {
                            onSelectPhotosAdd(photos, null);
                        }
                        // The callback is a Kotlin function type, so Java must return Unit.
                        return Unit.INSTANCE;
                    });
        }

        public void onSelectPhotosAdd(List<PhotoEntity> selectedPhotos, @Nullable PhotoSelectCallback callback) {
            if (mode == 1) {
                // Mode 1 replaces the whole list and keeps the current title.
                adapter.setPhotoList(adapter.title, selectedPhotos);
            } else {
                // A null title leaves the current title in place.
                adapter.addPhotos(null, selectedPhotos);
            }
            if (callback != null) {
                // Runs right after the list is submitted; ListAdapter diffs it asynchronously, so
                // the grid may not show the photos yet.
                callback.onPhotosAdded(selectedPhotos);
            }
        }
    }

    /**
     * The items of the grid: an optional title, the photos, and the add cell while showCamera is
     * on and fewer than maxCount photos are shown.
     */
    public static class PhotoAdapter extends ListAdapter<Object, RecyclerView.ViewHolder> {
        public static final int TYPE_TITLE = 0;
        public static final int TYPE_PHOTO = 1;
        public static final int TYPE_ADD = 2;
        /**
         * A sentinel for the add cell, matched by identity in getItemViewType and
         * onBindViewHolder.
         */
        private static final Object ADD = new Object();

        /**
         * Null means there is no title row.
         */
        private String title;
        /**
         * The source of truth; refresh rebuilds the displayed list from it.
         */
        private final ArrayList<PhotoEntity> photos = new ArrayList<>();
        private OperatorHandler operatorHandler;
        /**
         * Default 9; the add cell disappears once this many photos are shown.
         */
        private int maxCount = 9;
        private boolean showCamera;

        public PhotoAdapter() {
            super(new DiffUtil.ItemCallback<Object>() {
                @Override
                public boolean areItemsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    // Items match by identity: the same PhotoEntity object, the ADD sentinel, or
                    // the same title String instance.
                    return oldItem == newItem;
                }

                @Override
                public boolean areContentsTheSame(@NonNull Object oldItem, @NonNull Object newItem) {
                    // A content change of a matched item is judged by that item's equals.
                    return oldItem.equals(newItem);
                }
            });
        }

        public int getMaxCount() {
            return maxCount;
        }

        public void setMaxCount(int maxCount) {
            this.maxCount = maxCount;
            // Rebuilds the list so the add cell appears or goes under the new limit.
            refresh();
        }

        public boolean getShowCamera() {
            return showCamera;
        }

        public void setShowCamera(boolean showCamera) {
            this.showCamera = showCamera;
            refresh();
        }

        public ArrayList<PhotoEntity> getPhotos() {
            // Returns a copy; changing it does not change the grid.
            return new ArrayList<>(photos);
        }

        public ArrayList<PhotoEntity> getPhotoList() {
            // Also a copy, with the same content as getPhotos.
            return new ArrayList<>(photos);
        }

        /**
         * The photos picked on this device, not yet on the server.
         */
        public ArrayList<PhotoEntity> getSelectedPhotos() {
            ArrayList<PhotoEntity> result = new ArrayList<>();
            for (PhotoEntity photo : photos) {
                // Both conditions must hold: local status and getCanUpload returning true.
                if (photo.getStatus() == PhotoStatusKt.PHOTO_STATUS_LOCAL && photo.getCanUpload()) {
                    result.add(photo);
                }
            }
            return result;
        }

        public void setPhotoList(String title, List<PhotoEntity> list) {
            this.title = title;
            // Clears first, so a null list leaves the grid with no photos, only the title and add
            // cell.
            photos.clear();
            if (list != null) {
                photos.addAll(list);
            }
            refresh();
        }

        public void addPhotos(String title, List<PhotoEntity> list) {
            if (title != null) {
                this.title = title;
            }
            if (list != null) {
                photos.addAll(list);
            }
            refresh();
        }

        /**
         * Removes the photo at an adapter position.
         */
        public void removeAt(int position) {
            List<Object> items = getCurrentList();
            // The position is in the displayed list, which may hold the title at 0, so the item is
            // looked up there and removed from photos by value. The title, the add cell and -1
            // (NO_POSITION) are ignored.
            if (position >= 0 && position < items.size() && items.get(position) instanceof PhotoEntity) {
                photos.remove(items.get(position));
                refresh();
            }
        }

        private void refresh() {
            List<Object> items = new ArrayList<>();
            // The order is title, photos, then add cell; e.g. a title, 3 photos, showCamera on and
            // maxCount 9 give 5 items with the add cell last.
            if (title != null) {
                items.add(title);
            }
            items.addAll(photos);
            if (showCamera && photos.size() < maxCount) {
                items.add(ADD);
            }
            // A new list object each time, so ListAdapter always diffs it against the one shown.
            submitList(items);
        }

        @Override
        public int getItemViewType(int position) {
            Object item = getItem(position);
            if (item instanceof PhotoEntity) {
                return TYPE_PHOTO;
            }
            // Anything else is treated as the title.
            return item == ADD ? TYPE_ADD : TYPE_TITLE;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Each view type maps to its own layout; the holder is a plain anonymous ViewHolder,
            // and binding happens in onBindViewHolder.
            int layout = viewType == TYPE_PHOTO ? R.layout.baseui_recyle_item_photo
                    : viewType == TYPE_ADD ? R.layout.baseui_recyle_item_photo_add : R.layout.baseui_recyle_item_photo_title;
            View view = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            View view = holder.itemView;
            Object item = getItem(position);
            if (item instanceof PhotoEntity) {
                PhotoEntity photo = (PhotoEntity) item;
                // The binding is made anew on each bind, from the recycled view.
                BaseuiRecyleItemPhotoBinding binding = BaseuiRecyleItemPhotoBinding.bind(view);
                Uri uri = photo.getImageUri();
                Glide.with(view.getContext()).load(uri).centerCrop().into(binding.ivPhoto);
                // mediaType 2 shows the play icon.
                binding.ivPlay.setVisibility(photo.getMediaType() == 2 ? View.VISIBLE : View.GONE);
                binding.ivDelete.setVisibility(photo.getCanDelete() ? View.VISIBLE : View.GONE);
                binding.progressView.setVisibility(photo.getStatus() == PhotoStatusKt.PHOTO_STATUS_UPLOADING ? View.VISIBLE : View.GONE);
                binding.progressView.setProgress(photo.getUploadProgress());
                binding.uploadFailureView.setVisibility(photo.getStatus() == PhotoStatusKt.PHOTO_STATUS_UPLOAD_FAILED ? View.VISIBLE : View.GONE);
                // Positions are read at tap time through getBindingAdapterPosition, so after
                // inserts or removals the handler gets the current index, or -1 if the item is
                // gone.
                binding.ivDelete.setOnClickListener(v -> handle(h -> h.handleDeletePhoto(holder.getBindingAdapterPosition())));
                binding.uploadFailureView.setOnClickListener(v -> handle(h -> h.handleUploadPhoto(holder.getBindingAdapterPosition())));
                binding.ivPhoto.setOnClickListener(v -> handle(h -> h.handleBigPhoto(holder.getBindingAdapterPosition())));
            } else if (item == ADD) {
                BaseuiRecyleItemPhotoAddBinding.bind(view).ivAdd.setOnClickListener(v -> handle(OperatorHandler::handleAddPhoto));
            } else {
                // The only other item is the title String.
                BaseuiRecyleItemPhotoTitleBinding.bind(view).tvTitle.setText(String.valueOf(item));
            }
        }

        private void handle(java.util.function.Consumer<OperatorHandler> action) {
            // With no handler set, taps are ignored.
            if (operatorHandler != null) {
                action.accept(operatorHandler);
            }
        }
    }
}
