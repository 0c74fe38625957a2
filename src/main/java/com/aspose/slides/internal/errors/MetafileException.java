package com.aspose.slides.internal.errors;

/**
 * Thrown when a metafile record cannot be written or read consistently.
 */
public class MetafileException extends com.aspose.slides.exceptions.Exception {
    public MetafileException() {
    }

    public MetafileException(String message) {
        super(message);
    }

    public MetafileException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
