package com.aspose.slides.internal.errors;

/**
 * Inner exception that carries the detail of a malformed image stream.
 */
public class FormatDetailException extends com.aspose.slides.exceptions.Exception {
    public FormatDetailException() {
    }

    public FormatDetailException(String message) {
        super(message);
    }

    public FormatDetailException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
