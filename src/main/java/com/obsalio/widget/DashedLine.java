/*
 * Draws one dashed stroke through the middle of the view, vertical when the styled orientation
 * string equals "vertical" and horizontal otherwise. The constructor reads the attributes once and
 * builds the paint, path and dash effect. onDraw rebuilds the path from the current width and
 * height on every pass, so the line follows size changes without extra work.
 */
package com.obsalio.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathEffect;
import android.util.AttributeSet;
import android.view.View;

import com.obsalio.util.R;

/**  
 * 
 * @description 虚线
 */

public class DashedLine extends View {

    private Paint paint;
    private PathEffect dashEffect;
    private Path path;
    private String orientation;
    private int color;

    public DashedLine(Context context) {
        this(context, null);
    }

    public DashedLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Orientation is read from index lineText and colour from lineColor of attrIds. A missing
        // colour falls back to black.
        TypedArray ta = context.obtainStyledAttributes(attrs, R.Styleable.attrIds);
        orientation = ta.getString(R.Styleable.lineText);
        color = ta.getColor(R.Styleable.lineColor, Color.BLACK);
        paint = new Paint();
        path = new Path();
        paint.setStyle(Paint.Style.STROKE);
        paint.setColor(color);
        paint.setAntiAlias(true);
        // Dash pattern of 6 px drawn and 6 px skipped, repeated, starting 1 px into the pattern.
        dashEffect = new DashPathEffect(new float[]{6, 6, 6, 6}, 1);
        // The string and colour are copied into fields first, because the TypedArray must not be
        // used after recycle().
        ta.recycle();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The path object is reused across draws, so it is reset here or lines from earlier sizes
        // would pile up.
        path.reset();
        // Any other value, including a missing attribute that reads as null, gives the horizontal
        // line; for example, a 100x20 view gets a line from (0,10) to (100,10), and in vertical
        // mode from (50,0) to (50,20).
        if ("vertical".equals(orientation)) {
            path.moveTo(getWidth() / 2.0f, 0);
            path.lineTo(getWidth() / 2.0f, getHeight() * 1f);
        } else {
            path.moveTo(0, getHeight() / 2.0f);
            path.lineTo(getWidth(), getHeight() / 2.0f);
        }
        paint.setPathEffect(dashEffect);
        canvas.drawPath(path, paint);
    }
}
