package com.aspose.slides.exceptions;

public class ArgumentOutOfRangeException extends ArgumentException {
    private static final String RANGE_MESSAGE = "Specified argument was out of the range of valid values.";

    private Object actualValue;

    public ArgumentOutOfRangeException() {
        super(RANGE_MESSAGE);
    }

    /**
     * A single argument is the name of the parameter that was out of range, not the message.
     */
    public ArgumentOutOfRangeException(String paramName) {
        super(RANGE_MESSAGE, paramName);
    }

    public ArgumentOutOfRangeException(String paramName, String message) {
        super(message, paramName);
    }

    public ArgumentOutOfRangeException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public ArgumentOutOfRangeException(String paramName, Object actualValue, String message) {
        super(message, paramName);
        this.actualValue = actualValue;
    }

    public Object getActualValue() {
        return actualValue;
    }

    /**
     * Adds the offending value, when one was given, on a new line after the message and parameter
     * name.
     */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (actualValue == null) {
            return message;
        }
        String valueLine = "Actual value was " + actualValue + ".";
        if (message == null) {
            return valueLine;
        }
        return message + System.lineSeparator() + valueLine;
    }
}
