/*
 * Shows a list of choices in a bottom sheet, with a gray title row above the items and an optional
 * cancel row below. All rows are inflated from the same row layout. Setters keep their values in
 * fields and push them to the views once initRecyclerView has built them in onCreateDialog. Item
 * clicks and dismissal are reported through listeners held by weak reference, so the caller must
 * keep its own strong reference to them. With no live click listener, tapping an item just
 * dismisses the sheet.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Bundle;
import androidx.annotation.ColorRes;
import androidx.annotation.NonNull;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.bradevik.landlord.R;
import com.bradevik.landlord.entity.BottomSheetListEntity;
import com.bradevik.landlord.utils.CommonUtils;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BottomSheetListDialogFragment extends DialogFragment {
    private String title;
    private TextView headerView;
    private boolean showFooter = true;
    private BaseQuickAdapter<BottomSheetListEntity<?>, BaseViewHolder> listAdapter = new BaseQuickAdapter<BottomSheetListEntity<?>, BaseViewHolder>(R.layout.recyle_item_bottom_list) {
        @Override
        protected void convert(BaseViewHolder helper, BottomSheetListEntity<?> item) {
            int color;
            // A color of 0 means no color was set, so the row falls back to the default blue.
            if (item.getColor() != 0) {
                color = item.getColor();
            }
            else {
                color = ContextCompat.getColor(mContext, R.color.color_text_blue);
            }
            helper.setText(R.id.tv_text, item.getText())
                    .setTextColor(R.id.tv_text, color);
        }
    };
    /**
     * Weak references keep this dialog from holding the caller alive. Once the referent is
     * collected, the callback is skipped.
     */
    private Reference<ItemClickListener> itemClickListenerRef;
    private Reference<DismissListener> dismissListenerRef;

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        assert getActivity() != null;
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(R.layout.dialog_bottom_sheet_list);
        initRecyclerView(dialog);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // The listener runs before the fragment's own dismiss handling.
        if (dismissListenerRef!=null && dismissListenerRef.get()!=null){
            dismissListenerRef.get().onDismissed(this);
        }
        super.onDismiss(dialog);
    }

    public void show(FragmentManager manager) {
        super.show(manager, "ListDialog");
    }


    private void initRecyclerView(Dialog dialog) {
        assert getActivity() != null;
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rv_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter is bound first, so the header and footer added next go into the attached
        // list.
        listAdapter.bindToRecyclerView(recyclerView);

        //标题
        headerView = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.recyle_item_bottom_list, recyclerView, false);
        int grayLightColor = ContextCompat.getColor(getActivity(), R.color.color_text_gray_light);
        headerView.setTextColor(grayLightColor);
        listAdapter.addHeaderView(headerView);
        if (showFooter) {
            //页脚
            addFooter(recyclerView);
        }

        listAdapter.setOnItemClickListener((adapter, view, position) -> {
            // A missing listener, or one already collected, makes a tap act like cancel. Otherwise
            // the listener decides whether to dismiss.
            if (itemClickListenerRef==null||itemClickListenerRef.get()==null){
                dismiss();
            }
            else {
                BottomSheetListEntity<?> entity = listAdapter.getItem(position);
                // The dialog itself is passed along so the listener can dismiss it.
                itemClickListenerRef.get().onItemClick(this, position, entity);
            }
        });

        // Applies a title that was set before the header existed.
        if (title!=null){
            headerView.setText(title);
        }

        final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getActivity(),R.color.default_divider_color));
        final int marginHorizontal = CommonUtils.dp2px(getActivity(), 10.0f);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void onDrawOver(Canvas c, RecyclerView parent, RecyclerView.State state) {
                // Draws a divider under every attached child except the last, inset 10dp on each
                // side. With three children, lines appear under the first two only.
                int childCount = parent.getChildCount();
                for (int i=0;i<childCount-1;i++){
                    //最后的项目不画线
                    View view = parent.getChildAt(i);
                    c.drawLine(view.getLeft()+marginHorizontal,view.getBottom(),view.getRight()-marginHorizontal,view.getBottom(),paint);
                }
            }
        });
    }

    private void addFooter(ViewGroup parent) {
        TextView footerView = (TextView) LayoutInflater.from(getActivity())
                .inflate(R.layout.recyle_item_bottom_list, parent, false);
        // The footer row shows the cancel string and dismisses the sheet on tap.
        footerView.setText(R.string.cancel);
        footerView.setOnClickListener(v -> dismiss());
        listAdapter.addFooterView(footerView);
    }

    public void setTitle(String title) {
        this.title = title;
        if (headerView!=null){
            headerView.setText(title);
        }
    }

    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        // Hiding removes any footer at once. Showing adds one only when the list is already built
        // and has no footer, because otherwise initRecyclerView adds it based on the flag.
        if (!showFooter){
            if (listAdapter.getFooterLayoutCount()>0){
                listAdapter.removeAllFooterView();
            }
        }
        else if (getActivity() != null && headerView != null && listAdapter.getFooterLayoutCount() == 0) {
            addFooter(null);
        }
    }

    /**
     * T必须重写toString以作为项目文字
     */
    public <T> void setItems(List<T> items) {
        // Each item's toString becomes the row text, and the item itself is stored in the entity.
        // A null or empty list clears the rows.
        if (CommonUtils.isNotEmpty(items)){
            List<BottomSheetListEntity<?>> entities = new ArrayList<>(items.size());
            for (T item : items) {
                BottomSheetListEntity<T> entity = new BottomSheetListEntity<>(item.toString(), item);
                entities.add(entity);
            }
            listAdapter.setNewData(entities);
        }
        else {
            listAdapter.setNewData(null);
        }
    }

    public void setOnItemClickListener(ItemClickListener itemClickListener) {
        // A null listener is ignored, so passing null cannot clear a listener set earlier.
        if (itemClickListener!=null){
            this.itemClickListenerRef=new WeakReference<>(itemClickListener);
        }
    }

    public void setOnDismissListener(DismissListener dismissListener){
        if (dismissListener!=null){
            dismissListenerRef=new WeakReference<>(dismissListener);
        }
    }

    public void setItemColor(Context context, int position, @ColorRes int colorId) {
        // Out-of-range positions are ignored. The notify call adds the header count because
        // adapter rows start after the header: with one header, position 2 refreshes row 3.
        if (listAdapter.getItemCount()> position) {
            BottomSheetListEntity<?> item = listAdapter.getItem(position);
            if (item != null) {
                item.setColor(ContextCompat.getColor(context, colorId));
                listAdapter.notifyItemChanged(position + listAdapter.getHeaderLayoutCount());
            }
        }
    }

    public interface ItemClickListener {
        void onItemClick(DialogFragment dialogFragment, int position, BottomSheetListEntity<?> clickedEntity);
    }

    public interface DismissListener{
        void onDismissed(DialogFragment dialogFragment);
    }
}
