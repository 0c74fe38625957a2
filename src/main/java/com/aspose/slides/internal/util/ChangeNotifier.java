package com.aspose.slides.internal.util;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The handlers subscribed to an event (a .NET multicast event): a subclass builds the handler that
 * forwards to every entry of listeners. Handlers are kept in the order added; the list may be
 * changed while it is iterated.
 *
 * @param <T> the handler (delegate) type
 */
public class ChangeNotifier<T> {
    /** The subscribed handlers. */
    protected final List<T> listeners = new CopyOnWriteArrayList<T>();
    private int suspendCount;

    /**
     * Subscribes a handler (C# +=); null is ignored.
     */
    public void add(T listener) {
        if (listener != null) {
            listeners.add(listener);
        }
    }

    /**
     * Unsubscribes the last subscription equal to the handler (C# -=); an unknown handler is
     * ignored.
     */
    public void remove(T listener) {
        if (listener == null) {
            return;
        }
        for (int i = listeners.size() - 1; i >= 0; i--) {
            if (listener.equals(listeners.get(i))) {
                listeners.remove(i);
                return;
            }
        }
    }

    /**
     * Same as add.
     */
    public void addListener(T listener) {
        add(listener);
    }

    /**
     * Same as add.
     */
    public void addChangeListener(T listener) {
        add(listener);
    }

    /**
     * Same as remove: detaches the handler.
     */
    public void removeListener(T listener) {
        remove(listener);
    }

    /**
     * Detaches the handler, as remove.
     */
    public void setListener(T listener) {
        remove(listener);
    }

    /**
     * Whether no handler is subscribed.
     */
    public boolean isEmpty() {
        return listeners.isEmpty();
    }

    /**
     * Stops notifications until as many resume calls as suspend calls were made.
     */
    public void suspend() {
        suspendCount++;
    }

    public void resume() {
        if (suspendCount > 0) {
            suspendCount--;
        }
    }

    /**
     * Whether notifications are suspended; the owner checks this before it notifies.
     */
    public boolean isSuspended() {
        return suspendCount > 0;
    }
}
