package com.aspose.slides.internal.crc;

/**
 * Thrown when a checksum does not match the data.
 */
public class CrcException extends com.aspose.slides.exceptions.Exception {
    public CrcException() {
    }

    public CrcException(String message) {
        super(message);
    }

    public CrcException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
