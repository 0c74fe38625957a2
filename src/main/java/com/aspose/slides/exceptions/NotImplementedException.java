/*
 * Signals a method or operation that has no implementation; the no-argument form supplies a fixed
 * message, and the others take the caller's.
 */
package com.aspose.slides.exceptions;

public class NotImplementedException extends SystemException {
    public NotImplementedException() {
        super("The method or operation is not implemented.");
    }

    public NotImplementedException(String message) {
        super(message);
    }

    public NotImplementedException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
