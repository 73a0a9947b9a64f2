package menu;

import androidx.annotation.DrawableRes;

/**
 * One entry of a menu grid: its name, the icon drawn above it (0 for none) and whether it carries
 * the hot badge.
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
