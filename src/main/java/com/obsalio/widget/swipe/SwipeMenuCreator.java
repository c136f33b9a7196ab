/*
 * Fills the empty menu handed over when a new row view is built.
 */
package com.obsalio.widget.swipe;

/**
 * 
 * @description 为每一行创建滑动菜单
 */
public interface SwipeMenuCreator {

    void create(SwipeMenu menu);
}
