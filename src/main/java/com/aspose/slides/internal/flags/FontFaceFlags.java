package com.aspose.slides.internal.flags;

/**
 * The keywords of the font-style descriptor of an @font-face rule (key 119), one bit each, so that
 * a list of keywords parses to the OR of their bits. The constant names are the keywords as
 * written in a style sheet.
 */
public final class FontFaceFlags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(FontFaceFlags.class, Integer.class) {
            {
                addConstant("normal", 1L); addConstant("italic", 2L); addConstant("oblique", 4L);
            }
        });
    }

    private FontFaceFlags() {
    }
}
