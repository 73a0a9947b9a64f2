/*
 * A lazily created, process-wide holder for a b instance and a Drawable, both built from the
 * application context on the first getInstance call. The setters replace either value for every
 * later caller and return this, for chaining.
 */
package app.config5;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.xuexiang.xui.utils.k_2;
import com.xuexiang.xui.widget.statelayout.b;

public class StateLayoutConfig {

    /**
     * volatile makes the double-checked lock publish a fully built instance to other threads.
     */
    private static volatile StateLayoutConfig instance;

    private b stateLayout;
    private Drawable drawable;

    private StateLayoutConfig(@NonNull Context context) {
        stateLayout = new b(context);
        drawable = k_2.h(context);
    }

    public static StateLayoutConfig getInstance(@NonNull Context context) {
        if (instance == null) {
            synchronized (StateLayoutConfig.class) {
                if (instance == null) {
                    // Storing the application context keeps the singleton from holding an
                    // activity; later calls ignore their context argument.
                    instance = new StateLayoutConfig(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public Drawable getDrawable() {
        return drawable;
    }

    public b getStateLayout() {
        return stateLayout;
    }

    public StateLayoutConfig setDrawable(Drawable drawable) {
        this.drawable = drawable;
        return this;
    }

    public StateLayoutConfig setStateLayout(b stateLayout) {
        this.stateLayout = stateLayout;
        return this;
    }
}
