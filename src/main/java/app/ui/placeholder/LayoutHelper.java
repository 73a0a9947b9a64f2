package app.ui.placeholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Shows another view (loading, error, ...) over a layout and takes it away again. The layout stays in the window,
 * laid out but hidden, while a case view covers it: the screens look up and set up views inside it, and fill pagers
 * that must have been laid out, while their loading page shows. On the first case view the layout is put in a
 * frame that takes its place and its params in the parent.
 */
public class LayoutHelper {

    private final View rootLayout;
    private View currentLayout;
    private FrameLayout frame;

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
        if (frame == null && !wrapRoot()) {
            return;
        }
        if (currentLayout != rootLayout) {
            frame.removeView(currentLayout);
        }
        if (view == rootLayout) {
            rootLayout.setVisibility(View.VISIBLE);
        } else {
            if (view.getParent() instanceof ViewGroup) {
                ((ViewGroup) view.getParent()).removeView(view);
            }
            frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
            rootLayout.setVisibility(View.INVISIBLE);
        }
        currentLayout = view;
    }

    private boolean wrapRoot() {
        ViewGroup parent = (ViewGroup) rootLayout.getParent();
        if (parent == null) {
            return false;
        }
        int index = parent.indexOfChild(rootLayout);
        ViewGroup.LayoutParams params = rootLayout.getLayoutParams();
        parent.removeViewAt(index);
        frame = new FrameLayout(rootLayout.getContext());
        frame.addView(rootLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        parent.addView(frame, index, params);
        return true;
    }

    public void restoreLayout() {
        showCaseLayout(rootLayout);
    }
}
