/*
 * Holds one shared HTTP client that resolves names through HostSelector and can be rebuilt with a
 * proxy.
 */
package net;

import android.net.Uri;

import java.net.InetSocketAddress;
import java.net.Proxy;

import okhttp3.OkHttpClient;

public enum HttpClient {
    INSTANCE;

    public OkHttpClient client = new OkHttpClient.Builder().dns(HostSelector.get()).build();

    public void setProxy(String proxy) {
        OkHttpClient.Builder builder = new OkHttpClient.Builder().dns(HostSelector.get());
        Uri uri = Uri.parse(proxy);
        // A string without a host or a positive port gives a client with no proxy. Schemes
        // starting with socks choose SOCKS; any other scheme, even a missing one, chooses HTTP.
        if (uri.getHost() != null && uri.getPort() > 0) {
            Proxy.Type type = String.valueOf(uri.getScheme()).startsWith("socks") ? Proxy.Type.SOCKS : Proxy.Type.HTTP;
            // The proxy address is left unresolved here.
            builder.proxy(new Proxy(type, InetSocketAddress.createUnresolved(uri.getHost(), uri.getPort())));
        }
        client = builder.build();
    }
}
