/*
 * Signals an array with the wrong number of dimensions for an operation; without arguments it
 * supplies a fixed message that says so.
 */
package com.aspose.slides.exceptions;

public class RankException extends SystemException {
    public RankException() {
        super("Attempted to operate on an array with the incorrect number of dimensions.");
    }

    public RankException(String message) {
        super(message);
    }

    public RankException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
