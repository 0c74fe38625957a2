package com.aspose.slides.internal.common;

/**
 * Gives the licensing context the code runs under. No licensed context is ever installed, so
 * there is no current context: the unlicensed state.
 */
public final class ContextProvider {
    private ContextProvider() {
    }

    /**
     * The current context; always null, since no licensed context exists.
     */
    public static Object getCurrent() {
        return null;
    }
}
