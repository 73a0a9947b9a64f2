/*
 * Shows a title and a message inside the shared dialog shell. Both can be set before showing and
 * are applied in setupDialog. A message shown without a title is drawn in fake bold.
 */
package com.bradevik.landlord.base.dialog;

import android.app.Dialog;
import androidx.fragment.app.FragmentManager;
import android.widget.TextView;

import com.bradevik.landlord.R;

public class MessageDialogFragment extends CommonDialogFragment {

    private String titleText3, messageText;
    private TextView messageView;

    @Override
    protected void setupDialog(Dialog dialog) {
        messageView = (TextView) dialog.findViewById(R.id.tv_message);
        if (messageText != null) {
            messageView.setText(messageText);
            if (titleText3 == null) {
                // The bold is applied only when a message is shown without a title. Setting a
                // title later does not undo it.
                messageView.getPaint().setFakeBoldText(true);
            }
        }

        if (titleText3 != null) {
            titleView.setText(titleText3);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.dialog_msg;
    }


    /**
     * Stores both texts before showing so setupDialog can apply them. A null title leaves the
     * layout's default title.
     */
    public void show(String title, String msg, FragmentManager manager) {
        titleText3 = title;
        messageText = msg;
        super.show(manager);
    }

    public void setMessage(String msg) {
        messageText = msg;
        if (messageView != null) {
            messageView.setText(msg);
        }
    }

    @Override
    public void setTitle(String title) {
        titleText3 = title;
        if (titleView != null) {
            titleView.setText(title);
        }
    }
}
