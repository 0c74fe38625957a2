package com.aspose.slides.internal.xmlnames;

import java.util.ArrayList;
import java.util.List;

/**
 * The handlers registered for an event, in the order they were added. A subclass builds the
 * delegate that calls them all; listeners, tables and handlers are three names of the one list.
 */
public abstract class Event<T> {
    protected final List<T> listeners = new ArrayList<T>();
    protected final List<T> tables = listeners;
    protected final List<T> handlers = listeners;

    public void add(T handler) {
        listeners.add(handler);
    }

    public boolean isEmpty() {
        return listeners.isEmpty();
    }
}
