package com.elvalio.baseui.entity;

/**
 * The four corner radii (px) of a view's background; none by default.
 */
public class CornerRadius {

    public int topLeft;
    public int topRight;
    public int bottomLeft;
    public int bottomRight;

    public CornerRadius() {
    }

    public CornerRadius(int topLeft, int topRight, int bottomLeft, int bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }
}
