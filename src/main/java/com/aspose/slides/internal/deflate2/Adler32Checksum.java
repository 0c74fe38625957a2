/*
 * Computes an Adler-32 checksum over a byte range, continuing from a running value so that calls
 * can be chained by passing each result back in as initAdler. The running value is split into a
 * low sum of bytes and a high sum of those low sums. The bytes are added in blocks, with both sums
 * reduced modulo 65521 after each block, and the two sums are packed back into one 32-bit value.
 */
package com.aspose.slides.internal.deflate2;

public class Adler32Checksum
{
    public static long update(long initAdler, byte[] buffer, int offset, int bufferLen)
    {
        if (buffer == null) {
            // A null buffer yields 1, the Adler-32 starting value, whatever initAdler was.
            return 1;
        }
        int k;
        // s1 takes the low 16 bits of the running value and s2 the high 16 bits; for initAdler 1
        // that gives s1 = 1 and s2 = 0.
        long s1 = initAdler & 0xFFFFFFFFL & 0xFFFF & 0xFFFFFFFFL & 0xFFFFFFFFL;
        long s2 = ((initAdler & 0xFFFFFFFFL) >> 16) & 0xFFFFFFFFL & 0xFFFF & 0xFFFFFFFFL & 0xFFFFFFFFL;
        int len = bufferLen;
        // With bufferLen zero or negative no bytes are read and the split sums are repacked
        // unchanged.
        while (len > 0) {
            // 5552 is the largest block that keeps s2 within 32 bits before the modulo
            if (len < 5552) {
                k = len;
            }
            else {
                k = 5552;
            }
            len -= k;
            // Sixteen bytes are added per pass; & 0xFF turns each signed byte into 0..255 and the
            // 0xFFFFFFFFL masks keep both sums as unsigned 32-bit values.
            while (k >= 16) {
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                k -= 16;
            }
            // Adds the fewer than 16 bytes left in this block one at a time.
            if (k != 0) {
                do {
                    s1 = (s1 & 0xFFFFFFFFL) + (buffer[offset++] & 0xFF) & 0xFFFFFFFFL;
                    s2 = (s2 & 0xFFFFFFFFL) + (s1 & 0xFFFFFFFFL) & 0xFFFFFFFFL;
                } while (--k != 0);
            }
            // 65521 is the largest prime below 65536; reducing once per block rather than per byte
            // is what the 5552 limit allows.
            s1 = (s1 & 0xFFFFFFFFL) % 65521 & 0xFFFFFFFFL;
            s2 = (s2 & 0xFFFFFFFFL) % 65521 & 0xFFFFFFFFL;
        }
        // Example: from initAdler 1 with the single byte 0x61, s1 = 98 and s2 = 98, giving
        // 0x00620062.
        return ((s2 & 0xFFFFFFFFL) << 16 | s1) & 0xFFFFFFFFL & 0xFFFFFFFFL;
    }
}
