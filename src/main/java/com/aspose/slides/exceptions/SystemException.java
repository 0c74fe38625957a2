package com.aspose.slides.exceptions;

/**
 * Base of the exceptions that the runtime itself raises.
 */
public class SystemException extends Exception {
    public SystemException() {
        super("System error.");
    }

    public SystemException(String message) {
        super(message);
    }

    public SystemException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
