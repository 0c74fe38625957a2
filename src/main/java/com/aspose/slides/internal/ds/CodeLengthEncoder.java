/*
 * Delta-encodes a table of 16-bit values into an in-memory byte stream. encode writes a big-endian
 * 16-bit count and then a variable-length group of one to three bytes per value, and toByteArray
 * returns everything written so far.
 */
package com.aspose.slides.internal.ds;

import com.aspose.slides.internal.dr.ShortTable;
import com.aspose.slides.internal.io2.GlyphWriter;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.ms.System.SystemMath;

public class CodeLengthEncoder
{
    /**
     * The chain gives codeBase1 = 248, codeBase2 = 247, codeBase3 = 240, escapeCode = 239 and
     * escapeBase = divisor = 238. A first byte of 0..237 is a plain positive delta, 238 is the
     * escape, 239..247 start a negative delta and 248..255 start a large positive one.
     */
    private static int maxLength = 255;
    private static int codeBase1 = maxLength - 7;
    private static int codeBase2 = codeBase1 - 1;
    private static int codeBase3 = codeBase2 - 7;
    private static int escapeCode = codeBase3 - 1;
    private static int escapeBase = escapeCode - 1;
    private static int divisor = escapeBase;
    private GlyphWriter output;

    public CodeLengthEncoder()
    {
        output = new GlyphWriter(new MemoryStream());
        output.setBigEndian(true);
    }

    // Writes the count, then each value as a delta to the previous one.
    public final void encode(ShortTable lengths)
    {
        int count = lengths.getCount();
        output.getBaseStream().writeByte((byte) (count >> 8));
        output.getBaseStream().writeByte((byte) (count & 0xff));
        int last = 0;
        for (int i = 0; i < count; ++i) {
            // Element i is read at byte offset 2 * i; the cast to short wraps the delta to 16
            // bits.
            int current = lengths.readShort(i * 2);
            short diff = (short) (current - last);
            int absDiff = SystemMath.abs(diff);
            // Deltas up to 8 * 238 + 237 = 2141 fit in at most two bytes. For example, +500 has
            // remainder 2 and gives bytes 249, 24, -10 gives 239, 10, and +100 gives the single
            // byte 100.
            int remainder = absDiff / divisor;
            if (remainder <= 8) {
                if (diff < 0) {
                    output.getBaseStream().writeByte((byte) (escapeCode + remainder));
                    output.getBaseStream().writeByte((byte) (absDiff - remainder * divisor));
                }
                else {
                    if (remainder > 0) {
                        output.getBaseStream().writeByte((byte) (codeBase1 + remainder - 1));
                    }
                    output.getBaseStream().writeByte((byte) (absDiff - remainder * divisor));
                }
            }
            else {
                // Larger deltas use the escape byte followed by the delta as a big-endian 16-bit
                // value.
                output.getBaseStream().writeByte((byte) escapeBase);
                output.getBaseStream().writeByte((byte) (diff >> 8));
                output.getBaseStream().writeByte((byte) (diff & 0xff));
            }
            last = current;
        }
    }

    public final byte[] toByteArray()
    {
        return ((MemoryStream) output.getBaseStream()).toArray();
    }
}
