package com.aspose.slides.internal.exceptions;

/**
 * Thrown when an EMF+ object cannot be read from its record data.
 */
public class EmfReadException extends com.aspose.slides.exceptions.Exception {
    public EmfReadException() {
    }

    public EmfReadException(String message) {
        super(message);
    }

    public EmfReadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
