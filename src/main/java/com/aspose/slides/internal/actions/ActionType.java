package com.aspose.slides.internal.actions;

/**
 * The kinds of action; the name of a kind starts the registry key of its actions.
 */
public enum ActionType {
    URI;

    /**
     * The kind's name as declared.
     */
    public String getName() {
        return name();
    }
}
