/*
 * Writes bytes in order into an array whose size is fixed at construction, tracking the write
 * position.
 */
package com.aspose.slides.internal.records3;

public final class FixedBuffer {
    private final byte[] storage;

    public final byte[] getStorage() {
        return this.storage;
    }

    private int position;

    public FixedBuffer(final int count) {
        storage = new byte[count];
        position = 0;
    }

    /**
     * With count 4, appending 3 bytes returns false, 1 more returns true, and any later call
     * throws; a too-large append throws before copying anything.
     */
    public final boolean append(final byte[] content) {
        if (position >= storage.length)
            throw new com.aspose.slides.internal.errors.BufferException("Buffer is filled yet.");
        if (position + content.length > storage.length)
            throw new com.aspose.slides.internal.errors.BufferException("Too much data.");
        com.aspose.slides.ms.System.ArrayCopier.copyBytes(content, 0, storage, position, content.length);
        position += content.length;
        return position == storage.length;
    }

}
