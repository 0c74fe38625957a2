/*
 * Registers the color transform operation codes with EnumBase, using Integer as the underlying
 * type. The class holds no fields and has no instances; its only work is the static registration.
 */
package com.aspose.slides;

/**
 * Kinds of color transform operations, numbered in the order of the DrawingML color transform
 * elements (tint, shade, comp, inv, gray, alpha, ...).
 */
final class ColorTransformOperation extends com.aspose.slides.ms.System.EnumBase {
    static {
        // Codes run from 0 (Tint) to 27 (InverseGamma) with no gaps. The Hue, Saturation,
        // Luminance, Red, Green and Blue groups each list the absolute form, then Offset, then
        // Modulate, so the three forms of one channel take consecutive codes.
        com.aspose.slides.ms.System.EnumBase.register(new com.aspose.slides.ms.System.EnumBase.PlainEnumInfo(ColorTransformOperation.class, Integer.class) {
            { ; addConstant("Tint", 0L); addConstant("Shade", 1L); addConstant("Complement", 2L); addConstant("Inverse", 3L); addConstant("Grayscale", 4L); addConstant("Alpha", 5L); addConstant("AlphaOffset", 6L); addConstant("AlphaModulate", 7L); addConstant("Hue", 8L); addConstant("HueOffset", 9L); addConstant("HueModulate", 10L); addConstant("Saturation", 11L); addConstant("SaturationOffset", 12L); addConstant("SaturationModulate", 13L); addConstant("Luminance", 14L); addConstant("LuminanceOffset", 15L); addConstant("LuminanceModulate", 16L); addConstant("Red", 17L); addConstant("RedOffset", 18L); addConstant("RedModulate", 19L); addConstant("Green", 20L); addConstant("GreenOffset", 21L); addConstant("GreenModulate", 22L); addConstant("Blue", 23L); addConstant("BlueOffset", 24L); addConstant("BlueModulate", 25L); addConstant("Gamma", 26L); addConstant("InverseGamma", 27L); }
        });
    }

    /**
     * Never instantiated.
     */
    private ColorTransformOperation() {
    }
}
