/*
 * A system exception that carries nothing beyond an optional message, made with or without one.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

public class ThreadInterruptedException extends SystemException {
    public ThreadInterruptedException() {
        super();
    }

    public ThreadInterruptedException(String message) {
        super(message);
    }
}
