// Stand-in for androidx.fragment's FragmentManager menu provider.
package androidx.fragment.app;

public class FragmentManagerMenuProvider {
    public final FragmentManager fragmentManager;

    public FragmentManagerMenuProvider(FragmentManager manager) {
        this.fragmentManager = manager;
    }
}
