// Stand-in for leanback's dynamic shadow holder: the view with its unfocused and focused z.
package androidx.leanback.widget;

public class ShadowImpl {
    public android.view.View shadowContainer;
    public float normalZ;
    public float focusedZ;
}
