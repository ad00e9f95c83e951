package ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.OoOo0OoO0OoO0oO0_2;

public abstract class BaseFragment extends OoOo0OoO0OoO0oO0_2 {

    public boolean dataLoaded = false;

    public abstract binding.LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View OoO0oOoO0o0OoOo0(LayoutInflater inflater, ViewGroup container) {
        var binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void OoOo0Oo0oO0O0oOo() {
        oOoOo0o0O0o0O0o0_3 = true;

        //Resume时，若已可见，但没有Load过数据，则加载
        if (oOoOoO0oO0oOoOoO && !dataLoaded) {
            onLazyLoad();
            dataLoaded = true;
        }
    }

    @Override
    public void OoOo0o0OoO0oO0O0(boolean isVisibleToUser) {
        super.OoOo0o0OoO0oO0O0(isVisibleToUser);

        //状态已达到7，且变为可见时，若没有Load过数据，则加载
        if (isVisibleToUser && oOo0oO0o0O0O0Oo0 >= 7 && !dataLoaded) {
            onLazyLoad();
            dataLoaded = true;
        }
    }

    public void onLazyLoad() {
    }


    @Override
    public final void oOoOo0oOoOo0O0oO() {
        onViewDestroyed();
    }

    public void onViewDestroyed() {
    }
}
