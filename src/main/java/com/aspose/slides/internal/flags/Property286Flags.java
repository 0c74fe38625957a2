package com.aspose.slides.internal.flags;

/**
 * The keywords of word-break (key 286), one bit each, so that a list of keywords parses to the OR
 * of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property286Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property286Flags.class, Integer.class) {
            {
                addConstant("normal", 1L); addConstant("keep-all", 2L); addConstant("break-all", 4L);
            }
        });
    }

    private Property286Flags() {
    }
}
