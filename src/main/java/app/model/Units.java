/*
 * Non-instantiable holder for the Content-Length key that commit reads and writes.
 */
package app.model;

import bytes.Key;

public final class Units {
    public static final Key LENGTH = new Key("Content-Length");
    private Units() {
    }
}
