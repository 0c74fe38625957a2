package com.aspose.slides.internal.errors;

import com.aspose.slides.internal.dom.ParseError;

/**
 * Receives the errors that a parser finds in its input. The parser carries on after each report.
 */
public interface ErrorHandler {
    void report(ParseError error);
}
