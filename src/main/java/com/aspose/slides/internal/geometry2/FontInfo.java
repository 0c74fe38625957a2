/*
 * Holds a font's name, size, flag bits and a byte buffer, and produces an independent copy of
 * itself through copy or cloneT.
 */
package com.aspose.slides.internal.geometry2;

import com.aspose.slides.IGenericCloneable;

public final class FontInfo implements IGenericCloneable {

    public FontInfo(String name) {
        setName(name);
    }

    private String name;

    public String getName() {
        return name;
    }

    public void setName(String name) {
       this.name = name;
    }

    private int size;

    public int getSize() {
        return size;
    }

    public void setSize(int value) {
        size = value;
    }

    private byte[] data;
    public byte[] getData() {
        return data;
    }
    /**
     * Stores a copy of the given array, so later changes to the caller's array do not reach this
     * object. null becomes an empty array, and passing back the array already held does nothing.
     * getData hands out the held array itself, not a copy.
     */
    public void setData(byte[] value) {
        if (value == data) {
            return;
        }

        if (null == value) {
            data = new byte[0];
        } else {
            data = new byte[value.length];
            for (int i = 0; i < value.length; i++)
                data[i] = value[i];
        }
    }

    private int flags;

    public int getFlags() {
        return flags;
    }

    public void setFlags(int value) {
        flags = value;
    }

    { /* field initializers */
        // The instance initializer runs before either constructor body, so every instance starts
        // with size 1, flags 0 and an empty buffer.
        size = 1;
        flags = 0;
        data = new byte[0];
    }
    public FontInfo copy() {
        return new FontInfo(this);
    }

    /**
     * The buffer goes through setData, so the copy gets its own array rather than sharing the
     * source's.
     */
    private FontInfo(FontInfo data) {
        setName(data.getName());
        setSize(data.getSize());
        setFlags(data.getFlags());

        setData(data.getData());
    }

    @Override
    public Object cloneT() {
        return copy();
    }

}
