package com.aspose.slides.internal.font2;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.io2.MemoryStream;

/** Range table builder. */
class RangeTableBuilder {
    /** Offsets of the appended data. */
    private List<Integer> offsets;

    /** The stream. */
    private MemoryStream stream;

    /** Length of table. */
    private int length;

    /** Format of table. */
    private byte format;

    /**
     * Initializes a new instance of the {@link RangeTableBuilder} class.
     *
     * @param format The format.
     */
    public RangeTableBuilder(byte format) {
        this.offsets = new List<Integer>();
        this.stream = new MemoryStream();
        this.length = 0;
        this.format = 0;
        this.format = format;
    }

    /**
     * Appends the specified array.
     *
     * @param array The array.
     */
    public final void append(byte[] array) {
        // The leading 0 on the first append makes offsets hold one more entry than arrays, each
        // adjacent pair bounding one array; e.g. appends of 3 and 5 bytes give [0, 3, 8].
        if (offsets.size() == 0) {
            offsets.addItem(0);
        }

        stream.write(array, 0, array.length);

        length += array.length;
        offsets.addItem(length);
    }

    /** Builds this instance. */
    public final RangeTable build() {
        RangeTable table = new RangeTable();
        // Closes the stream, so every append must come before this call.
        stream.close();

        table.setRawData(stream.toArray());
        // One less than the offset count, so the example above yields 2.
        table.setGlyphCount(offsets.size() - 1);

        table.setGlyphIds(ByteConverter.toIntArray(offsets));
        table.setFormat(format);
        return table;
    }
}
