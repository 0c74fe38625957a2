package com.aspose.slides.internal.flags;

/**
 * The keywords of text-transform (key 260), one bit each, so that a list of keywords parses to the
 * OR of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property260Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property260Flags.class, Integer.class) {
            {
                addConstant("none", 1L); addConstant("capitalize", 2L); addConstant("uppercase", 4L);
                addConstant("lowercase", 8L); addConstant("full-width", 16L);
            }
        });
    }

    private Property260Flags() {
    }
}
