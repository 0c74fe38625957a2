package com.aspose.slides.internal.serialization;

/**
 * Describes the source or destination of a serialization: the state flags and an optional
 * caller-defined context object.
 */
public final class StreamingContext {
    private final int state;
    private final Object context;

    public StreamingContext(int state) {
        this(state, null);
    }

    public StreamingContext(int state, Object context) {
        this.state = state;
        this.context = context;
    }

    public int getState() {
        return state;
    }

    public Object getContext() {
        return context;
    }
}
