/*
 * A non-cancelable dialog showing a tinted progress bar and a message, built from the Album
 * library's loading layout. The constructor sets the layout and looks up both views, so the
 * setters work at any time after construction.
 */
package app.album;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import com.yanzhenjie.album.R;
import com.yanzhenjie.album.api.widget.Widget;
import com.yanzhenjie.album.widget.ColorProgressBar;

/**
 * <pre>
 *     desc   : 相册加载弹窗
 * </pre>
 */
public class AlbumLoadingDialog extends Dialog {
    private ColorProgressBar progressBar;
    private TextView messageView;

    public AlbumLoadingDialog(@NonNull Context context) {
        super(context, R.style.Album_Dialog);

        // Neither the back button nor an outside tap can dismiss it, so the caller must call
        // dismiss.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        setContentView(R.layout.album_dialog_loading);

        // The casts need the album layout to define these ids with these view types; a mismatch
        // fails here, at construction.
        progressBar = (ColorProgressBar) findViewById(R.id.progress_bar);
        messageView = (TextView) findViewById(R.id.tv_message);
    }

    public void setMessageRes(@StringRes int resId) {
        messageView.setText(resId);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    /**
     * widget must not be null. When getUiStyle() returns 1 a fixed resource color is applied; otherwise
     * the color from getToolBarColor() is used.
     */
    public void setProgressColor(Widget widget) {
        if (widget.getUiStyle() == Widget.STYLE_LIGHT) {
            // The light style gets the fixed albumLoadingDark tint from resources; every other
            // style falls through to the toolbar color.
            int progressColor = ContextCompat.getColor(getContext(), R.color.albumLoadingDark);
            progressBar.setColorFilter(progressColor);
        } else {
            progressBar.setColorFilter(widget.getToolBarColor());
        }
    }
}
