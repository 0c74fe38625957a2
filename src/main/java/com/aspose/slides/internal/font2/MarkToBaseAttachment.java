/*
 * Reads a mark-to-base attachment subtable. After the format word comes a header of five 16-bit
 * values, and the coverages, mark array and base array it points to are loaded from offsets
 * relative to the subtable start. The base array is sized by the base coverage's glyph count and
 * the class count.
 */
package com.aspose.slides.internal.font2;

public class MarkToBaseAttachment extends LookupSubtable {
    private CoverageTable markCoverage;
    private CoverageTable baseCoverage;
    private MarkArray markArray;
    private BaseArrayTable baseArray;
    private int classCount;
    public MarkToBaseAttachment(long offset, int format) {
        super(offset, format);
    }
    public final CoverageTable getMarkCoverage() {
        return markCoverage;
    }
    public final CoverageTable getBaseCoverage() {
        return baseCoverage;
    }
    public final MarkArray getMarkArray() {
        return markArray;
    }
    public final BaseArrayTable getBaseArray() {
        return baseArray;
    }
    public String describe() {
        return "Lookup mark to base";
    }
    @Override
    public void read(BinaryReader reader) {
        // A caller that has just read the format word leaves the reader at this position, and no
        // seek is made.
        if (reader.getPosition() != (((offset & 0xffffffffL) + 2) & 0xffffffffL)) {
            reader.seek(((offset & 0xffffffffL) + 2) & 0xffffffffL);
        }
        int markCov;
        markCov = reader.readUInt16();
        int baseCov;
        baseCov = reader.readUInt16();
        // The whole header is read before any child table is loaded, because the loads go to other
        // offsets.
        classCount = reader.readUInt16() & 0xffff;
        int markOffset;
        markOffset = reader.readUInt16() & 0xffff;
        int baseOffset;
        baseOffset = reader.readUInt16() & 0xffff;
        markCoverage = SeriesContext.load(new CoverageTable((offset & 0xffffffffL), ((markCov) & 0xffff)), reader);
        baseCoverage = SeriesContext.load(new CoverageTable((offset & 0xffffffffL), ((baseCov) & 0xffff)), reader);
        markArray = SeriesContext.load(new MarkArray((offset & 0xffffffffL) + (markOffset) & 0xffffffffL), reader);
        // Each covered mark needs one mark record, so 12 covered marks with 11 records fail with a
        // FontTableException.
        if (markArray.getCount() != markCoverage.size3()) {
            throw new FontTableException(com.aspose.slides.ms.System.StringHelper.format("Length in glyphs for MarkCoverage={0}" + "and MarkArray={1} differs but must be the same for {2}", markCoverage.size3(), markArray.getCount(), describe()));
        }
        baseArray = SeriesContext.load(new BaseArrayTable((offset & 0xffffffffL) + (baseOffset) & 0xffffffffL, baseCoverage.size3(), classCount), reader);
    }
}
