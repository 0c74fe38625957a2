package com.aspose.slides.internal.colorerrors;

/**
 * Thrown when a chain of colour profiles cannot be joined into one transform.
 */
public class ColorProfileException extends com.aspose.slides.exceptions.Exception {
    public ColorProfileException() {
        super("The colour profiles cannot be joined into a transform.");
    }

    public ColorProfileException(String message) {
        super(message);
    }
}
