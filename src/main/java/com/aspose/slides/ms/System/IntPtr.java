package com.aspose.slides.ms.System;

/**
 * A pointer-sized integer (.NET IntPtr): the address of a block of unmanaged memory, such as the
 * pixels of a locked bitmap. Only the value is held; the code that hands out the address knows
 * the memory behind it. Instances are values.
 */
@StructAttribute
public final class IntPtr {
    /** The null pointer. */
    public static final IntPtr Zero = new IntPtr(0L);

    private final long value;

    public IntPtr(long value) {
        this.value = value;
    }

    public IntPtr(int value) {
        this.value = value;
    }

    /** The address. */
    public long getValue() {
        return value;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof IntPtr && ((IntPtr) obj).value == value;
    }

    @Override
    public int hashCode() {
        return (int) value ^ (int) (value >>> 32);
    }

    @Override
    public String toString() {
        return Long.toString(value);
    }
}
