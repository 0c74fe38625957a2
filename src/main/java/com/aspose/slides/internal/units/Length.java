package com.aspose.slides.internal.units;

/**
 * A length-valued formatting property, as a formatting object stores it after the property list
 * resolved it (for example leader-length, provisional-label-separation or line spacing).
 */
public interface Length {
    /**
     * False when the property resolved to no length (for example "normal" or "auto").
     */
    boolean hasValue();

    /**
     * The resolved length; meaningful only when hasValue() is true.
     */
    float getValue();

    /**
     * The resolved length rounded to whole millipoints, as layout code reads it; the context is the
     * layout object asking. The value is already resolved, so the context does not change it.
     */
    default int getValue(Object context) {
        return Math.round(getValue());
    }
}
