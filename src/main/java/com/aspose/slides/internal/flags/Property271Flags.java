package com.aspose.slides.internal.flags;

/**
 * The keywords of unicode-bidi (key 271), one bit each, so that a list of keywords parses to the
 * OR of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property271Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property271Flags.class, Integer.class) {
            {
                addConstant("normal", 1L); addConstant("embed", 2L); addConstant("bidi-override", 4L);
            }
        });
    }

    private Property271Flags() {
    }
}
