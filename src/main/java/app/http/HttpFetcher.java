/*
 * Sends one HTTP request through a shared OkHttpClient and reads the whole response body as text.
 * execute builds the request with buildRequest, which merges the configured default headers with
 * per-request ones, and posts a body when one is given. It then returns the text or the failure
 * wrapped in a ProxyException, which serves as a result holder. The config's gzip flag is read
 * both when headers are built and when the body is read.
 */
package app.http;

import relay.HttpException;
import relay.RelayException;
import relay.RequestConfig;

import proxy.ProxyException;

import android.support.v4.media.session.oOoOo0o0OoO0Oo0o_2;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import result.ResultWrapper;

import obfuse.NPStringFog;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public final class HttpFetcher implements CompatUtils {
    public final OkHttpClient client;
    public final RequestConfig config;

    public HttpFetcher(RequestConfig config, OkHttpClient httpClient) {
        this.config = config;
        this.client = httpClient;
    }

    /**
     * Returns rather than throws. Success gives a wrapper holding the text and a null error. An
     * IOException or RelayException gives a null value holding the error. Both carry 27.
     */
    public final ProxyException execute(oOoOo0o0OoO0Oo0o_2 request) {
        try {
            StringBuilder sb = new StringBuilder();
            // Starts at zero, so a failed attempt is not repeated.
            int remainingRetries = 0;
            while (true) {
                IOException error = null;
                try {
                    Request.Builder builder = buildRequest((String) request.oOoOoO0oOoO0OoOo,
                            (HashMap) request.oOoO0OoO0oOo0oOo, this.config.gzipEnabled);
                    String body = (String) request.oOoOoOo0oO0oO0o0;
                    if (body != null) {
                        builder.post(RequestBody.create(body, MediaType.get(NPStringFog.decode(""))));
                    }
                    Response response = this.client.newCall(builder.build()).execute();
                    // Only status 200 counts as success; for example, a 204 closes the response
                    // and throws with the code appended.
                    if (response.code() != 200) {
                        response.close();
                        throw new HttpException(NPStringFog.decode("") + response.code());
                    }
                    // OkHttp reports -1 when the length is unknown, so only a body declared empty
                    // is rejected here.
                    if (response.body().contentLength() == 0L) {
                        response.close();
                        throw new HttpException(NPStringFog.decode(""));
                    }
                    // The reader stays null until it exists, so the finally block knows which
                    // resource to close.
                    BufferedReader reader = null;
                    try {
                        InputStream inputStream = response.body().byteStream();
                        // Gzip decoding needs both the config flag and a matching response header;
                        // with the flag off, the stream is read as is.
                        if (this.config.gzipEnabled && NPStringFog.decode("").equals(response.header(""))) {
                            inputStream = new GZIPInputStream(inputStream);
                        }
                        reader = new BufferedReader(new InputStreamReader(inputStream, NPStringFog.decode("")));
                        while (true) {
                            String line = reader.readLine();
                            if (line == null) {
                                break;
                            }
                            // Every line, including the last, gets a trailing newline, so a body
                            // "a\nb" is returned as "a\nb\n".
                            sb.append(line);
                            sb.append('\n');
                        }
                    } finally {
                        // Closing the reader closes the underlying body stream; without a reader,
                        // the response itself is closed.
                        if (reader != null) {
                            try {
                                reader.close();
                            } catch (IOException ignored) {
                            }
                        } else {
                            response.close();
                        }
                    }
                } catch (IOException e) {
                    error = e;
                    remainingRetries--;
                }
                if (error != null && remainingRetries > 0) {
                    continue;
                }
                if (error != null) {
                    return new ProxyException(null, error, 27);
                }
                return new ProxyException(new ResultWrapper(sb.toString()), null, 27);
            }
        } catch (RelayException e) {
            return new ProxyException(null, e, 27);
        }
    }

    /**
     * Config headers are added first and per-request ones after. addHeader appends, so a name
     * present in both is sent twice rather than replaced.
     */
    public final Request.Builder buildRequest(String url, HashMap<String, String> headers, boolean gzipEnabled) {
        Request.Builder builder = new Request.Builder().url(url);
        for (Map.Entry<String, String> entry : this.config.headers.entrySet()) {
            builder.addHeader(entry.getKey(), entry.getValue());
        }
        if (headers != null) {
            for (Map.Entry<String, String> headerEntry : headers.entrySet()) {
                builder.addHeader(headerEntry.getKey(), headerEntry.getValue());
            }
        }
        // This header is added only when the flag is on, matching the decoding check in execute.
        if (gzipEnabled) {
            builder.addHeader(NPStringFog.decode(""), "");
        }
        return builder;
    }
}
