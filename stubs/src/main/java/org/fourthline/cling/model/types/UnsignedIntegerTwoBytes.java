// Stand-in for Cling's org.fourthline.cling.model.types.UnsignedIntegerTwoBytes: holds its value.
package org.fourthline.cling.model.types;

public final class UnsignedIntegerTwoBytes {
    private final Long value;

    public UnsignedIntegerTwoBytes(long value) {
        this.value = value;
    }

    public Long getValue() {
        return value;
    }
}
