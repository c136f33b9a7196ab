/*
 * Ordered list of menu items for one row; SwipeMenuListView reads items directly to build and
 * index the item views.
 */
package com.obsalio.widget.swipe;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description 一行的滑动菜单，菜单项按加入的顺序排列，序号从0开始
 */
public class SwipeMenu {

    final List<SwipeMenuItem> items = new ArrayList<SwipeMenuItem>();

    public void addMenuItem(SwipeMenuItem item) {
        items.add(item);
    }
}
