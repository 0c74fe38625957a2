package com.aspose.slides.internal.de;

import com.aspose.slides.internal.text2.Debug;

/**
 * Error handler that writes errors and warnings to the debug log.
 */
public class DefaultErrorHandler implements ErrorHandler {
    @Override
    public void error(String message) {
        Debug.writeError(message);
    }

    @Override
    public void warning(String message) {
        Debug.writeWarning(message);
    }
}
