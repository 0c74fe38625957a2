package com.aspose.slides.internal.iccexceptions;

/**
 * Thrown when a profile's transform tag is not a lookup table.
 */
public class InvalidLutTagException extends com.aspose.slides.exceptions.Exception {
    public InvalidLutTagException() {
        super("The ICC transform tag is not a lookup table tag.");
    }

    public InvalidLutTagException(String message) {
        super(message);
    }
}
