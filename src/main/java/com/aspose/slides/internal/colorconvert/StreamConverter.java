package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.internal.io3.ColorProfiles;
import com.aspose.slides.internal.io3.OffsetStream;

import java.awt.color.ICC_Profile;
import java.awt.image.ColorConvertOp;
import java.awt.image.Raster;
import java.awt.image.WritableRaster;

/**
 * Converts between RGB-like pixels (gray, RGB, BGR, their alpha forms, YCbCr) and ink pixels
 * (CMYK, YCCK) through ICC profiles: an RGB profile and a CMYK profile, read from the streams given
 * to convertStreams, or the default profiles of {@link ColorProfiles} where a stream is not used or
 * empty. YCbCr and YCCK are taken to and from RGB and CMYK with the JPEG formulas. Stored CMYK is
 * read inverted (255 no ink) and written plain, as the formula converters of this package do.
 */
public class StreamConverter extends ColorConverterBase {
    private ICC_Profile rgbProfile;
    private ICC_Profile cmykProfile;
    private ColorConvertOp rgbToCmyk;
    private ColorConvertOp cmykToRgb;

    /**
     * Reads the profiles to convert with. Must be called before converting; the streams are not kept.
     *
     * @param rgbStream     the RGB profile
     * @param cmykStream    the CMYK profile
     * @param useRgbStream  false to use the default RGB profile instead of rgbStream
     * @param useCmykStream false to use the default CMYK profile instead of cmykStream
     */
    public final void convertStreams(OffsetStream rgbStream, OffsetStream cmykStream, boolean useRgbStream, boolean useCmykStream) {
        this.rgbProfile = readProfile(useRgbStream ? rgbStream : null, ICC_Profile.CLASS_DISPLAY, false);
        this.cmykProfile = readProfile(useCmykStream ? cmykStream : null, ICC_Profile.CLASS_OUTPUT, true);
        this.rgbToCmyk = null;
        this.cmykToRgb = null;
    }

    private static ICC_Profile readProfile(OffsetStream stream, int profileClass, boolean cmyk) {
        if (stream != null && stream.getLength() > 0) {
            try {
                ICC_Profile profile = ICC_Profile.getInstance(stream.readBytes(0, stream.getLength()));
                if (profile.getNumComponents() == (cmyk ? 4 : 3)) {
                    return profile;
                }
            } catch (IllegalArgumentException e) {
                // Not a profile: the default one is used.
            }
        }
        ColorProfiles.Profile fallback = cmyk ? ColorProfiles.getSourceProfile() : ColorProfiles.getTargetProfile();
        return fallback.getColorSpace().getProfile();
    }

    @Override
    protected void convertRows(byte[] data, int index, int bitOffset, int pixelCount, int rowCount, byte[] outputData, int outputIndex, int outputLineSize) {
        if (this.rgbProfile == null) {
            convertStreams(null, null, false, false);
        }
        int sourceSpace = this.colorModel.getColorSpace();
        int targetSpace = this.sourceBitDepth.getColorSpace();
        boolean sourceInk = sourceSpace == 4 || sourceSpace == 5;
        boolean targetInk = targetSpace == 4 || targetSpace == 5;
        int sourceBytes = this.channelCount / 8;
        int pixels = pixelCount * rowCount;
        byte[] color = new byte[pixels * (sourceInk ? 4 : 3)];
        byte[] alpha = new byte[pixels];
        int p = 0;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int ptr = index + lineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                readPixel(data, ptr, sourceSpace, color, p, alpha);
                ptr += sourceBytes;
                p++;
            }
        }
        if (sourceInk != targetInk) {
            color = transform(color, pixels, sourceInk);
        }
        p = 0;
        for (int rowIndex = 0; rowIndex < rowCount; rowIndex++) {
            int out = outputIndex + outputLineSize * rowIndex;
            for (int pixelIndex = 0; pixelIndex < pixelCount; pixelIndex++) {
                out = writePixel(color, p, alpha[p], targetSpace, outputData, out);
                p++;
            }
        }
    }

    /**
     * Reads pixel p: RGB-like sources give R, G, B at p * 3, ink sources plain C, M, Y, K at p * 4.
     */
    private void readPixel(byte[] data, int ptr, int space, byte[] color, int p, byte[] alpha) {
        int bits = this.channelCount;
        alpha[p] = (byte) 0xFF;
        switch (space) {
            case 0: {
                byte gray = data[ptr];
                color[p * 3] = gray;
                color[p * 3 + 1] = gray;
                color[p * 3 + 2] = gray;
                break;
            }
            case 1: {
                if (bits == 32) {
                    alpha[p] = data[ptr + 3];
                }
                color[p * 3] = data[ptr + 2];
                color[p * 3 + 1] = data[ptr + 1];
                color[p * 3 + 2] = data[ptr];
                break;
            }
            case 2: {
                // Alpha-first ARGB keeps its alpha in the first byte, RGBA in the last.
                int first = 0;
                if (bits == 32) {
                    first = this.colorModel.getChannels() == 2 ? 1 : 0;
                    alpha[p] = data[ptr + (first == 1 ? 0 : 3)];
                }
                color[p * 3] = data[ptr + first];
                color[p * 3 + 1] = data[ptr + first + 1];
                color[p * 3 + 2] = data[ptr + first + 2];
                break;
            }
            case 3: {
                setRgb(color, p, ycbcrToRgb(data[ptr] & 0xFF, data[ptr + 1] & 0xFF, data[ptr + 2] & 0xFF));
                break;
            }
            case 4: {
                for (int i = 0; i < 4; i++) {
                    color[p * 4 + i] = (byte) (255 - (data[ptr + i] & 0xFF));
                }
                if (bits == 40) {
                    alpha[p] = data[ptr + 4];
                }
                break;
            }
            default: {
                // YCCK: the YCbCr part gives the inverted C, M, Y as in YcckToCmykConverter, K is
                // stored inverted.
                int rgb = ycbcrToRgb(data[ptr] & 0xFF, data[ptr + 1] & 0xFF, data[ptr + 2] & 0xFF);
                color[p * 4] = (byte) (rgb >> 16);
                color[p * 4 + 1] = (byte) (rgb >> 8);
                color[p * 4 + 2] = (byte) rgb;
                color[p * 4 + 3] = (byte) (255 - (data[ptr + 3] & 0xFF));
                break;
            }
        }
    }

    private static void setRgb(byte[] color, int p, int rgb) {
        color[p * 3] = (byte) (rgb >> 16);
        color[p * 3 + 1] = (byte) (rgb >> 8);
        color[p * 3 + 2] = (byte) rgb;
    }

    /**
     * Converts the pixels from CMYK to RGB (fromInk) or from RGB to CMYK through the profiles.
     */
    private byte[] transform(byte[] color, int pixels, boolean fromInk) {
        int sourceBands = fromInk ? 4 : 3;
        int targetBands = fromInk ? 3 : 4;
        WritableRaster source = Raster.createInterleavedRaster(new java.awt.image.DataBufferByte(color, color.length), pixels, 1, pixels * sourceBands, sourceBands, bandOffsets(sourceBands), null);
        WritableRaster target = Raster.createInterleavedRaster(java.awt.image.DataBuffer.TYPE_BYTE, pixels, 1, targetBands, null);
        ColorConvertOp op;
        if (fromInk) {
            if (this.cmykToRgb == null) {
                this.cmykToRgb = new ColorConvertOp(new ICC_Profile[]{this.cmykProfile, this.rgbProfile}, null);
            }
            op = this.cmykToRgb;
        } else {
            if (this.rgbToCmyk == null) {
                this.rgbToCmyk = new ColorConvertOp(new ICC_Profile[]{this.rgbProfile, this.cmykProfile}, null);
            }
            op = this.rgbToCmyk;
        }
        op.filter(source, target);
        return ((java.awt.image.DataBufferByte) target.getDataBuffer()).getData();
    }

    private static int[] bandOffsets(int bands) {
        int[] offsets = new int[bands];
        for (int i = 0; i < bands; i++) {
            offsets[i] = i;
        }
        return offsets;
    }

    /**
     * Writes pixel p of the converted colors in the layout of the destination format.
     */
    private int writePixel(byte[] color, int p, byte alpha, int space, byte[] output, int out) {
        int bits = this.componentBits;
        switch (space) {
            case 0:
                output[out++] = (byte) luma(color[p * 3] & 0xFF, color[p * 3 + 1] & 0xFF, color[p * 3 + 2] & 0xFF);
                if (bits == 16) {
                    output[out] = output[out - 1];
                    out++;
                }
                return out;
            case 1:
                if (bits == 16) {
                    return writeRgb555(color[p * 3] & 0xFF, color[p * 3 + 1] & 0xFF, color[p * 3 + 2] & 0xFF, output, out);
                }
                output[out++] = color[p * 3 + 2];
                output[out++] = color[p * 3 + 1];
                output[out++] = color[p * 3];
                if (bits == 32) {
                    output[out++] = alpha;
                }
                return out;
            case 2: {
                boolean alphaFirst = bits == 32 && this.sourceBitDepth.getChannels() == 2;
                if (alphaFirst) {
                    output[out++] = alpha;
                }
                output[out++] = color[p * 3];
                output[out++] = color[p * 3 + 1];
                output[out++] = color[p * 3 + 2];
                if (bits == 32 && !alphaFirst) {
                    output[out++] = alpha;
                }
                return out;
            }
            case 3: {
                int rgb = ycbcrFromRgb(color[p * 3] & 0xFF, color[p * 3 + 1] & 0xFF, color[p * 3 + 2] & 0xFF);
                output[out++] = (byte) (rgb >> 16);
                output[out++] = (byte) (rgb >> 8);
                output[out++] = (byte) rgb;
                return out;
            }
            case 4:
                System.arraycopy(color, p * 4, output, out, 4);
                out += 4;
                if (bits == 40) {
                    output[out++] = alpha;
                }
                return out;
            default: {
                // YCCK, the reverse of reading it: the YCbCr of C, M and Y, then K stored
                // inverted.
                int ycc = ycbcrFromRgb(color[p * 4] & 0xFF, color[p * 4 + 1] & 0xFF, color[p * 4 + 2] & 0xFF);
                output[out++] = (byte) (ycc >> 16);
                output[out++] = (byte) (ycc >> 8);
                output[out++] = (byte) ycc;
                output[out++] = (byte) (255 - (color[p * 4 + 3] & 0xFF));
                return out;
            }
        }
    }

    /**
     * The packed JPEG (full range) YCbCr of an RGB color, Y in bits 16-23.
     */
    private static int ycbcrFromRgb(int r, int g, int b) {
        int y = (int) clamp(0.299d * r + 0.587d * g + 0.114d * b + 0.5d);
        int cb = (int) clamp(-0.168736d * r - 0.331264d * g + 0.5d * b + 128.5d);
        int cr = (int) clamp(0.5d * r - 0.418688d * g - 0.081312d * b + 128.5d);
        return (y << 16) | (cb << 8) | cr;
    }
}
