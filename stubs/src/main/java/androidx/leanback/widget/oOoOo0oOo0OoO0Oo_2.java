// Stand-in for leanback's dynamic shadow holder: the view with its unfocused and focused z.
package androidx.leanback.widget;

public class oOoOo0oOo0OoO0Oo_2 {
    public android.view.View oOoOoOoOoOoOoO0o;
    public float oOo0oOo0Oo0oO0Oo;
    public float oOoOoOo0oOo0o0oO;
}
