/*
 * Pairs a display text with an optional payload of type T and a color. The color is an @ColorInt
 * ARGB value and stays 0, fully transparent, unless setColor is called, since none of the
 * constructors set it.
 */
package com.bradevik.basic.entity;

import androidx.annotation.ColorInt;

public class BottomSheetListEntity<T> {
    private String text;
    private T data;
    @ColorInt
    private int color;

    public @ColorInt
    int getColor() {
        return color;
    }

    public T getData() {
        return data;
    }

    public String getText() {
        return text;
    }

    public void setColor(@ColorInt int color) {
        this.color = color;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setText(String text) {
        this.text = text;
    }

    public BottomSheetListEntity() {
    }

    public BottomSheetListEntity(String text) {
        this.text = text;
    }

    public BottomSheetListEntity(String text, T data) {
        this.text = text;
        this.data = data;
    }
}
