/*
 * Tests MultiFetcher, which tries a list of Glide DataFetchers in order. A failure or a null
 * result moves on to the next fetcher, and the first non-null data goes to the callback. When
 * every fetcher fails, a single FetchException carrying all the causes is reported instead.
 * cleanup and cancel reach every wrapped fetcher, and once cancelled, loadData delivers nothing.
 */
package app.tortabex;

import static org.junit.Assert.*;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import fetch.FetchException;
import java.util.*;
import org.junit.Test;
import pool.ListPool;

public class MultiFetcherTest {
    /**
     * Answers at once, inside loadData: an Exception payload is reported as a failure, and
     * anything else, null included, as data. Each kind of call is counted.
     */
    static class Fake implements DataFetcher {
        final Object data;
        int loads, cancels, cleanups;
        Fake(Object data) { this.data = data; }
        public void loadData(Priority p, DataCallback cb) {
            loads++;
            if (data instanceof Exception) cb.onLoadFailed((Exception) data); else cb.onDataReady(data);
        }
        public void cleanup() { cleanups++; }
        public void cancel() { cancels++; }
        public Class getDataClass() { return String.class; }
        public int getDataSource() { return 2; }
    }

    /**
     * Records every callback in order, so a test can assert that exactly one delivery happened.
     */
    static class Sink implements DataFetcher.DataCallback {
        final List<Object> got = new ArrayList<>();
        public void onDataReady(Object data) { got.add(data); }
        public void onLoadFailed(Exception e) { got.add(e); }
    }

    static MultiFetcher of(Fake... fakes) {
        // List.of is immutable, so the fakes are copied into an ArrayList before being handed
        // over.
        return new MultiFetcher(new ArrayList<>(List.of(fakes)), new ListPool());
    }

    @Test
    public void triesEachFetcherUntilOneDelivers() {
        Fake f1 = new Fake(new Exception("e1")), f2 = new Fake(null), f3 = new Fake("X");
        Sink sink = new Sink();
        MultiFetcher m = of(f1, f2, f3);
        m.loadData(Priority.HIGH, sink);
        // f1 fails and f2 delivers null, which counts as a miss. Only f3's "X" reaches the sink,
        // and f3 is loaded once.
        assertEquals(List.of("X"), sink.got);
        assertEquals(1, f3.loads);
        assertEquals(String.class, m.getDataClass());
        assertEquals(2, m.getDataSource());
        m.cleanup();
        m.cancel();
        // Each of the three fetchers is cleaned up once and cancelled once, so each total is 3.
        assertEquals(3, f1.cleanups + f2.cleanups + f3.cleanups);
        assertEquals(3, f1.cancels + f2.cancels + f3.cancels);
        // An empty fetcher list is rejected when the MultiFetcher is built.
        assertThrows(IllegalArgumentException.class, () -> of());
    }

    @Test
    public void reportsEveryCauseWhenAllFail() {
        Exception e1 = new Exception("e1"), e2 = new Exception("e2");
        Sink sink = new Sink();
        of(new Fake(e1), new Fake(e2)).loadData(Priority.LOW, sink);
        assertEquals(1, sink.got.size());
        // The causes are kept in fetcher order, e1 then e2.
        assertEquals(List.of(e1, e2), ((FetchException) sink.got.get(0)).causes);
        MultiFetcher cancelled = of(new Fake(e1), new Fake("X"));
        // Cancelling before loadData stops any delivery, so the sink still holds only its earlier
        // entry.
        cancelled.cancel();
        cancelled.loadData(Priority.LOW, sink);
        assertEquals(1, sink.got.size());
    }
}
