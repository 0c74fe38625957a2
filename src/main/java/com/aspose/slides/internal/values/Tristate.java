package com.aspose.slides.internal.values;

/**
 * A yes-or-no answer that may also be left open, for settings that an object inherits unless it
 * states them itself.
 */
public enum Tristate {
    /** The setting is off. */
    FALSE,
    /** The setting is on. */
    TRUE,
    /** The object does not say; the answer comes from elsewhere. */
    UNDEFINED
}
