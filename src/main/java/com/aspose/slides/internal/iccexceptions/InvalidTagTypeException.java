package com.aspose.slides.internal.iccexceptions;

/**
 * Thrown when a tag's type signature or size does not fit the tag being read.
 */
public class InvalidTagTypeException extends com.aspose.slides.exceptions.Exception {
    public InvalidTagTypeException() {
        super("The ICC tag has an unexpected type signature.");
    }

    public InvalidTagTypeException(String message) {
        super(message);
    }
}
