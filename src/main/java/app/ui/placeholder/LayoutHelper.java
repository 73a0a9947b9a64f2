package app.ui.placeholder;

import android.view.View;
import android.view.ViewGroup;

/**
 * Puts another view (loading, error, ...) in the place of a layout in its parent, with the
 * layout's params, and puts the layout back.
 */
public class LayoutHelper {

    private final View rootLayout;
    private View currentLayout;

    public LayoutHelper(View rootLayout) {
        this.rootLayout = rootLayout;
        this.currentLayout = rootLayout;
    }

    public View getCurrentLayout() {
        return currentLayout;
    }

    public void showCaseLayout(View view) {
        if (view == null || view == currentLayout) {
            return;
        }
        ViewGroup parent = (ViewGroup) currentLayout.getParent();
        if (parent == null) {
            return;
        }
        int index = parent.indexOfChild(currentLayout);
        parent.removeViewAt(index);
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        parent.addView(view, index, rootLayout.getLayoutParams());
        currentLayout = view;
    }

    public void restoreLayout() {
        showCaseLayout(rootLayout);
    }
}
