package com.aspose.slides.internal.licensing;

import com.aspose.slides.internal.markup.ExceptionLogger;

/**
 * Deals with an exception thrown while the licence state is checked: it is logged, and the caller
 * goes on in the unlicensed state.
 */
public final class ExceptionHandler {
    private ExceptionHandler() {
    }

    public static void handle(RuntimeException e) {
        ExceptionLogger.log(e);
    }
}
