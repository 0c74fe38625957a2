package com.aspose.slides.internal.icc;

/**
 * The profile flags of a header: whether the profile is embedded, and whether it may be used
 * apart from the data it is embedded in.
 */
public final class ProfileFlags extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(ProfileFlags.class, Long.class) {
            { addConstant("None", 0L); addConstant("Embedded", 1L); addConstant("NotIndependent", 2L); }
        });
    }

    private ProfileFlags() {
    }
}
