package com.aspose.slides.internal.flags;

/**
 * The keywords of text-align (key 240), one bit each, so that a list of keywords parses to the OR
 * of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property240Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property240Flags.class, Integer.class) {
            {
                addConstant("left", 1L); addConstant("right", 2L); addConstant("center", 4L);
                addConstant("justify", 8L);
            }
        });
    }

    private Property240Flags() {
    }
}
