package com.aspose.slides.internal.vba;

/**
 * A VBA project that cannot be read or written.
 */
public class VbaException extends com.aspose.slides.exceptions.Exception {
    public VbaException(String message) {
        super(message);
    }
}
