package com.aspose.slides.internal.color;

import com.aspose.slides.internal.color2.ColorTransformPipeline;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.SystemMath;

/**
 Color conversion utility class.
 */
public class ColorConverter {

    /**
     * Converts RGB to CMYK
     *
     * @param rgb The rgb color integer value (ARGB)
     * @return The cmyk color
     */
    public static CmykColor fromRgb(int rgb) {

        // The alpha byte is ignored.
        int b = ((rgb) & 0xff);
        int g = ((rgb >> 8) & 0xff);
        int r = ((rgb >> 16) & 0xff);

        // K is 255 minus the largest channel, and the other components are rescaled by the
        // remaining range. Orange r=255, g=128, b=0 gives K=0, C=0, M=127 and Y=255.
        int min_component = SystemMath.min(SystemMath.min(255 - b, 255 - g), 255 - r);
        // Only pure black gives K=255; this branch avoids dividing by zero.
        if (min_component < 255) {
            return CmykColor.fromCmyk((255 * (255 - r - min_component)) / (255 - min_component),
                    (255 * (255 - g - min_component)) / (255 - min_component),
                    (255 * (255 - b - min_component)) / (255 - min_component), min_component);
        } else {
            return CmykColor.fromCmyk(0, 0, 0, min_component);
        }
    }

    /**
     * Converts from color space to CMYK
     *
     * @param a        The a component.
     * @param r        The r component.
     * @param g        The g component.
     * @param b        The b component.
     * @param pipeline The color pipeline from which the conversion will be done.
     * @return The converted CMYK color.
     */
    public static CmykColor fromColorSpace(int a, int r, int g, int b, ColorTransformPipeline pipeline) {
        // the alpha component is not used
        double [] input = new double[3];
        double [] output = null;

        // rgb
        input[0] = r / 255.0;
        input[1] = g / 255.0;
        input[2] = b / 255.0;

        // Any destination width other than 3 is read as having a black channel in the fourth
        // output slot.
        boolean hasBk=(pipeline.getDstBufferLength() != 3);

        output= hasBk?new double[4]:new double[3];

        pipeline.transformPixelsDouble(input, output);

        // Outputs in the 0-1 range are scaled back to 0-255 before packing.
        int cyan = TypeCasts.toInt32(TypeCasts.toByte((255.0 * output[0]), 14), 6);
        int magenta = TypeCasts.toInt32(TypeCasts.toByte((255.0 * output[1]), 14), 6);
        int yellow = TypeCasts.toInt32(TypeCasts.toByte((255.0 * output[2]), 14), 6);

        if (hasBk) {
            return CmykColor.fromCmyk(cyan, magenta, yellow,
                    TypeCasts.toInt32(TypeCasts.toByte((255.0 * output[3]), 14), 6));
        } else {
            // Without a black channel in the output, the K component is derived
            // by converting the result back through an RGB to CMYK transform.
            ArgbColor pschClr = ArgbColor.fromArgb(255, cyan, magenta, yellow);
            return fromRgb(pschClr.toArgb());
        }
    }
}
