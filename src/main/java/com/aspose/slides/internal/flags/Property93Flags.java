package com.aspose.slides.internal.flags;

/**
 * The keywords of dominant-baseline (key 93), one bit each, so that a list of keywords parses to
 * the OR of their bits. The constant names are the keywords as written in a style sheet.
 */
public final class Property93Flags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(Property93Flags.class, Integer.class) {
            {
                addConstant("auto", 1L); addConstant("use-script", 2L); addConstant("no-change", 4L);
                addConstant("reset-size", 8L); addConstant("alphabetic", 16L); addConstant("hanging", 32L);
                addConstant("ideographic", 64L); addConstant("mathematical", 128L); addConstant("central", 256L);
                addConstant("middle", 512L); addConstant("text-after-edge", 1024L); addConstant("text-before-edge", 2048L);
            }
        });
    }

    private Property93Flags() {
    }
}
