/*
 * A SystemException for arithmetic overflow or underflow; without arguments it uses a default
 * message, and the other constructors pass theirs to the base class.
 */
package com.aspose.slides.exceptions;

public class ArithmeticException extends SystemException {
    public ArithmeticException() {
        super("Overflow or underflow in the arithmetic operation.");
    }

    public ArithmeticException(String message) {
        super(message);
    }

    public ArithmeticException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
