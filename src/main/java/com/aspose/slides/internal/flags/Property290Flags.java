package com.aspose.slides.internal.flags;

/**
 * The keywords of box-sizing (key 290), one bit each, so that a list of keywords parses to the OR
 * of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property290Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property290Flags.class, Integer.class) {
            {
                addConstant("content-box", 1L); addConstant("border-box", 2L);
            }
        });
    }

    private Property290Flags() {
    }
}
