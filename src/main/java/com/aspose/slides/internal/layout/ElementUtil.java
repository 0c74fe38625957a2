package com.aspose.slides.internal.layout;

/**
 * The direction of a linear gradient: toward one of the four corners (codes 0 to 3), or along an
 * angle given beside it (code 4).
 */
public final class ElementUtil extends com.aspose.slides.ms.System.EnumBase {
    public static final int TopLeft = 0;
    public static final int TopRight = 1;
    public static final int BottomLeft = 2;
    public static final int BottomRight = 3;
    public static final int Angle = 4;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ElementUtil.class, Integer.class) {
            { addConstant("TopLeft", 0L); addConstant("TopRight", 1L); addConstant("BottomLeft", 2L); addConstant("BottomRight", 3L); addConstant("Angle", 4L); }
        });
    }

    private ElementUtil() {
    }
}
