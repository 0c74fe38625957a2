/*
 * Computes a running CRC-32 over byte ranges using a 256-entry lookup table built once when the
 * class loads. The register starts as all ones, and each update folds in bytes, low byte first.
 * getValue returns the complement of the register, and totalBytes counts every byte passed in.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.internal.crc.CrcException;

/**
 * Computes the CRC32 checksum
 *
 */
class Crc32 {
    /**
     * Entry n holds the register value left after byte value n is shifted through eight polynomial
     * steps; the static block fills it.
     */
    private static final long[] CRC_TABLE;
    private long crc = 0xffffffffL;
    private long totalBytes;

    static {
        long ulPolynomial = 3988292384L;
        CRC_TABLE = new long[256];

        for(long i = 0; (i & 4294967295L) < 256L; ++i) {
            long ulCrc = i;

            for(long j = 8L; (j & 4294967295L) > 0L; --j) {
                if((ulCrc & 4294967295L & 1L & 4294967295L) == 1L) {
                    // If the low bit is set, shift right and XOR in the polynomial; otherwise only
                    // shift. The masks keep every value within 32 bits of the long.
                    ulCrc = ((ulCrc & 4294967295L) >> 1 ^ ulPolynomial) & 4294967295L;
                } else {
                    ulCrc = (ulCrc & 4294967295L) >> 1 & 4294967295L;
                }
            }

            CRC_TABLE[(int)i] = ulCrc;
        }
    }

    public final int getValue() {
        // The stored register is inverted and truncated to an int, so an instance that has seen no
        // data reports 0.
        return (int)(~(this.crc & 4294967295L) & 4294967295L);
    }

    public final long getTotalBytes() {
        return this.totalBytes;
    }

    public final void update(byte[] buf, int offset, int length) {
        if(buf == null) {
            throw new CrcException("The data buffer must not be null.");
        } else {
            long localCrc = this.crc;
            long[] crcTable = CRC_TABLE;

            for(int i = 0; i < length; ++i) {
                // Each step indexes the table by the register's low byte XOR the input byte,
                // shifts the register right by eight and XORs in that table entry.
                localCrc = ((localCrc & 4294967295L) >> 8 ^
                        crcTable[(int)((long)(buf[offset + i] & 255) ^ localCrc & 4294967295L & 255L & 4294967295L) & '\uffff']) &
                        4294967295L;
            }
            this.crc = localCrc;
            this.totalBytes += length;
        }
    }
}
