package com.aspose.slides.internal.iccexceptions;

/**
 * Thrown when a profile lacks a tag a transform needs, or holds it with another type.
 */
public class TagNotFoundException extends com.aspose.slides.exceptions.Exception {
    public TagNotFoundException() {
        super("The ICC profile has no tag of the required type.");
    }

    public TagNotFoundException(String message) {
        super(message);
    }
}
