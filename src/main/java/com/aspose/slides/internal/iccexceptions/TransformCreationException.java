package com.aspose.slides.internal.iccexceptions;

/**
 * Thrown when no colour transform fits a profile's class and colour spaces.
 */
public class TransformCreationException extends com.aspose.slides.exceptions.Exception {
    public TransformCreationException() {
        super("No ICC transform can be made for the profile.");
    }

    public TransformCreationException(String message) {
        super(message);
    }
}
