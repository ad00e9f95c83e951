/*
 * Performs deferred actions on the video screen, and the mode given at construction selects which.
 * Mode 0 calls updateVisibility(true), and mode 1 recomputes item sizes and rebinds the lists.
 * Mode 2 focuses the control panel and schedules delayedTask, mode 3 switches the drawer mode and
 * refreshes the layout, and any other mode updates the status. Each run reads the activity's
 * fields at the moment it executes, not values captured at construction.
 */
package listeners;

import androidx.recyclerview.widget.RecyclerView;

import com.fongmi.android.tv.App;
import com.fongmi.android.tv.ui.activity.VideoActivity;
import com.fongmi.android.tv.ui.adapter.EpisodeAdapter;

import obfuse.NPStringFog;

public final class VideoActionRunnable implements Runnable {
    public final int mode;
    public final VideoActivity activity;

    public VideoActionRunnable(VideoActivity activity, int action) {
        this.mode = action;
        this.activity = activity;
    }

    @Override
    public final void run() {
        VideoActivity videoActivity = this.activity;
        switch (this.mode) {
            case 0:
                videoActivity.updateVisibility(true);
                return;
            case 1:
                // Recompute item sizes for the current column setting and rebind the lists
                videoActivity.layoutPending = false;
                adapters.ItemSizer sizer = videoActivity.mainSizer;
                String columnKey = NPStringFog.decode("");
                // A column setting of 0 maps to size index 2. Any other value, including the
                // default 1, maps to 4, and the same mapping feeds both width and height of the
                // main sizer.
                sizer.width = videoActivity.getItemWidth(com.github.catvod.utils.Prefs.getInt(columnKey, 1) == 0 ? 2 : 4);
                videoActivity.mainSizer.size = videoActivity.getItemHeight(com.github.catvod.utils.Prefs.getInt(columnKey, 1) == 0 ? 2 : 4);
                // Each list passes its own index to getItemWidth or getItemHeight: 1 for episodes,
                // 3 for the grid, 0 for rows and 5 for columns.
                videoActivity.episodeAdapter.itemWidth = videoActivity.getItemWidth(1);
                videoActivity.gridSizer.width = videoActivity.getItemWidth(3);
                videoActivity.rowSizer.size = videoActivity.getItemWidth(0);
                videoActivity.gridSizer.height = videoActivity.getItemHeight(3);
                videoActivity.colSizer.size = videoActivity.getItemHeight(5);
                binder.AdapterBinder.attach(videoActivity.binding.sourceList, videoActivity.sourceAdapter);
                RecyclerView recyclerView = videoActivity.binding.episodeList;
                EpisodeAdapter episodeAdapter = videoActivity.episodeAdapter;
                // RecyclerView rejects adapter change notifications while it is computing a
                // layout. The episode rows are therefore refreshed only outside a layout pass, and
                // when skipped nothing here retries.
                if (!recyclerView.isComputingLayout()) episodeAdapter.notifyRangeChanged(0, episodeAdapter.getItemCount());
                binder.AdapterBinder.attach(videoActivity.binding.qualityList, videoActivity.qualityAdapter);
                binder.AdapterBinder.attach(videoActivity.getPartList(), videoActivity.partAdapter);
                binder.AdapterBinder.attach(videoActivity.binding.quickList, videoActivity.quickAdapter);
                return;
            case 2:
                util.ViewUtil.requestFocus(videoActivity.binding.control.panel);
                // delayedTask runs 1000 ms after focus has been requested on the control panel.
                App.post(videoActivity.delayedTask, 1000L);
                return;
            case 3:
                videoActivity.binding.drawer.setMode(3);
                videoActivity.refreshLayout();
                return;
            default:
                videoActivity.statusUpdater.update();
                return;
        }
    }
}
