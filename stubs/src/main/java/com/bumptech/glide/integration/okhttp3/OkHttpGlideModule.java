// Stand-in for Glide's OkHttp integration module, listed among the manifest modules.
package com.bumptech.glide.integration.okhttp3;

public class OkHttpGlideModule {
}
