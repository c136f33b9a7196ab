/*
 * Draws an on/off switch image at the off image's intrinsic size and changes state from touch
 * events. While a finger is down, the shown image follows the finger's x across the midpoint; on
 * release a short press flips the state, and a longer one takes the side where the finger lifts.
 * setSwitchState sets the state from code and redraws.
 */
package com.obsalio.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.obsalio.util.R;

/**  
 * 
 * @description 滑动开关
 */

public class SlipSwitch extends View implements View.OnTouchListener {
    private Context context;
    private Drawable onDrawable, offDrawable;
    private boolean isDragging = false;
    private boolean switchOn = false;
    private float dragX;
    private OnSwitchListener onSwitchListener;
    /**
     * Time of the last ACTION_DOWN inside the image, used on release to tell a tap from a drag.
     */
    private long buttonPressTimestamp = 0;
    /**
     * Intrinsic size of the off image in px; it is also the measured size, the drawing bounds for
     * both images and the touch area.
     */
    private int switchWidth, switchHeight;

    public SlipSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        loadDrawables();
    }

    public SlipSwitch(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        this.context = context;
        loadDrawables();
    }

    /**
     * 设置默认图片
     */
    private void loadDrawables() {
        int onId = R.Drawable.icSlipswitchOn;
        int offId = R.Drawable.icSlipswitchOff;
        onDrawable = getResources().getDrawable(onId);
        offDrawable = getResources().getDrawable(offId);
        switchHeight = offDrawable.getIntrinsicHeight();
        switchWidth = offDrawable.getIntrinsicWidth();
    }

    /**
     * While a finger is dragging, onDraw follows dragX instead, so the new state shows only after
     * the drag ends.
     */
    public void setSwitchState(boolean switchOn) {
        this.switchOn = switchOn;
        invalidate();
    }

    private boolean getSwitchState() {
        return switchOn;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Replaces the size the parent offered, so the view is always as large as the off image
        // whatever the layout asks.
        setMeasuredDimension(switchWidth, switchHeight);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // While dragging, the on image shows once dragX reaches half the width, using integer
        // division, so width 81 needs dragX 40 or more; otherwise the stored state decides. Every
        // other case falls through to the off image.
        if (isDragging) {
            if (dragX >= (switchWidth / 2)) {
                onDrawable.setBounds(0, 0, switchWidth, switchHeight);
                onDrawable.draw(canvas);
                return;
            }
        } else {
            if (switchOn) {
                onDrawable.setBounds(0, 0, switchWidth, switchHeight);
                onDrawable.draw(canvas);
                return;
            }
        }
        offDrawable.setBounds(0, 0, switchWidth, switchHeight);
        offDrawable.draw(canvas);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // A press to the right of or below the image is ignored and leaves the state and
                // drag flag unchanged.
                if (event.getX() > switchWidth || event.getY() > switchHeight) {
                    return false;
                }
                isDragging = true;
                buttonPressTimestamp = System.currentTimeMillis();
                dragX = event.getX();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                // A press shorter than 300 ms counts as a tap and flips the state. A longer press
                // takes the side the finger is released on.
                if (System.currentTimeMillis() - buttonPressTimestamp < 300) {
                    switchOn = !switchOn;
                    if (onSwitchListener != null) {
                    }
                } else {
                    // Half the width uses integer division, so with width 81 a release at x 40
                    // turns the switch on and at x 39 turns it off.
                    Boolean newSwitchState = event.getX() >= switchWidth / 2;
                    // With a listener set and a changed state, the new state is stored, redrawn
                    // and returned here; otherwise it is stored and the shared redraw below runs.
                    if (onSwitchListener != null && newSwitchState != switchOn) {
                        switchOn = newSwitchState;
                        invalidate();
                        return true;
                    }
                    switchOn = newSwitchState;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Only the x is stored; the picture changes through the redraw below.
                dragX = event.getX();
                break;
        }
        // Each event that gets this far triggers a redraw and is reported as handled.
        invalidate();
        return true;
    }

    public void setOnSwitchListener(OnSwitchListener onSwitchListener) {
        this.onSwitchListener = onSwitchListener;
    }

    public interface OnSwitchListener {

    }
}
