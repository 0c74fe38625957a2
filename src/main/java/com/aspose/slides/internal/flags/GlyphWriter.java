package com.aspose.slides.internal.flags;

/**
 * The keywords of clear (key 70), one bit each, so that a list of keywords parses to the OR of
 * their bits. The constant names are the keywords as written in a style sheet.
 */
public final class GlyphWriter extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(GlyphWriter.class, Integer.class) {
            {
                addConstant("none", 1L); addConstant("left", 2L); addConstant("right", 4L);
                addConstant("both", 8L);
            }
        });
    }

    private GlyphWriter() {
    }
}
