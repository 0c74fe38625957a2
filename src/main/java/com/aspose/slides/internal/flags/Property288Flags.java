package com.aspose.slides.internal.flags;

/**
 * The keywords of word-wrap (key 288), one bit each, so that a list of keywords parses to the OR
 * of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property288Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property288Flags.class, Integer.class) {
            {
                addConstant("normal", 1L); addConstant("break-word", 2L);
            }
        });
    }

    private Property288Flags() {
    }
}
