/*
 * Signals that an operation was canceled before it finished; the no-argument form supplies a fixed
 * message, and the others take the caller's.
 */
package com.aspose.slides.exceptions;

public class OperationCanceledException extends SystemException {
    public OperationCanceledException() {
        super("The operation was canceled.");
    }

    public OperationCanceledException(String message) {
        super(message);
    }

    public OperationCanceledException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
