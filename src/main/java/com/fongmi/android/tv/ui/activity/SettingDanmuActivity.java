/*
 * Danmaku settings screen that finds its rows by id, keeps the level labels from resources, and
 * gives each of five rows a SettingDanmuClickListener tagged with that row's position in a fixed
 * array.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import com.xhfy.live.R;

import listeners.SettingDanmuClickListener;

public class SettingDanmuActivity extends Activity {

    public Binding binding;
    public String[] levels;

    public static final class Binding {
        public View switchText, levelText;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting_danmu);
        levels = getResources().getStringArray(R.array.danmu_levels);
        // binding is filled before any listener is attached, so a listener that reads
        // binding.switchText or binding.levelText finds them set.
        binding = new Binding();
        binding.switchText = findViewById(R.id.switchText);
        binding.levelText = findViewById(R.id.levelText);
        // Array order fixes the index each listener gets: speed 0, size 1, switchText 2, alpha 3,
        // levelText 4, so reordering it changes the index a row's listener receives.
        int[] rows = {R.id.speed, R.id.size, R.id.switchText, R.id.alpha, R.id.levelText};
        for (int i = 0; i < rows.length; i++) findViewById(rows[i]).setOnClickListener(new SettingDanmuClickListener(this, i));
    }
}
