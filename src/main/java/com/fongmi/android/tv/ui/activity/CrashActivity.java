/*
 * Activity given to CrashUtil at startup; it sets its layout and wires the details and restart
 * views to the same CrashClickListener class, told apart by action codes 0 and 1.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import com.xhfy.live.R;

import listeners.CrashClickListener;

public class CrashActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_crash);
        findViewById(R.id.details).setOnClickListener(new CrashClickListener(this, 0));
        findViewById(R.id.restart).setOnClickListener(new CrashClickListener(this, 1));
    }
}
