package com.aspose.slides.internal.interop;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.handles.ObjectHandle;
import com.aspose.slides.ms.System.IntPtr;

import java.util.HashMap;

/**
 * Copies between Java arrays and the memory an {@link IntPtr} points at (as .NET Marshal does).
 * <p>
 * Memory is a byte array. An address is the packed handle of that array (see
 * {@link ObjectHandle#pack}): the registry id in the high 32 bits and the byte offset in the low
 * 32 bits, so adding a byte count to an address moves inside the same array. Addresses come from
 * {@link #lock} (an array its holder keeps alive, such as the pixels of a locked bitmap; the
 * registry holds it weakly) and from {@link #allocate} (kept here until {@link #free}).
 * <p>
 * Ints are stored little-endian, so the bytes B, G, R, A of a 32-bit pixel read as the int ARGB.
 */
public final class PixelBuffers {

    /** Blocks from allocate, by registry id, kept alive until free. */
    private static final HashMap<Integer, byte[]> allocated = new HashMap<Integer, byte[]>();

    private PixelBuffers() {
    }

    /**
     * The address of the first byte of data. The caller keeps data alive while the address is
     * used.
     */
    public static IntPtr lock(byte[] data) {
        if (data == null)
            throw new ArgumentNullException("data");
        return new IntPtr(ObjectHandle.of(data).toLong());
    }

    /** Allocates a zero-filled block of size bytes that stays valid until free. */
    public static IntPtr allocate(int size) {
        if (size < 0)
            throw new ArgumentOutOfRangeException("size");
        byte[] block = new byte[size];
        ObjectHandle handle = ObjectHandle.of(block);
        synchronized (allocated) {
            allocated.put(handle.getObjectId(), block);
        }
        return new IntPtr(handle.toLong());
    }

    /** Releases a block from allocate. The null pointer is ignored. */
    public static void free(IntPtr ptr) {
        if (ptr == null || ptr.getValue() == 0L)
            return;
        ObjectHandle handle = ObjectHandle.unpack(ptr.getValue());
        synchronized (allocated) {
            allocated.remove(handle.getObjectId());
        }
        handle.release();
    }

    // ---- bytes

    /** Copies length bytes from source to destination[startIndex..]. */
    public static void copy(IntPtr source, byte[] destination, int startIndex, int length) {
        checkArray(destination, startIndex, length, "destination");
        Memory m = resolve(source, length);
        System.arraycopy(m.data, m.offset, destination, startIndex, length);
    }

    /** Copies source[startIndex..startIndex + length) to destination. */
    public static void copy(byte[] source, int startIndex, IntPtr destination, int length) {
        checkArray(source, startIndex, length, "source");
        Memory m = resolve(destination, length);
        System.arraycopy(source, startIndex, m.data, m.offset, length);
    }

    /** The byte at ptr + offset. */
    public static byte readByte(IntPtr ptr, int offset) {
        Memory m = resolve(ptr, offset, 1);
        return m.data[m.offset];
    }

    /** Writes value at ptr + offset. */
    public static void writeByte(IntPtr ptr, int offset, byte value) {
        Memory m = resolve(ptr, offset, 1);
        m.data[m.offset] = value;
    }

    // ---- ints

    /** Reads length little-endian ints from source into destination[startIndex..]. */
    public static void copy(IntPtr source, int[] destination, int startIndex, int length) {
        checkArray(destination, startIndex, length, "destination");
        Memory m = resolve(source, (long) length * 4);
        for (int i = 0, p = m.offset; i < length; i++, p += 4) {
            destination[startIndex + i] = getInt(m.data, p);
        }
    }

    /** Writes source[startIndex..startIndex + length) as little-endian ints to destination. */
    public static void copy(int[] source, int startIndex, IntPtr destination, int length) {
        checkArray(source, startIndex, length, "source");
        Memory m = resolve(destination, (long) length * 4);
        for (int i = 0, p = m.offset; i < length; i++, p += 4) {
            putInt(m.data, p, source[startIndex + i]);
        }
    }

    /** Writes value as a little-endian int at ptr. */
    public static void writeInt32(IntPtr ptr, int value) {
        Memory m = resolve(ptr, 4);
        putInt(m.data, m.offset, value);
    }

    // ---- helpers

    private static int getInt(byte[] data, int p) {
        return (data[p] & 0xff) | (data[p + 1] & 0xff) << 8 | (data[p + 2] & 0xff) << 16 | (data[p + 3] & 0xff) << 24;
    }

    private static void putInt(byte[] data, int p, int value) {
        data[p] = (byte) value;
        data[p + 1] = (byte) (value >>> 8);
        data[p + 2] = (byte) (value >>> 16);
        data[p + 3] = (byte) (value >>> 24);
    }

    private static void checkArray(Object array, int startIndex, int length, String name) {
        if (array == null)
            throw new ArgumentNullException(name);
        int size = array instanceof byte[] ? ((byte[]) array).length : ((int[]) array).length;
        if (startIndex < 0 || length < 0 || startIndex > size - length)
            throw new ArgumentOutOfRangeException("startIndex");
    }

    private static Memory resolve(IntPtr ptr, long byteCount) {
        return resolve(ptr, 0, byteCount);
    }

    /** The array and byte offset of ptr + offset, checked to hold byteCount bytes. */
    private static Memory resolve(IntPtr ptr, int offset, long byteCount) {
        if (ptr == null || ptr.getValue() == 0L)
            throw new ArgumentNullException("ptr");
        ObjectHandle handle = ObjectHandle.unpack(ptr.getValue());
        Object target = handle.getTarget();
        if (!(target instanceof byte[]))
            throw new ArgumentException("The pointer does not address a live buffer.");
        byte[] data = (byte[]) target;
        long start = (long) handle.getIndex() + offset;
        if (start < 0 || start + byteCount > data.length)
            throw new ArgumentOutOfRangeException("ptr", "The range lies outside the buffer.");
        return new Memory(data, (int) start);
    }

    private static final class Memory {
        final byte[] data;
        final int offset;

        Memory(byte[] data, int offset) {
            this.data = data;
            this.offset = offset;
        }
    }
}
