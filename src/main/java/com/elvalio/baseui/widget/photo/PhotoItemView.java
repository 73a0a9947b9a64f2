package com.elvalio.baseui.widget.photo;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * One photo of a photo grid; its status (selecting, uploading, failed) puts its own views over it.
 */
public class PhotoItemView extends FrameLayout {

    private PhotoItemStatus status;

    public PhotoItemView(Context context) {
        this(context, null);
    }

    public PhotoItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PhotoItemStatus getStatus() {
        return status;
    }

    public void setStatus(PhotoItemStatus status) {
        if (this.status == status) {
            return;
        }
        if (this.status != null) {
            this.status.detachFromContainer();
        }
        this.status = status;
        if (status != null) {
            status.attachToContainer();
        }
    }
}
