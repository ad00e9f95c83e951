// Stand-in for an obfuscated androidx.emoji2 class (an emoji's metadata with its cache flags).
package androidx.emoji2.text;

public class OoOoOo0o0OoO0oOo_2 {
    public int oOoOoOo0oOo0o0oO;
}
