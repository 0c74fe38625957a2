/*
 * Builds a javax.imageio ImageTypeSpecifier describing the pixel layout of one TIFF frame. The
 * constructor copies the frame's photometric interpretation, sample count, per-sample bit depths,
 * sample formats, extra-sample count, colour map and ICC data, and totals the bits per pixel.
 * createImageTypeSpecifier then runs a fixed sequence of layout tests, and the first match chooses
 * a factory method. Frames that match none fall through to generic packed, interleaved or
 * band-only models, or to null when no model fits. The helpers computeMask, createSampleModel,
 * createColorModel and getDataType are shared by several of those paths.
 */
package com.aspose.slides.internal.imageio2;

import com.aspose.slides.internal.imagetypes.CustomImageTypes;
import com.aspose.slides.internal.io3.ColorProfiles;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;

import java.awt.Transparency;
import java.awt.color.ColorSpace;
import java.awt.image.BufferedImage;
import java.awt.image.ColorModel;
import java.awt.image.ComponentColorModel;
import java.awt.image.DataBuffer;
import java.awt.image.PixelInterleavedSampleModel;
import java.awt.image.SampleModel;

import javax.imageio.ImageTypeSpecifier;

public class TiffImageTypeBuilder {

    private final int photometricInterpretation;
    private final int compression;
    private final int samplesPerPixel;
    /**
     * One bit depth per sample, indexed by sample position. Predicates read fixed indices only
     * after hasSampleEntries has checked the length.
     */
    private final int[] bitsPerSample;
    private final int[] sampleFormats;   // 2 = signed integer, 3 = floating point
    private final int[] extraSamples;    // 1 marks premultiplied alpha
    private final int[] colorMap;        // may be null
    private final byte[] iccProfileData; // may be null

    private int bitsPerPixel;            // total bits per pixel

    public TiffImageTypeBuilder(TiffFrameOptions fileDirectory) {
        this.photometricInterpretation = fileDirectory.getPhotometricInterpretation();
        this.compression = fileDirectory.getCompression();
        this.samplesPerPixel = fileDirectory.getSamplesPerPixel();
        this.bitsPerSample = fileDirectory.getBitsPerSample();
        this.sampleFormats = fileDirectory.getSampleFormats();
        // Always a one-element array holding the frame's extra-sample count. Every alpha check in
        // this class reads element 0 and treats the value 1 as premultiplied alpha.
        this.extraSamples = new int[]{fileDirectory.getExtraSamplesCount()};
        this.colorMap = fileDirectory.getColorMap();
        // 34675 is the ICC profile tag
        if (fileDirectory.getTag(34675) != null) {
            this.iccProfileData = fileDirectory.getIccProfileData();
        } else {
            this.iccProfileData = null;
        }
        // Sum of all sample depths. For example, {8,8,8,8} gives 32 and {5,6,5} gives 16. The
        // packed-layout tests compare this total, not the individual depths.
        this.bitsPerPixel = 0;
        for (int i = 0; i < this.bitsPerSample.length; i++) {
            this.bitsPerPixel += this.bitsPerSample[i];
        }
    }

    /**
     * The tests run in a fixed order and the first match wins, so a frame matching several gets
     * the earliest one. For example, three 16-bit samples fail isRgb8 and isRgbaOrCmyk, then match
     * isRgb16. Any four-sample frame is claimed by isRgbaOrCmyk. Returns null when no layout
     * applies.
     */
    public ImageTypeSpecifier createImageTypeSpecifier() {
        // Must run first, because every predicate below indexes bitsPerSample and sampleFormats
        // directly.
        if (!this.hasSampleEntries()) {
            return null;
        }
        if (this.isBilevelPacked()) {
            return createGrayscaleSpecifier();
        }
        if (this.isPalette()) {
            return createPaletteSpecifier();
        }
        if (this.isGrayAlpha8()) {
            return createGrayAlpha8Specifier();
        }
        if (this.isGrayAlpha16()) {
            return createGrayAlpha16Specifier();
        }
        if (this.isRgb8()) {
            return createRgb8Specifier();
        }
        if (this.isRgbaOrCmyk()) {
            return createRgbaSpecifier();
        }
        if (this.isRgb16()) {
            return createRgb16Specifier();
        }
        if (this.isRgba16()) {
            return createRgbaPackedSpecifier();
        }
        if (this.isRgbLike8Or16()) {
            return createPackedSpecifier();
        }
        if (this.isByteAligned()) {
            // Returns null when the depths differ or for 8- or 16-bit floating data, so control
            // continues to the generic paths.
            ImageTypeSpecifier spec = createSingleSampleSpecifier();
            if (spec != null) {
                return spec;
            }
        }

        // Palettes and floating-point data that reached this point have no generic representation
        // here.
        if (this.colorMap != null || this.sampleFormats[0] == 3) {
            return null;
        }

        // The widest sample decides the storage type for the generic paths. For example,
        // {10,10,10} gives maxBits 10, which becomes TYPE_USHORT when interleaved.
        int maxBits = 0;
        for (int i = 0; i < this.bitsPerSample.length; i++) {
            if (this.bitsPerSample[i] > maxBits) {
                maxBits = this.bitsPerSample[i];
            }
        }

        // Sample format 2 means signed integer data
        boolean isDataTypeSigned = this.sampleFormats[0] == 2;

        // A single sample whose depth is not one of the standard grayscale depths. For example, a
        // 12-bit unsigned sample yields createGrayscale(12, TYPE_USHORT, false).
        if (this.samplesPerPixel == 1) {
            return ImageTypeSpecifier.createGrayscale(
                    maxBits,
                    getDataType(maxBits, isDataTypeSigned),
                    isDataTypeSigned);
        } else if (this.samplesPerPixel == 2) {
            // Two samples are treated as gray plus alpha. The alpha is premultiplied when the
            // extra-sample value is 1.
            boolean isAlphaPre = false;
            if ((this.extraSamples != null) &&
                    (this.extraSamples[0] == 1)) {
                isAlphaPre = true;
            }
            return ImageTypeSpecifier.createGrayscale(
                    maxBits,
                    getDataType(maxBits, isDataTypeSigned),
                    false,
                    isAlphaPre);
        } else if (this.samplesPerPixel == 3 || this.samplesPerPixel == 4) {
            // If all samples fit in one 32-bit word, the pixel is described by bit masks. For
            // example, {10,10,10} totals 30 and gives masks 0x3FF00000, 0xFFC00 and 0x3FF in a
            // TYPE_INT buffer.
            if (this.bitsPerPixel <= 32 && !isDataTypeSigned) {
                int rmask = this.computeMask(this.bitsPerSample, 0);
                int gmask = this.computeMask(this.bitsPerSample, 1);
                int bmask = this.computeMask(this.bitsPerSample, 2);
                int amask = 0;
                if (this.samplesPerPixel == 4) {
                    amask = this.computeMask(this.bitsPerSample, 3);
                }

                int dataType = getDataType(this.bitsPerPixel, false);
                boolean isAlphaPre = false;
                if (this.extraSamples != null &&
                        this.extraSamples[0] == 1) {
                    isAlphaPre = true;
                }
                return ImageTypeSpecifier.createPacked(
                        ColorSpace.getInstance(ColorSpace.CS_sRGB), rmask, gmask,
                        bmask, amask, dataType, isAlphaPre);
            } else if (this.samplesPerPixel == 3) {
                // Wider or signed three-sample data is stored one band per element, using the
                // maxBits-derived type.
                int[] bandOffsets = new int[]{0, 1, 2};
                int dataType = getDataType(maxBits, isDataTypeSigned);
                return ImageTypeSpecifier.createInterleaved(ColorSpace
                                .getInstance(ColorSpace.CS_sRGB), bandOffsets, dataType,
                        false, false);
            } else if (this.samplesPerPixel == 4) {
                // Four interleaved bands, with the fourth treated as alpha.
                int[] bandOffsets = new int[]{0, 1, 2, 3};
                int dataType = getDataType(maxBits, isDataTypeSigned);
                boolean isAlphaPre = false;
                if (extraSamples != null &&
                        extraSamples[0] == 1) {
                    isAlphaPre = true;
                }
                return ImageTypeSpecifier.createInterleaved(ColorSpace
                                .getInstance(ColorSpace.CS_sRGB), bandOffsets, dataType,
                        true, isAlphaPre);
            }
        } else {
            // Any other sample count: generic interleaved image without colour interpretation
            int dataType = getDataType(maxBits, isDataTypeSigned);
            // Sample counts outside 1–4 get a plain component model with no alpha over a
            // TiffColorSpaceHolder sized to the sample count.
            SampleModel sm = this.createSampleModel(dataType, this.samplesPerPixel);
            ColorModel cm = this.createColorModel(new TiffColorSpaceHolder(this.samplesPerPixel),
                    this.samplesPerPixel,
                    dataType,
                    false,
                    false);
            return new ImageTypeSpecifier(cm, sm);
        }
        return null;
    }

    /**
     * Computes the minimum number of depth entries that the predicates read before any other
     * check. Two or three samples need that many, and five samples need four because isRgbaOrCmyk
     * reads indices 0–3. All other counts need one. Returns false if bitsPerSample or
     * sampleFormats is null, or if sampleFormats is empty.
     */
    private boolean hasSampleEntries() {
        if (this.bitsPerSample == null || this.sampleFormats == null
                || this.sampleFormats.length == 0) {
            return false;
        }
        int required;
        if (this.samplesPerPixel == 2 || this.samplesPerPixel == 3) {
            required = this.samplesPerPixel;
        } else if (this.samplesPerPixel == 5) {
            required = 4;
        } else {
            required = 1;
        }
        return this.bitsPerSample.length >= required;
    }

    /**
     * Grayscale without a colour map, at one of the depths accepted by createGrayscaleSpecifier.
     */
    private boolean isBilevelPacked() {
        return this.samplesPerPixel == 1
                && (this.bitsPerSample[0] == 1
                || this.bitsPerSample[0] == 2
                || this.bitsPerSample[0] == 4
                || this.bitsPerSample[0] == 8
                || this.bitsPerSample[0] == 16)
                && this.colorMap == null;
    }

    /**
     * Indexed colour, recognised by a colour map being present. It also accepts 7-bit indices,
     * which createPaletteSpecifier widens to 8.
     */
    private boolean isPalette() {
        return this.samplesPerPixel == 1
                && (this.bitsPerSample[0] == 1
                || this.bitsPerSample[0] == 2
                || this.bitsPerSample[0] == 4
                || this.bitsPerSample[0] == 7
                || this.bitsPerSample[0] == 8
                || this.bitsPerSample[0] == 16)
                && this.colorMap != null;
    }


    private boolean isGrayAlpha8() {
        return this.samplesPerPixel == 2
                && this.bitsPerSample[0] == 8
                && this.bitsPerSample[1] == 8;
    }


    private boolean isGrayAlpha16() {
        return this.samplesPerPixel == 2
                && this.bitsPerSample[0] == 16
                && this.bitsPerSample[1] == 16;
    }


    private boolean isRgb8() {
        return this.samplesPerPixel == 3
                && this.bitsPerSample[0] == 8
                && this.bitsPerSample[1] == 8
                && this.bitsPerSample[2] == 8;
    }


    /**
     * Matches any four-sample frame, whatever its depths. It also matches five samples whose first
     * four are 8 bits each.
     */
    private boolean isRgbaOrCmyk() {
        return this.samplesPerPixel == 4
                || (this.samplesPerPixel == 5
                && this.extraSamples.length == 1
                && this.bitsPerSample[0] == 8
                && this.bitsPerSample[1] == 8
                && this.bitsPerSample[2] == 8
                && this.bitsPerSample[3] == 8);
    }


    private boolean isRgb16() {
        return this.samplesPerPixel == 3
                && this.bitsPerSample[0] == 16
                && this.bitsPerSample[1] == 16
                && this.bitsPerSample[2] == 16;
    }


    private boolean isRgba16() {
        return this.samplesPerPixel == 4
                && this.bitsPerSample[0] == 16
                && this.bitsPerSample[1] == 16
                && this.bitsPerSample[2] == 16
                && this.bitsPerSample[3] == 16;
    }

    /**
     * Tests the total width, not the individual depths. For example, {5,6,5} totals 16 and {3,3,2}
     * totals 8, so both go to createPackedSpecifier.
     */
    private boolean isRgbLike8Or16() {
        return (this.samplesPerPixel == 3 || this.samplesPerPixel == 4)
                && (this.bitsPerPixel == 8 || this.bitsPerPixel == 16);
    }


    private boolean isByteAligned() {
        return this.bitsPerSample[0] % 8 == 0;    // True if the first channel is byte aligned.
    }


    private ImageTypeSpecifier createGrayscaleSpecifier() {
        // A 16-bit grayscale frame is mapped to the standard 4-byte ABGR image type rather than a
        // grayscale model.
        if (this.bitsPerSample[0] == 16) {
            return ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_4BYTE_ABGR);
        } else {
            boolean isDataTypeSigned = (this.sampleFormats[0] == 2);

            int dataType;
            // Depths of 8 or less, meaning 1, 2, 4 or 8, use byte storage.
            if (bitsPerSample[0] <= 8) {
                dataType = DataBuffer.TYPE_BYTE;
            } else {
                dataType = sampleFormats[0] == 2 ?
                        DataBuffer.TYPE_SHORT : DataBuffer.TYPE_USHORT;
            }

            int bps = bitsPerSample[0];
            // A 4-bit grayscale frame is described as 8 bits per sample. Depths 1, 2 and 8 pass
            // through unchanged.
            if (bps == 4) {
                bps = 8;
            }

            return ImageTypeSpecifier.createGrayscale(
                    bps,
                    dataType,
                    isDataTypeSigned);
        }
    }

    private ImageTypeSpecifier createPaletteSpecifier() {
        // The map arrays have 256 entries for 7-bit indices and 2^bits entries otherwise. For 7
        // bits, only the first 128 entries are filled and the rest stay zero.
        final int mapSize = 1 << (bitsPerSample[0] == 7 ? 8 : bitsPerSample[0]);
        final byte[] r = new byte[mapSize];
        final byte[] g = new byte[mapSize];
        final byte[] b = new byte[mapSize];
        byte[] alpha = null;
        // The TIFF colour map stores all reds, then all greens, then all blues, each sampleSize
        // long. For 4 bits, sampleSize is 16, 48 entries are required, and index 5 reads green at
        // 21 and blue at 37.
        final int sampleSize = (1 << bitsPerSample[0]);
        if (colorMap.length < 3 * sampleSize) {
            return null;
        }

        boolean isUsingBitExpansion = false;
        // Any entry above 255 means the map holds 16-bit values, so every entry is then scaled
        // down.
        for (int i = 0; i < colorMap.length;  i++) {
            if ((colorMap[i] & 0xffff) > 255) {
                isUsingBitExpansion = true;
                break;
            }
        }

        for (int i = 0; i < sampleSize; i++) {
            // Scale from 16 bits to 8 bits if necessary
            if (isUsingBitExpansion) {
                // Keeps the high byte of each 16-bit value. For example, 0xFF80 becomes 0xFF.
                r[i] = (byte) (((colorMap[i] & 0xffff) >> 8) & 0xff);
                g[i] = (byte) (((colorMap[sampleSize + i] & 0xffff) >> 8) & 0xff);
                b[i] = (byte) (((colorMap[2 * sampleSize + i] & 0xffff) >> 8) & 0xff);
            } else {
                // Values that all fit in 8 bits are used as they are.
                r[i] = (byte) colorMap[i];
                g[i] = (byte) colorMap[sampleSize + i];
                b[i] = (byte) colorMap[2 * sampleSize + i];
            }
        }

        // The alpha array is null, so the palette is opaque. A 7-bit palette is reported as 8
        // bits, and 16-bit indices use TYPE_USHORT.
        return ImageTypeSpecifier.createIndexed(r, g, b, alpha,
                bitsPerSample[0] == 7 ? 8 : bitsPerSample[0],
                bitsPerSample[0] <= 8 ?
                        DataBuffer.TYPE_BYTE : DataBuffer.TYPE_USHORT);
    }


    private ImageTypeSpecifier createGrayAlpha8Specifier() {
        // Two unsigned 8-bit bands, gray then alpha.
        int dataType = DataBuffer.TYPE_BYTE;
        boolean isAlphaPre = false;
        if (this.extraSamples != null &&
                this.extraSamples[0] == 1) {
            isAlphaPre = true;
        }
        return ImageTypeSpecifier.createGrayscale(
                8,
                dataType,
                false,
                isAlphaPre);
    }

    /**
     * Create grey image with alpha channel, 16 bit.
     *
     * @return specifier for grey image with alpha channel, 16 bit.
     */
    private ImageTypeSpecifier createGrayAlpha16Specifier() {
        // Sample format 2 selects signed shorts, and that same choice sets the signed flag passed
        // to createGrayscale.
        int dataType = sampleFormats[0] == 2 ?
                DataBuffer.TYPE_SHORT : DataBuffer.TYPE_USHORT;
        boolean isAlphaPre = false;
        if (this.extraSamples != null &&
                this.extraSamples[0] == 1) {
            isAlphaPre = true;
        }
        return ImageTypeSpecifier.createGrayscale(16,
                dataType,
                dataType == DataBuffer.TYPE_SHORT,
                isAlphaPre);
    }


    private ImageTypeSpecifier createRgb8Specifier() {
        // Three 8-bit samples map directly to the standard BGR byte image type.
        return ImageTypeSpecifier.createFromBufferedImageType(
                BufferedImage.TYPE_3BYTE_BGR);
    }


    private ImageTypeSpecifier createRgbaSpecifier() {
        // Photometric value 5 is the TIFF separated model. The CMYK specifier is used only when
        // the global setting allows conversion, with colour spaces taken from the source and
        // target profiles. Every other four- or five-sample frame gets 4-byte ABGR.
        if (com.aspose.slides.internal.imageio.ImagingSettings.isCmykConversionEnabled() &&
                this.photometricInterpretation == 5) {
            return CustomImageTypes.createCmyk(ColorProfiles.getSourceProfile().getColorSpace(),
                    ColorProfiles.getTargetProfile().getColorSpace());
        } else {
            return ImageTypeSpecifier.createFromBufferedImageType(BufferedImage.TYPE_4BYTE_ABGR);
        }
    }

    /**
     * Create RGB image, 16 bit.
     *
     * @return specifier for RGB image, 16 bit.
     */
    private ImageTypeSpecifier createRgb16Specifier() {
        return CustomImageTypes.createRgb(DataBuffer.TYPE_USHORT);
    }


    private ImageTypeSpecifier createRgbaPackedSpecifier() {
        // Despite its name, hasAlpha selects between the premultiplied and straight 16-bit RGBA
        // types, and it follows the extra-sample value.
        boolean hasAlpha = false;
        if (this.extraSamples != null &&
                this.extraSamples[0] == 1) {
            hasAlpha = true;
        }

        return hasAlpha ? CustomImageTypes.createRgba16Premultiplied() : CustomImageTypes.createRgba16();
    }


    private ImageTypeSpecifier createPackedSpecifier() {
        // Create a packed specifier
        int rmask = this.computeMask(this.bitsPerSample, 0);
        // Each mask covers one sample's bits, shifted past all later samples. For {5,6,5}, the
        // masks are 0xF800, 0x7E0 and 0x1F.
        int gmask = this.computeMask(this.bitsPerSample, 1);
        int bmask = this.computeMask(this.bitsPerSample, 2);
        int amask = 0;
        if (this.samplesPerPixel == 4) {
            amask = this.computeMask(this.bitsPerSample, 3);
        }

        // Always treat this as unsigned
        int dataType = bitsPerPixel == 8 ? DataBuffer.TYPE_BYTE : DataBuffer.TYPE_USHORT;
        boolean isAlphaPre = false;
        if (extraSamples != null &&
                extraSamples[0] == 1) {
            isAlphaPre = true;
        }

        return ImageTypeSpecifier.createPacked(
                ColorSpace.getInstance(ColorSpace.CS_sRGB),
                rmask, gmask, bmask, amask,
                dataType,
                isAlphaPre);
    }


    private ImageTypeSpecifier createSingleSampleSpecifier() {
        // Create a generic multi-sample specifier

        // Check for matching values
        boolean isMatched = true;
        // A single storage type per pixel requires every sample to share one depth. For example,
        // {16,16,16,8} fails this test and the method returns null.
        for (int i = 1; i < this.bitsPerSample.length; i++) {
            if (this.bitsPerSample[i] != this.bitsPerSample[i - 1]) {
                isMatched = false;
                break;
            }
        }

        if (isMatched) {
            // Create a pixel interleaved sample model with tight packing
            int dataType = -1;
            boolean interpNN = false;

            // Only 8-, 16- and 32-bit samples are handled. For 8 and 16 bits, floating point
            // leaves interpNN false, so the method returns null.
            switch (this.bitsPerSample[0]) {
                case 8:
                    if (this.sampleFormats[0] != 3) {
                        dataType = DataBuffer.TYPE_BYTE;
                        interpNN = true;
                    }
                    break;
                case 16:
                    if (this.sampleFormats[0] != 3) {
                        dataType = (this.sampleFormats[0] == 2) ?
                                DataBuffer.TYPE_SHORT : DataBuffer.TYPE_USHORT;
                        interpNN = true;
                    }
                    break;
                case 32:
                    dataType = (this.sampleFormats[0] == 3) ?
                            DataBuffer.TYPE_FLOAT : DataBuffer.TYPE_INT;
                    interpNN = true;
                    break;
            }

            if (interpNN) {
                SampleModel sm = this.createSampleModel(dataType,
                        this.samplesPerPixel);
                ColorModel cm;
                // Integer and float data with 1–4 samples get a real colour space: gray for one or
                // two samples and sRGB for three or four. Even sample counts are treated as
                // carrying alpha.
                if (this.samplesPerPixel >= 1 &&
                        this.samplesPerPixel <= 4 && (dataType == DataBuffer.TYPE_INT ||
                        dataType == DataBuffer.TYPE_FLOAT)) {
                    // Greyscale, greyscale with alpha, RGB or RGBA image
                    ColorSpace cs;
                    if (this.samplesPerPixel <= 2) {
                        cs = ColorSpace.getInstance(ColorSpace.CS_GRAY);
                    } else {
                        cs = ColorSpace.getInstance(ColorSpace.CS_sRGB);
                    }

                    boolean hasAlpha = (this.samplesPerPixel % 2 == 0);
                    boolean isAlphaPremultiplied = false;
                    if (hasAlpha) {
                        if (this.extraSamples != null &&
                                this.extraSamples[0] == 1) {
                            isAlphaPremultiplied = true;
                        }
                    }
                    cm = this.createColorModel(cs,
                            this.samplesPerPixel,
                            dataType,
                            hasAlpha,
                            isAlphaPremultiplied);
                } else {
                    // Band-limited image with undefined colour interpretation
                    cm = this.createColorModel(new TiffColorSpaceHolder(this.samplesPerPixel),
                            this.samplesPerPixel,
                            dataType,
                            false,
                            false);
                }

                // Returned only when a storage type was chosen. Any other depth falls through to
                // null.
                return new ImageTypeSpecifier(cm, sm);
            }
        }
        return null;
    }


    /**
     * Builds a run of shifts[i] one-bits, then shifts it left by the total width of all later
     * samples, so sample 0 occupies the highest bits. For {10,10,10} and i = 0, the result is
     * 0x3FF shifted by 20, which is 0x3FF00000.
     */
    private int computeMask(int[] shifts, int i) {
        int mask = (1 << shifts[i]) - 1;
        for (int j = i + 1; j < shifts.length; j++) {
            mask <<= shifts[j];
        }
        return mask;
    }


    /**
     * Builds a 1×1 template in which each pixel stores its bands consecutively, with band i at
     * offset i and a pixel stride equal to the band count. ImageTypeSpecifier derives sized models
     * from this template.
     */
    private SampleModel createSampleModel(int dataType, int bands) {
        int[] bandOffsets = new int[bands];
        for (int i = 0; i < bands; i++) {
            bandOffsets[i] = i;
        }
        return new PixelInterleavedSampleModel(
                dataType, 1, 1, bands, bands, bandOffsets);
    }


    private ColorModel createColorModel(
            ColorSpace colorSpace,
            int numBands,
            int dataType,
            boolean hasAlpha,
            boolean isAlphaPremultiplied) {
        // Alpha makes the model translucent; without alpha it is opaque.
        int transparency =
                hasAlpha ? Transparency.TRANSLUCENT : Transparency.OPAQUE;

        ColorModel colorModel;
        // Float and double models take their per-band bit sizes from the data type itself.
        if (dataType == DataBuffer.TYPE_FLOAT ||
                dataType == DataBuffer.TYPE_DOUBLE) {
            colorModel = new ComponentColorModel(
                    colorSpace,
                    hasAlpha, isAlphaPremultiplied, transparency, dataType);
        } else {
            int[] numBits = new int[numBands];
            int bits;
            // Integral types give every band the full element width: 8, 16 or 32 bits. Any other
            // type code throws IllegalArgumentException.
            if (dataType == DataBuffer.TYPE_BYTE) {
                bits = 8;
            } else if (dataType == DataBuffer.TYPE_USHORT ||
                    dataType == DataBuffer.TYPE_SHORT) {
                bits = 16;
            } else if (dataType == DataBuffer.TYPE_INT) {
                bits = 32;
            } else {
                throw new IllegalArgumentException("dataType = " + dataType);
            }

            for (int i = 0; i < numBands; i++) {
                numBits[i] = bits;
            }

            colorModel = new ComponentColorModel(
                    colorSpace, numBits, hasAlpha, isAlphaPremultiplied,
                    transparency,
                    dataType);
        }

        return colorModel;
    }

    private int getDataType(int bitsPerSample, boolean isSigned) {
        // Rounds a bit depth up to the smallest storage type that holds it. For example, 12 gives
        // TYPE_USHORT (or TYPE_SHORT when signed) and 24 gives TYPE_INT. The signed flag matters
        // only in the 9–16 range.
        if (bitsPerSample <= 8) {
            // 8-bit value
            return DataBuffer.TYPE_BYTE;
        } else if (bitsPerSample <= 16) {
            // 16-bit image
            return isSigned ? DataBuffer.TYPE_SHORT : DataBuffer.TYPE_USHORT;
        } else {
            // 32-bit image
            return DataBuffer.TYPE_INT;
        }
    }
}
