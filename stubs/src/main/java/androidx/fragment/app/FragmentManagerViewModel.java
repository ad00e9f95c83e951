// Stand-in for androidx.fragment.app.FragmentManagerViewModel: the fragment manager's non-config state.
package androidx.fragment.app;

public class FragmentManagerViewModel extends androidx.lifecycle.ViewModel {
    public final boolean stateAutomaticallySaved;

    public FragmentManagerViewModel(boolean stateAutomaticallySaved) {
        this.stateAutomaticallySaved = stateAutomaticallySaved;
    }
}
