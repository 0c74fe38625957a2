package com.aspose.slides.internal.emfobjects;

import com.aspose.slides.internal.emfplus.RecordVersion;

/**
 * An EMF+ font object: the em size in the given unit, the style flags (bold 1, italic 2,
 * underline 4, strikeout 8) and the family name.
 */
public final class FontData extends RecordVersion {
    private float emSize;
    private int sizeUnit;
    private int styleFlags;
    private int reserved;
    private String familyName = "";

    public final float getEmSize() {
        return emSize;
    }

    public final void setEmSize(float value) {
        emSize = value;
    }

    public final int getSizeUnit() {
        return sizeUnit;
    }

    public final void setSizeUnit(int value) {
        sizeUnit = value;
    }

    public final int getStyleFlags() {
        return styleFlags;
    }

    public final void setStyleFlags(int value) {
        styleFlags = value;
    }

    public final int getReserved() {
        return reserved;
    }

    public final void setReserved(int value) {
        reserved = value;
    }

    public final String getFamilyName() {
        return familyName;
    }

    public final void setFamilyName(String value) {
        familyName = value == null ? "" : value;
    }

    /**
     * Version, em size, unit, flags, reserved and length take 24 bytes; the name 2 per character.
     */
    @Override
    public int getSize() {
        return 24 + 2 * familyName.length();
    }
}
