/*
 * Single-line text view whose overflowing text scrolls as a marquee without end, even when the
 * view does not hold real focus.
 */
package com.obsalio.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 
 * @description 跑马灯文字：单行，一直处于获得焦点状态，文字循环滚动
 */
public class MarqueeTextView extends TextView {

    public MarqueeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // A repeat limit of -1 makes the marquee loop forever.
        setMarqueeRepeatLimit(-1);
    }

    /**
     * 跑马灯只在获得焦点时滚动
     */
    @Override
    public boolean isFocused() {
        return true;
    }
}
