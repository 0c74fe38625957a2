package com.aspose.slides.internal.flags;

/**
 * The keywords of visibility (key 273), one bit each, so that a list of keywords parses to the OR
 * of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property273Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property273Flags.class, Integer.class) {
            {
                addConstant("visible", 1L); addConstant("hidden", 2L); addConstant("collapse", 4L);
            }
        });
    }

    private Property273Flags() {
    }
}
