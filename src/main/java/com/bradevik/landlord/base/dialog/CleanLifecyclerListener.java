/*
 * Callback that receives a created View.
 */
package com.bradevik.landlord.base.dialog;

import android.view.View;

public interface CleanLifecyclerListener {
    void onCreateView(View view);
}
