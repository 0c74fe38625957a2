/*
 * Signals a call with the wrong number of parameters for its target; the no-argument form carries
 * SystemException's default message.
 */
package com.aspose.slides.exceptions;

public class TargetParameterCountException extends SystemException {
    public TargetParameterCountException() {
    }

    public TargetParameterCountException(String message) {
        super(message);
    }

    public TargetParameterCountException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
