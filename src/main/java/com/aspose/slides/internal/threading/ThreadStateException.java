/*
 * A SystemException subclass with two constructors, one taking no message and one passing its
 * message to the base.
 */
package com.aspose.slides.internal.threading;

import com.aspose.slides.exceptions.SystemException;

public class ThreadStateException extends SystemException {
    public ThreadStateException() {
        super();
    }

    public ThreadStateException(String message) {
        super(message);
    }
}
