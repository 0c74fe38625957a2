package com.aspose.slides.internal.serialization;

import java.util.ArrayList;

/**
 * Hands out {@link TextOutput} objects for reuse: acquire takes a free one or makes a new one, and
 * disposing an output returns it here.
 */
public class WriterPool {
    private final ArrayList<TextOutput> free = new ArrayList<TextOutput>();

    public synchronized TextOutput acquire() {
        if (free.isEmpty()) {
            return new TextOutput(this);
        }
        return free.remove(free.size() - 1);
    }

    synchronized void release(TextOutput output) {
        if (!free.contains(output)) {
            free.add(output);
        }
    }
}
