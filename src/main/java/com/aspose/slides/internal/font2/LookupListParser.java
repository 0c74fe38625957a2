/*
 * Turns a lookup's subtable offsets into typed subtable objects. Each 16-bit offset is added to
 * the lookup's own offset and the format word there is read; the lookup type and the format then
 * choose the class to load. Subtables are appended in offset-list order, so subtable i comes from
 * offset i, and any type and format pair not handled falls back to UnsupportedSubtable.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class LookupListParser extends LookupTable {
    @Override
    public void loadSubtables(List<Integer> subtableOffsets, BinaryReader reader) {
        for (int i = 0; i < subtableOffsets.size(); i++) {
            long subOffset;
            // For example, a lookup at 1000 with a subtable offset of 32 gives 1032, and the sum
            // is kept within 32 bits.
            subOffset = (((offset & 0xffffffffL)) + (long) ((subtableOffsets.get_Item(i) & 0xffff))) & 0xffffffffL;
            reader.seek(subOffset);
            int format;
            format = reader.readUInt16() & 0xffff;
            switch(lookupType) {
                case 1:
                    if (format == 1) {
                        subtables.addItem(loadSubtable(new SingleAdjustment(subOffset, format), reader));
                    } else {
                        subtables.addItem(loadSubtable(new UnsupportedSubtable(subOffset, format), reader));
                    }
                    break;
                case 2:
                    if (format == 2) {
                        subtables.addItem(loadSubtable(new PairAdjustment(subOffset, format), reader));
                    } else {
                        subtables.addItem(loadSubtable(new UnsupportedSubtable(subOffset, format), reader));
                    }
                    break;
                // Type 4 takes every format word, with no fallback.
                case 4:
                    subtables.addItem(loadSubtable(new MarkToBaseAttachment(subOffset, format), reader));
                    break;
                case 8:
                    if (format == 2) {
                        subtables.addItem(loadSubtable(new ClassPairSubtable(subOffset, format), reader));
                    } else {
                        subtables.addItem(loadSubtable(new UnsupportedSubtable(subOffset, format), reader));
                    }
                    break;
                default:
                    subtables.addItem(loadSubtable(new UnsupportedSubtable(subOffset, format), reader));
                    break;
            }
        }
    }
}
