package com.aspose.slides.internal.gifblocks;

import com.aspose.slides.internal.common.LittleEndianWriter;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * The caller writes the 0x21 0xF9 bytes before writeTo emits the block body.
 */
public class GraphicControlBlock extends ValueBase
{

    /**
     * A delay time in milliseconds. Truncated to centiseconds.
     */
    public int delayMs;

    /**
     * An index in the color table identifying the color that will be treated as transparent.
     */
    public int transparentIndex;
    /**
     * The disposal method.
     */
    public int disposalMethod;

    /**
     * Writes a graphic control block.
     *
     * @param writer The byte writer.
     */

    public final void writeTo(ByteStream writer)
    {
        // Block size
        writer.writeByte((byte)4);

        // A negative transparentIndex means no transparency: the flag stays clear and the index
        // byte is 0. Larger values keep only their low 8 bits.
        boolean transparentColorFlag = false;
        byte transparentColorIndex = 0;
        if (transparentIndex >= 0)
        {
            transparentColorFlag = true;
            transparentColorIndex = (byte)transparentIndex;
        }

        // Bit 0 holds the transparency flag and bits 2-4 hold the disposal method. disposalMethod
        // is shifted in unmasked, so it is expected to be in 0..7.
        int packedFields = 0;

        // Transparent Color Flag
        packedFields |= (transparentColorFlag ? 1 : 0);

        // Disposal Method
        packedFields |= (disposalMethod << 2);

        writer.writeByte((byte)packedFields);

        // Delay time
        LittleEndianWriter.writeUInt16(writer, toCentiseconds(delayMs) & 0xFFFF);

        // Transparent color index
        writer.writeByte(transparentColorIndex);

        // Terminates the block.
        writer.writeByte((byte)0);
    }

    /**
     * Converts milliseconds to centiseconds rounding could occur.
     *
     * @param milliseconds The value in milliseconds.
     * @return The value in centiseconds.
     */

    public static int toCentiseconds(int milliseconds)
    {
        // Integer division truncates, so 105 ms becomes 10 and 9 ms becomes 0. The result is kept
        // to 16 bits, so 655360 ms wraps to 0.
        return (milliseconds / 10) & 0xFFFF;
    }

    /**
     * Converts centiseconds to milliseconds.
     *
     * @param centiseconds The value in centiseconds.
     * @return The value in milliseconds.
     */

    public static int fromCentiseconds(int centiseconds)
    {
        // Only the low 16 bits are used. A round trip loses the sub-10 ms part: 105 becomes 10,
        // which becomes 100.
        return (centiseconds & 0xFFFF) * 10;
    }

    /**
     * Copies all three fields.
     */
    public void copyTo(GraphicControlBlock other)
    {
        other.delayMs = this.delayMs;
        other.transparentIndex = this.transparentIndex;
        other.disposalMethod = this.disposalMethod;
    }

    public GraphicControlBlock copy()
    {
        GraphicControlBlock other = new GraphicControlBlock();
        copyTo(other);
        return other;
    }

    public Object clone()
    {
        return copy();
    }

    public boolean equals(Object other)
    {
        if (ObjectUtil.referenceEquals(null, other))
        {
            return false;
        }

        if (ObjectUtil.referenceEquals(this, other))
        {
            return true;
        }

        if (!(other instanceof GraphicControlBlock))
        {
            return false;
        }

        return sameValues((GraphicControlBlock)other);
    }

    /**
     * Equality compares the raw millisecond delay, so two blocks can differ here yet encode to the
     * same bytes, as with 101 and 109.
     */
    private boolean sameValues(GraphicControlBlock other)
    {
        return other.delayMs == this.delayMs
            && other.transparentIndex == this.transparentIndex
            && other.disposalMethod == this.disposalMethod;
    }

    public Object Clone()
    {
        return copy();
    }

    public void CloneTo(Object other)
    {
        copyTo((GraphicControlBlock)other);
    }
}
