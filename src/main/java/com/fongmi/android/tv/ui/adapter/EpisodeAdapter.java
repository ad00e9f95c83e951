/*
 * RecyclerView adapter whose item count is the size of its public items list; itemWidth is a plain
 * field that other code sets and reads.
 */
package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

public class EpisodeAdapter extends RecyclerView.Adapter {

    public final List<Object> items = new ArrayList<>();
    public int itemWidth;

    @Override
    public int getItemCount() {
        return items.size();
    }
}
