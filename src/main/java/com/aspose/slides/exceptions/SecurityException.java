/*
 * Signals a security violation; inside this package the simple name refers to this class, not
 * java.lang.SecurityException.
 */
package com.aspose.slides.exceptions;

public class SecurityException extends SystemException {
    public SecurityException() {
    }

    public SecurityException(String message) {
        super(message);
    }

    public SecurityException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
