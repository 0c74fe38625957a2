/*
 * Signals an index outside an array's bounds; the no-argument form supplies a fixed message, and
 * the others pass the caller's message and cause up.
 */
package com.aspose.slides.exceptions;

public class IndexOutOfRangeException extends SystemException {
    public IndexOutOfRangeException() {
        super("Index was outside the bounds of the array.");
    }

    public IndexOutOfRangeException(String message) {
        super(message);
    }

    public IndexOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
