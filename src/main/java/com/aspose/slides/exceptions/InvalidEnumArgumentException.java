/*
 * Signals an enumeration argument with an invalid value; because it is an ArgumentException
 * subtype, handlers for ArgumentException also catch it.
 */
package com.aspose.slides.exceptions;

public class InvalidEnumArgumentException extends ArgumentException {
    public InvalidEnumArgumentException() {
    }

    public InvalidEnumArgumentException(String message) {
        super(message);
    }

    public InvalidEnumArgumentException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
