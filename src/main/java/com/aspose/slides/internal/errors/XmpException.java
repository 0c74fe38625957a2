package com.aspose.slides.internal.errors;

/**
 * Thrown when an XMP packet (header, root, metadata or trailer) is not well formed.
 */
public class XmpException extends com.aspose.slides.exceptions.Exception {
    public XmpException() {
    }

    public XmpException(String message) {
        super(message);
    }

    public XmpException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
