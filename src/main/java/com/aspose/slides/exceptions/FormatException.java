/*
 * Signals text or data in an invalid format; UriFormatException extends it, so a handler for this
 * type also catches URI format errors.
 */
package com.aspose.slides.exceptions;

public class FormatException extends SystemException {
    public FormatException() {
        super("One of the identified items was in an invalid format.");
    }

    public FormatException(String message) {
        super(message);
    }

    public FormatException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
