// Stand-in for androidx RecyclerView: holds its adapter and relays the adapter's change notices as a layout request.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class RecyclerView extends FrameLayout {

    private Adapter adapter;

    public RecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(Adapter adapter) {
        this.adapter = adapter;
        adapter.view = this;
        requestLayout();
    }

    public int scrollPosition;

    public void smoothScrollToPosition(int position) {
        // Only stores the position; the real RecyclerView passes it to its layout manager to
        // scroll.
        scrollPosition = position;
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public String exceptionLabel() {
        return " " + super.toString() + ", adapter:" + adapter + ", context:" + getContext();
    }

    public boolean isComputingLayout() {
        return isInLayout();
    }

    public abstract static class Adapter {

        public RecyclerView view;

        public abstract int getItemCount();

        public void notifyRangeChanged(int start, int count) {
            if (view != null) view.requestLayout();
        }
    }
}
