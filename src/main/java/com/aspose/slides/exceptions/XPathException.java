package com.aspose.slides.exceptions;

public class XPathException extends SystemException {
    public XPathException() {
    }

    public XPathException(String message) {
        super(message);
    }

    public XPathException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Makes an exception whose message is res with its placeholders {0}, {1}, ... filled from
     * args.
     */
    public static XPathException create(String res, String... args) {
        return new XPathException(ResourceFormat.format(res, (Object[]) args));
    }
}
