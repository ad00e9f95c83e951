/*
 * Exercises PageParser over an HttpFetcher: reading a stream URL straight from JSON, falling back
 * to fetching the page when the JSON has none, pattern-based extraction of embedded JSON, and
 * lookup of a named entry value. The fallback test serves the page from a loopback HttpServer and
 * counts its requests.
 */
package app.parser;

import static org.junit.Assert.*;

import app.http.HttpFetcher;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import okhttp3.OkHttpClient;
import org.junit.Test;
import relay.RequestConfig;

public class PageParserTest {
    /**
     * JUnit creates a new test instance for each test method, so each test gets its own parser on
     * a default RequestConfig and a new OkHttpClient.
     */
    PageParser parser = new PageParser(new HttpFetcher(new RequestConfig(), new OkHttpClient()));

    @Test
    public void resolvesTheStreamUrlFromJson() throws Exception {
        assertEquals("abc.m3u8", parser.resolveStreamUrl(JsonParser.parseString("{'':{'':'abc.m3u8'}}").getAsJsonObject(), "1"));
    }

    @Test
    public void fetchesThePageByIdWhenTheJsonHasNoUrl() throws Exception {
        // A one-element array lets the handler lambda count requests, and the final assertion
        // proves exactly one fetch happened even though resolving fails.
        int[] hits = {0};
        // Port 0 picks a free port, which is read back from the server to build the URL.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", x -> { hits[0]++; x.sendResponseHeaders(200, 1); x.getResponseBody().write('v'); x.close(); });
        server.start();
        // the fetch reaches the page, but the fetcher's blank charset leaves no text to match
        assertThrows(NullPointerException.class, () -> parser.resolveStreamUrl(JsonParser.parseString("{'k':1}").getAsJsonObject(), "http://127.0.0.1:" + server.getAddress().getPort() + "/v"));
        server.stop(0);
        assertEquals(1, hits[0]);
    }

    @Test
    public void blankPatternsHaveNoGroupToExtract() {
        assertThrows(IndexOutOfBoundsException.class, () -> parser.extractJson("<script>{\"url\":\"u\"}</script>"));
        assertThrows(IndexOutOfBoundsException.class, () -> parser.findJsonWrapper("{}"));
    }

    @Test
    public void findsTheNamedEntryValue() {
        assertEquals("", parser.findMatchingValue(JsonParser.parseString("{'':[{'':[{'':'x'},{'':''}]}]}").getAsJsonObject()));
        assertEquals("", parser.findMatchingValue(new com.google.gson.JsonObject()));
    }
}
