/*
 * Signals use of a null reference; it is not a subtype of java.lang.NullPointerException, so a
 * handler for that type does not catch it.
 */
package com.aspose.slides.exceptions;

public class NullReferenceException extends SystemException {
    public NullReferenceException() {
        super("Object reference not set to an instance of an object.");
    }

    public NullReferenceException(String message) {
        super(message);
    }

    public NullReferenceException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
