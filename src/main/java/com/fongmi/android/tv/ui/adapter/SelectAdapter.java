/*
 * RecyclerView adapter over a public item list whose viewType can be toggled between two values.
 */
package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class SelectAdapter extends RecyclerView.Adapter {

    public final List<Object> items = new ArrayList<>();
    public int viewType = 1;

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Does nothing unless flip is true; otherwise it swaps viewType between 1 and 3, so the first
     * flip from the initial 1 gives 3, and reports items from position 0 through getItemCount() as
     * changed.
     */
    public void update(boolean flip) {
        if (!flip) return;
        viewType = viewType == 3 ? 1 : 3;
        notifyRangeChanged(0, getItemCount());
    }
}
