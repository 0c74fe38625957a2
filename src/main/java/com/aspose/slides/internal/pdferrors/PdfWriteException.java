package com.aspose.slides.internal.pdferrors;

/**
 * An error raised while an object's operators are written to a content stream.
 */
public class PdfWriteException extends PdfException {
    public PdfWriteException(String message) {
        super(message);
    }

    public PdfWriteException(String message, Throwable cause) {
        super(message, cause);
    }
}
