/*
 * Returns the text of the first site-local IPv4 address found while walking every network
 * interface and its addresses. IPv6 and non-private addresses are skipped. When nothing matches,
 * or enumeration throws, it falls back to the loopback address.
 */
package com.github.catvod.utils;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.util.Collections;

public final class Address {
    public static String local() {
        try {
            for (NetworkInterface ni : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                for (InetAddress a : Collections.list(ni.getInetAddresses())) {
                    if (a instanceof Inet4Address && a.isSiteLocalAddress()) return a.getHostAddress();
                }
            }
        } catch (Exception ignored) {
        }
        return InetAddress.getLoopbackAddress().getHostAddress();
    }
}
