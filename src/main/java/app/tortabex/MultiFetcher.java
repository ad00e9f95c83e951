/*
 * Runs a list of fetchers one after another until one of them yields data. This object is the
 * callback for each child fetcher. Non-null data goes straight to the outer callback, while a
 * failure or null data moves `currentIndex` on to the next fetcher. Failures build up in a list
 * borrowed from `listPool`, and once the last fetcher has failed they are reported together.
 * `loadData` must run before any child callback arrives, and `cleanup` returns the list to the
 * pool.
 */
package app.tortabex;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import fetch.FetchException;
import obfuse.NPStringFog;
import pool.ListPool;
import util.Preconditions;

public final class MultiFetcher implements DataFetcher, DataFetcher.DataCallback {
    public final List fetchers;
    public final ListPool listPool;
    public int currentIndex;
    public DataCallback callback;
    public boolean isCancelled;
    public List exceptions;
    public Priority priority;

    public MultiFetcher(ArrayList fetchers, ListPool pool) {
        this.listPool = pool;
        // An empty list is rejected because `getDataClass` and `getDataSource` read element 0, and
        // `startNextOrFail` bounds the index by size minus one.
        if (fetchers.isEmpty()) {
            throw new IllegalArgumentException(NPStringFog.decode(""));
        }
        this.fetchers = fetchers;
        this.currentIndex = 0;
    }

    @Override
    public final void cancel() {
        // The flag is set before the children are cancelled, so a callback that arrives late makes
        // `startNextOrFail` stop rather than start another fetcher. Every child is cancelled, not
        // only the current one.
        this.isCancelled = true;

        DataFetcher fetcher;
        for (Iterator iterator = this.fetchers.iterator(); iterator.hasNext(); fetcher.cancel()) {
            fetcher = (DataFetcher) iterator.next();
        }
    }

    @Override
    public final Class getDataClass() {
        // The answer always comes from fetcher 0, whichever fetcher is currently running.
        return ((DataFetcher) this.fetchers.get(0)).getDataClass();
    }

    @Override
    public final void cleanup() {
        // Returning the list to the pool and nulling the field makes the next `loadData` acquire a
        // fresh list. Every child fetcher is also cleaned up.
        List exceptions = this.exceptions;
        if (exceptions != null) {
            this.listPool.release(exceptions);
        }

        this.exceptions = null;

        DataFetcher fetcher;
        for (Iterator iterator = this.fetchers.iterator(); iterator.hasNext(); fetcher.cleanup()) {
            fetcher = (DataFetcher) iterator.next();
        }
    }

    @Override
    public final int getDataSource() {
        return ((DataFetcher) this.fetchers.get(0)).getDataSource();
    }

    @Override
    public final void loadData(Priority priority, DataCallback callback) {
        this.priority = priority;
        this.callback = callback;
        // The list is acquired only once per run, so when `startNextOrFail` calls back in, the
        // same list keeps collecting failures from earlier fetchers.
        if (this.exceptions == null) this.exceptions = (List) this.listPool.acquire();
        ((DataFetcher) this.fetchers.get(this.currentIndex)).loadData(priority, (DataCallback) this);
        // If `cancel` ran while the child was starting, cancelling again also stops the fetcher
        // that was just started.
        if (this.isCancelled) {
            this.cancel();
        }

    }

    @Override
    public final void onDataReady(Object data) {
        if (data != null) {
            this.callback.onDataReady(data);
        } else {
            // Null data counts as a failure, but no exception is added for it.
            this.startNextOrFail();
        }

    }

    @Override
    public final void onLoadFailed(Exception e) {
        List exceptions = this.exceptions;
        // A failure that arrives before `loadData`, or after `cleanup`, fails this check.
        Preconditions.checkNotNull(exceptions, NPStringFog.decode(""));
        exceptions.add(e);
        this.startNextOrFail();
    }

    // Moves on to the next fetcher, or reports every collected failure once all have been tried.
    public final void startNextOrFail() {
        if (this.isCancelled) {
            return;
        }

        // With three fetchers, failures at index 0 and then 1 advance the index to 2. A failure
        // there finds 2 < 2 false and reports.
        if (this.currentIndex < this.fetchers.size() - 1) {
            ++this.currentIndex;
            this.loadData(this.priority, this.callback);
        } else {
            Preconditions.checkNotNull(this.exceptions);
            DataCallback callback = this.callback;
            // The copy keeps the reported causes intact after `cleanup` hands the pooled list
            // back.
            ArrayList causes = new ArrayList(this.exceptions);
            callback.onLoadFailed(new FetchException(NPStringFog.decode(""), causes));
        }

    }
}
