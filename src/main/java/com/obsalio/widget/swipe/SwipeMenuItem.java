/*
 * Settings for one menu button, kept in package fields that SwipeMenuListView reads when it builds
 * the button view.
 */
package com.obsalio.widget.swipe;

import android.content.Context;
import android.graphics.drawable.Drawable;

/**
 * 
 * @description 滑动菜单项：背景、宽度、文字和图标
 */
public class SwipeMenuItem {

    private final Context context;
    Drawable background;
    /**
     * Layout width of the button in pixels; it stays 0 if never set.
     */
    int width;
    String title;
    int titleSize;
    /**
     * Colour int passed straight to TextView.setTextColor, read only when a title is set.
     */
    int titleColor;
    Drawable icon;

    public SwipeMenuItem(Context context) {
        this.context = context;
    }

    public void setBackground(Drawable background) {
        this.background = background;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * @param titleSize 文字大小，单位sp
     */
    public void setTitleSize(int titleSize) {
        this.titleSize = titleSize;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    public void setIcon(int resId) {
        // The drawable is loaded at once from the context's resources, so a bad id fails here
        // rather than at drawing time.
        this.icon = context.getResources().getDrawable(resId);
    }
}
