package com.aspose.slides.internal.iccexceptions;

/**
 * Thrown when a profile's connection space is neither XYZ nor Lab.
 */
public class UnsupportedPcsException extends com.aspose.slides.exceptions.Exception {
    public UnsupportedPcsException() {
        super("The ICC profile connection space is not supported.");
    }

    public UnsupportedPcsException(String message) {
        super(message);
    }
}
