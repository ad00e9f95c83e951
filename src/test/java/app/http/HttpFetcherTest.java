/*
 * Runs HttpFetcher against a local JDK HttpServer on an ephemeral port. The server records the
 * User-Agent and Referer it receives and answers by path: /404 gets status 404, /empty gets no
 * body, and any other path gets a three-byte body. The test checks that headers from both the
 * config and the request arrive. Failures come back inside the returned ProxyException instead of
 * being thrown, except the POST case. Connections from failed answers go back to the OkHttp pool.
 */
package app.http;

import static org.junit.Assert.*;

import android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2;
import com.sun.net.httpserver.HttpServer;
import java.io.UnsupportedEncodingException;
import java.net.InetSocketAddress;
import java.util.*;
import okhttp3.OkHttpClient;
import org.junit.Test;
import proxy.ProxyException;
import relay.HttpException;
import relay.RequestConfig;

public class HttpFetcherTest {
    @Test
    public void fetchesWithHeadersAndWrapsFailures() throws Exception {
        Map<String, String> seen = new HashMap<>();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> {
            seen.put("ua", x.getRequestHeaders().getFirst("User-Agent"));
            seen.put("ref", x.getRequestHeaders().getFirst("Referer"));
            String path = x.getRequestURI().getPath();
            // A length of -1 tells HttpServer to send no body at all, which is what the /empty
            // path relies on.
            x.sendResponseHeaders(path.equals("/404") ? 404 : 200, path.equals("/empty") ? -1 : 3);
            if (!path.equals("/empty")) x.getResponseBody().write("a\nb".getBytes());
            x.close();
        });
        server.start();
        String base = "http://127.0.0.1:" + server.getAddress().getPort();
        RequestConfig config = new RequestConfig();
        config.headers.put("User-Agent", "UA");
        OkHttpClient client = new OkHttpClient();
        HttpFetcher fetcher = new HttpFetcher(config, client);
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Referer", "r");
        // Headers from the RequestConfig and from the request object are both sent on the same
        // request.
        ProxyException ok = fetcher.execute(new oOoOo0o0OoO0Oo0o_2(base + "/a", headers));
        assertEquals("UA", seen.get("ua"));
        assertEquals("r", seen.get("ref"));
        // the body's charset name is blank, so reading it fails and the result holds that error
        assertTrue(ok.error instanceof UnsupportedEncodingException);
        assertNull(ok.getResult());
        // A 404 and an answer with no body both come back as HttpException inside the result
        // rather than being thrown.
        assertTrue(fetcher.execute(new oOoOo0o0OoO0Oo0o_2(base + "/404", null)).error instanceof HttpException);
        assertTrue(fetcher.execute(new oOoOo0o0OoO0Oo0o_2(base + "/empty", null)).error instanceof HttpException);
        // every failed answer gives its connection back to the pool
        assertEquals(1, client.connectionPool().connectionCount());
        assertEquals(1, client.connectionPool().idleConnectionCount());
        oOoOo0o0OoO0Oo0o_2 post = new oOoOo0o0OoO0Oo0o_2(base + "/a", null);
        post.oOoOoOo0oO0oO0o0 = "body"; // the POST media type is blank
        // Unlike the failures above, this one is thrown from execute instead of being stored in
        // the result.
        assertThrows(IllegalArgumentException.class, () -> fetcher.execute(post));
        server.stop(0);
    }
}
