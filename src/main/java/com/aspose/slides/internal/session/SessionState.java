package com.aspose.slides.internal.session;

/**
 * State a resolver factory keeps across the documents of one processing session.
 */
public interface SessionState {
}
