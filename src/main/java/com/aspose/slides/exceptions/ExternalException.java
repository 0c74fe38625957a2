/*
 * Signals an error from outside code; the no-argument form takes SystemException's default
 * message, "System error."
 */
package com.aspose.slides.exceptions;

public class ExternalException extends SystemException {
    public ExternalException() {
    }

    public ExternalException(String message) {
        super(message);
    }

    public ExternalException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
