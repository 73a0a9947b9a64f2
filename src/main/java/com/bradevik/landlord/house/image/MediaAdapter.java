/*
 * Shows a grid of photo thumbnails followed by one trailing "add" cell, mixing photos already on
 * the server with photos picked on the device. mediaEntities drives the item count and order.
 * housePhotos holds the server records, matched to mediaEntities by index, and localPaths holds
 * the local paths taken from mediaEntities. The delete handler and the owner's click handler both
 * find a local item's path at its position minus the size of housePhotos, which relies on server
 * items coming first. Deleting an item either drops its local path or records its server id in
 * deletedIds, and the owner reads both lists back through the getters before uploading.
 */
package com.bradevik.landlord.house.image;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.guoxiaoxing.phoenix.core.model.MediaEntity;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.HouseImageEntity;
import com.bradevik.landlord.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class MediaAdapter extends RecyclerView.Adapter {

    // 添加按钮与图片条目的视图类型
    private static final int ITEM_TYPE_ADD_MEDIA = 1;
    private static final int ITEM_TYPE_MEDIA = 2;

    /**
     * Backs every photo cell; the item count is its size plus one for the add cell.
     */
    private List<MediaEntity> mediaEntities = new ArrayList<>();
    private OnItemClickListener itemClickListener;
    /**
     * Server photo records; entry i describes mediaEntities entry i, so status badges and remote
     * URLs are looked up by adapter position.
     */
    private List<HouseImageEntity.HousePhotoEntity> housePhotos = new ArrayList<>();
    /**
     * Paths of the images picked on the device, rebuilt on every addMedia call and turned into
     * upload files by the owner.
     */
    private List<String> localPaths = new ArrayList<>();
    /**
     * Ids of server photos the user removed, kept until the owner reads them at commit time.
     */
    private List<String> deletedIds = new ArrayList<>();

    private OnAddClickListener addListener;

    public MediaAdapter(OnAddClickListener listener) {
        this.addListener = listener;
    }

    /**
     * Appends the new entities, then rebuilds localPaths from the whole list, so each path is
     * listed once however many times this runs. Entities without a local path, such as wrapped
     * server photos, are skipped: with 3 server photos and 2 picked, adding 1 more gives 3 paths.
     */
    public void addMedia(List<MediaEntity> medias) {
        mediaEntities.addAll(medias);
        localPaths.clear();
        for (int i = 0; i < mediaEntities.size(); i++) {
            String path = mediaEntities.get(i).getLocalPath();
            if (path != null) {
                localPaths.add(path);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Counts the entities that have no online path, meaning picked images that are not yet
     * uploaded; the owner uses this to cap picks at 9. For example, 4 server photos and 5 picked
     * give 5.
     */
    public int countLocalMedia() {
        int count = 0;
        if (CommonUtils.isNotEmptyList(mediaEntities)) {
            for (MediaEntity entity : mediaEntities) {
                if (TextUtils.isEmpty(entity.getOnlinePath())) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Keeps the caller's list itself, so removals made by the delete handler show through
     * getHousePhotos.
     */
    public void setHousePhotos(List<HouseImageEntity.HousePhotoEntity> housePhotos) {
        this.housePhotos = housePhotos;
    }
    public List<HouseImageEntity.HousePhotoEntity> getHousePhotos(){
        return this.housePhotos;
    }

    public List<MediaEntity> getMediaEntities() {
        return this.mediaEntities;
    }

    @Override
    public int getItemCount() {
        // With no entities only the add cell shows; with n entities there are n photo cells and
        // then the add cell, so 3 entities give 4 items.
        return mediaEntities.size() == 0? 1: mediaEntities.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The last position, which is position 0 when the list is empty, is always the add cell.
        return position == mediaEntities.size() || mediaEntities.size() == 0 ?
                ITEM_TYPE_ADD_MEDIA : ITEM_TYPE_MEDIA;
    }

    public List<String> getLocalPaths(){
        return this.localPaths;
    }

    public List<String> getDeletedIds() {
        return this.deletedIds;
    }

    @Override
    @NonNull public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because inflateViewHolder returns a MediaViewHolder for both view types.
        bindItem((MediaViewHolder)viewHolder, position);
    }

    @NonNull
    public MediaViewHolder inflateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View convertView = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.adapter_media, parent, false);
        return new MediaViewHolder(convertView);
    }

    /**
     * Holders are recycled, so each branch sets the visibility of all three overlays. The photo
     * branch also clears the thumbnail click listener that the add branch may have left on it.
     */
    public void bindItem(@NonNull MediaViewHolder holder, final int position) {
        int itemViewType = getItemViewType(position);
        if (itemViewType == ITEM_TYPE_ADD_MEDIA) {
            holder.thumbnail.setScaleType(ImageView.ScaleType.FIT_XY);
            holder.thumbnail.setImageResource(R.drawable.ic_add);
            holder.thumbnail.setOnClickListener(view -> {
                addListener.onAddClick();
            });
            holder.deleteView.setVisibility(View.INVISIBLE);
            holder.successText.setVisibility(View.INVISIBLE);
            holder.failText.setVisibility(View.INVISIBLE);
        } else {
            holder.thumbnail.setOnClickListener(null);
            holder.thumbnail.setClickable(false);
            //状态为2时显示成功标识并隐藏删除按钮，状态为1时显示失败标识，其他情况只显示删除按钮
            if (housePhotos.size() != 0 && position < housePhotos.size()) {
                // Status is compared as text after concatenation, so any numeric or boxed type
                // matches; a null status becomes "null" and falls to the last branch.
                if("2".equals("" + housePhotos.get(position).getStatus())){
                    holder.successText.setVisibility(View.VISIBLE);
                    holder.deleteView.setVisibility(View.INVISIBLE);
                    holder.failText.setVisibility(View.INVISIBLE);
                }else if("1".equals("" + housePhotos.get(position).getStatus())){
                    holder.failText.setVisibility(View.VISIBLE);
                    holder.successText.setVisibility(View.INVISIBLE);
                    holder.deleteView.setVisibility(View.VISIBLE);
                }else if( "0".equals("" + housePhotos.get(position).getStatus())){
                    holder.failText.setVisibility(View.INVISIBLE);
                    holder.successText.setVisibility(View.INVISIBLE);
                    holder.deleteView.setVisibility(View.VISIBLE);
                }else {
                    holder.failText.setVisibility(View.INVISIBLE);
                    holder.successText.setVisibility(View.INVISIBLE);
                    holder.deleteView.setVisibility(View.VISIBLE);
                }
            } else {
                // Positions past the server records are local picks, which show only the delete
                // button.
                holder.failText.setVisibility(View.INVISIBLE);
                holder.successText.setVisibility(View.INVISIBLE);
                holder.deleteView.setVisibility(View.VISIBLE);
            }

            // Reads the position when the user taps, because earlier removals shift items, and
            // ignores NO_POSITION while the holder is detached. For a local item it removes the
            // path at currentPos minus the server count: with 2 server photos, tapping position 3
            // removes localPaths[1]. For a server item it records the id and drops the record so
            // the later indices stay matched.
            holder.deleteView.setOnClickListener(view -> {
                int currentPos = holder.getAdapterPosition();
                if (currentPos != RecyclerView.NO_POSITION) {
                    //本地图片移除其路径，线上图片记录其id
                    if(mediaEntities.get(position).getLocalPath() != null){
                        localPaths.remove(currentPos - housePhotos.size());
                    }else {
                        deletedIds.add(housePhotos.get(position).getId());
                        housePhotos.remove(position);
                    }
                    mediaEntities.remove(currentPos);
                    notifyItemRemoved(currentPos);
                    // Rebinds the cells after the removed one so their badges and listeners
                    // reflect their new positions.
                    notifyItemRangeChanged(currentPos, mediaEntities.size());
                }
            });
            RequestOptions options = new RequestOptions().centerCrop().error(R.drawable.bg_picture_error).placeholder(R.color.color_f6).diskCacheStrategy(DiskCacheStrategy.ALL);
            MediaEntity media = mediaEntities.get(position);
            String path;
            // Server records with a URL load from that URL; everything else loads the entity's
            // final path.
            if (housePhotos.size() != 0 && position < housePhotos.size() && housePhotos.get(position).getPhoto_url() != null) {
                Glide.with(holder.itemView.getContext()).load(housePhotos.get(position).getPhoto_url()).apply(options).into(holder.thumbnail);
            } else {
                path = media.getFinalPath();
                Glide.with(holder.itemView.getContext()).load(path).apply(options).into(holder.thumbnail);
            }
            if (itemClickListener != null) {
                // Reports the position at the time of the tap rather than the position used when
                // the cell was bound.
                holder.itemView.setOnClickListener(view -> {
                    int currentPos = holder.getAdapterPosition();
                    itemClickListener.onItemClick(currentPos, view);
                });
            }
        }

    }


    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public interface OnItemClickListener {

        /**
         * Called when an item has been clicked.
         *
         * @param position the adapter position of the clicked item
         * @param v        the view that was clicked
         */
        void onItemClick(int position, View v);
    }


    /**
     * Looks up the cell's views once when it is inflated, so binding does no lookups.
     */
    class MediaViewHolder extends RecyclerView.ViewHolder {
        ImageView thumbnail;
        TextView durationText;
        LinearLayout deleteView;
        TextView successText;
        TextView failText;

        MediaViewHolder(View itemView) {
            super(itemView);
            thumbnail = (ImageView) itemView.findViewById(R.id.ivPicture);
            deleteView = (LinearLayout) itemView.findViewById(R.id.llDelete);
            durationText = (TextView) itemView.findViewById(R.id.tvDuration);
            successText = (TextView) itemView.findViewById(R.id.tv_status_success);
            failText = (TextView) itemView.findViewById(R.id.tv_status_fail);
        }
    }

    /**
     * Called when the add cell is tapped; the owner decides whether to open a picker.
     */
    public interface OnAddClickListener {
        void onAddClick();
    }

}
