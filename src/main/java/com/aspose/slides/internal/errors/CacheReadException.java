package com.aspose.slides.internal.errors;

/**
 * Thrown when cached pixel data cannot be read back.
 */
public class CacheReadException extends com.aspose.slides.exceptions.Exception {
    public CacheReadException() {
    }

    public CacheReadException(String message) {
        super(message);
    }

    public CacheReadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
