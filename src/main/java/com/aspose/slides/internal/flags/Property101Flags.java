package com.aspose.slides.internal.flags;

/**
 * The keywords of empty-cells (key 101), one bit each, so that a list of keywords parses to the OR
 * of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property101Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property101Flags.class, Integer.class) {
            {
                addConstant("show", 1L); addConstant("hide", 2L);
            }
        });
    }

    private Property101Flags() {
    }
}
