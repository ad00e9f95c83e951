// Stand-in for Cling's org.fourthline.cling.model.types.UnsignedIntegerFourBytes: holds its value.
package org.fourthline.cling.model.types;

public final class UnsignedIntegerFourBytes {
    private final Long value;

    public UnsignedIntegerFourBytes(long value) {
        this.value = value;
    }

    public Long getValue() {
        return value;
    }
}
