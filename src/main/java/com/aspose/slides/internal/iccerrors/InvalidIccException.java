package com.aspose.slides.internal.iccerrors;

/**
 * Thrown when a profile header lacks the 'acsp' signature or names an unknown rendering intent.
 */
public class InvalidIccException extends com.aspose.slides.exceptions.Exception {
    public InvalidIccException() {
        super("The ICC profile is not valid.");
    }

    public InvalidIccException(String message) {
        super(message);
    }
}
