/*
 * A system exception that carries nothing beyond an optional message, made with or without one.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

public class ThreadAbortException extends SystemException {
    public ThreadAbortException() {
        super();
    }

    public ThreadAbortException(String message) {
        super(message);
    }
}
