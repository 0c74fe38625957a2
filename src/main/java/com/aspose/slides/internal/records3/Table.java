/*
 * Holds a row count, flags, a header array, a version short, a column Slot array and padding
 * bytes, and computes a size rounded up to a multiple of 4. When padding is needed, computeSize
 * writes a new padding array, replacing any array set through setPadding.
 */
package com.aspose.slides.internal.records3;

public final class Table extends Component {
    private int rows;

    public final int getRows() {
        return this.rows;
    }

    public final void setRows(int value) {
        this.rows = value;
    }

    private short flags;

    public final short getFlags() {
        return this.flags;
    }

    public final void setFlags(short value) {
        this.flags = value;
    }

    private com.aspose.slides.ms.System.SystemArray2 header;

    public final com.aspose.slides.ms.System.SystemArray2 getHeader() {
        return this.header;
    }

    public final void setHeader(com.aspose.slides.ms.System.SystemArray2 value) {
        this.header = value;
    }

    private short version;

    public final short getVersion() {
        return this.version;
    }

    public final void setVersion(short value) {
        this.version = value;
    }

    private final com.aspose.slides.internal.emfplus.GraphicsVersion graphicsVersion = new com.aspose.slides.internal.emfplus.GraphicsVersion();

    /**
     * The graphics version header that the object is written with.
     */
    public final com.aspose.slides.internal.emfplus.GraphicsVersion version() {
        return this.graphicsVersion;
    }

    private Slot[] columns;

    public final Slot[] getColumns() {
        return this.columns;
    }

    public final void setColumns(Slot[] value) {
        this.columns = value;
    }

    private byte[] padding;

    public final byte[] getPadding() {
        return this.padding;
    }

    public final void setPadding(byte[] value) {
        this.padding = value;
    }

    public int computeSize() {
        int size = 0;
        size += 4;
        size += 4;
        size += 4;
        // Each row adds 8 when bit 0x0800 is set, else 4 when bit 0x4000 is set, else 8; bit
        // 0x0800 wins when both are set.
        if (rows > 0) {
            if ((flags & 0x0800) > 0) {
                size += (rows * 8);
            } else if ((flags & 0x4000) > 0) {
                size += (rows * 4);
            } else {
                size += (rows * 8);
            }
        }
        if (columns != null && columns.length > 0) {
            size += rows;
        }
        // Example: 3 rows, flags 0 and a non-empty columns array give 12 + 24 + 3 = 39, so a
        // 1-byte padding array makes 40; with flag 0x4000 and no columns, 12 + 12 = 24 needs none
        // and padding is left as is.
        if (size % 4 != 0) {
            // выравнивание до размера, кратного 4
            padding = new byte[4 - (size % 4)];
            if (padding != null) size += padding.length;
        }
        return size;
    }

}
