// Stand-in for XUI's state-layout settings under the shortened name
// com.xuexiang.xui.widget.statelayout.b that the app names (the library is not served): made for a
// context, with no settings of its own.
package com.xuexiang.xui.widget.statelayout;

import android.content.Context;

public class b {
    public b(Context context) {
    }
}
