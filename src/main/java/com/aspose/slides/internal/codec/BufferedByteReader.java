/*
 * Reads an OffsetStream through a 4096-byte buffer and tracks the absolute offset as totalLength,
 * the start of the current buffer, plus bufferPos. fill seeks the source to the end of the
 * previous chunk and reads the next one under the stream's sync root. The read methods call fill
 * through hasMore whenever available reaches zero. readMarker builds on readUnsignedByte to scan
 * for the next marker byte, and it serves a one-byte pushback slot first.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.imaging.ByteSlice;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.jpeg4.JpegMarker;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.EnumBase;

public class BufferedByteReader implements ByteSlice {
    protected byte[] buffer;
    protected int bufferPos;
    protected int available;
    public final OffsetStream source;
    private int pushback;
    private int totalLength;
    private int lastRead;

    public BufferedByteReader(OffsetStream source) {
        synchronized (source.getSyncRoot()) {
            this.source = source;
            this.totalLength = (int) source.getPosition();
            this.lastRead = 0;
        }

        buffer = new byte[4096];
    }

    private final Object lock = new Object();

    @Override
    public final Object getSyncRoot() {
        return source != null ? source.getSyncRoot() : lock;
    }

    public final int position() {
        return totalLength + bufferPos;
    }

    public final int getPushback() {
        return pushback;
    }

    public final void setPushback(int value) {
        pushback = value;
    }

    /**
     * Skipping past the buffer refills it chunk by chunk; if the source runs out, the method
     * returns with the reader at end of stream. Zero or negative lengths only move bufferPos
     * within the current buffer.
     */
    public final void skip(int skipLength) {
        if (skipLength > 0) {
            while (skipLength > available) {
                skipLength -= available;
                if (!fill()) {
                    return;
                }
            }
        }

        bufferPos += skipLength;
        available -= skipLength;
    }

    public final boolean hasMore() {
        return available != 0 || fill();
    }

    public boolean fill() {
        // Seeking before each read keeps the chunks contiguous even if other code moved the shared
        // stream between fills.
        synchronized (source.getSyncRoot()) {
            totalLength += lastRead;
            source.setPosition(totalLength);
            lastRead = source.readInto(buffer, 0, 4096);
        }

        // At end of stream bufferPos is reset as well, so position() reports the end offset.
        if (lastRead <= 0) {
            available = 0;
            bufferPos = 0;
            return false;
        }

        available = lastRead;
        bufferPos = 0;
        return true;
    }

    /**
     * Big-endian; if only one byte remains, the method returns false with that byte already
     * shifted into result[0].
     */
    public final boolean readUnsignedShort(int[] result) {
        if (!hasMore()) {
            result[0] = 0;
            return false;
        }

        available--;

        result[0] = (buffer[bufferPos++] & 0xFF) << 8;
        if (!hasMore()) {
            return false;
        }

        available--;

        result[0] += buffer[bufferPos++] & 0xFF;
        return true;
    }

    public final boolean readUnsignedByte(int[] result) {
        if (!hasMore()) {
            result[0] = 0;
            return false;
        }

        available--;

        result[0] = buffer[bufferPos++] & 0xFF;
        return true;
    }

    /**
     * Returns 0 when nothing can be read at all, and a short count when the source ends partway
     * through the copy.
     */
    public final int read(byte[] targetBuffer, int offset, int length) {
        if ((available == 0) && !fill()) {
            return 0;
        }

        int remaining = length;

        while (remaining > available) {
            System.arraycopy(buffer, bufferPos, targetBuffer, offset, available);
            offset += available;
            remaining -= available;
            if (!fill()) {
                return length - remaining;
            }
        }

        System.arraycopy(buffer, bufferPos, targetBuffer, offset, remaining);
        bufferPos += remaining;
        available -= remaining;

        return length;
    }

    /**
     * Returns the pushback value if one is set, -39 when no bytes remain, and 1 when the stream
     * ends mid-scan or the byte after the 0xFF run is not a defined JpegMarker; for bytes 12 FF FF
     * xx the first three are consumed and xx is returned.
     */
    public final byte readMarker() {
        if (pushback != 0) {
            byte marker1 = (byte) pushback;
            pushback = 0;
            return marker1;
        }

        if (!hasMore()) {
            return -39;
        }

        int ch = 0;

        int[] tempRef_ch = {ch};
        boolean tempVar = !readUnsignedByte(tempRef_ch);
        ch = tempRef_ch[0];
        if (tempVar) {
            return 1;
        }

        // Skip everything up to the next 0xFF byte
        while (ch != 0xff) {
            int[] tempRef_ch2 = {ch};
            boolean tempVar2 = !readUnsignedByte(tempRef_ch2);
            ch = tempRef_ch2[0];
            if (tempVar2) {
                return 1;
            }
        }

        // Skip fill bytes
        do {
            int[] tempRef_ch3 = {ch};
            boolean tempVar3 = !readUnsignedByte(tempRef_ch3);
            ch = tempRef_ch3[0];
            if (tempVar3) {
                return 1;
            }
        } while (ch == 0xff);

        if (!EnumBase.isDefined(TypeCasts.typeOf(JpegMarker.class), (byte) ch)) {
            return 1;
        }

        return (byte) ch;
    }

    /**
     * After reset the next fill reads from offset 0, because totalLength and lastRead are cleared.
     */
    public final void reset() {
        synchronized (source.getSyncRoot()) {
            source.reset();

            totalLength = 0;
            lastRead = 0;
        }

        available = 0;
        bufferPos = 0;
    }
}
