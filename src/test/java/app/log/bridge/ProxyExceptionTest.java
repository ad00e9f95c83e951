/*
 * Exercises ProxyException, whose behaviour depends on the integer given to its constructor. The
 * same class acts as a subtitle factory, a parcel encoder, a logger and several small helpers.
 * Tests mostly use instances built with 0 and 6, plus a few other numbers for the error cases.
 * Robolectric provides Parcel, Bundle and Log.
 */
package app.log.bridge;

import static org.junit.Assert.*;
import android.os.*;
import descriptor.Descriptor;
import java.io.ByteArrayInputStream;
import java.util.List;
import java.util.logging.Level;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ProxyExceptionTest {
	final ProxyException p = new ProxyException(0), p6 = new ProxyException(6);
	@Test
	public void subtitleFactory() {
		Descriptor vtt = new Descriptor("text/vtt", null);
		assertTrue(p6.supportsFormat(new Descriptor("", null)));
		assertFalse(p6.supportsFormat(vtt) || p.supportsFormat(vtt));
		// blank MIME literals: no name reaches a parser
		assertThrows(IllegalArgumentException.class, () -> p6.getLevelCode(vtt));
		assertThrows(IllegalArgumentException.class, () -> p6.createSinkFor(new Descriptor(null, null)));
		// Instance 0 gives level code 1 for text/vtt but cannot create a sink for it.
		assertEquals(1, p.getLevelCode(vtt));
		assertThrows(IllegalStateException.class, () -> p.createSinkFor(vtt));
	}
	@Test
	public void cuesToParcelBytes() {
		// Encodes a time and a cue list into the marshalled bytes of a Parcel holding a Bundle,
		// which the test then reads back.
		byte[] b = ProxyException.toParcelBytes(5L, List.of("a", "b"));
		Parcel parcel = Parcel.obtain();
		parcel.unmarshall(b, 0, b.length);
		parcel.setDataPosition(0);
		Bundle bundle = parcel.readBundle();
		// blank keys: the time overwrites the cue list
		assertEquals(1, bundle.size());
		assertEquals(5L, bundle.getLong(""));
	}
	@Test
	public void logging() {
		// println takes an Android priority directly; printLog maps WARNING to 5 and FINE to 3 and
		// logs nothing for OFF, so three entries appear.
		p.println(4, null, "hi");
		p.printLog(Level.WARNING, "w");
		p.printLog(Level.OFF, "off");
		p.printLogWithTrace(Level.FINE, "t", new Error("boom"));
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("");
		assertEquals(3, logs.size());
		assertEquals("" + 4 + 5 + 3, "" + logs.get(0).type + logs.get(1).type + logs.get(2).type);
		// The traced entry is the message followed directly by the throwable's stack trace.
		assertTrue(logs.get(2).msg.startsWith("tjava.lang.Error"));
		assertThrows(NullPointerException.class, () -> p.println(4, "t", null));
		// SEVERE maps to 6, the Android ERROR priority.
		assertEquals(6, ProxyException.toAndroidPriority(Level.SEVERE));
	}
	@Test
	public void smallRoles() throws Exception {
		assertTrue(p.create() instanceof codec.ByteCodec);
		assertThrows(RuntimeException.class, () -> new ProxyException(3).create());
		assertFalse(p.next());
		assertThrows(java.util.NoSuchElementException.class, p::nextLong);
		assertTrue(p.createSink(1, 1) instanceof logging.NullSink);
		assertThrows(UnsupportedOperationException.class, () -> new ProxyException(23).createSink(1, 1));
		assertSame(named.NamedLookup.INSTANCE, p.forName("x"));
		// readFirstLine parses only the first line as a timestamp and returns epoch milliseconds;
		// the rest of the stream is ignored.
		assertEquals(1704067200000L, p.readFirstLine(null, new stream.StreamSource(new ByteArrayInputStream("2024-01-01T00:00:00Z\nx".getBytes()))));
		assertEquals(0, p.getCount(new slot.Slot()));
		// isBuffered casts its argument, so a String fails with ClassCastException.
		assertThrows(ClassCastException.class, () -> p.isBuffered("x"));
		assertEquals(42, p.passThrough(42));
	}
}
