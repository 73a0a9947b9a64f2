/*
 * Adapts an Activity to the HostSource contract so views can reach their context, fragment
 * managers, keyboard and views without depending on the Activity type. The content view is looked
 * up once at construction and then serves every findViewById call.
 */
package host;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.FragmentActivity;

public class ActivityHost extends HostSource<Activity> {

    private View contentView;

    public ActivityHost(Activity host) {
        super(host);
        // Cached here, so the Activity must already have its content set; a later setContentView
        // is not reflected.
        contentView = findContentView(host);
    }

    public View findContentView(Activity activity) {
        return activity.findViewById(android.R.id.content);
    }

    /**
     * Nothing to release, since only the Activity and its content view are held.
     */
    @Override
    public void onDestroy() {

    }

    @Override
    public FragmentManager getFragmentManager() {
        return getHost().getFragmentManager();
    }

    @Override
    public androidx.fragment.app.FragmentManager getSupportFragmentManager() {
        // Returns null for a plain Activity, so callers must handle a missing support fragment
        // manager.
        if (getHost() == null || !(getHost() instanceof FragmentActivity)) {
            return null;
        }
        return ((FragmentActivity) getHost()).getSupportFragmentManager();
    }

    @Override
    public View getContentView() {
        return contentView;
    }

    @Override
    public Activity getActivity() {
        return getHost();
    }

    @Override
    public Context getContext() {
        return getHost();
    }

    @Override
    public void hideKeyboard() {
        Activity activity = getHost();
        // Does nothing when no view has focus, since there is no window token to hide from.
        View view = activity.getCurrentFocus();
        if (view != null) {
            InputMethodManager manager = ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
            if (manager != null) {
                manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    @Override
    public <V extends View> V findViewById(int resId) {
        // Searches only inside the cached android.R.id.content view, not the whole window.
        return contentView.findViewById(resId);
    }

}
