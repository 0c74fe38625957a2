/*
 * Reads a flat table of 16-bit values. It seeks to the offset, discards the first field, keeps the
 * second as count, then reads as many values as the third field gives.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class CoverageTable2 extends SeriesContextBase {
    private int count;

    public final int getCount() {
        return count;
    }

    private List<Integer> values = new List<Integer>();

    public final Integer[] getValues() {
        return values.toArray(new Integer[0]);
    }

    public CoverageTable2(long offset, String name) {
        super(offset, name);


    }

    @Override
    public void read(BinaryReader reader) {
        reader.seek(offset & 0xFFFFFFFFL);

        reader.readUInt16();
        count = reader.readUInt16();
        int elementCount = reader.readUInt16();
        // Capacity is reserved up front; a third field of 0 leaves values empty.
        values.setCapacity(elementCount & 0xFFFF);
        for (int i = 0; i < (elementCount & 0xFFFF); i++) {
            values.addItem(reader.readUInt16());
        }
    }
}
