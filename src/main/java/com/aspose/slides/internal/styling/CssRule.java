package com.aspose.slides.internal.styling;

/**
 * The style sheet that owns a rule; rules keep it as their parent.
 */
public interface CssRule {
    /** The namespaces and document mode the sheet's selectors match with. */
    default SheetSettings getSettings() {
        return new SheetSettings();
    }
}
