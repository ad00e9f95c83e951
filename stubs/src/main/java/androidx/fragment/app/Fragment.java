// Stand-in for androidx.fragment's Fragment: state, visibility hint and view callbacks, driven by a host container.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class Fragment {
    public int state = -1;
    public boolean userVisibleHint = true;
    public boolean called;
    public View view;

    public View onCreateView(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
    public void onResume() {
        called = true;
    }
    public void setUserVisibleHint(boolean isVisibleToUser) {
        userVisibleHint = isVisibleToUser;
    }
    public void onDestroyView() {
    }
    public void attach(ViewGroup container) {
        state = 1;
        view = onCreateView(LayoutInflater.from(container.getContext()), container);
        if (view != null) container.addView(view);
        // Jumps from created to started and resumed, calling no onCreate, onViewCreated or onStart
        // as AndroidX Fragment does.
        state = 5;
        resume();
    }
    public void resume() {
        called = false;
        state = 7;
        onResume();
        if (!called) throw new IllegalStateException("onResume did not call through");
    }
    public void destroyView() {
        state = 1;
        onDestroyView();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
