package com.aspose.slides.internal.io3;

import com.aspose.slides.ms.System.SystemMath;

/**
 * Represents a bit copier.
 */
public class BitCopier {
    /**
     * Copies bits between two buffers.
     *
     * @param source Source buffer.
     * @param sourceBitOffset Source bit offset.
     * @param target Target buffer.
     * @param targetBitOffset Target bit offset.
     * @param length Number of bits.
     */
    public static void copyBits(byte[] source, int sourceBitOffset, byte[] target, int targetBitOffset, int length) {
        // Bit offsets count from the most significant bit of each byte. Each pass consumes bits
        // only up to the end of the current source byte. Bits outside the copied range keep their
        // values, and a length of zero or less copies nothing.
        int remaining = length;
        while (remaining > 0) {
            int sourceX = sourceBitOffset % 8;
            byte sourceByte = source[sourceBitOffset / 8];
            int sourceLength = SystemMath.min(8 - sourceX, remaining);
            int targetX = targetBitOffset % 8;
            byte targetByte = target[targetBitOffset / 8];
            int targetLength = SystemMath.min(8 - targetX, sourceLength);

            byte[] bytes = new byte[] {targetByte};
            mergeBits(sourceByte, sourceX, bytes, targetX, targetLength);
            target[targetBitOffset / 8] = bytes[0];

            // Recalculate target offset.
            targetBitOffset += targetLength;

            // The source chunk crossed a target byte boundary, so its remaining bits start at bit
            // 0 of the next target byte. For example, source bit 2 with target bit 5 gives 6 bits,
            // split as 3 and 3.
            if (sourceLength > targetLength) {
                bytes[0] = target[targetBitOffset / 8];
                mergeBits(sourceByte, sourceX + targetLength, bytes, targetBitOffset % 8, sourceLength - targetLength);
                target[targetBitOffset / 8] = bytes[0];
                // Recalculate target offset.
                targetBitOffset += sourceLength - targetLength;
            }

            // Recalculate remaining bits.
            remaining -= sourceLength;
            // Recalculate source offset.
            sourceBitOffset += sourceLength;
        }
    }

    /**
     * Merges bits of the source byte into the destination byte.
     *
     * @param sourceByte Source byte.
     * @param sourceX Source bit start position.
     * @param destinationByte Destination byte.
     * @param destinationX Destination bit start position.
     * @param tail Number of bits to merge.
     */
    private static void mergeBits(byte sourceByte, int sourceX, byte[] destinationByte, int destinationX, int tail) {
        // The tail bits are lifted to the top of a 32-bit word and then shifted down to
        // destinationX. For example, source 10110110 with sourceX 1, tail 3 and destinationX 2
        // yields 00011000 under mask 00111000.
        long mask = (255L >> (8 - destinationX - tail)) & 0xffffffffL;
        long shiftedMask = (((mask << ((32 - tail) & 0x1f)) & 0xffffffffL) >> (24 + destinationX)) & 0xffffffffL;
        // Only destination bits outside the mask are kept.
        long kept = destinationByte[0] & 0xff & (~shiftedMask & 0xffffffffL & 0xffffffffL);
        long bits = ((sourceByte & 0xff & 0xffffffffL) >> (8 - sourceX - tail)) & 0xffffffffL;
        long shiftedBits = (((bits << ((32 - tail) & 0x1f)) & 0xffffffffL) >> (24 + destinationX)) & 0xffffffffL;
        long merged = (kept | shiftedBits) & 0xffffffffL;

        destinationByte[0] = (byte) (int) merged;
    }
}
