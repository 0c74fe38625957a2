package com.aspose.slides.internal.iccexceptions;

/**
 * Thrown when ICC profile data cannot be read as a profile.
 */
public class InvalidProfileException extends com.aspose.slides.exceptions.Exception {
    public InvalidProfileException() {
        super("The ICC profile is not valid.");
    }

    public InvalidProfileException(String message) {
        super(message);
    }
}
