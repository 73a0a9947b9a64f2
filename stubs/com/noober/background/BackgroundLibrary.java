// Stand-in for BackgroundLibrary (com.noober.background), which no registry serves: BackgroundLibrary.inject.
// The library hooked the layout inflater to give views with its attributes their backgrounds; here the BL* views
// and BackgroundFactory do that where they are used, so inject has nothing to set up.
package com.noober.background;

import android.content.Context;
import android.view.LayoutInflater;

public final class BackgroundLibrary {
    private BackgroundLibrary() {
    }

    public static LayoutInflater inject(Context context) {
        return LayoutInflater.from(context);
    }
}
