/*
 * Fetches the body of a URL as a string, using one OkHttp client shared by all calls.
 */
package app.data;

import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public final class TextSource {
    public static final OkHttpClient client = new OkHttpClient();

    public static String load(String url) throws IOException {
        // execute blocks until the response arrives, and try-with-resources closes the response
        // after the body has been read.
        try (Response response = client.newCall(new Request.Builder().url(url).build()).execute()) {
            return response.body().string();
        }
    }
}
