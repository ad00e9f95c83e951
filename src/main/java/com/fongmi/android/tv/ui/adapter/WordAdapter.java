/*
 * Adapter over a list of strings; the observer added in the constructor passes each ItemObservable
 * event to notifyRangeChanged, ignoring the event kind and keeping only position and count, and
 * refresh reports the whole list as changed.
 */
package com.fongmi.android.tv.ui.adapter;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import recycler.ItemObservable;

public class WordAdapter extends RecyclerView.Adapter
{
	public final List<String> items = new ArrayList<>();
	public final ItemObservable observable = new ItemObservable();
	public final Object listener;

	public WordAdapter(Object listener)
	{
		this.listener = listener;
		observable.observers.add((kind, position, count) -> notifyRangeChanged(position, count));
	}

	@Override
	public int getItemCount()
	{
		return items.size();
	}

	public void refresh()
	{
		notifyRangeChanged(0, items.size());
	}
}
