package com.aspose.slides.internal.flags;

/**
 * The keywords of direction (key 91), one bit each, so that a list of keywords parses to the OR of
 * their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property91Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property91Flags.class, Integer.class) {
            {
                addConstant("ltr", 1L); addConstant("rtl", 2L);
            }
        });
    }

    private Property91Flags() {
    }
}
