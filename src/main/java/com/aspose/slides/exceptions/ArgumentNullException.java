package com.aspose.slides.exceptions;

public class ArgumentNullException extends ArgumentException {
    private static final String NULL_MESSAGE = "Value cannot be null.";

    public ArgumentNullException() {
        super(NULL_MESSAGE);
    }

    /**
     * A single argument is the name of the parameter that was null, not the message.
     */
    public ArgumentNullException(String paramName) {
        super(NULL_MESSAGE, paramName);
    }

    public ArgumentNullException(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentNullException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
