package com.aspose.slides.internal.pdferrors;

/**
 * An error of the PDF writer: a resource or an object that cannot be written.
 */
public class PdfException extends RuntimeException {
    public PdfException(String message) {
        super(message);
    }

    public PdfException(String message, Throwable cause) {
        super(message, cause);
    }
}
