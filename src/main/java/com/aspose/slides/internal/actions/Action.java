package com.aspose.slides.internal.actions;

/**
 * An action that a document element triggers (for example opening a URI). The registry gives each
 * action an id once and keeps one instance per group of equal actions.
 */
public abstract class Action {
    private String id;

    public final String getId() {
        return id;
    }

    public final void setId(String value) {
        id = value;
    }

    /**
     * Whether an id was assigned; an empty id counts as none.
     */
    public final boolean hasId() {
        return id != null && id.length() > 0;
    }

    /**
     * Compares the action's own fields with another action; the id is not compared.
     */
    public abstract boolean isEqualTo(Action other);

    /**
     * Key that ids of this kind of action start with; null when the action cannot be registered.
     */
    public abstract String getKey();
}
