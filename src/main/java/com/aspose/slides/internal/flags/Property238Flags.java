package com.aspose.slides.internal.flags;

/**
 * The keywords of table-layout (key 238), one bit each, so that a list of keywords parses to the
 * OR of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property238Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property238Flags.class, Integer.class) {
            {
                addConstant("auto", 1L); addConstant("fixed", 2L);
            }
        });
    }

    private Property238Flags() {
    }
}
