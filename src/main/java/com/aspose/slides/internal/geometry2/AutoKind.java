package com.aspose.slides.internal.geometry2;

/**
 * Font kind meaning the font lengths are inherited from the base settings.
 */
final class AutoKind extends FontKind {
    @Override
    public AutoKind copy() {
        return new AutoKind();
    }
}
