// Stand-in for an obfuscated androidx.emoji2 callback type (EmojiProcessor's process callback).
package androidx.emoji2.text;

public interface OoOoOo0O0Oo0o0oO_2 {
    Object oOo0oOo0Oo0oO0Oo();

    boolean oOoOoOo0O0O0oO0o(CharSequence text, int start, int end, OoOoOo0o0OoO0oOo_2 metadata);
}
