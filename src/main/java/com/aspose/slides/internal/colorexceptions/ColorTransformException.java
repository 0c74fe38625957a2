package com.aspose.slides.internal.colorexceptions;

/**
 * Thrown when a colour transform cannot be built from the data it is given.
 */
public class ColorTransformException extends com.aspose.slides.exceptions.Exception {
    public ColorTransformException(String message) {
        super(message);
    }
}
