// Stand-in for Glide's RequestManager: joins its lifecycle when built.
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.LifecycleListener;

public class RequestManager implements LifecycleListener {
    public final Glide glide;
    public final Lifecycle lifecycle;
    public final Object treeNode;
    public final Context context;
    public boolean started;

    public RequestManager(Glide glide, Lifecycle lifecycle, Object treeNode, Context context) {
        this.glide = glide;
        this.lifecycle = lifecycle;
        this.treeNode = treeNode;
        this.context = context;
        lifecycle.addListener(this);
    }

    @Override
    public void onStart() {
        // Only sets a flag; Glide's manager resumes its paused requests here.
        started = true;
    }
}
