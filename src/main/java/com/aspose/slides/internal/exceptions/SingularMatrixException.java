package com.aspose.slides.internal.exceptions;

/**
 * Thrown when a matrix that must be inverted or solved has a zero determinant.
 */
public class SingularMatrixException extends com.aspose.slides.exceptions.Exception {
    public SingularMatrixException() {
    }

    public SingularMatrixException(String message) {
        super(message);
    }

    public SingularMatrixException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
