package com.aspose.slides.internal.errors;

/**
 * Inner exception that tells which part of a TIFF stream was malformed.
 */
public class TiffFormatCause extends com.aspose.slides.exceptions.Exception {
    public TiffFormatCause() {
    }

    public TiffFormatCause(String message) {
        super(message);
    }

    public TiffFormatCause(String message, Throwable innerException) {
        super(message, innerException);
    }
}
