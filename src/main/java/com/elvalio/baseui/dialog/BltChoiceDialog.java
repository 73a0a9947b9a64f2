/*
 * Shows a dialog with an optional title and message, a list of ChoiceItem rows, and cancel and
 * confirm buttons. The rows and their selection state live in the adapter: setChoiceMode
 * configures it and getSelectedItems reads it back. Text setters store their value and write it to
 * the views once onViewCreated has found them, and onViewCreated calls each setter again so values
 * set before showing take effect. Button taps go to the inherited listener as BUTTON_CANCEL or
 * BUTTON_CONFIRM; with no listener, either button just dismisses.
 */
package com.elvalio.baseui.dialog;

import android.graphics.Rect;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.elvalio.baseui.R;
import com.bradevik.basic.utils.AppUtils;
import com.elvalio.baseui.dialog.adapter.BltChoiceAdapter;
import com.elvalio.baseui.dialog.base.BltBaseDialog;
import com.elvalio.baseui.entity.ChoiceItem;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import java.util.List;

import fieldmeta.FieldAlias;

public class BltChoiceDialog extends BltBaseDialog implements View.OnClickListener {

    /**
     * 按钮索引：取消
     */
    public static final int BUTTON_CANCEL = 0;
    /**
     * 按钮索引：确定
     */
    public static final int BUTTON_CONFIRM = 1;
    /**
     * Final and created together with the dialog, so setItems and setChoiceMode work before the
     * view exists; the RecyclerView is attached to it in onViewCreated.
     */
    private final BltChoiceAdapter adapter = new BltChoiceAdapter();
    @FieldAlias
    private CharSequence title, confirmText, cancelText, message;
    private TextView titleView, confirmView, cancelView, messageView;
    private RecyclerView recyclerView;

    public CharSequence getCancelText() {
        return cancelText;
    }

    /**
     * <p>
     * 获取选中的选项
     *
     * @return 返回SparseArray
     */
    public SparseArray<ChoiceItem> getSelectedItems() {
        // The selection is held only by the adapter, so this reflects the rows that are checked at
        // the time of the call.
        return adapter.getCheckedItems();
    }

    public CharSequence getConfirmText() {
        return confirmText;
    }

    public CharSequence getTitle() {
        return title;
    }

    /**
     * <p>
     * 设置取消按钮的文字
     *
     * @param cancelText 文字内容
     */
    public void setCancelText(CharSequence cancelText) {
        this.cancelText = cancelText;
        // A null text leaves whatever the button already shows, which is the layout's text until a
        // non-null value is set.
        if (cancelView != null && cancelText != null) {
            cancelView.setText(cancelText);
        }
    }

    /**
     * <p>
     * 设置选项列表的选择模式
     *
     * @param choiceMode 选择模式
     */
    public void setChoiceMode(int choiceMode) {
        // Passed on unchanged; BltChoiceAdapter decides what each value means.
        adapter.setChoiceMode(choiceMode);
    }

    /**
     * <p>
     * 设置选项列表
     *
     * @param bltChoiceItemEntities 选项数据实体列表
     */
    public void setItems(List<ChoiceItem> bltChoiceItemEntities) {
        // Not stored on the dialog; the adapter keeps the list until the view is created and
        // attaches the adapter.
        adapter.setNewData(bltChoiceItemEntities);
    }

    /**
     * <p>
     * 设置确定按钮的文字
     *
     * @param confirmText 文字内容
     */
    public void setConfirmText(CharSequence confirmText) {
        this.confirmText = confirmText;
        if (confirmView != null && confirmText != null) {
            confirmView.setText(confirmText);
        }
    }

    /**
     * 设置消息内容
     *
     * @param message 消息内容
     */
    public void setMessage(CharSequence message) {
        this.message = message;
        if (messageView != null) {
            messageView.setText(message);
            // Null or empty hides the message row, so it takes no space.
            messageView.setVisibility(TextUtils.isEmpty(message) ? View.GONE : View.VISIBLE);
        }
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
            // Null or empty hides the title row, in the same way as the message.
            titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View v) {
        // When a listener is set, no button dismisses here; the listener decides, and can read
        // getSelectedItems before closing.
        if (onButtonClickListener == null) {
            dismiss();
        } else {
            if (v == confirmView) {
                onButtonClickListener.onClick(this, BUTTON_CONFIRM);
            } else if (v == cancelView) {
                onButtonClickListener.onClick(this, BUTTON_CANCEL);
            }
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.baseui_dialog_choice, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        titleView = view.findViewById(R.id.baseui_dialog_tv_title);
        cancelView = view.findViewById(R.id.baseui_dialog_tv_cancel);
        confirmView = view.findViewById(R.id.baseui_dialog_tv_confirm);
        recyclerView = view.findViewById(R.id.baseui_dialog_rv_choices);
        messageView = view.findViewById(R.id.baseui_dialog_tv_message);
        cancelView.setOnClickListener(this);
        confirmView.setOnClickListener(this);
        recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                // Adds 5dp above the first row and 5dp below the last row only; with a single row,
                // position 0 is also the last, so it gets both.
                int position = parent.getChildAdapterPosition(view);
                if (position == 0) {
                    outRect.top = AppUtils.dp2px(parent.getContext(), 5.0F);
                }
                if (position == adapter.getItemCount() - 1) {
                    outRect.bottom = AppUtils.dp2px(parent.getContext(), 5.0F);
                }
            }
        });
        // Replays the stored texts; a null title or message leaves its view hidden.
        setTitle(title);
        setCancelText(cancelText);
        setConfirmText(confirmText);
        // Both buttons get the base-class background with no CornerRadius, and setPressColor runs
        // after them.
        addViewBackground(confirmView, null);
        addViewBackground(cancelView, null);
        setPressColor(pressColor);
        setMessage(message);
    }
}
