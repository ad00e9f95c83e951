// Stand-in for Glide's manager.FrameWaiter (first-frame waiter).
package com.bumptech.glide.manager;

public interface FrameWaiter {
    void registerSelf(android.app.Activity activity);
}
