/*
 * Carries a lookup table as a value: an offset plus a byte or a short table, as built by
 * JpegTables. copyTo, copy, clone, Clone and CloneTo all share the same array references and do
 * not duplicate the arrays. Equality compares the offset and both tables through
 * ObjectUtil.areEqual.
 */
package com.aspose.slides.internal.jpeg5;

import com.aspose.slides.internal.xmlnames.ValueBase;
import com.aspose.slides.ms.System.ObjectUtil;

public class PixelData extends ValueBase {
    /**
     * In tables from JpegTables, this is the index that holds the entry for the value 0.
     */
    private int tableOffset;
    /**
     * JpegTables sets only one of the two tables and leaves the other null.
     */
    private byte[] byteTable;
    private short[] shortTable;

    public final int getTableOffset() {
        return tableOffset;
    }

    public final void setTableOffset(int value) {
        tableOffset = value;
    }

    public final byte[] getByteTable() {
        return byteTable;
    }

    public final void setByteTable(byte[] value) {
        byteTable = value;
    }

    public final short[] getShortTable() {
        return shortTable;
    }

    public final void setShortTable(short[] value) {
        shortTable = value;
    }

    public void copyTo(PixelData target) {
        if (target == null) {
            target = new PixelData();
        }

        target.tableOffset = this.tableOffset;
        target.byteTable = this.byteTable;
        target.shortTable = this.shortTable;
    }

    public PixelData copy() {
        PixelData instance = new PixelData();
        copyTo(instance);
        return instance;
    }

    @Override
    public Object clone() {
        return this.copy();
    }

    private boolean dataEquals(PixelData type) {
        return type.tableOffset == this.tableOffset && ObjectUtil.areEqual(type.byteTable, this.byteTable) && ObjectUtil.areEqual(type.shortTable, this.shortTable);
    }

    @Override
    public boolean equals(Object obj) {
        if (ObjectUtil.referenceEquals(null, obj)) {
            return false;
        }
        if (ObjectUtil.referenceEquals(this, obj)) {
            return true;
        }
        if (!(obj instanceof PixelData)) {
            return false;
        }
        return this.dataEquals((PixelData) obj);
    }

    @Override
    public Object Clone() {
        return this.copy();
    }

    @Override
    public void CloneTo(Object o) {
        // o must be a PixelData, or the cast throws ClassCastException.
        copyTo((PixelData) o);
    }
}
