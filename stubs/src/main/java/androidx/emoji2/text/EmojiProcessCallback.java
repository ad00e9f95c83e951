// Stand-in for androidx.emoji2's EmojiProcessor process callback.
package androidx.emoji2.text;

public interface EmojiProcessCallback {
    Object getResult();

    boolean handleEmoji(CharSequence text, int start, int end, TypefaceEmojiRasterizer metadata);
}
