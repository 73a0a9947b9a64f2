/*
 * Records the activity that a permission request runs in, and also the fragment when the request
 * is made from one.
 */
package permissionx;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

/**
 * The screen a permission request is made for.
 */
public class PermissionBuilder {

    private final FragmentActivity activity;
    private final Fragment fragment;

    public PermissionBuilder(Fragment fragment) {
        this.fragment = fragment;
        // Read once here, so a fragment that is not yet attached leaves the activity null.
        this.activity = fragment.getActivity();
    }

    public PermissionBuilder(FragmentActivity activity) {
        this.fragment = null;
        this.activity = activity;
    }
}
