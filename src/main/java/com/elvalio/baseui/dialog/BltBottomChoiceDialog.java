/*
 * Shows string options in a full-screen bottom sheet, with an optional title and a cancel button.
 * Color and corner radius changes go both to the base dialog and to the list adapter, so the rows
 * match the title strip. A tap on an item goes to the OnSectionClickListener with its position, or
 * dismisses when no listener is set. The cancel button always dismisses, and a tap on the empty
 * area around the content dismisses only when the dialog is cancelable. Items and a title set
 * before the view exists are stored and applied again in onViewCreated.
 */
package com.elvalio.baseui.dialog;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.bradevik.basic.utils.AppUtils;
import com.noober.background.drawable.DrawableCreator;
import com.elvalio.baseui.dialog.adapter.BltBottomChoiceAdapter;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.entity.CornerRadius;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import fieldmeta.FieldAlias;

/**
 * 底部选择Dialog
 */
public class BltBottomChoiceDialog extends BltBaseDialog implements View.OnClickListener {

    /**
     * Created together with the dialog, so setItems, the color and the radius can reach it before
     * the RecyclerView exists; onViewCreated attaches it to the list.
     */
    private final BltBottomChoiceAdapter adapter = new BltBottomChoiceAdapter();
    @FieldAlias
    private CharSequence title;
    @FieldAlias
    private List<String> items;
    private RecyclerView recyclerView;
    private TextView cancelView;
    private TextView titleView;
    private OnSectionClickListener sectionClickListener;

    /**
     * 获取标题栏的背景
     *
     * @return 返回含圆角的shape
     */
    private Drawable createTitleBackground() {
        // 10dp converted to pixels for the screen density, e.g. 20px at density 2.
        int up = AppUtils.dp2px(requireContext(), 10.0F);
        DrawableCreator.Builder builder = new DrawableCreator.Builder()
                .setSolidColor(getBackgroundColor());
        float dp = (float) up;
        // Two corners get 0 and the other two get the 10dp value; the base dialog's corner radius
        // is then also passed to the builder as its radius.
        return builder.setCornersRadius(0f, 0f, dp, dp)
                .setRadius(getCornerRadius())
                .build();
    }

    @Override
    public void setDialogBackgroundColor(int colorInt) {
        // Recolours the list rows to match the new dialog color; notifyDataSetChanged redraws any
        // rows already bound.
        super.setDialogBackgroundColor(colorInt);
        adapter.setItemBackgroundColor(getBackgroundColor());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void setCornerRadius(int radius) {
        super.setCornerRadius(radius);
        // Keeps the item corners in step with the dialog radius.
        adapter.setItemBackgroundRadius(radius);
        adapter.notifyDataSetChanged();
    }

    /**
     * <p>
     * 设置要显示的选项
     *
     * @param data 选择项
     */
    public void setItems(List<String> data) {
        // The list goes straight to the adapter and is also kept, so onViewCreated can push it
        // again after the view is built.
        adapter.setNewData(data);
        this.items = data;
    }

    /**
     * <p>
     * 设置标题
     *
     * @param title 标题
     */
    public void setTitle(CharSequence title) {
        this.title = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // The cancel button dismisses even when a section listener is set, and no listener is told
        // about it.
        if (v == cancelView) {
            dismiss();
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * 获取默认的style
     */
    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // Uses the ElvalioDialog style. On KITKAT (API 19) and later the status bar is made
        // translucent.
        Dialog dialog = new Dialog(requireContext(), R.style.ElvalioDialog);
        //调整system UI
        if (dialog.getWindow() != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            }
        }
        return dialog;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_bottom_choice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.baseui_dialog_rv_choices);
        cancelView = view.findViewById(R.id.baseui_dialog_tv_cancel);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        // The window background is cleared; the title strip and the rows draw their own color.
        setDialogBackground(new ColorDrawable(Color.TRANSPARENT));
        ViewCompat.setBackground(titleView, createTitleBackground());
        adapter.setItemBackgroundColor(getBackgroundColor());
        adapter.setItemBackgroundRadius(getCornerRadius());
        adapter.setPressColor(pressColor);
        adapter.setOnItemClickListener(new BltBottomChoiceAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BltBottomChoiceAdapter adapter, int position) {
                // When a listener is set, the dialog stays open until that listener dismisses it.
                if (sectionClickListener != null) {
                    sectionClickListener.onSectionClick(BltBottomChoiceDialog.this, position);
                } else {
                    dismiss();
                }
            }
        });
        cancelView.setOnClickListener(this);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                // The root view fills the screen (sized below), so this catches taps outside the
                // title, the list and the cancel button.
                if (isCancelable()) {
                    dismiss();
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        // Null items are skipped here; an empty list is still passed on.
        if (items != null) {
            setItems(items);
        }
        // An empty title is not applied again, so in that case the layout's own title text stays.
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
        //Dialog大小占满，以实现点击外围区域可以关闭Dialog
        setDialogWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setDialogHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // The cancel button gets the base-class background with a default CornerRadius, and
        // setPressColor runs after it.
        addViewBackground(cancelView, new CornerRadius());
        setPressColor(pressColor);
    }

    public interface OnSectionClickListener {
        /**
         * <p>
         * 条目点击事件
         *
         * @param dialog 当前Dialog
         * @param which  选项索引
         */
        void onSectionClick(BltBottomChoiceDialog dialog, int which);
    }

    /**
     * <p>
     * 设置条目点击的回调
     *
     * @param onSectionClickListener 点击回调
     */
    public void setOnSectionClickListener(OnSectionClickListener onSectionClickListener) {
        // Replaces any earlier listener; passing null brings back dismiss-on-tap for items.
        this.sectionClickListener = onSectionClickListener;
    }
}
