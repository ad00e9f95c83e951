/*
 * Checks the output stream that Sink gives over an accepted socket channel: each test serves one
 * loopback connection and reads back everything the client receives. Buffered writes become a 200
 * response with Content-Length. A prepared buffer is sent as-is. An InputStream body is sent with
 * Connection: close. Misuse is refused.
 */
package app.io.pipe;

import static org.junit.Assert.*;
import bytes.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.nio.channels.*;
import org.junit.Test;

public class ProxyExceptionTest {
	interface Job { void run(ProxyException out) throws IOException; }
	static final String OK = "HTTP/1.1 200\r\n";
	/**
	 * The accepted side is closed before reading, so readAllBytes returns once the server side has
	 * closed.
	 */
	static String serve(Job job) throws IOException {
		try (ServerSocketChannel server = ServerSocketChannel.open().bind(new InetSocketAddress("127.0.0.1", 0));
			 SocketChannel client = SocketChannel.open(server.getLocalAddress())) {
			try (SocketChannel conn = server.accept()) {
				job.run(new Sink(conn).getOutputStream());
			}
			// ISO-8859-1 maps each byte to one char, so binary zeros compare exactly.
			return new String(client.socket().getInputStream().readAllBytes(), "ISO-8859-1");
		}
	}
	@Test
	public void writesPrintsAndCloses() throws IOException {
		assertEquals(OK + "Content-Length: 4\r\n\r\nabcd", serve(out -> {
			out.write("abc".getBytes());
			out.write('d');
			out.close();
			// Writing after close throws IOException.
			assertThrows(IOException.class, () -> out.write(1));
		}));
		assertEquals(OK + "Content-Length: 2\r\n\r\nhi", serve(out -> { out.print("hi"); out.close(); }));
	}
	@Test
	public void preparedResponseAndBodies() throws IOException {
		assertEquals("RAW", serve(out -> {
			out.prepare(new ByteBuf("RAW"));
			// A second prepare is refused with IllegalStateException.
			assertThrows(IllegalStateException.class, () -> out.prepare(new ByteBuf("x")));
			out.close();
		}));
		assertEquals(OK + "Content-Length: 2\r\n\r\nhi", serve(out -> out.writeStream(new content.Body() {
			public long length() { return 2; }
			public Object payload() { return new ByteBuf("hi"); }
			public void release() { }
		})));
		byte[] big = new byte[20000];
		// The stream body is sent without Content-Length, and the response announces Connection:
		// close instead.
		assertEquals(OK + "Connection: close\r\n\r\n" + new String(big), serve(out -> out.writeStream(new ByteArrayInputStream(big))));
	}
	@Test
	public void refusals() throws IOException {
		serve(out -> {
			// A plain String is not an accepted body type.
			assertThrows(IllegalArgumentException.class, () -> out.writeStream("text"));
			out.write(1);
			// Once bytes have been written, a stream body is refused.
			assertThrows(IllegalStateException.class, () -> out.writeStream(new ByteArrayInputStream(new byte[1])));
			out.sink.channel.socket.close();
			// After the underlying socket closes, a write fails with ChannelException.
			assertThrows(ChannelException.class, () -> out.write(2));
		});
	}
}
