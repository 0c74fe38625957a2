package com.aspose.slides.internal.errors;

/**
 * Thrown when bitmap bits do not fit the record that carries them.
 */
public class InvalidBitsException extends com.aspose.slides.exceptions.Exception {
    public InvalidBitsException() {
    }

    public InvalidBitsException(String message) {
        super(message);
    }

    public InvalidBitsException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
