/*
 * Resolves host names through system DNS, first swapping in a replacement host from a shared map
 * when one is set.
 */
package net;

import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

public final class HostSelector implements Dns {

    private static final HostSelector INSTANCE = new HostSelector();
    public final Map<String, String> hosts = new HashMap<>();

    public static HostSelector get() {
        return INSTANCE;
    }

    @Override
    public List<InetAddress> lookup(String host) throws UnknownHostException {
        String target = hosts.get(host);
        // A host with no mapping resolves as itself; mapping a to b returns the addresses of b for
        // a.
        return Dns.SYSTEM.lookup(target == null ? host : target);
    }
}
