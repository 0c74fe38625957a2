/*
 * Signals division by zero; the no-argument form supplies a fixed default message, and the others
 * pass the caller's message and cause up to ArithmeticException.
 */
package com.aspose.slides.exceptions;

public class DivideByZeroException extends ArithmeticException {
    public DivideByZeroException() {
        super("Attempted to divide by zero.");
    }

    public DivideByZeroException(String message) {
        super(message);
    }

    public DivideByZeroException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
