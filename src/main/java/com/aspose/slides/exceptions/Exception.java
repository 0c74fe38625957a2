package com.aspose.slides.exceptions;

/**
 * Root of the ported exception hierarchy. It is unchecked, so ported methods need no throws
 * clauses; the inner exception of the original is kept as the Java cause.
 */
public class Exception extends RuntimeException {
    public Exception() {
    }

    public Exception(String message) {
        super(message);
    }

    /**
     * Wraps innerException; the message is taken from it.
     */
    public Exception(Throwable innerException) {
        super(innerException);
    }

    public Exception(String message, Throwable innerException) {
        super(message, innerException);
    }

    public Throwable getInnerException() {
        return getCause();
    }
}
