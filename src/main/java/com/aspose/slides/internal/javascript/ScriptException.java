package com.aspose.slides.internal.javascript;

import com.aspose.slides.exceptions.SystemException;

/**
 * An error raised while a script runs, such as a call with the wrong number of arguments.
 */
public class ScriptException extends SystemException {
    public ScriptException(String message) {
        super(message);
    }

    public ScriptException(String message, Throwable innerException) {
        super(message, innerException);
    }
}
