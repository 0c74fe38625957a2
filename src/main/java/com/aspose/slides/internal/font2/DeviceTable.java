/*
 * Reads a device table: an inclusive range of sizes and a packed list of deltas, one per size.
 * getDelta returns the delta for a given size. The delta list stays empty until read fills it, and
 * getDelta returns 0 in that case.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

public class DeviceTable extends SeriesContext
{
    private int startSize;
    private int endSize;
    private List<Byte> deltas = new List<Byte>();
    private int deltaFormat;

    public DeviceTable(long offset)
    {
        super(offset);
    }

    public final int getStartSize()
    {
        return startSize;
    }

    public final byte getDelta(int size)
    {
        // Any size outside the range, or any lookup while the list is empty, gives 0. Inside the
        // range the list is indexed by size minus startSize.
        if (size < startSize || size > endSize)
            return 0;
        return (deltas.size() == 0) ? 0 : (deltas.get_Item((size - getStartSize())));
    }

    @Override
    public void read(BinaryReader reader)
    {
        reader.seek(offset & 0xFFFFFFFFL);
        startSize = reader.readUInt16() & 0xFFFF;
        endSize = reader.readUInt16() & 0xFFFF;

        // Rejects a range whose end is below its start, before any deltas are read.
        if (endSize < startSize)
            throw new FontTableException(StringHelper.format("incorrect size values for device table StartSize = {0} EndSize={1}", startSize, endSize));

        int deltaFmt = reader.readUInt16() & 0xFFFF;
        if (deltaFmt < 0x0001 || deltaFmt > 0x0003)
            throw new FontTableException(StringHelper.format("incorrect DeltaFormat = {0} for device table", deltaFmt));

        deltaFormat = deltaFmt;

        // Bits per value is 2 raised to the format. Format 1 gives 2 bits, format 2 gives 4 and
        // format 3 gives 8, so each ushort holds 8, 4 or 2 values.
        int valueBits = TypeCasts.toInt32(SystemMath.pow(2.0, deltaFmt), 14);
        // For example, sizes 9 to 12 need 4 values.
        int totalValues = endSize - startSize + 1;
        int valuesPerUShort = 16 / valueBits;

        while (deltas.size() < totalValues)
        {
            // read a ushort
            int ushort = reader.readUInt16();
            // A word that is not the last yields all its values; the last word yields only what is
            // still needed. In format 1 with 10 sizes, the first word adds 8 values and the second
            // adds the remaining 2.
            if (totalValues > deltas.size() + valuesPerUShort)
                for (int i = 0; i < valuesPerUShort; i++)
                    deltas.addItem(OpenTypeLayoutHelper.extractBits(ushort, i * valueBits, valueBits));
            else
            {
                int remaining = totalValues - deltas.size();
                for (int i = 0; i < remaining; i++)
                    deltas.addItem(OpenTypeLayoutHelper.extractBits(ushort, i * valueBits, valueBits));
            }
        }
    }
}
