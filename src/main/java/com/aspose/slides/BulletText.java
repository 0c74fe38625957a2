package com.aspose.slides;

import com.aspose.slides.ms.System.Nullable;

/**
 * The text of a character bullet as it was read; empty when not set.
 */
final class BulletText implements PresentationParent {
    private final PresentationParent owner;
    private Nullable<String> text = new Nullable<String>();

    BulletText(PresentationParent owner) {
        this.owner = owner;
    }

    final Nullable<String> getText() {
        return text;
    }

    final void setText(String value) {
        text = value == null ? new Nullable<String>() : new Nullable<String>(value);
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return owner;
    }
}
