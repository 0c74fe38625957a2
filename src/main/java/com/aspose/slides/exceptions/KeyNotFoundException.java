/*
 * Signals a lookup of a key that a dictionary does not contain; without arguments it uses a fixed
 * default message.
 */
package com.aspose.slides.exceptions;

public class KeyNotFoundException extends SystemException {
    public KeyNotFoundException() {
        super("The given key was not present in the dictionary.");
    }

    public KeyNotFoundException(String message) {
        super(message);
    }

    public KeyNotFoundException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
