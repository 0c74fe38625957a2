package com.aspose.slides.internal.sockets;

import com.aspose.slides.exceptions.ExternalException;

/**
 * A socket error, with its Windows Sockets error code (for example 10045, operation not
 * supported).
 */
public class SocketException extends ExternalException {
    private final int errorCode;

    public SocketException(int errorCode) {
        super("Socket error " + errorCode);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
