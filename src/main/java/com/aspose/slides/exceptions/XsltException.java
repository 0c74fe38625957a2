package com.aspose.slides.exceptions;

public class XsltException extends SystemException {
    public XsltException() {
    }

    public XsltException(String message) {
        super(message);
    }

    public XsltException(String message, Throwable innerException) {
        super(message, innerException);
    }

    /**
     * Makes an exception whose message is res with its placeholders {0}, {1}, ... filled from
     * args.
     */
    public static XsltException create(String res, String... args) {
        return new XsltException(ResourceFormat.format(res, (Object[]) args));
    }
}
