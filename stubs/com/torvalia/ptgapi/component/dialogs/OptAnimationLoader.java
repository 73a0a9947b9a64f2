// Stand-in for the torvalia ad SDK's com.torvalia.ptgapi.component.dialogs.OptAnimationLoader (the
// ad service is not rebuilt): loads an animation resource through the platform.
package com.torvalia.ptgapi.component.dialogs;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

public final class OptAnimationLoader {
    public static Animation loadAnimation(Context context, int id) {
        return AnimationUtils.loadAnimation(context, id);
    }
}
