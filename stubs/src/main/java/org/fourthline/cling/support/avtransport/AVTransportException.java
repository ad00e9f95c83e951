// Stand-in for Cling's org.fourthline.cling.support.avtransport.AVTransportException: an action error with its code.
package org.fourthline.cling.support.avtransport;

import org.fourthline.cling.model.types.ErrorCode;

public class AVTransportException extends Exception {
    private final int errorCode;

    public AVTransportException(ErrorCode errorCode, String message) {
        super(message);
        this.errorCode = errorCode.getCode();
    }

    public int getErrorCode() {
        return errorCode;
    }
}
