/*
 * Signals a cast between incompatible types; every constructor except the no-argument one takes
 * its message from the caller.
 */
package com.aspose.slides.exceptions;

public class InvalidCastException extends SystemException {
    public InvalidCastException() {
        super("Specified cast is not valid.");
    }

    public InvalidCastException(String message) {
        super(message);
    }

    public InvalidCastException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
