/*
 * Parses a lookup-context record at a stored offset: a list of start glyphs, a list of classes, a
 * list of last glyphs and a set of sequence ranges. The ranges are checked against the class count
 * once they are all read. Call read before the getters, because the start and last glyph lists
 * stay unset until then.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class ArrayIndexTable extends SeriesContext
{
    private List<Integer> startGlyphs;
    private List<Integer> classes = new List<Integer>();
    private List<Integer> lastGlyphs;
    private List<SequenceRecord> ranges = new List<SequenceRecord>();

    public ArrayIndexTable(long offset)
    {
        super(offset);
    }

    public final int[] getStartGlyphs()
    {
        return ByteConverter.toIntArray(startGlyphs);
    }

    public final int getClassCount()
    {
        // Adds one back because read stores one fewer class than its count field gives. A count
        // field of 3 stores 2 classes, and this returns 3.
        return classes.size() + 1;
    }

    public final int[] getClasses()
    {
        return ByteConverter.toIntArray(classes);
    }

    public final int[] getLastGlyphs()
    {
        return ByteConverter.toIntArray(lastGlyphs);
    }

    public final SequenceRecord getRange(int classIndex)
    {
        return ranges.get_Item(classIndex);
    }

    @Override
    public void read(BinaryReader reader)
    {
        // The offset is masked to an unsigned 32-bit value before seeking.
        reader.seek(offset & 0xFFFFFFFFL);

        startGlyphs = SeriesContext.readIndexList(reader);
        int ushortCount = reader.readUInt16();
        // Reads count minus one values. A count of 0 gives a bound of -1, so no class is added.
        for (int i = 0; i < (ushortCount & 0xFFFF) - 1; i++)
            classes.addItem(reader.readUInt16());

        lastGlyphs = SeriesContext.readIndexList(reader);

        int rangesCount = reader.readUInt16() & 0xFFFF;
        for (int i = 0; i < rangesCount; i++)
        {
            int startIndex = reader.readUInt16();
            int endIndex = reader.readUInt16();
            ranges.addItem(new SequenceRecord(startIndex, endIndex));
        }
        // Runs only after every range is read, using getClassCount as the limit for the sequence
        // indices.
        RuleTable.validateSequenceIndices(ranges, getClassCount());
    }

}
