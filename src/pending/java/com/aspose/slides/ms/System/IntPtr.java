package com.aspose.slides.ms.System;

import com.aspose.slides.internal.handles.ObjectHandle;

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

    /** The pinned object that this address points at; null for a plain address. */
    private final ObjectHandle target;

    public IntPtr(long value) {
        this.value = value;
        this.target = null;
    }

    /**
     * The address of the object that handle pins (.NET GCHandle.AddrOfPinnedObject): the value is
     * the handle's packed id and index, and getTarget gives the handle, through which the code
     * handed the address reaches the object.
     */
    public IntPtr(ObjectHandle handle) {
        this.value = handle.toLong();
        this.target = handle;
    }

    public IntPtr(int value) {
        this.value = value;
        this.target = null;
    }

    /** The address. */
    public long getValue() {
        return value;
    }

    /** The handle of the pinned object this address points at, or null for a plain address. */
    public ObjectHandle getTarget() {
        return target;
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
