/*
 * A checked exception, because it extends Exception rather than SystemException; when no arguments
 * are given it carries a fixed, generic message.
 */
package com.aspose.slides.exceptions;

public class ApplicationException extends Exception {
    public ApplicationException() {
        super("Error in the application.");
    }

    public ApplicationException(String message) {
        super(message);
    }

    public ApplicationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
