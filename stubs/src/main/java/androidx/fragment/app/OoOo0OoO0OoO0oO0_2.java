// Stand-in for androidx.fragment's Fragment: state, visibility hint and view callbacks, driven by a host container.
package androidx.fragment.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class OoOo0OoO0OoO0oO0_2 {
    public int oOo0oO0o0O0O0Oo0 = -1;
    public boolean oOoOoO0oO0oOoOoO = true;
    public boolean oOoOo0o0O0o0O0o0_3;
    public View view;

    public View OoO0oOoO0o0OoOo0(LayoutInflater inflater, ViewGroup container) {
        return null;
    }
    public void OoOo0Oo0oO0O0oOo() {
        oOoOo0o0O0o0O0o0_3 = true;
    }
    public void OoOo0o0OoO0oO0O0(boolean isVisibleToUser) {
        oOoOoO0oO0oOoOoO = isVisibleToUser;
    }
    public void oOoOo0oOoOo0O0oO() {
    }
    public void attach(ViewGroup container) {
        oOo0oO0o0O0O0Oo0 = 1;
        view = OoO0oOoO0o0OoOo0(LayoutInflater.from(container.getContext()), container);
        if (view != null) container.addView(view);
        oOo0oO0o0O0O0Oo0 = 5;
        resume();
    }
    public void resume() {
        oOoOo0o0O0o0O0o0_3 = false;
        oOo0oO0o0O0O0Oo0 = 7;
        OoOo0Oo0oO0O0oOo();
        if (!oOoOo0o0O0o0O0o0_3) throw new IllegalStateException("onResume did not call through");
    }
    public void destroyView() {
        oOo0oO0o0O0O0Oo0 = 1;
        oOoOo0oOoOo0O0oO();
        if (view != null && view.getParent() instanceof ViewGroup) ((ViewGroup) view.getParent()).removeView(view);
        view = null;
    }
}
