// Stand-in for Cling's org.fourthline.cling.model.types.ErrorCode: the UPnP action error codes used here.
package org.fourthline.cling.model.types;

public enum ErrorCode {
    INVALID_ARGS(402);

    private final int code;

    ErrorCode(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
