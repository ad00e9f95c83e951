/*
 * Does cache work for a settings screen: it either wipes the cache directory or shows its total
 * size. Mode 4 clears the directory on the calling thread and then posts a mode-5 task to the UI
 * thread. Every other mode measures the directory and writes a human-readable size into the cache
 * text view, so those modes must run on the UI thread.
 */
package listeners;

import android.text.format.Formatter;

import com.fongmi.android.tv.ui.activity.SettingActivity;

import java.io.File;

public final class SettingTask implements Runnable {
    public final int mode;
    public final SettingActivity activity;

    public SettingTask(SettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        if (mode == 4) {
            clear(activity.getCacheDir());
            // The follow-up task takes the else branch, so the shown size is refreshed after the
            // wipe.
            activity.runOnUiThread(new SettingTask(activity, 5));
        } else {
            activity.binding.cacheText.setText(Formatter.formatFileSize(activity, size(activity.getCacheDir())));
        }
    }

    /**
     * Deletes children depth-first, so each directory is already empty when its own delete runs;
     * the directory passed in is kept.
     */
    private static void clear(File dir) {
        File[] files = dir.listFiles();
        if (files != null) for (File file : files) {
            clear(file);
            file.delete();
        }
    }

    private static long size(File file) {
        File[] files = file.listFiles();
        // listFiles returns null for a plain file, so a file counts its length and a directory
        // starts at zero; a directory holding files of 10 and 30 bytes sums to 40.
        long size = files == null ? file.length() : 0;
        if (files != null) for (File f : files) size += size(f);
        return size;
    }
}
