// Stand-in for the torvalia ad SDK's com.torvalia.ptgapi.component.dialogs.BaseDialog (the ad
// service is not rebuilt): the plain themed dialog that the SDK's dialogs build on.
package com.torvalia.ptgapi.component.dialogs;

import android.app.Dialog;
import android.content.Context;

public class BaseDialog extends Dialog {
    public BaseDialog(Context context, int themeResId) {
        super(context, themeResId);
    }
}
