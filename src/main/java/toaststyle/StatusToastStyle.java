package toaststyle;

import android.view.Gravity;

import com.elvalio.baseui.toast.style.IToastStyle;

/**
 * The success, warning and error toasts: in the middle of the screen.
 */
public class StatusToastStyle implements IToastStyle {

    @Override
    public int getGravity() {
        return Gravity.CENTER;
    }

    @Override
    public int getXOffset() {
        return 0;
    }

    @Override
    public int getYOffset() {
        return 0;
    }
}
