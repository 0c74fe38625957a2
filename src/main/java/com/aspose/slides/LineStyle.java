package com.aspose.slides;

/**
 * Compound style of a line (ILineFormat.getStyle); NotDefined means the value is inherited.
 */
public final class LineStyle extends com.aspose.slides.ms.System.EnumBase {
    public static final byte NotDefined = -1;
    public static final byte Single = 0;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(LineStyle.class, Byte.class) {
            { addConstant("NotDefined", -1L); addConstant("Single", 0L); }
        });
    }

    private LineStyle() {
    }
}
