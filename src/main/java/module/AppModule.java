package module;

public interface AppModule {
    void registerComponents(android.content.Context context, com.bumptech.glide.oOo0oOo0Oo0oO0Oo_2 glide, com.bumptech.glide.OoOoO0O0o0oOoO0O registry);
}
