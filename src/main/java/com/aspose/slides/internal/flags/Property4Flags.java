package com.aspose.slides.internal.flags;

/**
 * The keywords of alignment-baseline (key 4), one bit each, so that a list of keywords parses to
 * the OR of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property4Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property4Flags.class, Integer.class) {
            {
                addConstant("baseline", 1L); addConstant("use-script", 2L); addConstant("before-edge", 4L);
                addConstant("text-before-edge", 8L); addConstant("after-edge", 16L); addConstant("text-after-edge", 32L);
                addConstant("central", 64L); addConstant("middle", 128L); addConstant("ideographic", 256L);
                addConstant("alphabetic", 512L); addConstant("hanging", 1024L); addConstant("mathematical", 2048L);
            }
        });
    }

    private Property4Flags() {
    }
}
