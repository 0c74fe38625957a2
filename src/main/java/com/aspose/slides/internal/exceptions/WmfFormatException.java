package com.aspose.slides.internal.exceptions;

/**
 * Thrown when WMF data is malformed or a record cannot be read or played.
 */
public class WmfFormatException extends com.aspose.slides.exceptions.Exception {
    public WmfFormatException() {
    }

    public WmfFormatException(String message) {
        super(message);
    }

    public WmfFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
