/*
 * Declares an exception with three constructors that pass an optional message and cause to the
 * base exception.
 */
package com.aspose.slides.internal.exceptions;

/**
 * Thrown when a URI cannot be parsed.
 */
public class InvalidUriException extends com.aspose.slides.exceptions.Exception {
    public InvalidUriException() {
    }

    public InvalidUriException(String message) {
        super(message);
    }

    public InvalidUriException(String message, Throwable innerException) {
        // Keeps the underlying failure as the cause.
        super(message, innerException);
    }
}
