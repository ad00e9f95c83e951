/*
 * Activity that sets the live layout, finds its subtitle view and then posts a TaskRunner with
 * code 22 to the main-thread handler, so that task runs after onCreate returns.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;

import androidx.media3.ui.SubtitleView;

import com.fongmi.android.tv.App;
import com.xhfy.live.R;

import app.dispatch.TaskRunner;

public class LiveActivity extends Activity {
    public SubtitleView subtitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_live);
        subtitle = findViewById(R.id.subtitle);
        App.post(new TaskRunner(this, subtitle, 22));
    }
}
