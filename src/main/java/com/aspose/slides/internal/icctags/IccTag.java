package com.aspose.slides.internal.icctags;

import com.aspose.slides.internal.icc.IccDataReader;

/**
 * The data of one profile tag. Each kind reads its own layout, which starts with the 4-byte type
 * signature and 4 reserved bytes.
 */
public abstract class IccTag {
    protected int tagSignature;
    protected long reserved;

    /**
     * A new, unread tag for a type signature; see TagFactory.
     */
    public static IccTag create(int tagType) {
        return TagFactory.create(tagType);
    }

    /**
     * Reads the tag at the reader's position.
     */
    public abstract void read(IccDataReader reader);

    /**
     * Throws InvalidTagTypeException when the type signature read is not this kind's.
     */
    protected abstract void checkSignature();
}
