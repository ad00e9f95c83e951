/*
 * Collects integer flags as set bits in a BitSet; a negative flag throws.
 */
package app.media;

import java.util.BitSet;

public final class FlagSetBuilder {
    public final BitSet flags = new BitSet();

    public FlagSetBuilder(int kind) {
    }

    public void add(int flag) {
        flags.set(flag);
    }
}
