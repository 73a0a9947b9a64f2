/*
 * Shows each AlbumFolder as a row with a cover image and its name and file count, and reports taps
 * through LiveData. The list is held by reference and is replaced as a whole by setNewData, which
 * rebinds every row. A tapped row's folder is posted to selectedFolder, which callers read through
 * getSelectedFolder.
 */
package com.elvalio.baseui.album.select;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.elvalio.baseui.entity.AlbumFile;
import com.elvalio.baseui.entity.AlbumFolder;
import com.bumptech.glide.Glide;

import java.util.List;
import java.util.Locale;

public class AlbumFolderAdapter extends RecyclerView.Adapter<AlbumFolderAdapter.AlbumFolderViewHolder> {

    private List<AlbumFolder> albumFolders;
    /**
     * Click handlers post to it, so observers get the latest tapped folder on the main thread, and
     * tapping the same folder again posts it again.
     */
    private final MutableLiveData<AlbumFolder> selectedFolder;

    public AlbumFolderAdapter(List<AlbumFolder> albumFolders) {
        this.albumFolders = albumFolders;
        selectedFolder = new MutableLiveData<>();
    }

    public LiveData<AlbumFolder> getSelectedFolder() {
        return selectedFolder;
    }

    public static class AlbumFolderViewHolder extends RecyclerView.ViewHolder {

        public ImageView cover;

        public TextView description;

        public AlbumFolderViewHolder(@NonNull View itemView) {
            super(itemView);

            cover = itemView.findViewById(R.id.ivCover);
            description = itemView.findViewById(R.id.tvFolderDesc);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final AlbumFolderViewHolder holder, int position) {

        AlbumFolder folder = albumFolders.get(position);
        List<AlbumFile> albumFiles = folder.getAlbumFiles();
        // A folder with a null file list shows a count of 0 and loads no cover.
        int albumFileCount = albumFiles != null ? albumFiles.size() : 0;
        AlbumFile albumFile = albumFileCount > 0 ? folder.getAlbumFiles().get(0) : null;
        if (albumFile != null) {
            // The first file in the folder's list is the cover, loaded by its content URI and
            // center-cropped to the view.
            Glide.with(holder.itemView.getContext()).load(albumFile.getUri()).centerCrop().into(holder.cover);
        }
        // Prints name and count separated by a space, so a folder "Camera" with 12 files shows
        // "Camera 12"; the fixed locale keeps number formatting the same on every device setting.
        holder.description.setText(String.format(Locale.CHINA, "%s %d", folder.getName(), albumFileCount));
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at click time rather than captured at bind, so the listener
                // stays right after rows move; NO_POSITION means the row is no longer in the
                // adapter.
                int currentPos = holder.getAdapterPosition();
                if (currentPos == RecyclerView.NO_POSITION) {
                    return;
                }
                AlbumFolder folder = albumFolders.get(currentPos);
                selectedFolder.postValue(folder);
            }
        });
    }

    @NonNull
    @Override
    public AlbumFolderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.baseui_recycle_item_album_folder, parent, false);
        return new AlbumFolderViewHolder(view);
    }

    @Override
    public int getItemCount() {
        // A null list can occur when the LiveData had no value at construction, and is shown as
        // empty.
        return albumFolders != null ? albumFolders.size() : 0;
    }

    /**
     * Swaps the reference without copying and redraws every row.
     */
    public void setNewData(List<AlbumFolder> folderList) {
        albumFolders = folderList;
        notifyDataSetChanged();
    }
}
