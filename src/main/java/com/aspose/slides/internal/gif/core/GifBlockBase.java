package com.aspose.slides.internal.gif.core;

/**
 * Base of the GIF extension blocks: tracks whether the block was changed since it was made or
 * read.
 */
public abstract class GifBlockBase implements GifBlock {
    private boolean modified;

    public final boolean isModified() {
        return modified;
    }

    public final void setModified(boolean value) {
        modified = value;
    }
}
