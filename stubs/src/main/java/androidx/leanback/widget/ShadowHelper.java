// Stand-in for leanback's ShadowHelper: holds the shared outline provider.
package androidx.leanback.widget;

public final class ShadowHelper {
    public static final OpaqueRectOutlineProvider OUTLINE_PROVIDER = new OpaqueRectOutlineProvider();
}
