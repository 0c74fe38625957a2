/*
 * Encodes and decodes one 16-bit copy token of a compressed chunk. read and write move the token
 * as two little-endian bytes. copy expands the token against the bytes already written to the
 * output stream, and encodeMatch packs a match into it. The split between the offset bits and the
 * length bits depends on how far the output has advanced, as computed by bitCount.
 */
package com.aspose.slides.internal.vba;

import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.SystemMath;

class CopyToken extends ChunkItem {
    private int token;
    private int distance;
    private int matchLength;

    @Override
    void read(com.aspose.slides.internal.io2.BinaryReader binaryReader) {
        int byteValue = binaryReader.readByte();
        // The low byte is read first and the high byte second, so the bytes 0x34 then 0x12 give
        // the token 0x1234.
        token = ((binaryReader.readByte() & 0xff) << 8) + (byteValue & 0xff) & 0xffff;
    }

    @Override
    void write(com.aspose.slides.internal.io2.BinaryWriter binaryWriter) {
        binaryWriter.writeShort(token & 0xffff);
    }

    @Override
    public void copy(com.aspose.slides.internal.io2.BinaryWriter uncompressedWriter) {
        com.aspose.slides.internal.io2.MemoryStream uncompressedStream = com.aspose.slides.internal.xmlnames.TypeCasts.cast(uncompressedWriter.getBaseStream(), com.aspose.slides.internal.io2.MemoryStream.class);
        // The split is derived from the current output position; at position 100, ceiling(log2
        // 100) = 7, which leaves 9 bits for the length field.
        int bitCount = bitCount(uncompressedWriter.getBaseStream().getPosition());
        int mLengthMask = 16 - bitCount;
        int lengthMask = lengthMask(mLengthMask);
        // With bitCount 7, the shift is 9 and the mask is (2^7 - 1) << 9 = 0xFE00, so the top 7
        // bits plus one give the distance.
        distance = ((token & 0xffff & lengthMask) >> mLengthMask) + 1;
        int distanceMask = distanceMask(bitCount);
        // With bitCount 7, the mask is 2^9 - 1 = 0x1FF, so the low 9 bits plus 3 give the number
        // of bytes to copy.
        matchLength = (token & 0xffff & distanceMask) + 3;
        for (int i = 0; i < matchLength; i++) {
            // Each pass reads one byte distance back from the advancing position, so when distance
            // is smaller than matchLength, the bytes just written are repeated; getBuffer requires
            // the base stream to be a MemoryStream.
            uncompressedWriter.writeByte(uncompressedStream.getBuffer()[(int) (uncompressedWriter.getBaseStream().getPosition() - distance)]);
        }
    }

    public final int encodeMatch(int matchLength, int recordDistance, int uncompressedChunkStart) {
        distance = recordDistance - 1;
        int uncompressedChunkStartBitCount = bitCount(uncompressedChunkStart);
        int copyMaskDistance = 16 - uncompressedChunkStartBitCount;
        // The length is stored minus 3 and capped at the largest value its field can hold, and the
        // return value tells the caller how many bytes were actually encoded.
        this.matchLength = SystemMath.min(matchLength - 3, 0xffff >> uncompressedChunkStartBitCount);
        token = this.matchLength & 0xffff;
        // The distance minus one is shifted into the bits above the length field and masked to 16
        // bits.
        token = (token & 0xffff) | (distance << copyMaskDistance & 0xffff);
        token &= 0xffff;
        return this.matchLength + 3;
    }

    // Bit count of the position, never less than 4.
    private int bitCount(long i) {
        // Position 16 gives exactly 4 and position 17 gives ceiling(4.09) = 5.
        int res = ByteBoxing.toInt(SystemMath.ceiling(
                SystemMath.logBase(i, 2.0)));
        if (res < 4) {
            res = 4;
        }

        return res;
    }

    private int lengthMask(int length) {
        return (ByteBoxing.toInt(
                SystemMath.pow(2.0, (16 - length))) - 1) << length;
    }

    private int distanceMask(int uncompressedChunkStartBitCount) {
        return (ByteBoxing.toInt(
                SystemMath.pow(2.0, (16 - uncompressedChunkStartBitCount))) - 1);
    }
}
