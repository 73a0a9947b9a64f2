// Stand-in for XUI's com.xuexiang.xui.widget.dialog.materialdialog.MaterialDialog (the library is
// not served): a plain dialog; its builder's m() builds it.
package com.xuexiang.xui.widget.dialog.materialdialog;

import android.app.Dialog;
import android.content.Context;

public class MaterialDialog extends Dialog {

    protected MaterialDialog(Builder builder) {
        super(builder.context);
    }

    public static class Builder {
        private final Context context;

        public Builder(Context context) {
            this.context = context;
        }

        public MaterialDialog m() {
            return new MaterialDialog(this);
        }
    }
}
