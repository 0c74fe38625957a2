/*
 * Exception for invalid metafile data, with three constructors: one with no arguments, one with a
 * message, and one with a message and an inner cause.
 */
package com.aspose.slides.internal.errors;

/**
 * Thrown when metafile data is invalid.
 */
public class InvalidMetafileException extends com.aspose.slides.exceptions.Exception {
    public InvalidMetafileException() {
    }

    public InvalidMetafileException(String message) {
        super(message);
    }

    public InvalidMetafileException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
