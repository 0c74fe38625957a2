/*
 * Wraps a lookup's flag word. isIgnoreBase tests bit 0x08 and isIgnoreLigature tests bit 0x10.
 * getMarkAttachType returns the converted flags shifted right by 8 and narrowed to a byte.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.xmlnames.TypeCasts;

public class LookupFlags {
    private int flags;

    public LookupFlags(int value) {
        flags = value;
    }

    public final boolean isIgnoreBase() {
        return (TypeCasts.toInt(Integer.valueOf(flags), 8) & TypeCasts.toInt(Integer.valueOf(8), 8)) != 0;
    }

    public final boolean isIgnoreLigature() {
        return (TypeCasts.toInt(Integer.valueOf(flags), 8) & TypeCasts.toInt(Integer.valueOf(16), 8)) != 0;
    }

    public final byte getMarkAttachType() {
        return (byte) (TypeCasts.castToInt(flags, 8) >> 8);

    }
}
