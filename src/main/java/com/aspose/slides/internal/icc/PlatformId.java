/*
 * Registers the header platform names with their 32-bit signature values, held as longs, as a
 * plain enum through EnumBase, with None as 0. The class itself cannot be created.
 */
package com.aspose.slides.internal.icc;

/**
 * The primary platforms a profile header names, by their signatures.
 */
public final class PlatformId extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(PlatformId.class, Long.class) {
            { addConstant("None", 0L); addConstant("Apple", 0x4150504CL); addConstant("Microsoft", 0x4D534654L); addConstant("SiliconGraphics", 0x53474920L); addConstant("SunMicrosystems", 0x53554E57L); }
        });
    }

    private PlatformId() {
    }
}
