package com.aspose.slides.internal.geometry2;

import com.aspose.slides.exceptions.InvalidOperationException;

/**
 * Thrown when a tab stop is added to a collection that already holds the most it may.
 */
public class TabStopLimitException extends InvalidOperationException {
    public TabStopLimitException(String message) {
        super(message);
    }
}
