package com.aspose.slides.internal.imagetypes;

import java.awt.color.ColorSpace;
import java.awt.image.DataBuffer;

import javax.imageio.ImageTypeSpecifier;

/**
 * Image types that BufferedImage has no constant for: interleaved 16-bit RGB and RGBA, and CMYK
 * whose colours are converted through a source and a target profile.
 */
public final class CustomImageTypes {
    private static final ColorSpace SRGB = ColorSpace.getInstance(ColorSpace.CS_sRGB);

    private CustomImageTypes() {
    }

    /**
     * Interleaved RGB, three bands of the given DataBuffer type, no alpha.
     */
    public static ImageTypeSpecifier createRgb(int dataType) {
        return ImageTypeSpecifier.createInterleaved(SRGB, new int[] {0, 1, 2}, dataType, false, false);
    }

    /**
     * Interleaved 16-bit RGBA with straight alpha.
     */
    public static ImageTypeSpecifier createRgba16() {
        return ImageTypeSpecifier.createInterleaved(SRGB, new int[] {0, 1, 2, 3}, DataBuffer.TYPE_USHORT, true, false);
    }

    /**
     * Interleaved 16-bit RGBA with premultiplied alpha.
     */
    public static ImageTypeSpecifier createRgba16Premultiplied() {
        return ImageTypeSpecifier.createInterleaved(SRGB, new int[] {0, 1, 2, 3}, DataBuffer.TYPE_USHORT, true, true);
    }

    /**
     * Interleaved 8-bit CMYK. Its colours are read through the source (CMYK) profile into the
     * connection space and out through the target profile.
     */
    public static ImageTypeSpecifier createCmyk(ColorSpace source, ColorSpace target) {
        return ImageTypeSpecifier.createInterleaved(new ProfiledCmykSpace(source, target), new int[] {0, 1, 2, 3},
                DataBuffer.TYPE_BYTE, false, false);
    }

    /**
     * A CMYK colour space whose RGB values pass through the target profile.
     */
    private static final class ProfiledCmykSpace extends ColorSpace {
        private final ColorSpace source;
        private final ColorSpace target;

        ProfiledCmykSpace(ColorSpace source, ColorSpace target) {
            super(ColorSpace.TYPE_CMYK, 4);
            this.source = source;
            this.target = target;
        }

        @Override
        public float[] toRGB(float[] colorvalue) {
            return target.toRGB(target.fromCIEXYZ(source.toCIEXYZ(colorvalue)));
        }

        @Override
        public float[] fromRGB(float[] rgbvalue) {
            return source.fromCIEXYZ(target.toCIEXYZ(target.fromRGB(rgbvalue)));
        }

        @Override
        public float[] toCIEXYZ(float[] colorvalue) {
            return target.toCIEXYZ(target.fromCIEXYZ(source.toCIEXYZ(colorvalue)));
        }

        @Override
        public float[] fromCIEXYZ(float[] colorvalue) {
            return source.fromCIEXYZ(colorvalue);
        }
    }
}
