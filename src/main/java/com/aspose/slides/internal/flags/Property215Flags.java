package com.aspose.slides.internal.flags;

/**
 * The keywords of position (key 215), one bit each, so that a list of keywords parses to the OR of
 * their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property215Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property215Flags.class, Integer.class) {
            {
                addConstant("static", 1L); addConstant("relative", 2L); addConstant("absolute", 4L);
                addConstant("fixed", 8L);
            }
        });
    }

    private Property215Flags() {
    }
}
