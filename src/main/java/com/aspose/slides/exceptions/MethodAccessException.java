/*
 * Signals an attempt to reach a method that is not accessible; the no-argument form gets
 * SystemException's default message.
 */
package com.aspose.slides.exceptions;

public class MethodAccessException extends SystemException {
    public MethodAccessException() {
    }

    public MethodAccessException(String message) {
        super(message);
    }

    public MethodAccessException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
