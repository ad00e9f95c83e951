/*
 * Checks that ServerListener starts only one accepting thread and ignores a second start, and that
 * the thread ends once its server socket is closed. It also checks that log writes to System.err
 * only while logging is set.
 */
package app.io.pipe;

import static org.junit.Assert.*;
import java.io.*;
import java.net.Socket;
import org.junit.Test;

public class ServerListenerTest {
	@Test
	public void startsOneAcceptingThread() throws Exception {
		ServerListener l = new ServerListener();
		l.startThread();
		ServerThread t = l.thread;
		while (!l.running) Thread.sleep(5);
		l.startThread();
		assertSame(t, l.thread);
		try (Socket s = new Socket("127.0.0.1", l.port)) {
			// The connection is closed without a reply, so the first read reports end of stream.
			assertEquals(-1, s.getInputStream().read());
		}
		l.serverSocket.close();
		t.join(5000);
		assertFalse(t.isAlive());
		assertEquals("", l.toString());
	}
	@Test
	public void logsOnlyWhenLogging() throws Exception {
		PrintStream err = System.err;
		ByteArrayOutputStream buf = new ByteArrayOutputStream();
		// System.err is captured here and restored before the assertion, so other tests are not
		// affected.
		System.setErr(new PrintStream(buf, true));
		ServerListener l = new ServerListener();
		ServerListener.log(l, "a%d", new Object[]{1});
		l.logging = true;
		ServerListener.log(l, "b%d", new Object[]{2});
		System.setErr(err);
		assertEquals("b2", buf.toString());
		ServerListener.closeQuietly(l, null);
	}
}
