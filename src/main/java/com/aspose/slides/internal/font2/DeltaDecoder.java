/*
 * Expands a compressed run of 16-bit values into big-endian bytes. A leading unsigned 16-bit count
 * sets how many values follow. Each value is read as a variable-length delta and added to a
 * running total, and that total is written out as two bytes.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

class DeltaDecoder {
    private static final short deltaScale = TypeCasts.toShort(((byte) 0xEE), 6);

    // Each value is stored as a delta to the previous one, packed into one, two or three bytes.
    public static byte[] decodeDeltas(byte[] compressedData) {
        FontDataReader reader = new FontDataReader(compressedData);

        // Two output bytes per value. A count of zero yields an empty array without reading any
        // further.
        byte[] result = new byte[TypeCasts.toInt32(reader.readUInt16(), 8) * 2];
        short accumulated = 0;
        short delta;

        for (int offset = 0; offset < result.length; offset += 2) {
            byte block = reader.readByte();

            // Bytes below deltaScale are the delta itself. Bytes 0xF8 to 0xFF add one more byte to
            // a positive multiple of deltaScale, and bytes 0xEF to 0xF7 do the same negated. Any
            // other byte is followed by a full signed 16-bit delta. For example, 0xF9 then 5 gives
            // 5 + 2 * deltaScale, and 0xEF then 5 gives -5.
            if (TypeCasts.toInt32(block, 6) < deltaScale) {
                delta = TypeCasts.toShort(block, 6);
            } else if (TypeCasts.toInt32(block, 6) >= TypeCasts.toInt32((byte) 0xF8, 6)
                    && TypeCasts.toInt32(block, 6) <= TypeCasts.toInt32((byte) 0xFF, 6)) {
                delta = (short) (TypeCasts.toShort(reader.readByte(), 6)
                        + (TypeCasts.toInt32(block, 6) - TypeCasts.toInt32((byte) 0xF8, 6) + 1) * deltaScale);
            } else if (TypeCasts.toInt32(block, 6) >= TypeCasts.toInt32((byte) 0xEF, 6)
                    && TypeCasts.toInt32(block, 6) <= TypeCasts.toInt32((byte) 0xF7, 6)) {
                delta = (short) -(TypeCasts.toShort(reader.readByte(), 6)
                        + (TypeCasts.toInt32(block, 6) - TypeCasts.toInt32((byte) 0xEF, 6)) * deltaScale);
            } else {
                delta = reader.readInt16();
            }

            // The sum wraps at 16 bits because of the short cast.
            accumulated = (short)((int) delta + (int) accumulated);

            result[offset] = (byte)((int) accumulated >> 8 & 0xFF);
            result[offset + 1] = (byte)((int) accumulated & 0xFF);
        }

        return result;
    }
}
