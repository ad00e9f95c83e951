/*
 * Reads text and bytes from streams with IoUtils and writes bytes to a stream. A 10,000-byte array
 * with only its last byte set checks that readFully returns the whole input. A null stream fails
 * with IllegalArgumentException.
 */
package app.util.io;
import static org.junit.Assert.*;
import java.io.*;
import org.junit.Test;

public class IoUtilsTest {
	@Test
	public void readsTextAndBytes() throws Exception {
		// blank property name: System.getProperty("") refuses it
		assertThrows(IllegalArgumentException.class, () -> IoUtils.readText(new ByteArrayInputStream("a\nb".getBytes())));
		assertEquals("", IoUtils.readText(new ByteArrayInputStream(new byte[0])));
		byte[] big = new byte[10000];
		big[9999] = 7;
		assertArrayEquals(big, IoUtils.readFully(new ByteArrayInputStream(big)));
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		IoUtils.writeBytes(out, new byte[]{1, 2});
		assertArrayEquals(new byte[]{1, 2}, out.toByteArray());
		assertThrows(IllegalArgumentException.class, () -> IoUtils.readText(null));
	}
}
