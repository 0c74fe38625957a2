/*
 * Holds a DOCTYPE's name, public and system identifiers and force-quirks flag while the tokenizer
 * fills them in one character at a time.
 */
package com.aspose.slides.internal.htmlparser;

/**
 * A DOCTYPE as the tokenizer reads it. The public and system identifiers are null (missing)
 * until reset makes them empty, and then grow a character at a time.
 */
public class DoctypeToken extends Token {
    private final StringBuilder name = new StringBuilder();
    private StringBuilder publicIdentifier;
    private StringBuilder systemIdentifier;
    private boolean forceQuirks;

    public DoctypeToken() {
        super(3);
    }

    public final void appendName(char c) {
        name.append(c);
    }

    public final String getName() {
        return name.toString();
    }

    /**
     * Replaces any earlier builder, so text appended before is dropped; an identifier reset but
     * never appended to reads back as an empty string.
     */
    public final void resetPublicIdentifier() {
        publicIdentifier = new StringBuilder();
    }

    public final void appendPublicIdentifier(char c) {
        // Appending without a reset still creates the builder, so the identifier stops being null
        // once it has a character.
        if (publicIdentifier == null) {
            publicIdentifier = new StringBuilder();
        }
        publicIdentifier.append(c);
    }

    public final String getPublicIdentifier() {
        // Null and empty stay distinct here: the result is null only when neither reset nor append
        // has been called.
        return publicIdentifier == null ? null : publicIdentifier.toString();
    }

    public final void resetSystemIdentifier() {
        systemIdentifier = new StringBuilder();
    }

    public final void appendSystemIdentifier(char c) {
        if (systemIdentifier == null) {
            systemIdentifier = new StringBuilder();
        }
        systemIdentifier.append(c);
    }

    public final String getSystemIdentifier() {
        return systemIdentifier == null ? null : systemIdentifier.toString();
    }

    public final boolean isForceQuirks() {
        return forceQuirks;
    }

    public final void setForceQuirks(boolean value) {
        forceQuirks = value;
    }
}
