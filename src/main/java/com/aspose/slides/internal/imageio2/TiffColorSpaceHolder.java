package com.aspose.slides.internal.imageio2;

import java.awt.color.ColorSpace;

/**
 * A colour space of a given number of components with no colour interpretation, for TIFF images
 * whose samples are not grey, RGB or CMYK. Conversions read the first component as a grey level.
 */
class TiffColorSpaceHolder extends ColorSpace {
    private static final ColorSpace SRGB = ColorSpace.getInstance(ColorSpace.CS_sRGB);

    TiffColorSpaceHolder(int numComponents) {
        super(typeOf(numComponents), numComponents);
    }

    // TYPE_2CLR to TYPE_FCLR cover 2 to 15 components; one component is grey.
    private static int typeOf(int numComponents) {
        if (numComponents == 1) {
            return ColorSpace.TYPE_GRAY;
        }
        if (numComponents >= 2 && numComponents <= 15) {
            return ColorSpace.TYPE_2CLR + numComponents - 2;
        }
        throw new IllegalArgumentException("numComponents = " + numComponents);
    }

    @Override
    public float[] toRGB(float[] colorvalue) {
        float v = colorvalue[0];
        return new float[] {v, v, v};
    }

    @Override
    public float[] fromRGB(float[] rgbvalue) {
        float[] result = new float[getNumComponents()];
        // Rec. 601 luma of the RGB value goes to the first component.
        result[0] = 0.299f * rgbvalue[0] + 0.587f * rgbvalue[1] + 0.114f * rgbvalue[2];
        return result;
    }

    @Override
    public float[] toCIEXYZ(float[] colorvalue) {
        return SRGB.toCIEXYZ(toRGB(colorvalue));
    }

    @Override
    public float[] fromCIEXYZ(float[] colorvalue) {
        return fromRGB(SRGB.fromCIEXYZ(colorvalue));
    }
}
