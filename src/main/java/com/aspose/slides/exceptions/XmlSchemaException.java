package com.aspose.slides.exceptions;

/**
 * A value that breaks a schema rule. The message text may hold placeholders {0}, {1}, ... that
 * are filled from the arguments.
 */
public class XmlSchemaException extends SystemException {
    public XmlSchemaException() {
        super("A schema error occurred.");
    }

    public XmlSchemaException(String message) {
        super(message);
    }

    public XmlSchemaException(String message, Throwable innerException) {
        super(message, innerException);
    }

    public XmlSchemaException(String res, String arg) {
        super(ResourceFormat.format(res, arg));
    }

    public XmlSchemaException(String res, String[] args) {
        super(ResourceFormat.format(res, (Object[]) args));
    }
}
