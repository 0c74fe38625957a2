package com.aspose.slides.internal.emf2;

/**
 * EMF+ DrawPath record: the path object id sits in the low byte of the flags and the pen object
 * id in the 4-byte body.
 */
public class DrawPathRecord extends EmfRecord {
    private int penId;

    public final byte getPathId() {
        return getFlagsLowByte();
    }
    public final void setPathId(byte value) {
        setFlagsLowByte(value);
    }

    public final int getPenId() {
        return penId;
    }
    public final void setPenId(int value) {
        penId = value;
    }

    public DrawPathRecord() {
        this.setType((short)16405);
    }

    public DrawPathRecord(EmfRecord record) {
        super(record);
    }

    /**
     * The pen id alone, so the record size is always 16.
     */
    @Override
    public int getBodySize() {
        return 4;
    }
}
