/*
 * A SystemException that can name the parameter that failed; the name is kept apart from the
 * message and is only joined to it when getMessage is called.
 */
package com.aspose.slides.exceptions;

public class ArgumentException extends SystemException {
    /**
     * Stays null unless one of the two constructors that take a parameter name sets it.
     */
    private String paramName;

    public ArgumentException() {
        super("Value does not fall within the expected range.");
    }

    public ArgumentException(String message) {
        super(message);
    }

    public ArgumentException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public ArgumentException(String message, String paramName) {
        super(message);
        this.paramName = paramName;
    }

    public ArgumentException(String message, String paramName, Throwable innerException) {
        super(message, innerException);
        this.paramName = paramName;
    }

    public String getParamName() {
        return paramName;
    }

    /**
     * The message given to the constructor, followed on a new line by the parameter name when one
     * was given.
     */
    @Override
    public String getMessage() {
        String message = super.getMessage();
        // A null or empty name returns the message exactly as given, so no empty label line is
        // added.
        if (paramName == null || paramName.length() == 0) {
            return message;
        }
        // For example, the message "Bad value" with the name "width" gives "Bad value", then a
        // line separator, then "Parameter name: width".
        return message + System.lineSeparator() + "Parameter name: " + paramName;
    }
}
