package com.aspose.slides.internal.flags;

/**
 * The keywords of text-align-last (key 241), one bit each, so that a list of keywords parses to
 * the OR of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property241Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property241Flags.class, Integer.class) {
            {
                addConstant("auto", 1L); addConstant("start", 2L); addConstant("end", 4L);
                addConstant("left", 8L); addConstant("right", 16L); addConstant("center", 32L);
                addConstant("justify", 64L);
            }
        });
    }

    private Property241Flags() {
    }
}
