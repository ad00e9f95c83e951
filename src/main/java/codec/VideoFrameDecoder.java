/*
 * ResourceDecoder that keeps a BitmapPool and a FrameInitializer, both supplied once at
 * construction and exposed as public final fields.
 */
package codec;

public class VideoFrameDecoder implements app.view.util.ResourceDecoder {
    public final pool.BitmapPool bitmapPool;
    public final retriever.FrameInitializer initializer;

    public VideoFrameDecoder(pool.BitmapPool bitmapPool, retriever.FrameInitializer initializer) {
        this.bitmapPool = bitmapPool;
        this.initializer = initializer;
    }
}
