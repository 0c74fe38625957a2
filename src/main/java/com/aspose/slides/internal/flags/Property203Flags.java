package com.aspose.slides.internal.flags;

/**
 * The keywords of page-break-after, page-break-before and page-break-inside (keys 203 to 205), one
 * bit each, so that a list of keywords parses to the OR of their bits. The constant names are the
 * keywords as written in a style sheet.
 */
public final class Property203Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property203Flags.class, Integer.class) {
            {
                addConstant("auto", 1L); addConstant("always", 2L); addConstant("avoid", 4L);
                addConstant("left", 8L); addConstant("right", 16L);
            }
        });
    }

    private Property203Flags() {
    }
}
