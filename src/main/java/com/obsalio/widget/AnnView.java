package com.obsalio.widget;

import android.view.View;

/**
 * Declares no members, so it behaves exactly as a plain View.
 */
public class AnnView extends View {

}
