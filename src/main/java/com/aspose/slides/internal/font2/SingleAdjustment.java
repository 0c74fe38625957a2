/*
 * Reads a single adjustment subtable. After the format word come a coverage offset, a value format
 * and, unless that format is 0, one value record; the coverage is then loaded from its offset
 * relative to the subtable start.
 */
package com.aspose.slides.internal.font2;

public class SingleAdjustment extends LookupSubtable {
    private CoverageTable coverage;
    private int valueFormat;
    private ValueRecord valueRecord;
    public SingleAdjustment(long offset, int format) {
        super(offset, format);
    }
    public final CoverageTable getCoverage() {
        return coverage;
    }
    public final ValueRecord getValueRecord() {
        return valueRecord;
    }
    public final int getValueFormat() {
        return valueFormat;
    }
    @Override
    public void read(BinaryReader reader) {
        if (reader.getPosition() != (((offset & 0xffffffffL) + 2) & 0xffffffffL)) {
            reader.seek(((offset & 0xffffffffL) + 2) & 0xffffffffL);
        }
        int cov;
        cov = reader.readUInt16() & 0xffff;
        valueFormat = reader.readUInt16();
        // The value record is read from the current position, so it is read before the coverage is
        // loaded elsewhere.
        valueRecord = ((valueFormat & 0xffff) == 0) ? null : SeriesContext.load(new ValueRecord(valueFormat, reader.getPosition(), (offset & 0xffffffffL), false), reader);
        coverage = SeriesContext.load(new CoverageTable((offset & 0xffffffffL), cov), reader);
    }
}
