/*
 * Signals an arithmetic result too large for its type; it shares its ArithmeticException parent
 * with DivideByZeroException.
 */
package com.aspose.slides.exceptions;

public class OverflowException extends ArithmeticException {
    public OverflowException() {
        super("Arithmetic operation resulted in an overflow.");
    }

    public OverflowException(String message) {
        super(message);
    }

    public OverflowException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
