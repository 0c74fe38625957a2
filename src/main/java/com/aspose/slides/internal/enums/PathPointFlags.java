package com.aspose.slides.internal.enums;

/**
 * Flags telling how the points of an EMF+ path are stored.
 */
public final class PathPointFlags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(PathPointFlags.class, Integer.class) {
            {
                addConstant("Relative", 2048L); addConstant("Rle", 4096L); addConstant("Compressed", 16384L);
            }
        });
    }

    private PathPointFlags() {
    }
}
