/*
 * Declares an exception with three constructors, each handing its message and cause unchanged to
 * the base exception.
 */
package com.aspose.slides.internal.exceptions;

/**
 * Thrown when an element cannot be rendered.
 */
public class RenderException extends com.aspose.slides.exceptions.Exception {
    public RenderException() {
    }

    public RenderException(String message) {
        super(message);
    }

    public RenderException(String message, Throwable innerException) {
        // The inner exception keeps the original failure.
        super(message, innerException);
    }
}
