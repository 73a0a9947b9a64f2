/*
 * Drop-down that lists album folders from a LiveData and exposes the folder the user taps. The
 * constructor seeds an AlbumFolderAdapter with the LiveData's current value and keeps it updated
 * by observing under the activity's lifecycle. initViews attaches that adapter to the popup's
 * RecyclerView. The selection is the adapter's own LiveData, and tapping the popup's root view
 * dismisses it.
 */
package com.elvalio.baseui.album.select;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.bradevik.basic.utils.AppUtils;
import com.elvalio.baseui.entity.AlbumFolder;
import com.bradevik.basic.widgets.popupwindow.BasePopup;

import java.util.List;

public class AlbumFolderPopup extends BasePopup<AlbumFolderPopup> {

    private RecyclerView folderList;

    private final AlbumFolderAdapter folderAdapter;

    private final LiveData<AlbumFolder> selectedFolder;

    public AlbumFolderPopup(FragmentActivity activity, LiveData<List<AlbumFolder>> albumFolders) {
        super(activity);

        // getValue can be null before the first load finishes; the adapter treats null as an empty
        // list.
        this.folderAdapter = new AlbumFolderAdapter(albumFolders.getValue());
        this.selectedFolder = folderAdapter.getSelectedFolder();

        // The observer is bound to the activity's lifecycle, and each new list replaces the
        // adapter data as a whole.
        albumFolders.observe(activity, new Observer<List<AlbumFolder>>() {
            @Override
            public void onChanged(List<AlbumFolder> albumFolders) {
                folderAdapter.setNewData(albumFolders);
            }
        });
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.baseui_popup_album_folder);
    }

    @Override
    public void initViews(View v, AlbumFolderPopup popup) {

        folderList = v.findViewById(R.id.rvFolders);
        folderList.setAdapter(folderAdapter);
        // Adds 5dp above the first row and below the last so the list keeps a margin at both ends;
        // with a single row both offsets apply.
        folderList.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                RecyclerView.Adapter adapter = parent.getAdapter();
                int pos = parent.getChildAdapterPosition(view);
                if (pos == 0) {
                    outRect.top = AppUtils.dp2px(view.getContext(), 5.0F);
                }
                if (adapter != null && pos == adapter.getItemCount() - 1) {
                    outRect.bottom = AppUtils.dp2px(view.getContext(), 5.0F);
                }
            }
        });

        // Taps on the root view outside the rows close the popup, while row taps go to the
        // adapter's own listeners.
        v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * This is the adapter's LiveData itself, so observers see each tapped folder; nothing here
     * dismisses the popup on selection.
     */
    public LiveData<AlbumFolder> getSelectedFolder() {
        return selectedFolder;
    }
}
