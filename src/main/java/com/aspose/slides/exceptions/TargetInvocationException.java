package com.aspose.slides.exceptions;

/**
 * Wraps an exception thrown by a method or constructor that was invoked through reflection.
 */
public class TargetInvocationException extends ApplicationException {
    public TargetInvocationException(Throwable innerException) {
        super("Exception has been thrown by the target of an invocation.", innerException);
    }

    public TargetInvocationException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
