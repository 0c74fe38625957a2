/*
 * Copies data between primitive arrays where offsets and counts are measured in bytes, and
 * converts between byte arrays and short, int, float or double arrays in little-endian order.
 * copyArraysChecked uses System.arraycopy directly when both arrays share an element type and, for
 * non-byte types, every offset and the count fall on element boundaries. Otherwise it stages both
 * arrays in PrimitiveArrayBuffer views, moves the bytes one at a time and then flushes the
 * destination. Most public methods run validateCopyArgs first and then hand the work to
 * System.arraycopy or a ByteBuffer view. byteLength reports an array's size in bytes from its
 * innermost element type.
 */
package com.aspose.slides.ms.System;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.numerics.PrimitiveArrayBuffer;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class ArrayCopier {
    /**
     * Passes SystemArray2.unwrap of each side to copyArraysChecked, so the offsets and the count
     * keep their byte meaning rather than becoming element indices.
     */
    public static void copyArrays(SystemArray2 src, int srcOffset, SystemArray2 dst, int dstOffset, int count) {
        copyArraysChecked(SystemArray2.unwrap(src), srcOffset, SystemArray2.unwrap(dst), dstOffset, count);
    }

    /**
     * Offsets and count are byte measures for both arrays. Example with two int arrays, if getSize
     * reports 4 for int: srcOffset 4, dstOffset 8 and count 12 pass the alignment test and become
     * System.arraycopy(src, 1, dst, 2, 3). A srcOffset of 2 fails that test and falls through to
     * the byte-buffer path.
     */
    public static void copyArraysChecked(Object src, int srcOffset, Object dst, int dstOffset, int count) {
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);

        PrimitiveArrayBuffer.PrimitiveType srcType = PrimitiveArrayBuffer.getPrimitiveType(PrimitiveArrayBuffer.getElementClass(src));
        PrimitiveArrayBuffer.PrimitiveType dstType = PrimitiveArrayBuffer.getPrimitiveType(PrimitiveArrayBuffer.getElementClass(dst));

        int srcPrimitiveSize = PrimitiveArrayBuffer.getSize(srcType);
        int dstPrimitiveSize = PrimitiveArrayBuffer.getSize(dstType);

        // A direct element copy is only possible when both arrays hold the same element type;
        // mixed types, such as int to float, always take the byte-by-byte path below.
        if (srcType.equals(dstType)) {
            // Byte element types skip the alignment test, so any byte offset and count copy
            // directly.
            if (srcType.equals(PrimitiveArrayBuffer.PrimitiveType.ByteObject) || srcType.equals(PrimitiveArrayBuffer.PrimitiveType.BytePrimitive)) {
                copyWithElementSize(src, srcOffset, dst, dstOffset, count, srcPrimitiveSize);
                return;
            }

            // All four values must be whole multiples of the element size, because
            // copyWithElementSize divides them and would otherwise drop the remainder bytes.
            if (srcOffset % srcPrimitiveSize == 0 && dstOffset % dstPrimitiveSize == 0 && count % srcPrimitiveSize == 0 && count % dstPrimitiveSize == 0) {
                copyWithElementSize(src, srcOffset, dst, dstOffset, count, srcPrimitiveSize);
                return;
            }
        }

        PrimitiveArrayBuffer srcByteBuffer = PrimitiveArrayBuffer.create(src, srcOffset, count, srcType, srcPrimitiveSize);
        PrimitiveArrayBuffer dstByteBuffer = PrimitiveArrayBuffer.create(dst, dstOffset, count, dstType, dstPrimitiveSize);

        ByteBuffer srcBuf = srcByteBuffer.getBuffer();
        ByteBuffer dstBuf = dstByteBuffer.getBuffer();

        // The caller's byte offsets are made relative to each buffer by subtracting that buffer's
        // getStartOffset before any byte is read or written.
        dstBuf.position(dstOffset - dstByteBuffer.getStartOffset());
        srcBuf.position(srcOffset - srcByteBuffer.getStartOffset());

        // Copies exactly count bytes, one at a time, which covers element types of different sizes
        // and offsets that do not fall on element boundaries.
        for (int j = 0; j < count; j++) {
            dstBuf.put(srcBuf.get());
        }
        // Only the destination buffer is flushed, once, after all count bytes have been put; the
        // source buffer is only read from.
        dstByteBuffer.flush();
    }

    public static void copyBytes(byte[] src, int srcOffset, byte[] dst, int dstOffset, int count){
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);

        System.arraycopy(src, srcOffset, dst, dstOffset, count);
    }

    /**
     * Offsets and count are in bytes and are halved into char indices, two bytes per char. Odd
     * values round down, so srcOffset 5 and count 7 copy three chars starting at index 2.
     */
    public static void copyChars(char[] src, int srcOffset, char[] dst, int dstOffset, int count){
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);

        System.arraycopy(src, srcOffset / 2, dst, dstOffset / 2, count / 2);
    }

    /**
     * Byte values are divided by four into int indices: srcOffset 8, dstOffset 0 and count 16 copy
     * four ints from src[2] into dst[0].
     */
    public static void copyInts(int[] src, int srcOffset, int[] dst, int dstOffset, int count){
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);

        System.arraycopy(src, srcOffset / 4, dst, dstOffset / 4, count / 4);
    }

    /**
     * Byte values are divided by eight into double indices, so a count below 8 copies nothing.
     */
    public static void copyDoubles(double[] src, int srcOffset, double[] dst, int dstOffset, int count){
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);

        System.arraycopy(src, srcOffset / 8, dst, dstOffset / 8, count / 8);
    }

    /**
     * Rejects only null arrays and negative offsets or counts. An offset or count past an array's
     * end is not checked here. It surfaces from the copy call that follows, for example as
     * IndexOutOfBoundsException from System.arraycopy or ByteBuffer.
     */
    private static void validateCopyArgs(Object src, int srcOffset, Object dst, int dstOffset, int count) {
        if (src == null) {
            throw new ArgumentNullException("src");
        }

        if (dst == null) {
            throw new ArgumentNullException("dst");
        }

        if (srcOffset < 0) {
            throw new ArgumentOutOfRangeException("srcOffset", "Non-negative number required.");
        }

        if (dstOffset < 0) {
            throw new ArgumentOutOfRangeException("dstOffset", "Non-negative number required.");
        }

        if (count < 0) {
            throw new ArgumentOutOfRangeException("count", "Non-negative number required.");
        }

        if (count == 0) {
            return;
        }
    }

    /**
     * Both ranges go through checkRange before System.arraycopy, so neither array is written until
     * both sides have been checked. copyArraysChecked calls this only for byte types, or when
     * every byte value divides evenly by primitiveSize.
     */
    private static void copyWithElementSize(Object src, int srcOffset, Object dst, int dstOffset, int count, int primitiveSize) {
        PrimitiveArrayBuffer.checkRange(src, srcOffset, count, primitiveSize);
        PrimitiveArrayBuffer.checkRange(dst, dstOffset, count, primitiveSize);

        System.arraycopy(src, srcOffset / primitiveSize, dst, dstOffset / primitiveSize, count / primitiveSize);
    }

    /**
     * Returns the array's length times the byte size of its innermost element type. An array whose
     * innermost type maps to PrimitiveType.Object is rejected with ArgumentException.
     */
    public static int byteLength(SystemArray2 array) {
        if (array == null) {
            throw new ArgumentNullException("array");
        }

        int size = computeByteLength(array);
        if (size < 0) {
            throw new ArgumentException("Object must be an array of primitives.");
        }
        return size;
    }

    /**
     * Strips every array dimension from the runtime class, so an int[][] is judged by int; the -1
     * return is the signal that byteLength turns into an exception.
     */
    private static int computeByteLength(SystemArray2 array) {
        Class type = SystemArray2.unwrap(array).getClass();

        while (type.isArray()){
            type = type.getComponentType();
        }

        PrimitiveArrayBuffer.PrimitiveType t = PrimitiveArrayBuffer.getPrimitiveType(type);
        if (t == PrimitiveArrayBuffer.PrimitiveType.Object) {
            return -1;
        }
        
        return array.getLength() * PrimitiveArrayBuffer.getSize(t);
    }

    /**
     * Reads little-endian shorts from src, starting at byte srcOffset, into dst starting at
     * element dstOffset. count is in bytes, so a count of 6 fills three shorts, and bytes 0x01,
     * 0x02 become 513. With an odd count the last byte is ignored.
     */
    public static void bytesToShorts(byte[] src, int srcOffset, short[] dst, int dstOffset, int count) {
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);
        
        ByteBuffer bb = ByteBuffer.wrap(src, srcOffset, src.length - srcOffset).order(ByteOrder.LITTLE_ENDIAN);
        bb.asShortBuffer().get(dst, dstOffset, count / 2);
    }

    /**
     * Uses the same little-endian reading as bytesToShorts, with four bytes per int. If fewer than
     * count bytes remain after srcOffset, the buffer's get throws BufferUnderflowException.
     */
    public static void bytesToInts(byte[] src, int srcOffset, int[] dst, int dstOffset, int count) {
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);
        
        ByteBuffer bb = ByteBuffer.wrap(src, srcOffset, src.length - srcOffset).order(ByteOrder.LITTLE_ENDIAN);
        bb.asIntBuffer().get(dst, dstOffset, count / 4);
    }

    /**
     * Uses four bytes per float; the bytes are reinterpreted as IEEE 754 bit patterns, not
     * converted numerically.
     */
    public static void bytesToFloats(byte[] src, int srcOffset, float[] dst, int dstOffset, int count) {
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);
        
        ByteBuffer bb = ByteBuffer.wrap(src, srcOffset, src.length - srcOffset).order(ByteOrder.LITTLE_ENDIAN);
        bb.asFloatBuffer().get(dst, dstOffset, count / 4);
    }

    /**
     * Uses eight bytes per double, so a count of 16 reads two doubles.
     */
    public static void bytesToDoubles(byte[] src, int srcOffset, double[] dst, int dstOffset, int count) {
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);
        
        ByteBuffer bb = ByteBuffer.wrap(src, srcOffset, src.length - srcOffset).order(ByteOrder.LITTLE_ENDIAN);
        bb.asDoubleBuffer().get(dst, dstOffset, count / 8);
    }

    /**
     * The destination window is exactly count bytes from dstOffset, and count / 2 shorts are taken
     * from src starting at element srcOffset. The short 513 is written as 0x01 and then 0x02. With
     * an odd count, the last byte of the window is left unchanged.
     */
    public static void shortsToBytes(short[] src, int srcOffset, byte[] dst, int dstOffset, int count) {
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);
        
        ByteBuffer bb = ByteBuffer.wrap(dst, dstOffset, count).order(ByteOrder.LITTLE_ENDIAN);
        bb.asShortBuffer().put(src, srcOffset, count / 2);
    }

    /**
     * Writes count / 4 ints from src, starting at element srcOffset, into dst at byte dstOffset in
     * little-endian order. No validateCopyArgs call is made, so null arrays and negative values
     * surface as the exceptions that ByteBuffer.wrap and IntBuffer.put throw.
     */
    public static void intsToBytes(int[] src, int srcOffset, byte[] dst, int dstOffset, int count) {
        ByteBuffer bb = ByteBuffer.wrap(dst, dstOffset, count).order(ByteOrder.LITTLE_ENDIAN);
        bb.asIntBuffer().put(src, srcOffset, count / 4);
    }


    /**
     * Uses four bytes per float, written as their IEEE 754 bit patterns in little-endian order.
     */
    public static void floatsToBytes(float[] src, int srcOffset, byte[] dst, int dstOffset, int count) {
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);
        
        ByteBuffer bb = ByteBuffer.wrap(dst, dstOffset, count).order(ByteOrder.LITTLE_ENDIAN);
        bb.asFloatBuffer().put(src, srcOffset, count / 4);
    }

    /**
     * Uses eight bytes per double; a count of 16 writes two doubles from src[srcOffset] onward.
     */
    public static void doublesToBytes(double[] src, int srcOffset, byte[] dst, int dstOffset, int count) {
        validateCopyArgs(src, srcOffset, dst, dstOffset, count);
        
        ByteBuffer bb = ByteBuffer.wrap(dst, dstOffset, count).order(ByteOrder.LITTLE_ENDIAN);
        bb.asDoubleBuffer().put(src, srcOffset, count / 8);
    }

    /**
     * Forwards unchanged to bytesToShorts; the three methods below forward to their bytesTo
     * counterparts the same way.
     */
    public static void copyBytesToShorts(byte[] src, int srcOffset, short[] dst, int dstOffset, int count) {
        bytesToShorts(src, srcOffset, dst, dstOffset, count);
    }

    public static void copyBytesToInts(byte[] src, int srcOffset, int[] dst, int dstOffset, int count) {
        bytesToInts(src, srcOffset, dst, dstOffset, count);
    }

    public static void copyBytesToFloats(byte[] src, int srcOffset, float[] dst, int dstOffset, int count) {
        bytesToFloats(src, srcOffset, dst, dstOffset, count);
    }

    public static void copyBytesToDoubles(byte[] src, int srcOffset, double[] dst, int dstOffset, int count) {
        bytesToDoubles(src, srcOffset, dst, dstOffset, count);
    }

    public static void copy(byte[] src, int srcOffset, byte[] dst, int dstOffset, int count) {
        copyBytes(src, srcOffset, dst, dstOffset, count);
    }
}
