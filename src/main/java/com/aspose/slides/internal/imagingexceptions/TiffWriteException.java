package com.aspose.slides.internal.imagingexceptions;

/**
 * Thrown when a TIFF tag cannot be written.
 */
public class TiffWriteException extends com.aspose.slides.exceptions.Exception {
    public TiffWriteException(String message) {
        super(message);
    }
}
