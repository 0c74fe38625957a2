package com.aspose.slides.internal.gdienums;

/**
 * How the characters of a logical font are clipped (WMF and EMF); flags. The values are the signed bytes the font record holds.
 */
public final class FontClipPrecision extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(FontClipPrecision.class, Byte.class) {
            { addConstant("CLIP_DEFAULT_PRECIS", 0x00L); addConstant("CLIP_CHARACTER_PRECIS", 0x01L); addConstant("CLIP_STROKE_PRECIS", 0x02L); addConstant("CLIP_LH_ANGLES", 0x10L); addConstant("CLIP_TT_ALWAYS", 0x20L); addConstant("CLIP_DFA_DISABLE", 0x40L); addConstant("CLIP_EMBEDDED", (byte) 0x80); }
        });
    }

    private FontClipPrecision() {
    }
}
