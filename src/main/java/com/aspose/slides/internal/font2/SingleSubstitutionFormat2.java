package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;

/** Single substitution format 2. */
public class SingleSubstitutionFormat2 extends LookupSubtable {
    /** Coverage table. */
    private CoverageTable coverage;

    /** Glyph's list. */
    private List<Integer> glyphIds;

    /** Initializes the glyph list. */
    {
        // Starts empty so getGlyphCount returns 0 before read runs.
        glyphIds = new List<Integer>();
    }

    /**
     * Initializes a new instance of the {@link SingleSubstitutionFormat2} class.
     *
     * @param offset The offset.
     * @param format The format.
     */
    public SingleSubstitutionFormat2(long offset, int format) {
        super(offset, format);
    }

    /** Gets the coverage table. */
    public final CoverageTable getCoverage() {
        return coverage;
    }

    /** Gets the glyph count. */
    public final int getGlyphCount() {
        return glyphIds.size();
    }

    /** Gets the glyph ids. */
    public final Integer[] getGlyphIds() {
        return glyphIds.toArray(new Integer[] {});
    }

    /**
     * Gets a string representing current format subtable.
     *
     * @return The string.
     */
    public String getFormatName() {
        return "Single substitution Format2";
    }

    /**
     * Read passed {@link BinaryReader}.
     *
     * @param reader The reader.
     */
    @Override
    public void read(BinaryReader reader) {
        // Resume just past the format field read by the caller; seek only if the reader is
        // elsewhere.
        if (reader.getPosition() != (((offset & 0xffffffffL) + 2) & 0xffffffffL)) {
            reader.seek(((offset & 0xffffffffL) + 2) & 0xffffffffL);
        }

        // This first value after the format is used as the coverage table offset, relative to the
        // subtable start.
        int glyphCount = reader.readUInt16() & 0xffff;
        // The glyph list is read sequentially before the coverage table is loaded from its own
        // offset.
        glyphIds = SeriesContext.readIndexList(reader);
        coverage = SeriesContext.load(new CoverageTable(offset & 0xffffffffL, glyphCount), reader);
    }
}
