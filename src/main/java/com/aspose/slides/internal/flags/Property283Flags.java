package com.aspose.slides.internal.flags;

/**
 * The keywords of white-space (key 283), one bit each, so that a list of keywords parses to the OR
 * of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property283Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property283Flags.class, Integer.class) {
            {
                addConstant("normal", 1L); addConstant("pre", 2L); addConstant("nowrap", 4L);
                addConstant("pre-wrap", 8L); addConstant("pre-line", 16L);
            }
        });
    }

    private Property283Flags() {
    }
}
