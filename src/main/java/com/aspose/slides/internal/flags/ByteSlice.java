package com.aspose.slides.internal.flags;

/**
 * The keywords of overflow-x and overflow-y (keys 291 and 292), one bit each, so that a list of
 * keywords parses to the OR of their bits. The constant names are the keywords as written in a
 * style sheet.
 */
public final class ByteSlice extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(ByteSlice.class, Integer.class) {
            {
                addConstant("visible", 1L); addConstant("hidden", 2L); addConstant("scroll", 4L);
                addConstant("auto", 8L);
            }
        });
    }

    private ByteSlice() {
    }
}
