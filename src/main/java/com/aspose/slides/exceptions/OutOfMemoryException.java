/*
 * Signals that memory ran out; it is not a subtype of java.lang.OutOfMemoryError, so a handler for
 * that Error does not catch it.
 */
package com.aspose.slides.exceptions;

public class OutOfMemoryException extends SystemException {
    public OutOfMemoryException() {
        super("Insufficient memory to continue the execution of the program.");
    }

    public OutOfMemoryException(String message) {
        super(message);
    }

    public OutOfMemoryException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
