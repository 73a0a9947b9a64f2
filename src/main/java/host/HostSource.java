/*
 * Abstract bridge between a view and whatever hosts it, exposing context, activity, content view,
 * fragment managers, keyboard control and view lookup. Subclasses implement each call in terms of
 * the stored host.
 */
package host;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.Context;
import android.view.View;

import androidx.annotation.IdRes;

public abstract class HostSource<Host> {

    /**
     * Set once in the constructor and returned as given by getHost.
     */
    private Host host;

    public HostSource(Host host) {
        this.host = host;
    }

    public abstract Activity getActivity();

    public abstract Context getContext();

    public abstract View getContentView();

    public abstract FragmentManager getFragmentManager();

    public abstract androidx.fragment.app.FragmentManager getSupportFragmentManager();

    public abstract void hideKeyboard();

    public abstract <V extends View> V findViewById(@IdRes int id);

    public abstract void onDestroy();

    public Host getHost() {
        return host;
    }
}
