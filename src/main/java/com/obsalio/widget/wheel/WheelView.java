/*
 * Vertical number picker that draws three rows of text and changes the item in whole steps as the
 * finger moves. setCurrentItem is the one path for changes, used both by callers and by
 * onTouchEvent. It wraps or rejects indices and notifies listeners only when the value really
 * changes. Drawing and measuring take their sizes from the paint's 18 sp text.
 */
package com.obsalio.widget.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * @description 数字滚轮：显示当前项（带单位）和上下相邻项，上下拖动切换当前项，
 * 循环模式下首尾相接
 */
public class WheelView extends View {

    /** 显示的项数：当前项和上下各一项 */
    private static final int VISIBLE_ITEMS = 3;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int itemHeight;
    private final List<OnWheelChangedListener> changingListeners = new ArrayList<OnWheelChangedListener>();
    private NumericWheelAdapter adapter;
    private String label = "";
    private boolean cyclic;
    private int currentItem;
    private float lastY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18, getResources().getDisplayMetrics()));
        paint.setTextAlign(Paint.Align.CENTER);
        // Each row is twice the text size, so the view's natural height is six text heights.
        itemHeight = (int) (paint.getTextSize() * 2);
    }

    /**
     * 更换数据；当前项超出新的项数时停在最后一项
     */
    public void setAdapter(NumericWheelAdapter adapter) {
        this.adapter = adapter;
        // This clamp changes the item silently, without notifying listeners.
        if (currentItem >= adapter.getItemsCount()) {
            currentItem = adapter.getItemsCount() - 1;
        }
        invalidate();
    }

    public void setLabel(String label) {
        this.label = label;
        invalidate();
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
        invalidate();
    }

    public void addChangingListener(OnWheelChangedListener listener) {
        changingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 设置当前项，改变时通知监听。循环模式下超出范围的序号首尾相接，否则忽略
     */
    public void setCurrentItem(int index) {
        if (adapter == null || adapter.getItemsCount() <= 0) {
            return;
        }
        int count = adapter.getItemsCount();
        if (cyclic) {
            // Double modulo makes negatives wrap too: with 12 items, -1 becomes 11 and 12 becomes
            // 0.
            index = (index % count + count) % count;
        } else if (index < 0 || index >= count) {
            return;
        }
        if (index != currentItem) {
            currentItem = index;
            invalidate();
            for (OnWheelChangedListener listener : changingListeners) {
                listener.onChanged();
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Wide enough for four digits plus the label, with one row height added as padding.
        int width = (int) paint.measureText("0000" + label) + itemHeight;
        // resolveSize lets a parent's exact or at-most size override these wanted sizes.
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(itemHeight * VISIBLE_ITEMS, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (adapter == null || adapter.getItemsCount() <= 0) {
            return;
        }
        int count = adapter.getItemsCount();
        // Shifts the baseline by half of ascent plus descent so the text is centred on the view's
        // middle; offsets of one row height place the neighbours.
        float centerY = getHeight() / 2f - (paint.descent() + paint.ascent()) / 2;
        for (int i = -(VISIBLE_ITEMS / 2); i <= VISIBLE_ITEMS / 2; i++) {
            int index = currentItem + i;
            if (cyclic) {
                index = (index % count + count) % count;
            } else if (index < 0 || index >= count) {
                // Without cycling, the rows past either end are left empty.
                continue;
            }
            String text = adapter.getItem(index);
            if (i == 0) {
                paint.setColor(Color.BLACK);
                text = text + label;
            } else {
                paint.setColor(Color.GRAY);
            }
            canvas.drawText(text, getWidth() / 2f, centerY + i * itemHeight, paint);
        }
    }

    /**
     * 每拖过一项的高度切换一项：向下拖显示前一项，向上拖显示后一项
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = event.getY();
                // Keeps parents such as a scroll view from taking over the vertical drag.
                getParent().requestDisallowInterceptTouchEvent(true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // One move can cross several rows: with 60 px rows, a move 130 px below lastY
                // steps back twice and leaves lastY 10 px behind. lastY advances even when a
                // non-cyclic wheel is at an end and setCurrentItem ignores the step, so the loop
                // always ends.
                while (Math.abs(event.getY() - lastY) >= itemHeight) {
                    if (event.getY() > lastY) {
                        setCurrentItem(currentItem - 1);
                        lastY += itemHeight;
                    } else {
                        setCurrentItem(currentItem + 1);
                        lastY -= itemHeight;
                    }
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
