/*
 * Pairs an AssetManager with an int type; both are fixed at construction.
 */
package app.tortabex;

public class AssetLoaderFactory {
    public final android.content.res.AssetManager assets;
    public final int type;

    public AssetLoaderFactory(android.content.res.AssetManager assets, int type) {
        this.assets = assets;
        this.type = type;
    }
}
