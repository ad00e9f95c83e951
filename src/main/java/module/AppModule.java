/*
 * Registers components into a Glide registry for a given context.
 */
package module;

public interface AppModule {
    void registerComponents(android.content.Context context, com.bumptech.glide.Glide glide, com.bumptech.glide.Registry registry);
}
