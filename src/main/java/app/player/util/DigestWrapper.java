/*
 * Holds one MessageDigest instance passed in at construction.
 */
package app.player.util;

import java.security.MessageDigest;

public final class DigestWrapper {
    public final MessageDigest digest;
    public DigestWrapper(MessageDigest digest) {
        this.digest = digest;
    }
}
