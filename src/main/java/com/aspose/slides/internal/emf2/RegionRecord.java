package com.aspose.slides.internal.emf2;

/**
 * EMF+ SetClipRegion record: the region object id sits in the low byte of the flags and the
 * combine mode in flag bits 8 to 11; the record has no body.
 */
public class RegionRecord extends EmfRecord {
    public final byte getRegionId() {
        return getFlagsLowByte();
    }
    public final void setRegionId(byte value) {
        setFlagsLowByte(value);
    }

    public final byte getCombineMode() {
        return getModeValue();
    }
    public final void setCombineMode(byte value) {
        setModeValue(value);
    }

    public RegionRecord() {
        this.setType((short)16436);
    }

    public RegionRecord(EmfRecord record) {
        super(record);
    }

    @Override
    public int getBodySize() {
        return 0;
    }
}
