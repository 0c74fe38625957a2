package com.aspose.slides.internal.exceptions;

/**
 * Thrown when a structure read from a stream has an invalid size or value.
 */
public class InvalidFormatException extends com.aspose.slides.exceptions.Exception {
    public InvalidFormatException() {
    }

    public InvalidFormatException(String message) {
        super(message);
    }

    public InvalidFormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
