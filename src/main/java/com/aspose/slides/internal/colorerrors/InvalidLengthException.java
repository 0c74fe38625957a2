package com.aspose.slides.internal.colorerrors;

/**
 * Thrown when a colour buffer's length does not fit the number of channels it is converted with.
 */
public class InvalidLengthException extends com.aspose.slides.exceptions.Exception {
    public InvalidLengthException() {
        super("The length of the colour data does not match the channel count.");
    }

    public InvalidLengthException(String message) {
        super(message);
    }
}
