package com.aspose.slides.internal.errors;

/**
 * Thrown when image or metafile object data cannot be processed.
 */
public class ImagingException extends com.aspose.slides.exceptions.Exception {
    public ImagingException() {
    }

    public ImagingException(String message) {
        super(message);
    }

    public ImagingException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
