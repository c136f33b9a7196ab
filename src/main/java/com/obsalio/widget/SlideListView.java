/*
 * ListView whose rows can be dragged left to reveal the part of each row that sticks out past the
 * row's width. onTouchEvent tracks one gesture at a time. A down on an open row only closes it. A
 * mostly horizontal move past the touch slop picks the row under the down point and scrolls it.
 * The up then snaps that row open or shut. slideRow, sliding and closing carry this state between
 * events, and turnNormal resets it for subclasses and callers.
 */
package com.obsalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 
 * @description 可横向滑动行的列表：向左滑动一行，露出行右侧超出行宽的部分（删除按钮或菜单）
 */
public class SlideListView extends ListView {

    /**
     * Scaled touch slop: how far a finger must move before the move counts as a drag.
     */
    private final int touchSlop;
    /** 正在滑动或已经展开的行 */
    private View slideRow;
    private boolean sliding;
    /** 展开时按下用于收起，这一次触摸不再处理 */
    private boolean closing;
    private float downX, downY;

    public SlideListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    /**
     * 有行在滑动或已展开时不响应行点击
     */
    public boolean isAllowItemClick() {
        return slideRow == null;
    }

    /**
     * 收起展开的行
     */
    public void turnNormal() {
        if (slideRow != null) {
            slideRow.scrollTo(0, 0);
            slideRow = null;
        }
        sliding = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                if (slideRow != null) {
                    turnNormal();
                    // closing makes the moves and the up of this same gesture be swallowed, so
                    // closing a row never also clicks or scrolls the list.
                    closing = true;
                    return true;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (closing) {
                    return true;
                }
                float dx = downX - ev.getX();
                // The drag starts at most once per gesture, and only when the horizontal distance
                // beats both the slop and the vertical distance; otherwise the list scrolls as
                // usual.
                if (!sliding && Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                    int position = pointToPosition((int) downX, (int) downY);
                    if (position != INVALID_POSITION) {
                        // Children are indexed from the first visible row, so position 12 with
                        // first visible 10 is child 2.
                        slideRow = getChildAt(position - getFirstVisiblePosition());
                        sliding = true;
                        // 取消列表自己的按下和点击
                        MotionEvent cancel = MotionEvent.obtain(ev);
                        cancel.setAction(MotionEvent.ACTION_CANCEL);
                        super.onTouchEvent(cancel);
                        cancel.recycle();
                    }
                }
                if (sliding) {
                    // The scroll is clamped to 0..hidden width: with 200 px hidden, dx 250 gives
                    // 200, and a rightward drag (negative dx) gives 0.
                    slideRow.scrollTo((int) Math.max(0, Math.min(dx, hiddenWidth(slideRow))), 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (closing) {
                    closing = false;
                    return true;
                }
                if (sliding) {
                    sliding = false;
                    // 滑过一半就展开，否则收起
                    int width = hiddenWidth(slideRow);
                    // With 200 px hidden, a release at 120 snaps open to 200 and a release at 100
                    // closes. An open row stays in slideRow, so isAllowItemClick stays false until
                    // turnNormal.
                    if (slideRow.getScrollX() > width / 2) {
                        slideRow.scrollTo(width, 0);
                    } else {
                        turnNormal();
                    }
                    return true;
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    /**
     * 行内最后一个子控件超出行宽的宽度
     */
    private static int hiddenWidth(View row) {
        if (!(row instanceof ViewGroup) || ((ViewGroup) row).getChildCount() == 0) {
            return 0;
        }
        ViewGroup group = (ViewGroup) row;
        // E.g. a last child ending at right 1280 in a 1080-wide row leaves 200 hidden; a row whose
        // last child fits gives 0.
        return Math.max(0, group.getChildAt(group.getChildCount() - 1).getRight() - row.getWidth());
    }
}
