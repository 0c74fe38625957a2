/*
 * Exception type that adds no state or behaviour of its own; each constructor passes its message,
 * and its cause when given, straight to the base exception.
 */
package com.aspose.slides.internal.frameworkerrors;

/**
 * Thrown when image frame data is inconsistent.
 */
public class FrameworkException extends com.aspose.slides.exceptions.Exception {
    public FrameworkException() {
    }

    public FrameworkException(String message) {
        super(message);
    }

    public FrameworkException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
