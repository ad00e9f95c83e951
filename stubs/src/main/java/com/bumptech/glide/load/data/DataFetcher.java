// Stand-in for Glide's com.bumptech.glide.load.data.DataFetcher, with the enum-unboxed int data source this build calls.
package com.bumptech.glide.load.data;

import com.bumptech.glide.Priority;

public interface DataFetcher {
    void loadData(Priority priority, DataCallback callback);

    void cleanup();

    void cancel();

    Class getDataClass();

    int getDataSource();

    interface DataCallback {
        void onDataReady(Object data);

        void onLoadFailed(Exception e);
    }
}
