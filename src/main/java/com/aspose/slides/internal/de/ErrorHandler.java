package com.aspose.slides.internal.de;

/**
 * Receives errors and warnings that stream management reports without failing the operation.
 */
public interface ErrorHandler {
    void error(String message);

    void warning(String message);
}
