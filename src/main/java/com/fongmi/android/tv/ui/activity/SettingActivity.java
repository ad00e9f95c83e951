/*
 * Settings screen that builds its own Binding by hand, attaches long-click listeners distinguished
 * by action codes, and runs a SettingTask at once. It also takes results back: setConfig writes a
 * config's url into the url view chosen by configType, the Uri returned for request 2 fills the
 * open ConfigDialog's input, and permission results go to Request.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.fongmi.android.tv.bean.Config;
import com.xhfy.live.R;

import app.ui.listener.ConfigDialog;
import app.ui.listener.SettingDialog;
import listener.SettingDialogListener;
import listeners.SettingLongClickListener;
import listeners.SettingTask;
import request.Request;

public class SettingActivity extends Activity implements SettingDialogListener, ConfigDialog.Callback {

    public Binding binding;
    public int configType;
    public ConfigDialog configDialog;

    public static final class Binding {
        public TextView cacheText, proxyText, versionText;
        /**
         * Ordered vod, live, wall, and setConfig indexes it by configType, so configType must stay
         * within 0 to 2.
         */
        public TextView[] urls;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        binding = new Binding();
        binding.cacheText = findViewById(R.id.cacheText);
        binding.proxyText = findViewById(R.id.proxyText);
        binding.versionText = findViewById(R.id.versionText);
        binding.urls = new TextView[]{findViewById(R.id.vodUrl), findViewById(R.id.liveUrl), findViewById(R.id.wallUrl)};
        binding.cacheText.setOnLongClickListener(new SettingLongClickListener(this, 0));
        // Codes run 0 for cache, 1 to 3 for the url views in array order, and 4 for version, so
        // each listener can tell which view it serves.
        for (int i = 0; i < 3; i++) binding.urls[i].setOnLongClickListener(new SettingLongClickListener(this, i + 1));
        binding.versionText.setOnLongClickListener(new SettingLongClickListener(this, 4));
        binding.proxyText.setOnClickListener(v -> new SettingDialog(this).show());
        // Runs synchronously at the end of onCreate with code 5, after every view is bound.
        new SettingTask(this, 5).run();
    }

    @Override
    public void setConfig(Config config) {
        binding.urls[configType].setText(config.getUrl());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request 2 with RESULT_OK is handled, and it needs configDialog set and a non-null
        // data Uri; other results are ignored.
        if (requestCode == 2 && resultCode == RESULT_OK) configDialog.binding.inputText.setText(data.getData().toString());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the grant results are forwarded; the request code and permission names are not
        // passed on.
        Request.onResult(grantResults);
    }
}
