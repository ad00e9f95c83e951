// Stand-in for leanback's obfuscated slide calculator interface: the current position and the animated property.
package androidx.leanback.transition;

public interface oOoO0o0oOo0oO0Oo_2 {
    float oOo0oOo0Oo0oO0Oo(android.view.View view);

    android.util.Property oOoOoOo0oOo0o0oO();
}
