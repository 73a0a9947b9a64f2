/*
 * Declares how a host switches its content between the normal data view and a case layout, given
 * as a View or a layout id, and how it restores the normal view.
 */
package com.bradevik.basic.widgets.SuperLoadingHelper;

import android.content.Context;
import android.view.View;

public interface ICaseViewHelper {
    Context getContext();
    //inflate aLayoutID
    View inflate(int layoutId);
    View getDataView();
    View getCurrentView();
    void showCaseLayout(View v);
    void showCaseLayout(int layoutId);
    //恢复设置的状态View为Normal正常View
    void restoreLayout();
}
