/*
 * Attaches an adapter to a RecyclerView, or, when it is already attached and no layout is in
 * progress, reports positions 0 to getItemCount as changed.
 */
package binder;

import androidx.recyclerview.widget.RecyclerView;

public final class AdapterBinder {

    public static void attach(RecyclerView view, RecyclerView.Adapter adapter) {
        if (view.getAdapter() != adapter) view.setAdapter(adapter);
        else if (!view.isComputingLayout()) adapter.notifyRangeChanged(0, adapter.getItemCount());
    }
}
