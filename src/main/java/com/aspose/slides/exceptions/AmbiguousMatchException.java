/*
 * A SystemException for an ambiguous match; each constructor passes its arguments, if any,
 * straight to the base class.
 */
package com.aspose.slides.exceptions;

public class AmbiguousMatchException extends SystemException {
    public AmbiguousMatchException() {
    }

    public AmbiguousMatchException(String message) {
        super(message);
    }

    public AmbiguousMatchException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
