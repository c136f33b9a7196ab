/*
 * Called after the current item really changes; listeners read the new value through
 * getCurrentItem.
 */
package com.obsalio.widget.wheel;

/**
 * 
 * @description 滚轮当前项改变的监听
 */
public interface OnWheelChangedListener {

    void onChanged();
}
