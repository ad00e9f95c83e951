/*
 * Drives WorkerTask, a Runnable whose behaviour follows its constructor arguments. It can run a
 * selector loop for a SelectorManager or an accept loop for a Connector, fan out EmojiCompat init
 * results, play a SearchBar sound, scroll a MaterialCalendar, or forward position and proxy
 * callbacks. The loop tests use real loopback sockets and end the loop from inside the handler by
 * clearing the owner's running flag. Every path records into the seen list.
 */
package app.worker;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;

import androidx.emoji2.text.EmojiCompat;
import androidx.leanback.widget.SearchBar;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.datepicker.MaterialCalendar;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.nio.channels.ServerSocketChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import connector.Connector;
import host.CallbackHost;
import listener.PositionListener;
import proxy.ProxyException;

@RunWith(RobolectricTestRunner.class)
public class WorkerTaskTest {
    private final List<Object> seen = new ArrayList<>();

    @Test
    public void selectorLoopAcceptsOnLoopback() throws Exception {
        // The one-slot array lets the handler lambda reach the manager that is still being
        // constructed.
        SelectorManager[] holder = new SelectorManager[1];
        SelectorManager manager = holder[0] = new SelectorManager(1, channel -> {
            // The worker thread is named sel0 while the loop runs, yet the later name check shows
            // the original name is back after the loop.
            seen.add(Thread.currentThread().getName());
            // Clearing running makes the loop end after this first accepted channel.
            holder[0].running = false;
        });
        ServerSocketChannel server = ServerSocketChannel.open().bind(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        manager.selectSets[0].register(server);
        Thread thread = new Thread(new WorkerTask(manager, 0, 0), "sel");
        thread.start();
        new Socket(InetAddress.getLoopbackAddress(), server.socket().getLocalPort()).close();
        thread.join(5000);
        assertEquals(Arrays.asList("sel0"), seen);
        assertEquals("sel", thread.getName());
        // With selectSets null, run on the test thread must return without throwing, or the test
        // would hang or fail.
        manager.selectSets = null;
        new WorkerTask(manager, 0, 0).run();
        server.close();
    }

    @Test
    public void acceptorLoopFillsAndClearsItsSlot() throws Exception {
        Connector[] holder = new Connector[1];
        Connector connector = holder[0] = new Connector(1, socket -> {
            // While the loop runs, the connector's acceptor slot holds the current thread; once
            // the loop ends, the slot is reset to null.
            seen.add(holder[0].acceptorThreads[0]);
            holder[0].running = false;
        });
        connector.open();
        Thread thread = new Thread(new WorkerTask(connector, 0, 1), "acc");
        thread.start();
        new Socket(InetAddress.getLoopbackAddress(), connector.endpoint.getLocalPort()).close();
        thread.join(5000);
        assertEquals(Arrays.asList(thread), seen);
        assertNull(connector.acceptorThreads[0]);
        assertEquals("acc", thread.getName());
        connector.close();
        // With running set again after close, the task meets a closed endpoint; it must still
        // return and leave the slot null.
        connector.running = true;
        new WorkerTask(connector, 0, 1).run();
        assertNull(connector.acceptorThreads[0]);
    }

    @Test
    public void emojiCallbacksSearchSoundCalendarPositionProxy() throws Exception {
        List<EmojiCompat.InitCallback> callbacks = new ArrayList<>();
        for (int i = 0; i < 2; i++) callbacks.add(new EmojiCompat.InitCallback() {
            @Override public void onInitialized() { seen.add("ok"); }
            @Override public void onFailed(Throwable t) { seen.add("failed"); }
        });
        // Code 1 with no error calls onInitialized on both callbacks, and code 2 calls onFailed on
        // both, giving four entries.
        new WorkerTask(callbacks, 1, (Throwable) null).run();
        new WorkerTask(callbacks, 2, new Exception()).run();
        assertEquals(Arrays.asList("ok", "ok", "failed", "failed"), seen);
        assertThrows(NullPointerException.class, () -> new WorkerTask((List) null, 1, (Throwable) null));

        Context context = RuntimeEnvironment.getApplication();
        SearchBar bar = new SearchBar(context);
        bar.mSoundMap.put(3, bar.mSoundPool.load("/sdcard/open.ogg", 1));
        new WorkerTask(bar, 3, 3).run();
        assertTrue(shadowOf(bar.mSoundPool).wasPathPlayed("/sdcard/open.ogg"));

        MaterialCalendar calendar = new MaterialCalendar(new RecyclerView(context, null));
        new WorkerTask(calendar, 7, 4).run();
        assertEquals(7, calendar.recyclerView.scrollPosition);

        CallbackHost host = new CallbackHost();
        new WorkerTask(host, 3, 5).run();
        // The first run had no listener and added nothing; once a listener is set, position 3 is
        // passed on.
        host.listener = (PositionListener) seen::add;
        new WorkerTask(host, 3, 5).run();
        ProxyException proxy = new ProxyException(null, null, 0);
        proxy.target = (index, code) -> seen.add(index + ":" + code);
        new WorkerTask(proxy).run();
        // Entries 0 to 3 are the emoji results, so positions 4 and 5 hold the listener and proxy
        // results.
        assertEquals(Arrays.asList(3, "-1:4"), seen.subList(4, 6));
    }
}
