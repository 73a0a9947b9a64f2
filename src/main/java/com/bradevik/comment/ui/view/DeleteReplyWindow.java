/*
 * Confirmation popup for deleting a reply. It inflates a full-width, wrap-height layout over a
 * dimmed background and routes both buttons to one click handler. On delete it calls the listener
 * set through setOnReplyDeleteListener and then closes; cancel only closes.
 */
package com.bradevik.comment.ui.view;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.bradevik.basic.widgets.BltTextView;
import com.bradevik.basic.widgets.popupwindow.BasePopup;
import com.bradevik.comment.R;

public class DeleteReplyWindow extends BasePopup<DeleteReplyWindow> implements View.OnClickListener {
    private BltTextView deleteButton;
    private TextView cancelButton;
    private Context context;
    private OnReplyDeleteListener replyDeleteListener;

    public DeleteReplyWindow(Context context) {
        this.context = context;
        initPopup(context);
    }

    public static DeleteReplyWindow create(Context context) {
        return new DeleteReplyWindow(context);
    }

    @Override
    public void initAttributes() {
        setContentView(R.layout.pop_delete_reply, RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Background dimming is turned on at a 0.5 amount, and false is passed to the base popup's
        // setFocusAndOutsideEnabled.
        setFocusAndOutsideEnabled(false).setBackgroundDimEnabled(true).setDimAmount(0.5f);
    }

    @Override
    public void initViews(View view, DeleteReplyWindow window) {

        deleteButton = findViewById(R.id.tv_delete);
        cancelButton = findViewById(R.id.tv_delete_cancel);

        deleteButton.setOnClickListener(this);
        cancelButton.setOnClickListener(this);

    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {

        int id = view.getId();

        if (id == R.id.tv_delete) {
            // The listener is called with no null check, so setOnReplyDeleteListener must be
            // called before the delete button can be tapped. The popup is dismissed only after the
            // callback returns.
            replyDeleteListener.onReplyDelete();
            dismiss();
        } else if (id == R.id.tv_delete_cancel) {
            dismiss();
        }

        // Runs for every click, including ids that neither branch matches, to report it to the
        // analytics helper.
        SensorsDataAutoTrackHelper.trackViewOnClick(view);

    }

    public void setOnReplyDeleteListener(OnReplyDeleteListener l) {
        replyDeleteListener = l;
    }

    public interface OnReplyDeleteListener {
        void onReplyDelete();
    }

}
