/*
 * Signals a problem with the target of an invocation; without arguments it carries
 * SystemException's "System error." message.
 */
package com.aspose.slides.exceptions;

public class TargetException extends SystemException {
    public TargetException() {
    }

    public TargetException(String message) {
        super(message);
    }

    public TargetException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
