// Stand-in for an obfuscated androidx.fragment type: the owner passed beside a GIF frame provider.
package androidx.fragment.app;

public class OoOo0O0oOo0oO0Oo_2 {
}
