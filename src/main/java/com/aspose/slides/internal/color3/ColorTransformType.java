package com.aspose.slides.internal.color3;

/**
 * The kinds of transform ColorTransformFactory builds: the matrix/TRC transform, the lookup-table
 * pipeline for three-channel and for four-channel colour spaces, and the gray TRC transform.
 */
final class ColorTransformType extends com.aspose.slides.ms.System.EnumBase {
    public static final int Matrix = 0;
    public static final int Lut = 1;
    public static final int Lut4Channel = 2;
    public static final int Gray = 6;

    static {
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ColorTransformType.class, Integer.class) {
            { addConstant("Matrix", 0L); addConstant("Lut", 1L); addConstant("Lut4Channel", 2L); addConstant("Gray", 6L); }
        });
    }

    private ColorTransformType() {
    }
}
