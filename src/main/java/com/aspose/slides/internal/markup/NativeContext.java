package com.aspose.slides.internal.markup;

/**
 * The text context of a native host that the library runs inside. This build runs in no such
 * host, so there is no current context.
 */
public final class NativeContext {
    private NativeContext() {
    }

    /**
     * The host's context, or null outside a host.
     */
    public static Object getCurrent() {
        return null;
    }
}
