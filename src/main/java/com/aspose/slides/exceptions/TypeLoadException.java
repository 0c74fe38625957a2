/*
 * Signals a type that cannot be loaded; without arguments it carries SystemException's default
 * message, "System error."
 */
package com.aspose.slides.exceptions;

public class TypeLoadException extends SystemException {
    public TypeLoadException() {
    }

    public TypeLoadException(String message) {
        super(message);
    }

    public TypeLoadException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
