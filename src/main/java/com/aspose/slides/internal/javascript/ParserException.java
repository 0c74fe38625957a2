package com.aspose.slides.internal.javascript;

import com.aspose.slides.exceptions.SystemException;

/**
 * An error found while parsing markup; the parser reports it to the document's error handler.
 */
public class ParserException extends SystemException {
    public ParserException(String message) {
        super(message);
    }

    public ParserException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
