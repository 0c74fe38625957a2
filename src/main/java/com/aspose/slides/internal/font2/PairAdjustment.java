/*
 * Reads a class-based pair adjustment subtable. After the format word come a header of seven
 * 16-bit values, then a grid of value records, then the coverage and the two class definitions the
 * header points to. classRecords holds one PairSet per first class, each with one PairValueRecord
 * per second class; class1Count 2 and class2Count 3 give 2 sets of 3 records.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

public class PairAdjustment extends LookupSubtable {
    private CoverageTable coverage;
    private int valueFormat1;
    private int valueFormat2;
    private ClassDefTable classDef1;
    private ClassDefTable classDef2;
    private int class1Count;
    private int class2Count;
    private List<PairSet> classRecords = new List<PairSet>();
    public PairAdjustment(long offset, int format) {
        super(offset, format);
    }
    public final CoverageTable getCoverage() {
        return coverage;
    }
    public final int getValueFormat1() {
        return valueFormat1;
    }
    public final int getValueFormat2() {
        return valueFormat2;
    }
    public final ClassDefTable getClassDef1() {
        return classDef1;
    }
    public final ClassDefTable getClassDef2() {
        return classDef2;
    }
    public final int getClass1Count() {
        return class1Count;
    }
    public final int getClass2Count() {
        return class2Count;
    }
    public final PairSet[] getClassRecords() {
        return classRecords.toArray(new PairSet[0]);
    }
    @Override
    public void read(BinaryReader reader) {
        if (reader.getPosition() != (((offset & 0xffffffffL) + 2) & 0xffffffffL)) {
            reader.seek(((offset & 0xffffffffL) + 2) & 0xffffffffL);
        }
        int coverage;
        coverage = reader.readUInt16();
        valueFormat1 = reader.readUInt16();
        valueFormat2 = reader.readUInt16();
        int classDefLookup1;
        classDefLookup1 = reader.readUInt16();
        int classDefLookup2;
        classDefLookup2 = reader.readUInt16();
        class1Count = reader.readUInt16() & 0xffff;
        class2Count = reader.readUInt16() & 0xffff;
        // The grid lies directly after the header and is read from the current position. It is
        // therefore read before the coverage and class definitions, which lie at offsets from the
        // subtable start.
        for (int i = 0; i < class1Count; i++) {
            List<PairValueRecord> records;
            records = new List<PairValueRecord>();
            for (int j = 0; j < class2Count; j++) {
                ValueRecord val1;
                val1 = null;
                // A value format of 0 means that side has no value record and the value stays
                // null; otherwise the record is loaded at the current reader position.
                if ((valueFormat1 & 0xffff) != 0) {
                    val1 = SeriesContext.load(new ValueRecord(valueFormat1, reader.getPosition(), (offset & 0xffffffffL), true), reader);
                }
                ValueRecord val2;
                val2 = null;
                if ((valueFormat2 & 0xffff) != 0) {
                    val2 = SeriesContext.load(new ValueRecord(valueFormat2, reader.getPosition(), (offset & 0xffffffffL), true), reader);
                }
                records.addItem(new PairValueRecord(val1, val2));
            }
            classRecords.addItem(new PairSet(records));
        }
        // The local coverage offset hides the field, so this. is needed to store the loaded table.
        this.coverage = SeriesContext.load(new CoverageTable((offset & 0xffffffffL), ((coverage) & 0xffff)), reader);
        classDef1 = SeriesContext.load(new ClassDefTable((offset & 0xffffffffL), ((classDefLookup1) & 0xffff)), reader);
        classDef2 = SeriesContext.load(new ClassDefTable((offset & 0xffffffffL), ((classDefLookup2) & 0xffff)), reader);
    }
}
