/*
 * Holds a port number in a package-private static field that set overwrites.
 */
package com.github.catvod;

public final class Proxy {
    static int port;

    public static void set(int port) {
        Proxy.port = port;
    }
}
