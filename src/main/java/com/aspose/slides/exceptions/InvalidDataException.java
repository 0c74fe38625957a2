/*
 * Signals malformed data; the no-argument form takes SystemException's default message, "System
 * error."
 */
package com.aspose.slides.exceptions;

public class InvalidDataException extends SystemException {
    public InvalidDataException() {
    }

    public InvalidDataException(String message) {
        super(message);
    }

    public InvalidDataException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
