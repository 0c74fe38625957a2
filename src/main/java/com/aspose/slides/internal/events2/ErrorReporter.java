package com.aspose.slides.internal.events2;

/**
 * Receives one formatted message per reported event.
 */
public interface ErrorReporter {
    void report(String message);
}
