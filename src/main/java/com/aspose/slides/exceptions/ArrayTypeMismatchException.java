/*
 * A SystemException for reading an array element as an incompatible type; without arguments it
 * uses a default message, and the other constructors forward their message and cause.
 */
package com.aspose.slides.exceptions;

public class ArrayTypeMismatchException extends SystemException {
    public ArrayTypeMismatchException() {
        super("Attempted to access an element as a type incompatible with the array.");
    }

    public ArrayTypeMismatchException(String message) {
        super(message);
    }

    public ArrayTypeMismatchException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
