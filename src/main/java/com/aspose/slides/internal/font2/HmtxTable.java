package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

/**
 * The horizontal metrics table consists of metrics information for each of the glyphs in the font.
 * The {@link LongHorMetric} record contains the horizontal metrics of a single glyph.
 * There are numberOfHMetrics records in this table, and then a second array whose size is inferred from the
 * number of remaining glyphs (from numGlyphs in 'maxp' and numberOfHMetrics), containing only
 * left side bearings. The number of records in this second array is numGlyphs-numberOfHMetrics.
 */
public class HmtxTable extends FontTableWriter {
    /**
     * Gets or sets the collection of horizontal metrics for all of the glyphs.
     */
    private MetricList metrics;

    /**
     * Left side bearings for glyph IDs greater than or equal to numberOfHMetrics.
     * If the font has more glyph than horizontal metrics, then a left side bearing array follows the LongHorMetric array. The array is the same length as the remaining
     * glyphs and the new left side bearing values are
     * specified in the array.
     * The array completes the left side bearings for all glyphs in the font.
     */
    private short[] leftSideBearings;

    /** Initializes a new instance of the {@link HmtxTable}. */
    public HmtxTable(FontTableSet source, FontOptions options) {
        super(source, options);
    }

    /*
     * <summary>
     * Initializes a new instance of the {@link HmtxTable}.
     * </summary>
     * <param name="source">The source.</param>
     * <param name="offset">The offset.</param>
     * <param name="length">The length.</param>
     * <param name="checksum">The checksum.</param>
     */
    public HmtxTable(OutlineSource source, long offset, long length, long checksum) {
        super(source, offset, length, checksum);
    }

    /*
     * <summary>
     * Gets or sets the collection of horizontal metrics for all of the glyphs.
     * </summary>
     * <value>
     * The metrics.
     * </value>
     */
    public final MetricList getMetrics() {
        // Data is parsed lazily on first access.
        close();
        return metrics;
    }

    /** Gets or sets the left side bearings for glyph IDs greater than or equal to numberOfHMetrics. */
    public final short[] getLeftSideBearings() {
        close();
        return leftSideBearings;
    }

    /**
     * Reads the data in the reader.
     *
     * @param reader The reader.
     */
    @Override
    public void read(BinaryReader reader) {
        super.read(reader);
    }

    /**
     * Reads the data in the reader.
     *
     * @param reader The reader.
     */
    @Override
    public void readData(BinaryReader reader) {
        // Only a table loaded from font data is parsed here; a composed table starts empty.
        super.readData(reader);
        if (!isInitialized()) {
            reader.seek(getLength() & 0xffffffffL);

            // Depends on hhea and maxp being available first, since their counts size both arrays.
            int numberOfHMetrics = getTables().getHheaTable().getNumberOfHMetrics() & 0xffff;
            metrics = new MetricList(numberOfHMetrics);
            // Each long metric is 4 bytes: unsigned advance, then signed bearing.
            for (int i = 0; i < numberOfHMetrics; i++) {
                int advanceWidth = reader.readUInt16();
                short leftSideBearing = reader.readInt16();
                metrics.add(new LongHorMetric(advanceWidth, leftSideBearing));
            }

            // Trailing bearings cover the remaining glyphs; e.g. 10 glyphs with 4 long metrics
            // gives 6 bearings, 16 + 12 = 28 bytes in all.
            int numberOfGlyphs = (getTables().getMaxp().getHintLimit() & 0xffff)
                    - (getTables().getHheaTable().getNumberOfHMetrics() & 0xffff);

            // When hhea reports more metrics than maxp has glyphs the count is negative and no
            // bearing array is created here.
            if (numberOfGlyphs >= 0) {
                leftSideBearings = new short[numberOfGlyphs];

                for (int i = 0; i < numberOfGlyphs; i++) {
                    leftSideBearings[i] = reader.readShort();
                }
            }
        } else {
            // A composed table starts with an empty list and array, so it holds no glyphs until
            // filled.
            metrics = new MetricList();
            leftSideBearings = new short[] {};
        }
    }

    /**
     * Writes the tag data.
     *
     * @param data The data.
     * @param offsets The offsets.
     * @param lengths The lengths.
     */
    @Override
    public void writeTable(byte[][] data, long[] offsets, long[] lengths) {
        if (isInitialized()) {
            MemoryStream memoryStream = new MemoryStream();
            try {
                BinaryWriter writer = new BinaryWriter(memoryStream, true);
                try {
                    // Long metrics go first, then trailing bearings, mirroring readData; the
                    // counts must match hhea's numberOfHMetrics and maxp's glyph count for the
                    // table to read back.
                    for (int i = 0; i < metrics.size(); i++) {
                        LongHorMetric item = metrics.get(i).copy();

                        writer.writeUInt16(item.getAdvanceWidth());
                        writer.writeInt16(item.getLeftSideBearing());
                    }

                    for (short leftSideBearing : leftSideBearings) {
                        writer.writeShort(leftSideBearing);
                    }

                    finishTable(writer, memoryStream, data, offsets, lengths);
                } finally {
                    if (writer != null) {
                        writer.dispose();
                    }
                }
            } finally {
                if (memoryStream != null) {
                    memoryStream.dispose();
                }
            }
        } else {
            super.writeTable(data, offsets, lengths);
        }
    }

    /** List of {@link LongHorMetric} records. */
    public static class MetricList {
        /** Internal list of horizontal metrics. */
        private List<LongHorMetric> metrics;

        /**
         * Initializes a new instance of the {@link MetricList} class.
         *
         * @param count The count.
         */
        public MetricList(int count) {
            this.metrics = new List<LongHorMetric>(count);
        }

        /** Initializes a new instance of the {@link MetricList} class. */
        public MetricList() {
            this.metrics = new List<LongHorMetric>();
        }

        /** Gets the size. */
        public final int size() {
            return metrics.size();
        }

        /**
         * Gets the {@link LongHorMetric} at the specified index.
         *
         * @param index The index.
         * @return The {@link LongHorMetric}.
         */
        public final LongHorMetric get(int index) {
            return metrics.get_Item(index);
        }

        /**
         * Adds the specified {@link LongHorMetric} value.
         *
         * @param value The {@link LongHorMetric}.
         */
        public final void add(LongHorMetric value) {
            // Stores a copy, so later changes to the caller's record do not reach the list.
            metrics.addItem(value.copy());
        }
    }

    /**
     * The {@link LongHorMetric} record contains the horizontal metrics of a single glyph.
     *
     * @see MetricList
     */
    public static class LongHorMetric extends ValueBase {
        /**
         * Paired with each glyph, this value specifies the advance width, in font design units, of the glyph. The advance width is the distance in the primary text direction
         * from the glyph origin to the origin of the next glyph.
         * Thus an accurate advance width is required even for glyphs that have no contours, and therefore can be ignored for some other purposes (such as boundary metrics
         * or rasterizing).
         */
        private int advanceWidth;

        /** Signed left side bearing of the glyph (from connected vectors only). */
        private short leftSideBearing;

        /** Initializes a new instance of the {@link LongHorMetric} class. */
        public LongHorMetric() {

        }

        /**
         * Initializes a new instance of the {@link LongHorMetric} class.
         *
         * @param advanceWidth The advance width.
         * @param leftSideBearing The left side bearing.
         */
        public LongHorMetric(int advanceWidth, short leftSideBearing) {
            setLeftSideBearing(leftSideBearing);
            setAdvanceWidth(advanceWidth);
        }

        /** Gets the advance width. */
        public final int getAdvanceWidth() {
            return this.advanceWidth;
        }

        /** Sets the advance width. */
        private void setAdvanceWidth(int value) {
            // Setters are private, so outside this class a record changes only through copyTo.
            this.advanceWidth = value;
        }

        /** Gets the left side bearing. */
        public final short getLeftSideBearing() {
            return this.leftSideBearing;
        }

        /** Sets the left side bearing. */
        private void setLeftSideBearing(short value) {
            this.leftSideBearing = value;
        }

        /**
         * Returns a new record with the same two values; clone and Clone both delegate here.
         */
        public LongHorMetric copy() {
            LongHorMetric longHorMetric = new LongHorMetric();
            copyTo(longHorMetric);
            return longHorMetric;
        }

        @Override
        public Object clone() {
            return copy();
        }

        /**
         * Determines whether the specified {@link LongHorMetric} is equal to this instance.
         *
         * @param metric The {@link LongHorMetric} to compare with this instance.
         * @return <c>true</c> if the specified {@link LongHorMetric} is equal; otherwise, <c>false</c>.
         */
        private boolean contentEquals(LongHorMetric metric) {
            return metric.getAdvanceWidth() == getAdvanceWidth()
                    && metric.getLeftSideBearing() == getLeftSideBearing();
        }

        /**
         * Indicates whether this instance and a specified object are equal.
         *
         * @param obj Another object to compare to.
         * @return true if {@code obj} and this instance are the same type and represent the same value; otherwise, false.
         */
        @Override
        public boolean equals(Object obj) {
            // Null never equals, the same reference always does, and other types never do.
            if (ObjectUtil.areSame(null, obj)) {
                return false;
            }

            if (ObjectUtil.areSame(this, obj)) {
                return true;
            }

            if (!(obj instanceof LongHorMetric)) {
                return false;
            }

            // Equality is by advance width and left side bearing only.
            return contentEquals((LongHorMetric) obj);
        }

        @Override
        public Object Clone() {
            return copy();
        }

        @Override
        public void CloneTo(Object obj) {
            copyTo((LongHorMetric) obj);
        }

        /**
         * Overwrites both values of the given record; CloneTo casts, so it requires a
         * LongHorMetric.
         */
        public void copyTo(LongHorMetric longHorMetric) {
            longHorMetric.setAdvanceWidth(getAdvanceWidth());
            longHorMetric.setLeftSideBearing(getLeftSideBearing());
        }
    }
}
