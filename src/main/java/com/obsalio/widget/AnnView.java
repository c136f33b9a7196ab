package com.obsalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Declares only View's constructors, so it behaves exactly as a plain View.
 */
public class AnnView extends View {

    public AnnView(Context context) {
        super(context);
    }

    public AnnView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
