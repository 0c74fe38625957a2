/*
 * Signals a call that the object's current state does not allow; ObjectDisposedException extends
 * it for calls made on an object after disposal.
 */
package com.aspose.slides.exceptions;

public class InvalidOperationException extends SystemException {
    public InvalidOperationException() {
        super("Operation is not valid due to the current state of the object.");
    }

    public InvalidOperationException(String message) {
        super(message);
    }

    public InvalidOperationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
