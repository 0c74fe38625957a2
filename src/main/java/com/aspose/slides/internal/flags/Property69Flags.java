package com.aspose.slides.internal.flags;

/**
 * The keywords of caption-side (key 69), one bit each, so that a list of keywords parses to the OR
 * of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property69Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property69Flags.class, Integer.class) {
            {
                addConstant("top", 1L); addConstant("bottom", 2L); addConstant("left", 4L);
                addConstant("right", 8L);
            }
        });
    }

    private Property69Flags() {
    }
}
