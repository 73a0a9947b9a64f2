/*
 * A text view that fills the photo with the same shade the progress view uses and shows a fixed,
 * centred, two-line white note; it sets no click handling of its own.
 */
package com.elvalio.baseui.widget.photo;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;

/**
 * Over a photo whose upload failed: shaded, with a retry note.
 */
public class PhotoItemUploadFailureView extends AppCompatTextView {

    public PhotoItemUploadFailureView(Context context) {
        this(context, null);
    }

    public PhotoItemUploadFailureView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(ContextCompat.getColor(context, PhotoColorsKt.getBackgroundColor()));
        setTextColor(Color.WHITE);
        setGravity(Gravity.CENTER);
        // Twelve in scaled pixels, the TextView default unit.
        setTextSize(12);
        setText("上传失败\n点击重试");
    }
}
