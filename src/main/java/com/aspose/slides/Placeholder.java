package com.aspose.slides;

/**
 * The placeholder of a shape: its type, orientation, size and index (an unsigned 32-bit value),
 * which tie it to the placeholder it inherits from on the layout or master.
 */
public final class Placeholder implements IPlaceholder, PresentationParent {
    private final PresentationParent owner;
    private final byte orientation;
    private final byte size;
    private final byte type;
    private long index;
    private final PlaceholderData placeholderData;

    Placeholder(PresentationParent owner, byte orientation, byte size, byte type, long index, boolean hasCustomPrompt) {
        this.owner = owner;
        this.orientation = orientation;
        this.size = size;
        this.type = type;
        this.index = index & 0xFFFFFFFFL;
        this.placeholderData = new PlaceholderData(hasCustomPrompt);
    }

    @Override
    public final byte getType() {
        return type;
    }

    @Override
    public final byte getOrientation() {
        return orientation;
    }

    @Override
    public final byte getSize() {
        return size;
    }

    @Override
    public final long getIndex() {
        return index;
    }

    final void setIndex(long value) {
        index = value & 0xFFFFFFFFL;
    }

    final PlaceholderData getPlaceholderData() {
        return placeholderData;
    }

    @Override
    public final PresentationParent getParent_Immediate() {
        return owner;
    }
}
