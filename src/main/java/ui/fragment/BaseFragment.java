/*
 * Inflates the view through a subclass-supplied binding and runs onLazyLoad at most once. The load
 * happens on resume or on a visible hint, whichever comes while the other condition already holds.
 */
package ui.fragment;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {

    /**
     * Set after the first lazy load and never cleared here, which keeps onLazyLoad from running
     * twice.
     */
    public boolean dataLoaded = false;

    public abstract binding.LayoutBinding createBinding(LayoutInflater inflater, ViewGroup container);

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        var binding = createBinding(inflater, container);
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        called = true;

        //Resume时，若已可见，但没有Load过数据，则加载
        if (userVisibleHint && !dataLoaded) {
            onLazyLoad();
            dataLoaded = true;
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        //状态已达到7，且变为可见时，若没有Load过数据，则加载
        if (isVisibleToUser && state >= 7 && !dataLoaded) {
            // Covers the fragment becoming visible after it has already passed the state threshold
            // checked above.
            onLazyLoad();
            dataLoaded = true;
        }
    }

    public void onLazyLoad() {
    }


    @Override
    public final void onDestroyView() {
        // Final, so subclasses put their view teardown in onViewDestroyed instead.
        onViewDestroyed();
    }

    public void onViewDestroyed() {
    }
}
