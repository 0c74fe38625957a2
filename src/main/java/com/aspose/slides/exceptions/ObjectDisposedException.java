/*
 * Signals use of an object after it was disposed, and can name that object; getMessage adds the
 * name on a line of its own when the name is non-empty.
 */
package com.aspose.slides.exceptions;

public class ObjectDisposedException extends InvalidOperationException {
    private String objectName;

    /**
     * A single argument is the name of the disposed object, not the message.
     */
    public ObjectDisposedException(String objectName) {
        this(objectName, "Cannot access a disposed object.");
    }

    public ObjectDisposedException(String objectName, String message) {
        super(message);
        this.objectName = objectName;
    }

    public ObjectDisposedException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public String getObjectName() {
        // A null name reads as empty, as it does after the (message, cause) constructor.
        return objectName == null ? "" : objectName;
    }

    @Override
    public String getMessage() {
        String message = super.getMessage();
        if (objectName == null || objectName.length() == 0) {
            return message;
        }
        // For example, the name "NodeReader" gives "Cannot access a disposed object.", then a line
        // separator, then "Object name: 'NodeReader'."
        return message + System.lineSeparator() + "Object name: '" + objectName + "'.";
    }
}
