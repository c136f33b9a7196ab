package com.switfpass.pay.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

/**
 * Stand-in for the WeChat-pay plugin's pay page (billing): no payment is made; it finishes at once
 * with the result intent's "resultCode" extra "fail", or "success" when a test has called
 * {@link PayPlugin#setPaid(boolean)}.
 */
public class PayPage extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_OK, new Intent().putExtra("resultCode", PayPlugin.sPaid ? "success" : "fail"));
        finish();
    }
}
