// Stand-in for androidx.emoji2's TypefaceEmojiRasterizer: an emoji's metadata with its cache flags.
package androidx.emoji2.text;

public class TypefaceEmojiRasterizer {
    public int cache;
}
