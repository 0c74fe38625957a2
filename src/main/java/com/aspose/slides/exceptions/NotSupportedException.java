/*
 * Signals a method that is not supported; without arguments it supplies a fixed message, otherwise
 * the caller's message and an optional cause.
 */
package com.aspose.slides.exceptions;

public class NotSupportedException extends SystemException {
    public NotSupportedException() {
        super("Specified method is not supported.");
    }

    public NotSupportedException(String message) {
        super(message);
    }

    public NotSupportedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
