/*
 * Signals a failure during serialization or deserialization; the no-argument form uses
 * SystemException's default message, "System error."
 */
package com.aspose.slides.exceptions;

public class SerializationException extends SystemException {
    public SerializationException() {
    }

    public SerializationException(String message) {
        super(message);
    }

    public SerializationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
