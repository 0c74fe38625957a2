package com.aspose.slides.internal.geometry2;

/**
 * Source kind meaning the start style is inherited from the base settings.
 */
final class ReferenceKind extends SourceKind {
    @Override
    public ReferenceKind copy() {
        return new ReferenceKind();
    }
}
