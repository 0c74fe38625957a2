/*
 * Builds the substitution subtables of one lookup by reading each subtable's format and choosing a
 * reader class from the lookup type and that format. Each offset is resolved against this table's
 * own offset, and the reader is moved there. The chosen subtable is passed to loadSubtable, and
 * the result is appended to subtables in the order of the offsets. Each offset adds exactly one
 * entry; combinations with no dedicated class become UnsupportedSubtable.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/** Gsub lookup table. */
public class GsubLookupTable extends LookupTable {
    /**
     * Loads the subtables.
     *
     * @param subtableOffsets The subtable offsets.
     * @param reader The reader.
     */
    @Override
    public void loadSubtables(List<Integer> subtableOffsets, BinaryReader reader) {
        for (int i = 0; i < subtableOffsets.size(); i++) {
            // The 16-bit offset counts from this lookup table's start, and the masks keep both
            // values unsigned: offset 1000 plus 0x001A gives 1026.
            long subtableOffset = ((offset & 0xffffffffL) + (subtableOffsets.get_Item(i) & 0xffff)) & 0xffffffffL;

            reader.seek(subtableOffset);

            // Reading the format leaves the reader at the subtable start plus 2, the position
            // ContextSubstitutionFormat2 and SingleSubstitutionFormat2 check before they read.
            int format = reader.readUInt16() & 0xffff;

            // Cases 3 and 4 accept any format, while type 2 and types above 6 go to the default.
            switch (lookupType) {
                case 1: {
                    if (format == 1) {
                        subtables.addItem(loadSubtable(new SingleSubstitutionFormat1(subtableOffset, format), reader));
                    } else if (format == 2) {
                        subtables
                                .addItem(loadSubtable(new SingleSubstitutionFormat2(subtableOffset, format), reader));
                    } else {
                        subtables.addItem(loadSubtable(new UnsupportedSubtable(subtableOffset, format), reader));
                    }
                    break;
                }
                case 3: {
                    subtables.addItem(loadSubtable(new AlternateSubstitution(subtableOffset, format), reader));
                    break;
                }
                case 4: {
                    subtables.addItem(loadSubtable(new LigatureSubtable(subtableOffset, format), reader));
                    break;
                }
                case 5: {
                    if (format == 2) {
                        subtables.addItem(
                                loadSubtable(new ContextSubstitutionFormat2(subtableOffset, format), reader));
                    } else {
                        subtables.addItem(loadSubtable(new UnsupportedSubtable(subtableOffset, format), reader));
                    }
                    break;
                }
                case 6: {
                    /* chained contexts */
                    if (format == 2) {
                        subtables.addItem(loadSubtable(new ClassPairSubtable(subtableOffset, format), reader));
                    } else if (format == 3) {
                        subtables.addItem(loadSubtable(new ChainedRuleSet(subtableOffset, format), reader));
                    } else {
                        subtables.addItem(loadSubtable(new UnsupportedSubtable(subtableOffset, format), reader));
                    }
                    break;
                }
                default: {
                    subtables.addItem(loadSubtable(new UnsupportedSubtable(subtableOffset, format), reader));
                    break;
                }
            }
        }
    }
}
