/*
 * A Cell that holds raw byte data, a FixedBuffer for filling in steps and a Container2 owner; the
 * array and buffer are kept by reference as passed in.
 */
package com.aspose.slides.internal.records3;

public final class Section extends Cell {
    private Container2 owner;

    public final void setOwner(Container2 value) {
        this.owner = value;
    }

    private byte[] data;

    public final byte[] getData() {
        return this.data;
    }

    public final void setData(byte[] value) {
        this.data = value;
    }

    private FixedBuffer buffer;

    public final FixedBuffer getBuffer() {
        return this.buffer;
    }

    public final void setBuffer(FixedBuffer value) {
        this.buffer = value;
    }

}
