// Stand-in for androidx.fragment's FragmentManager menu provider.
package androidx.fragment.app;

public class oOoOoO0O0o0O0o0o_2 {
    public final FragmentManager oOoOoOoOoOoOoO0o;

    public oOoOoO0O0o0O0o0o_2(FragmentManager manager) {
        this.oOoOoOoOoOoOoO0o = manager;
    }
}
