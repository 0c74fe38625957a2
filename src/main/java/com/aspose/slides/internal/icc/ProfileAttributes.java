package com.aspose.slides.internal.icc;

/**
 * The device attributes of a header; a clear bit means reflective, glossy, positive and colour.
 */
public final class ProfileAttributes extends com.aspose.slides.ms.System.EnumBase {
    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.FlagEnumInfo(ProfileAttributes.class, Long.class) {
            { addConstant("None", 0L); addConstant("Transparency", 1L); addConstant("Matte", 2L); addConstant("Negative", 4L); addConstant("BlackAndWhite", 8L); }
        });
    }

    private ProfileAttributes() {
    }
}
