// Stand-in for Glide's manager.LifecycleListener.
package com.bumptech.glide.manager;

public interface LifecycleListener {
    void onStart();
}
