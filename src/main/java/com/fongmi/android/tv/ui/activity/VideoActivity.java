/*
 * Video screen that copies its views into a hand-built Binding, attaches the episode adapter, and
 * sends lifecycle, configuration and menu-key events to VideoActionRunnable tasks through
 * App.post. Each task gets an integer code: refreshLayout posts 1, the menu key 2, a configuration
 * change 3 and onResume 4, while code 0 lives in delayedTask. Layout refreshes are coalesced
 * through layoutPending. The five option buttons share one OverlayAction that starts out pointing
 * at the source list and its adapter.
 */
package com.fongmi.android.tv.ui.activity;

import android.app.Activity;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.adapter.EpisodeAdapter;
import com.fongmi.android.tv.ui.adapter.SelectAdapter;
import com.xhfy.live.R;

import java.util.Date;

import adapters.ItemSizer;
import app.ui.listener.OptionClickListener;
import listeners.VideoActionRunnable;
import overlay.OverlayAction;

public class VideoActivity extends Activity {

    public boolean subtitleEnabled;
    public danmakuconfig.DisplayContext danmakuContext = new danmakuconfig.DisplayContext();
    public Binding binding;
    /**
     * Set when refreshLayout posts its task; nothing here clears it, and until it is reset to
     * false refreshLayout posts nothing.
     */
    public boolean layoutPending;
    public final ItemSizer mainSizer = new ItemSizer(), gridSizer = new ItemSizer(), rowSizer = new ItemSizer(), colSizer = new ItemSizer();
    public final EpisodeAdapter episodeAdapter = new EpisodeAdapter();
    public final SelectAdapter sourceAdapter = new SelectAdapter(), qualityAdapter = new SelectAdapter(), partAdapter = new SelectAdapter(), quickAdapter = new SelectAdapter();
    /**
     * Built once with code 0, so every user of delayedTask shares the same Runnable instance.
     */
    public final Runnable delayedTask = new VideoActionRunnable(this, 0);
    public final Status statusUpdater = new Status();
    public final OverlayAction options = new OverlayAction();

    public static final class Binding {
        public DrawerLayout drawer;
        public RecyclerView sourceList, episodeList, qualityList, partList, quickList;
        public final Control control = new Control();
        public master.flame.danmaku.ui.widget.DanmakuView danmaku;
    }

    public static final class Control {
        public View panel;
    }

    /**
     * Inner rather than static so it can call findViewById and use the activity as context; update
     * writes the current time in the device's 12- or 24-hour format to the status TextView.
     */
    public final class Status {
        public void update() {
            ((TextView) findViewById(R.id.status)).setText(DateFormat.getTimeFormat(VideoActivity.this).format(new Date()));
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video);
        binding = new Binding();
        binding.drawer = findViewById(R.id.drawer);
        binding.sourceList = findViewById(R.id.sourceList);
        binding.episodeList = findViewById(R.id.episodeList);
        binding.qualityList = findViewById(R.id.qualityList);
        binding.partList = findViewById(R.id.partList);
        binding.quickList = findViewById(R.id.quickList);
        binding.control.panel = findViewById(R.id.panel);
        binding.danmaku = findViewById(R.id.danmaku);
        binding.episodeList.setAdapter(episodeAdapter);
        // options starts bound to the source adapter and source list.
        options.adapter = sourceAdapter;
        options.view = binding.sourceList;
        // The array position becomes the OptionClickListener index: optionFlip 0, optionList 1,
        // optionGrid 2, optionFirst 3, optionSecond 4.
        int[] optionViews = {R.id.optionFlip, R.id.optionList, R.id.optionGrid, R.id.optionFirst, R.id.optionSecond};
        for (int i = 0; i < optionViews.length; i++) findViewById(optionViews[i]).setOnClickListener(new OptionClickListener(options, i));
        // Called only after every view has been looked up; the layout work is posted rather than
        // run here.
        refreshLayout();
    }

    @Override
    protected void onResume() {
        super.onResume();
        App.post(new VideoActionRunnable(this, 4));
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        App.post(new VideoActionRunnable(this, 3));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the menu key is consumed: it posts code 2 and returns true so the event goes no
        // further, while every other key falls through to the default handling.
        if (keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyDown(keyCode, event);
        App.post(new VideoActionRunnable(this, 2));
        return true;
    }

    public void updateVisibility(boolean visible) {
        binding.control.panel.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Splits the screen width into count + 1 equal slots, so 1920 px with count 3 gives 480; count
     * must not be -1, which would divide by zero.
     */
    public int getItemWidth(int count) {
        return getResources().getDisplayMetrics().widthPixels / (count + 1);
    }

    /**
     * Keeps a 16:9 ratio to the width, multiplying before dividing: width 480 gives 480 * 9 / 16 =
     * 270, rounded down by integer division.
     */
    public int getItemHeight(int count) {
        return getItemWidth(count) * 9 / 16;
    }

    public RecyclerView getPartList() {
        return binding.partList;
    }

    public void refreshLayout() {
        // Ignores the call while a refresh is already pending, so a burst of calls posts a single
        // code-1 task.
        if (layoutPending) return;
        layoutPending = true;
        App.post(new VideoActionRunnable(this, 1));
    }
}
