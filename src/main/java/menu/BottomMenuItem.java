package menu;

import androidx.annotation.DrawableRes;

/**
 * An entry of a menu grid: its label, icon and whether it is marked hot.
 */
public class BottomMenuItem {

    private final String name;
    @DrawableRes
    private final int iconRes;
    private final boolean hot;

    public BottomMenuItem(String name, @DrawableRes int iconRes, boolean hot) {
        this.name = name;
        this.iconRes = iconRes;
        this.hot = hot;
    }

    public String getName() {
        return name;
    }

    public int getIconRes() {
        return iconRes;
    }

    public boolean isHot() {
        return hot;
    }
}
