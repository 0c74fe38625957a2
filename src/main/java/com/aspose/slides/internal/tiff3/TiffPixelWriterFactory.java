/*
 * Chooses a PixelWriter for a TIFF frame and drives it, turning 32-bit ARGB ints into packed
 * sample bytes. createConverter picks a writer subclass from the number and widths of the frame's
 * samples, its photometric interpretation and its predictor. PixelWriter owns a pooled byte buffer
 * sized for a band of rows, and writeInts routes by planar configuration to writeChunky or
 * writePlanar. Both of those call the subclass's writePixels repeatedly until the buffer is full
 * or the band is done. Each filled buffer is optionally chroma-subsampled, byte-swapped for
 * little-endian 16-bit samples and passed to PixelSink.write, with advance called after each
 * finished band. Buffer position, bit position, remaining pixels and height live on the writer and
 * persist across calls, as do the previous-pixel values kept by the predictor writers.
 */
package com.aspose.slides.internal.tiff3;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.pixelconvert.YCbCrConverter;
import com.aspose.slides.internal.encoding.TiffEncoderBase;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.io3.ArgbPalette;
import com.aspose.slides.internal.io3.BitCopier;
import com.aspose.slides.internal.io3.CachedPixelSource;
import com.aspose.slides.internal.io3.CmykConverter;
import com.aspose.slides.internal.io3.ColorProfileProvider;
import com.aspose.slides.internal.io3.GrayscalePalettes;
import com.aspose.slides.internal.io3.IndexedColors;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.pooling.ArrayPool;
import com.aspose.slides.internal.raw.RawLoaderFactory;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.subsampling.ChromaSubsampler;
import com.aspose.slides.internal.tiffconstants.TiffCompression;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.pixelsink.PixelSink;
import com.aspose.slides.internal.tiffio.PlanarDataWriter;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
 * Picks the PixelWriter for a TIFF frame from its sample widths, photometric interpretation and
 * predictor. The writers turn 32-bit ARGB ints into packed sample bytes and hand them, one band of
 * rows at a time, to a PixelSink.
 */
public abstract class TiffPixelWriterFactory extends TiffEncoderBase
{
    protected TiffPixelWriterFactory(final TiffFrameOptions imageData, final int width, final int height) {
        super(imageData, width, height);
    }

    /**
     * The bitDepth argument is not a bit size. Writers pass it to PixelWriter as
     * pixelSamplesCount, which init uses as the number of rows buffered between flushes. The bits
     * per buffered pixel are the value each writer passes last to PixelWriter. Throws
     * ArgumentOutOfRangeException when bits per sample are null, when a palette image has no palette,
     * or when no writer matches the sample layout.
     */
    protected static PixelWriter createConverter(final TiffFrameOptions imageData, final int width,
            final int height, final int bitDepth) {
        final int predictor = imageData.getPredictor();
        PixelWriter converter = null;
        final int[] bitsPerSample = imageData.getBitsPerSample();
        final int pixelBitSize = imageData.getBitsPerPixel();
        // The null check has to come before anything reads bitsPerSample.length, since that length
        // decides which branch runs below.
        if (bitsPerSample == null) {
            throw new ArgumentOutOfRangeException("The bits per sample are not specified");
        }
        final int photometricInterpretation = imageData.getPhotometricInterpretation();
        // One sample per pixel means grayscale or palette. For any interpretation other than 3,
        // the palette is rebuilt below for widths 1, 4, 8 and 16. Other widths keep the source
        // palette but then match no writer, so the method ends in the exception.
        if (bitsPerSample.length == 1) {
            ArgbPalette palette = imageData.getSourceSettings();
            if (photometricInterpretation == 3 && palette == null) {
                throw new ArgumentOutOfRangeException("The palette is not defined for palettized tiff image.");
            }
            if (photometricInterpretation != 3) {
                // reversedColors is 1 only for interpretation 0, and it flips the order of the
                // generated grayscale ramp.
                final int reversedColors = photometricInterpretation == 0 ? 1 : 0;
                switch (bitsPerSample[0]) {
                    case 1: {
                        // Interpretation 1 stores the two codes in the opposite order to every
                        // other interpretation. TiffPalette1Writer sets a bit only for palette
                        // index 1, so this order decides which code becomes a 1 bit.
                        if (photometricInterpretation == 1) {
                            palette = new ArgbPalette(new int[] { IndexedColors.getSecondCode(),
                                    IndexedColors.getFirstCode() });
                            break;
                        }
                        palette = new ArgbPalette(new int[] { IndexedColors.getFirstCode(), IndexedColors.getSecondCode() });
                        break;
                    }
                    case 4: {
                        palette = GrayscalePalettes.create4Bit(reversedColors != 0);
                        break;
                    }
                    // 16-bit gray shares the 8-bit ramp. The writers then move the index into the
                    // high bits, for example TiffShiftedPalette16Writer shifts by 16 minus
                    // ceilLog2 of the entry count.
                    case 8:
                    case 16: {
                        palette = GrayscalePalettes.create8Bit(reversedColors != 0);
                        break;
                    }
                }
            }
            // With predictor 2 only 8-bit and 16-bit single samples get a writer. Widths 1 and 4
            // leave converter null and reach the exception.
            if (predictor == 2) {
                if ((bitsPerSample[0] & 0xFFFF) == 0x8) {
                    // This writer takes no bitDepth and passes 1 as its row count, so it buffers
                    // one row at a time.
                    converter = new TiffDeltaPalette8Writer(imageData, width, height, palette);
                }
                else if ((bitsPerSample[0] & 0xFFFF) == 0x10) {
                    converter = new TiffDeltaPalette16Writer(imageData, width, height, bitDepth, palette);
                }
            }
            else {
                switch (bitsPerSample[0]) {
                    case 1: {
                        converter = new TiffPalette1Writer(imageData, width, height, bitDepth, palette);
                        break;
                    }
                    case 4: {
                        converter = new TiffPalette4Writer(imageData, width, height, bitDepth, palette);
                        break;
                    }
                    case 8: {
                        converter = new TiffPalette8Writer(imageData, width, height, bitDepth, palette);
                        break;
                    }
                    case 16: {
                        // A real palette writes the raw index. Any other 16-bit single-sample
                        // interpretation writes the index shifted into the high bits.
                        if (photometricInterpretation == 3) {
                            converter = new TiffPalette16Writer(imageData, width, height, bitDepth, palette);
                            break;
                        }
                        converter = new TiffShiftedPalette16Writer(imageData, width, height, bitDepth, palette);
                        break;
                    }
                }
            }
        }
        else if (bitsPerSample.length == 3) {
            // Masking with 0xFFFF compares only the low 16 bits of each width. Interpretations
            // other than 2 and 6 leave converter null.
            if ((bitsPerSample[0] & 0xFFFF) == 0x8 && (bitsPerSample[1] & 0xFFFF) == 0x8
                    && (bitsPerSample[2] & 0xFFFF) == 0x8) {
                if (photometricInterpretation == 2) {
                    if (predictor == 2) {
                        converter = new TiffDeltaRgbWriter(imageData, width, height);
                    }
                    else {
                        converter = new TiffPremultipliedRgbWriter(imageData, width, height, bitDepth);
                    }
                }
                else if (photometricInterpretation == 6) {
                    if (predictor == 2) {
                        // Unlike the other writers, this constructor takes width and height first
                        // and imageData last, and it receives pixelBitSize where its siblings
                        // receive bitDepth.
                        converter = new TiffDitheredRgbWriter(width, height, pixelBitSize, imageData);
                    }
                    else {
                        converter = new TiffLookupRgbWriter(width, height, bitDepth, imageData);
                    }
                }
            }
            else if ((bitsPerSample[0] & 0xFFFF) == 0x10 && (bitsPerSample[1] & 0xFFFF) == 0x10
                    && (bitsPerSample[2] & 0xFFFF) == 0x10 && photometricInterpretation == 2) {
                if (predictor == 2) {
                    converter = new TiffRgb16DeltaWriter(imageData, width, height, bitDepth);
                }
                else {
                    converter = new TiffRgb48Writer(imageData, width, height, bitDepth);
                }
            }
        }
        else if (bitsPerSample.length == 4 && photometricInterpretation == 5) {
            imageData.setExtraSamples(0);
            converter = new TiffColorConvertWriter(imageData, width, height, bitDepth);
        }
        else if (bitsPerSample.length >= 4) {
            boolean allBitsAre8 = true;
            for (final int i : bitsPerSample) {
                if ((i & 0xFFFF) != 0x8) {
                    allBitsAre8 = false;
                    break;
                }
            }
            if (allBitsAre8) {
                if (predictor == 2) {
                    // pixelBitSize reaches DeltaPixelWriter as the bits per buffered pixel. That
                    // base always buffers a single row.
                    converter = new TiffCmykDeltaWriter(imageData, width, height, pixelBitSize, bitsPerSample.length);
                }
                else {
                    // The factory's bitDepth lands in the parameter named bitsPerSample, which is
                    // the row count. pixelBitSize lands in the one named bitDepth, which is the
                    // bits per buffered pixel.
                    converter = new TiffArgbWriter(imageData, width, height, bitDepth, bitsPerSample.length, pixelBitSize);
                }
            }
            boolean allBitsAre16 = true;
            for (final int j : bitsPerSample) {
                if ((j & 0xFFFF) != 0x10) {
                    allBitsAre16 = false;
                    break;
                }
            }
            if (allBitsAre16) {
                if (predictor == 2) {
                    // The argument mapping matches TiffArgbWriter's: bitDepth becomes the row
                    // count, pixelBitSize the bits per pixel, and the sample count the components.
                    converter = new TiffRgbaDeltaWriter(imageData, width, height, bitDepth, pixelBitSize, bitsPerSample.length);
                }
                else {
                    converter = new TiffRgbaWriter(imageData, width, height, bitDepth, bitsPerSample.length, pixelBitSize);
                }
            }
        }
        // The message lists every width separated by commas. For {8, 8, 16} it reads "Unsupported
        // bits per sample 8, 8, 16 count."
        if (converter == null) {
            String sa = "Unsupported bits per sample ";
            for (int k = 0; k < bitsPerSample.length; ++k) {
                sa = StringHelper.concat2(sa, bitsPerSample[k]);
                if (k < bitsPerSample.length - 1) {
                    sa = StringHelper.concat6(sa, ", ");
                }
            }
            sa = StringHelper.concat6(sa, " count.");
            throw new ArgumentOutOfRangeException(sa);
        }
        return converter;
    }

    /**
     * Hands every argument to RawLoaderFactory and returns its loader unchanged as a PixelWriter.
     */
    protected static PixelWriter createLutConverter(final TiffFrameOptions imageData, final int width,
            final int height, final int bitDepth, ProcessingOptions processingOptions) {
        return RawLoaderFactory.createLoader(imageData, width, height, bitDepth, processingOptions);
    }

    /**
     * Buffers 32 bits per pixel and lets CmykConverter produce the output bytes. When the frame
     * carries an ICC profile, the conversion goes from the provider's default profile to that
     * profile.
     */
    private static class TiffColorConvertWriter extends PixelWriter
    {
        private final ByteStream colorSpace;

        public TiffColorConvertWriter(final TiffFrameOptions imageData, final int width, final int height,
                final int bitDepth) {
            super(imageData, width, height, bitDepth, 32);
            this.colorSpace = imageData.getIccProfile();
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] converted;
            if (this.colorSpace == null) {
                converted = CmykConverter.convert(data, index, pixelCount);
            }
            else {
                converted = CmykConverter.convertWithProfiles(data, index, pixelCount,
                        ColorProfileProvider.getInstance().getDefaultProfile(), this.colorSpace);
            }
            // The base sized the free room at 32 bits per pixel, so this copy fits only while the
            // converter yields at most four bytes per pixel.
            SystemArray2.copyRange(converted, 0, this.buffer, this.bufferPos, converted.length);
            this.bufferPos += converted.length;
        }
    }

    /**
     * Writes each pixel's palette index as a big-endian 16-bit value, so index 300 becomes 0x01,
     * 0x2C. writeChunky swaps the bytes later for little-endian frames.
     */
    private static class TiffPalette16Writer extends PixelWriter
    {
        private final ArgbPalette palette;
        private final CachedPixelSource paletteLookup;

        public TiffPalette16Writer(final TiffFrameOptions imageData, final int width, final int height,
                final int bitDepth, final ArgbPalette palette) {
            super(imageData, width, height, bitDepth, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
            this.paletteLookup = new CachedPixelSource(palette);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final CachedPixelSource paletteLookup = this.paletteLookup;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            for (int i = 0; i < pixelCount; ++i) {
                final int val = paletteLookup.lookupIndex(data[index++]);
                buffer[bufferPos++] = (byte)(val >> 8 & 0xFF);
                buffer[bufferPos++] = (byte)(val & 0xFF);
            }
            this.bufferPos = bufferPos;
        }
    }

    /**
     * Scales each palette index up to fill a 16-bit sample, so an 8-bit gray ramp spans the full
     * 16-bit range.
     */
    private static class TiffShiftedPalette16Writer extends PixelWriter
    {
        private final ArgbPalette palette;
        private final CachedPixelSource paletteLookup;

        public TiffShiftedPalette16Writer(final TiffFrameOptions imageData, final int width, final int height,
                final int bitDepth, final ArgbPalette palette) {
            super(imageData, width, height, bitDepth, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
            this.paletteLookup = new CachedPixelSource(palette);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final CachedPixelSource paletteLookup = this.paletteLookup;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            // With 256 entries, ceilLog2 gives 8 and the shift is 8, so index 0x7F becomes 0x7F00.
            // With 16 entries the shift is 12, so index 5 becomes 0x5000.
            final int shift = 16 - PixelWriter.ceilLog2(paletteLookup.getEntryCount());
            for (int i = 0; i < pixelCount; ++i) {
                final int val = paletteLookup.lookupIndex(data[index++]) << shift & 0xFFFF;
                buffer[bufferPos++] = (byte)(val >> 8 & 0xFF);
                buffer[bufferPos++] = (byte)(val & 0xFF);
            }
            this.bufferPos = bufferPos;
        }
    }

    /**
     * Applies horizontal differencing to the shifted 16-bit indices. previousIndex is kept in a
     * field so a row split across calls continues from its last pixel.
     */
    private static class TiffDeltaPalette16Writer extends PixelWriter
    {
        private final ArgbPalette palette;
        private final CachedPixelSource paletteLookup;
        private int previousIndex;

        public TiffDeltaPalette16Writer(final TiffFrameOptions imageData, final int width, final int height,
                final int bitDepth, final ArgbPalette palette) {
            super(imageData, width, height, bitDepth, 16);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
            this.paletteLookup = new CachedPixelSource(palette);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final CachedPixelSource paletteLookup = this.paletteLookup;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int previousIndex = this.previousIndex;
            final int shift = 16 - PixelWriter.ceilLog2(paletteLookup.getEntryCount());
            long remainingPixels = this.remainingPixels;
            for (int i = 0; i < pixelCount; ++i) {
                final int currentIndex = paletteLookup.lookupIndex(data[index++]);
                // Subtraction binds tighter than shift, so the difference is shifted. Previous 5
                // and current 3 with shift 8 give -512, which masks to 0xFE00 (two's complement
                // mod 2^16).
                final int delta = currentIndex - previousIndex << shift & 0xFFFF;
                buffer[bufferPos++] = (byte)(delta >> 8 & 0xFF);
                buffer[bufferPos++] = (byte)(delta & 0xFF);
                // The local counter reaches a multiple of width at the end of each row, and then
                // the next pixel differences against 0. With width 4 and 8 pixels left, the reset
                // happens after the fourth pixel. The base decreases the field itself after this
                // call returns.
                previousIndex = (--remainingPixels % this.width == 0L ? 0 : currentIndex);
            }
            this.bufferPos = bufferPos;
            this.previousIndex = previousIndex;
        }
    }

    /**
     * Differencing of 8-bit palette indices, buffering a single row, with the last byte carried
     * across calls until the row ends.
     */
    private static class TiffDeltaPalette8Writer extends PixelWriter
    {
        private final ArgbPalette palette;
        private final CachedPixelSource paletteLookup;
        private byte previousByte;

        public TiffDeltaPalette8Writer(final TiffFrameOptions imageData, final int width, final int height,
                final ArgbPalette palette) {
            super(imageData, width, height, 1, 8);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
            this.paletteLookup = new CachedPixelSource(palette);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final CachedPixelSource paletteLookup = this.paletteLookup;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            byte previousByte = this.previousByte;
            for (int i = 0; i < pixelCount; ++i) {
                final byte currentByte = (byte)paletteLookup.lookupIndex(data[index++]);
                // The difference wraps mod 256: current 10 after previous 250 gives -240, stored
                // as 16.
                buffer[bufferPos++] = (byte)((currentByte & 0xFF) - (previousByte & 0xFF));
                previousByte = currentByte;
            }
            this.bufferPos = bufferPos;
            // this.remainingPixels still includes this call's pixels, because writeChunky
            // subtracts them only after writePixels returns. Equality therefore means this call
            // finished the row, and the next row starts from 0.
            previousByte = ((this.remainingPixels - pixelCount == 0L) ? 0 : previousByte);
            this.previousByte = previousByte;
        }
    }

    /**
     * One byte per pixel holding the low 8 bits of the palette index.
     */
    private static class TiffPalette8Writer extends PixelWriter
    {
        private final ArgbPalette palette;
        private final CachedPixelSource paletteLookup;

        public TiffPalette8Writer(final TiffFrameOptions imageData, final int width, final int height,
                final int bitDepth, final ArgbPalette palette) {
            super(imageData, width, height, bitDepth, 8);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
            this.paletteLookup = new CachedPixelSource(palette);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final CachedPixelSource paletteLookup = this.paletteLookup;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            for (int i = 0; i < pixelCount; ++i) {
                final byte val = (byte)paletteLookup.lookupIndex(data[index++]);
                buffer[bufferPos++] = val;
            }
            this.bufferPos = bufferPos;
        }
    }

    /**
     * Packs two 4-bit indices per byte, high nibble first. bitPos is the highest free bit of the
     * current byte, either 7 or 3.
     */
    private static class TiffPalette4Writer extends PixelWriter
    {
        private final ArgbPalette palette;
        private final CachedPixelSource paletteLookup;

        public TiffPalette4Writer(final TiffFrameOptions imageData, final int width, final int height,
                final int bitDepth, final ArgbPalette palette) {
            super(imageData, width, height, bitDepth, 4);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
            this.paletteLookup = new CachedPixelSource(palette);
        }

        @Override
        protected void writePixels(final int[] data, int index, int pixelCount) {
            final CachedPixelSource paletteLookup = this.paletteLookup;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int bitPos = this.bitPos;
            while (pixelCount > 0) {
                // Addition binds before the shift. bitPos 7 gives 8 >> 2 = 2 pixels for this byte,
                // and bitPos 3 gives 1.
                final int length = SystemMath.min(bitPos + 1 >> 2, pixelCount);
                // The current byte is read first so that a high nibble written by an earlier call
                // survives. Each nibble is cleared before it is ORed, so stale data from a flushed
                // band is overwritten.
                byte temp = this.buffer[bufferPos];
                for (int i = 0; i < length; ++i) {
                    final int sourceColor = paletteLookup.lookupIndex(data[index++]);
                    // bitPos 7 gives shift 4, the high nibble; bitPos 3 gives shift 0, the low
                    // nibble.
                    final int shift = bitPos - 3;
                    temp &= (byte)~(15 << shift);
                    temp |= (byte)(sourceColor << shift);
                    bitPos -= 4;
                }
                buffer[bufferPos] = temp;
                pixelCount -= length;
                // Only after the low nibble is written does bitPos reach -1 and move on to the
                // next byte. A half-filled byte stays at bufferPos with bitPos 3, and the base
                // counts it as 7 - bitPos used bits.
                if (bitPos < 0) {
                    bitPos = 7;
                    ++bufferPos;
                }
            }
            this.bufferPos = bufferPos;
            this.bitPos = bitPos;
        }
    }

    /**
     * Packs eight pixels per byte, most significant bit first. Only palette index 1 sets a bit,
     * and every other index clears it.
     */
    private static class TiffPalette1Writer extends PixelWriter
    {
        private final ArgbPalette palette;
        private final CachedPixelSource paletteLookup;

        public TiffPalette1Writer(final TiffFrameOptions imageData, final int width, final int height,
                final int bitDepth, final ArgbPalette palette) {
            super(imageData, width, height, bitDepth, 1);
            if (palette == null) {
                throw new ArgumentNullException("palette");
            }
            this.palette = palette;
            this.paletteLookup = new CachedPixelSource(palette);
        }

        @Override
        protected void writePixels(final int[] data, int index, int pixelCount) {
            final CachedPixelSource paletteLookup = this.paletteLookup;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int bitPos = this.bitPos;
            while (pixelCount > 0) {
                // The current byte has bitPos + 1 free bits. With bitPos 4 and 10 pixels pending,
                // 5 pixels fill bits 4 down to 0 and the other 5 go to the next byte.
                final int length = SystemMath.min(bitPos + 1, pixelCount);
                byte temp = buffer[bufferPos];
                for (int i = 0; i < length; ++i) {
                    final int sourceColor = paletteLookup.lookupIndex(data[index++]);
                    final byte bitMask = (byte)(1 << bitPos);
                    if (sourceColor == 1) {
                        temp |= bitMask;
                    }
                    else {
                        temp &= (byte)~bitMask;
                    }
                    --bitPos;
                }
                buffer[bufferPos] = temp;
                pixelCount -= length;
                if (bitPos < 0) {
                    bitPos = 7;
                    ++bufferPos;
                }
            }
            this.bufferPos = bufferPos;
            this.bitPos = bitPos;
        }
    }

    /**
     * Used for interpretation 6 with predictor 2. Each RGB pixel goes through the inherited lookup
     * table into three clamped bytes, and each byte is written as its difference from the previous
     * pixel's byte. The three fields hold the previous pixel's clamped outputs, not error terms.
     */
    private static class TiffDitheredRgbWriter extends YCbCrConverter
    {
        private byte lastRedError;
        private byte lastGreenError;
        private byte lastBlueError;

        public TiffDitheredRgbWriter(final int width, final int height, final int componentsCount,
                final TiffFrameOptions imageData) {
            super(width, height, 1, componentsCount, imageData);
            // Starts the countdown at one row's pixels, which is the value the reset test below
            // compares against.
            this.remainingPixels = width;
        }

        @Override
        protected void writePixels(final int[] samples, int index, final int count) {
            final int alpha = 0;
            final int maxValue = 255;
            final int[] lookupTable = this.lookupTable;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            byte lastRedError = this.lastRedError;
            byte lastGreenError = this.lastGreenError;
            byte lastBlueError = this.lastBlueError;
            for (int i = 0; i < count; ++i) {
                final int colorEntry = samples[index++];
                final byte r = (byte)(colorEntry >> 16 & 0xFF);
                final byte g = (byte)(colorEntry >> 8 & 0xFF);
                final byte b = (byte)(colorEntry & 0xFF);
                // The table is nine 256-entry sections. Each output sums three sections indexed by
                // r, g and b, then the >> 16 applied after the additions drops the 16 fractional
                // bits. The second stored byte uses sections 1536–2303 and the third uses
                // 768–1535.
                int red = lookupTable[(r & 0xFF) + 0] + lookupTable[(g & 0xFF) + 256] + lookupTable[(b & 0xFF) + 512] >> 16;
                int blue = lookupTable[(r & 0xFF) + 1536] + lookupTable[(g & 0xFF) + 1792] + lookupTable[(b & 0xFF) + 2048] >> 16;
                int green = lookupTable[(r & 0xFF) + 768] + lookupTable[(g & 0xFF) + 1024] + lookupTable[(b & 0xFF) + 1280] >> 16;
                // The fixed-point sums can fall below 0 or above 255, so each channel is clamped
                // before it is narrowed to a byte.
                if (red < 0) {
                    red = 0;
                }
                else if (red > maxValue) {
                    red = maxValue;
                }
                if (blue < 0) {
                    blue = 0;
                }
                else if (blue > maxValue) {
                    blue = maxValue;
                }
                if (green < 0) {
                    green = 0;
                }
                else if (green > maxValue) {
                    green = maxValue;
                }
                // The stored byte is the clamped value minus the previous pixel's value, wrapping
                // mod 256. For example 100 after 120 gives -20, stored as 236.
                buffer[bufferPos++] = (byte)((byte)red - lastRedError);
                buffer[bufferPos++] = (byte)((byte)blue - lastGreenError);
                buffer[bufferPos++] = (byte)((byte)green - lastBlueError);
                lastRedError = (byte)red;
                lastGreenError = (byte)blue;
                lastBlueError = (byte)green;
            }
            this.bufferPos = bufferPos;
            // Checked before the caller subtracts count, so equality means this call finished the
            // counted pixels. The carried values are then zeroed for the next row.
            if (this.remainingPixels - count == 0L) {
                this.lastRedError = 0;
                this.lastGreenError = 0;
                this.lastBlueError = 0;
            }
            else {
                this.lastRedError = lastRedError;
                this.lastGreenError = lastGreenError;
                this.lastBlueError = lastBlueError;
            }
        }
    }

    /**
     * Does the same fixed-point lookup conversion and clamping as TiffDitheredRgbWriter, with no
     * differencing, at 24 bits per pixel.
     */
    private static class TiffLookupRgbWriter extends YCbCrConverter
    {
        public TiffLookupRgbWriter(final int width, final int height, final int componentsCount,
                final TiffFrameOptions imageData) {
            super(width, height, componentsCount, 24, imageData);
        }

        @Override
        protected void writePixels(final int[] samples, int index, final int count) {
            final int alpha = 0;
            final int maxValue = 255;
            final int[] lookupTable = this.lookupTable;
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            for (int i = 0; i < count; ++i) {
                final int colorEntry = samples[index++];
                // The byte cast followed by & 0xFF leaves each channel in 0..255, a valid offset
                // into its table section.
                final int r = (byte)(colorEntry >> 16 & 0xFF) & 0xFF;
                final int g = (byte)(colorEntry >> 8 & 0xFF) & 0xFF;
                final int b = (byte)(colorEntry & 0xFF) & 0xFF;
                int red = lookupTable[r + 0] + lookupTable[g + 256] + lookupTable[b + 512] >> 16;
                int blue = lookupTable[r + 1536] + lookupTable[g + 1792] + lookupTable[b + 2048] >> 16;
                int green = lookupTable[r + 768] + lookupTable[g + 1024] + lookupTable[b + 1280] >> 16;
                if (red < 0) {
                    red = 0;
                }
                else if (red > maxValue) {
                    red = maxValue;
                }
                if (blue < 0) {
                    blue = 0;
                }
                else if (blue > maxValue) {
                    blue = maxValue;
                }
                if (green < 0) {
                    green = 0;
                }
                else if (green > maxValue) {
                    green = maxValue;
                }
                buffer[bufferPos++] = (byte)red;
                buffer[bufferPos++] = (byte)blue;
                buffer[bufferPos++] = (byte)green;
            }
            this.bufferPos = bufferPos;
        }
    }

    /**
     * Used for 16-bit samples with predictor 2. Each sample's 8-bit value goes in the first byte
     * of the pair and 0 in the second, with differencing done on the 8-bit values. It writes eight
     * bytes per pixel and advances by componentsCount * 2, which is also eight when there are four
     * components.
     */
    private static class TiffRgbaDeltaWriter extends PixelWriter
    {
        private final int componentsCount;
        private byte lastAlphaValue;
        private byte lastRedValue;
        private byte lastGreenValue;
        private byte lastBlueValue;
        private final boolean premultipliedAlpha;

        public TiffRgbaDeltaWriter(final TiffFrameOptions imageData, final int width, final int height, final int bitsPerSample,
                final int bitDepth, final int componentsCount) {
            super(imageData, width, height, bitsPerSample, bitDepth);
            this.componentsCount = componentsCount;
            this.premultipliedAlpha = (imageData.getExtraSamplesCount() == 1);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            final int sizeBytes = this.componentsCount * 2;
            byte prevR = this.lastRedValue;
            byte prevG = this.lastGreenValue;
            byte prevB = this.lastBlueValue;
            byte prevA = this.lastAlphaValue;
            long remainingPixels = this.remainingPixels;
            for (int j = 0; j < pixelCount; ++j) {
                final int color = data[index++];
                int alpha = color >> 24 & 0xFF;
                int red = color >> 16 & 0xFF;
                int green = color >> 8 & 0xFF;
                int blue = color & 0xFF;
                if (this.premultipliedAlpha) {
                    // Integer division truncates. Red 200 with alpha 128 gives 25600 / 255 = 100.
                    red = red * alpha / 255;
                    green = green * alpha / 255;
                    blue = blue * alpha / 255;
                }
                buffer[bufferPos + 0] = (byte)(red - (prevR & 0xFF));
                buffer[bufferPos + 1] = 0;
                buffer[bufferPos + 2] = (byte)(green- (prevG & 0xFF));
                buffer[bufferPos + 3] = 0;
                buffer[bufferPos + 4] = (byte)(blue - (prevB & 0xFF));
                buffer[bufferPos + 5] = 0;
                buffer[bufferPos + 6] = (byte)(alpha - (prevA & 0xFF));
                buffer[bufferPos + 7] = 0;
                bufferPos += sizeBytes;
                // The first line decrements the local counter and the next three reuse it. At a
                // row end all four carried values become 0, so the next row's first pixel is
                // stored as-is.
                prevA = ((--remainingPixels % this.width == 0L) ? 0 : ((byte)alpha));
                prevR = ((remainingPixels % this.width == 0L) ? 0 : ((byte)red));
                prevG = ((remainingPixels % this.width == 0L) ? 0 : ((byte)green));
                prevB = ((remainingPixels % this.width == 0L) ? 0 : ((byte)blue));
            }
            this.bufferPos = bufferPos;
            this.lastRedValue = prevR;
            this.lastGreenValue = prevG;
            this.lastBlueValue = prevB;
            this.lastAlphaValue = prevA;
        }
    }

    /**
     * Used for four or more 8-bit samples with predictor 2. It stores R, G, B and A differences in
     * that order and steps by the sample count. Bytes past the fourth in each pixel are not
     * written here.
     */
    private static class TiffCmykDeltaWriter extends DeltaPixelWriter
    {
        private final int pixelStride;

        public TiffCmykDeltaWriter(final TiffFrameOptions imageData, final int width, final int height,
                final int bitsPerSample, final int componentsCount) {
            super(imageData, width, height, bitsPerSample);
            this.pixelStride = componentsCount;
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            byte prevR = this.lastRedValue;
            byte prevG = this.lastGreenValue;
            byte prevB = this.lastBlueValue;
            byte prevA = this.lastAlphaValue;
            for (int j = 0; j < pixelCount; ++j) {
                final int color = data[index++];
                // The byte cast alone keeps the low 8 bits of the shifted value, so no mask is
                // needed for alpha.
                final byte a = (byte)(color >> 24);
                final byte r = (byte)(color >> 16 & 0xFF);
                final byte g = (byte)(color >> 8 & 0xFF);
                final byte b = (byte)(color & 0xFF);
                buffer[bufferPos + 0] = (byte)((r & 0xFF) - (prevR & 0xFF));
                buffer[bufferPos + 1] = (byte)((g & 0xFF) - (prevG & 0xFF));
                buffer[bufferPos + 2] = (byte)((b & 0xFF) - (prevB & 0xFF));
                buffer[bufferPos + 3] = (byte)((a & 0xFF) - (prevA & 0xFF));
                bufferPos += this.pixelStride;
                prevR = r;
                prevG = g;
                prevB = b;
                prevA = a;
            }
            this.bufferPos = bufferPos;
            this.lastRedValue = prevR;
            this.lastGreenValue = prevG;
            this.lastBlueValue = prevB;
            this.lastAlphaValue = prevA;
            // Runs after the fields are stored, so a finished row overrides them with zeros. It
            // relies on the caller not yet having subtracted pixelCount.
            this.resetPredictorIfComplete(pixelCount);
        }
    }

    /**
     * Predictor 2 for three 16-bit samples, at 48 bits per pixel. The previous 8-bit values are
     * kept as ints and carried across calls until the row ends.
     */
    private static class TiffRgb16DeltaWriter extends PixelWriter
    {
        private int lastRedValue;
        private int lastGreenValue;
        private int lastBlueValue;

        public TiffRgb16DeltaWriter(final TiffFrameOptions imageData, final int width, final int height, final int bitDepth) {
            super(imageData, width, height, bitDepth, 48);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            int prevR = this.lastRedValue;
            int prevG = this.lastGreenValue;
            int prevB = this.lastBlueValue;
            long remainingPixels = this.remainingPixels;
            for (int j = 0; j < pixelCount; ++j) {
                final int color = data[index++];
                final int r = color >> 16 & 0xFF;
                final int g = color >> 8 & 0xFF;
                final int b = color & 0xFF;
                // The narrowing cast wraps the difference: r 5 after 10 gives -5, stored as 0xFB.
                // The second byte of each sample is always 0.
                buffer[bufferPos + 0] = (byte)(r - prevR);
                buffer[bufferPos + 1] = 0;
                buffer[bufferPos + 2] = (byte)(g - prevG);
                buffer[bufferPos + 3] = 0;
                buffer[bufferPos + 4] = (byte)(b - prevB);
                buffer[bufferPos + 5] = 0;
                bufferPos += 6;
                if (--remainingPixels % this.width == 0L) {
                    prevR = 0;
                    prevG = 0;
                    prevB = 0;
                }
                else {
                    prevR = r;
                    prevG = g;
                    prevB = b;
                }
            }
            this.bufferPos = bufferPos;
            this.lastRedValue = prevR;
            this.lastGreenValue = prevG;
            this.lastBlueValue = prevB;
        }
    }

    /**
     * The same 16-bit layout as TiffRgbaDeltaWriter, without differencing: R, G, B, A as 8-bit
     * values with zero second bytes, premultiplied when exactly one extra sample is declared.
     */
    private static class TiffRgbaWriter extends PixelWriter
    {
        private final int componentsCount;
        private final boolean premultipliedAlpha;

        public TiffRgbaWriter(final TiffFrameOptions imageData, final int width, final int height, final int bitsPerSample,
                final int componentsCount, final int bitDepth) {
            super(imageData, width, height, bitsPerSample, bitDepth);
            this.componentsCount = componentsCount;
            this.premultipliedAlpha = (imageData.getExtraSamplesCount() == 1);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            final int sizeBytes = this.componentsCount * 2;
            for (int i = 0; i < pixelCount; ++i) {
                final int color = data[index++];
                int alpha = color >> 24 & 0xFF;
                int red = color >> 16 & 0xFF;
                int green = color >> 8 & 0xFF;
                int blue = color & 0xFF;
                if (this.premultipliedAlpha) {
                    red = red * alpha / 255;
                    green = green * alpha / 255;
                    blue = blue * alpha / 255;
                }
                buffer[bufferPos + 0] = (byte)red;
                buffer[bufferPos + 1] = 0;
                buffer[bufferPos + 2] = (byte)green;
                buffer[bufferPos + 3] = 0;
                buffer[bufferPos + 4] = (byte)blue;
                buffer[bufferPos + 5] = 0;
                buffer[bufferPos + 6] = (byte)alpha;
                buffer[bufferPos + 7] = 0;
                bufferPos += sizeBytes;
            }
            this.bufferPos = bufferPos;
        }
    }

    /**
     * Reorders each ARGB int into R, G, B, A bytes. It steps by the sample count, so with more
     * than four samples the bytes past the fourth are skipped.
     */
    private static class TiffArgbWriter extends PixelWriter
    {
        private final int pixelStride;

        public TiffArgbWriter(final TiffFrameOptions imageData, final int width, final int height, final int bitsPerSample,
                final int componentsCount, final int bitDepth) {
            super(imageData, width, height, bitsPerSample, bitDepth);
            this.pixelStride = componentsCount;
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            for (int i = 0; i < pixelCount; ++i) {
                final int color = data[index++];
                final byte a = (byte)(color >> 24);
                final byte r = (byte)(color >> 16 & 0xFF);
                final byte g = (byte)(color >> 8 & 0xFF);
                final byte b = (byte)(color & 0xFF);
                buffer[bufferPos + 0] = r;
                buffer[bufferPos + 1] = g;
                buffer[bufferPos + 2] = b;
                buffer[bufferPos + 3] = a;
                bufferPos += this.pixelStride;
            }
            this.bufferPos = bufferPos;
        }
    }

    /**
     * Writes each 8-bit channel into the first byte of a 16-bit sample. 0x12345678 becomes 34 00
     * 56 00 78 00, and alpha is dropped.
     */
    public static class TiffRgb48Writer extends PixelWriter
    {
        public TiffRgb48Writer(final TiffFrameOptions imageData, final int width, final int height, final int bitDepth) {
            super(imageData, width, height, bitDepth, 48);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            for (int j = 0; j < pixelCount; ++j) {
                final int color = data[index++];
                final int r = color >> 16 & 0xFF;
                final int g = color >> 8 & 0xFF;
                final int b = color & 0xFF;
                buffer[bufferPos + 0] = (byte)r;
                buffer[bufferPos + 1] = 0;
                buffer[bufferPos + 2] = (byte)g;
                buffer[bufferPos + 3] = 0;
                buffer[bufferPos + 4] = (byte)b;
                buffer[bufferPos + 5] = 0;
                bufferPos += 6;
            }
            this.bufferPos = bufferPos;
        }
    }

    /**
     * Multiplies each channel by alpha / 255 and drops alpha. Alpha 0 gives black and alpha 255
     * leaves the channels unchanged, with the float product truncated toward zero by the cast.
     */
    private static class TiffPremultipliedRgbWriter extends PixelWriter
    {
        public TiffPremultipliedRgbWriter(final TiffFrameOptions imageData, final int width, final int height, final int bitDepth) {
            super(imageData, width, height, bitDepth, 24);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            for (int i = 0; i < pixelCount; ++i) {
                final int color = data[index++];
                final float alpha = (color >> 24 & 0xFF) / 255.0f;
                final byte red = (byte)((color >> 16 & 0xFF) * alpha);
                final byte green = (byte)((color >> 8 & 0xFF) * alpha);
                final byte blue = (byte)((color & 0xFF) * alpha);
                buffer[bufferPos++] = red;
                buffer[bufferPos++] = green;
                buffer[bufferPos++] = blue;
            }
            this.bufferPos = bufferPos;
        }
    }

    /**
     * Predictor 2 for 8-bit RGB. It stores byte differences from the previous pixel, and
     * resetPredictorIfComplete zeros them at the end of the row.
     */
    private static class TiffDeltaRgbWriter extends DeltaPixelWriter
    {
        public TiffDeltaRgbWriter(final TiffFrameOptions imageData, final int width, final int height) {
            super(imageData, width, height, 24);
        }

        @Override
        protected void writePixels(final int[] data, int index, final int pixelCount) {
            final byte[] buffer = this.buffer;
            int bufferPos = this.bufferPos;
            byte prevR = this.lastRedValue;
            byte prevG = this.lastGreenValue;
            byte prevB = this.lastBlueValue;
            for (int i = 0; i < pixelCount; ++i) {
                final int color = data[index++];
                final byte r = (byte)(color >> 16 & 0xFF);
                final byte g = (byte)(color >> 8 & 0xFF);
                final byte b = (byte)(color & 0xFF);
                buffer[bufferPos + 0] = (byte)((r & 0xFF) - (prevR & 0xFF));
                buffer[bufferPos + 1] = (byte)((g & 0xFF) - (prevG & 0xFF));
                buffer[bufferPos + 2] = (byte)((b & 0xFF) - (prevB & 0xFF));
                bufferPos += 3;
                prevR = r;
                prevG = g;
                prevB = b;
            }
            this.bufferPos = bufferPos;
            this.lastRedValue = prevR;
            this.lastGreenValue = prevG;
            this.lastBlueValue = prevB;
            this.resetPredictorIfComplete(pixelCount);
        }
    }

    /**
     * Shared base for differencing writers. It buffers one row, keeps the previous pixel's channel
     * bytes, and zeros them once a call finishes the row.
     */
    private abstract static class DeltaPixelWriter extends PixelWriter
    {
        protected byte lastRedValue;
        protected byte lastGreenValue;
        protected byte lastBlueValue;
        protected byte lastAlphaValue;

        protected DeltaPixelWriter(final TiffFrameOptions imageData, final int width, final int height, final int bitDepth) {
            super(imageData, width, height, 1, bitDepth);
            this.remainingPixels = width;
        }

        /**
         * This must run inside writePixels, before writeChunky subtracts pixelCount from
         * remainingPixels. Called later, the test would never match.
         */
        protected final void resetPredictorIfComplete(final int pixelCount) {
            if (this.remainingPixels - pixelCount == 0L) {
                this.lastAlphaValue = 0;
                this.lastRedValue = 0;
                this.lastGreenValue = 0;
                this.lastBlueValue = 0;
            }
        }
    }

    /**
     * Holds the per-band buffer and counters that writeChunky and writePlanar advance. Subclasses
     * fill the buffer from bufferPos and bitPos and must move those fields forward by exactly what
     * they wrote.
     */
    public abstract static class PixelWriter
    {
        /**
         * width is in pixels. height counts the rows not yet flushed and shrinks after each band.
         */
        protected int width;
        private int height;
        /**
         * Despite its name, this is the bits per buffered pixel, the bitDepth given to the
         * constructor.
         */
        private int bitsPerSample;
        /**
         * The pixels still to be written into the current band: rows per band times width.
         */
        protected long remainingPixels;
        /**
         * Despite its name, this is the number of rows buffered per band.
         */
        private int samplesPerPixel;
        protected byte[] buffer;
        protected int bufferPos;
        /**
         * bitPos is the highest free bit in buffer[bufferPos]. 7 means the byte is empty, and 7 -
         * bitPos bits are already used.
         */
        protected int bitPos;
        protected TiffFrameOptions imageData;
        private boolean isSubsampled;

        protected PixelWriter(final TiffFrameOptions imageData, final int width, final int height, final int pixelSamplesCount, final int bitDepth) {
            this.imageData = imageData;
            // Chroma subsampling applies to interpretation 6 unless the compression is 6 or 7, and
            // it is then run on each filled buffer before output.
            this.isSubsampled = (this.imageData.getPhotometricInterpretation() == 6 && this.imageData.getCompression() != 7 && this.imageData.getCompression() != 6);
            // init reads no imageData, but imageData and isSubsampled must be set before any write
            // method runs.
            this.init(width, height, pixelSamplesCount, bitDepth);
        }

        /**
         * Planar configuration 1 stores samples interleaved and 2 stores them in separate planes.
         * Any other value writes nothing.
         */
        public final void writeInts(final int[] data, final PixelSink partialDataWriter) {
            switch (this.imageData.getPlanarConfiguration()) {
                case 1: {
                    this.writeChunky(data, partialDataWriter);
                    break;
                }
                case 2: {
                    this.writePlanar(data, partialDataWriter);
                    break;
                }
            }
        }

        /**
         * Byte input goes through writeBytePixels, which throws NotImplementedException unless
         * overridden. None of the writers in this class override it.
         */
        public final void writeBytes(final byte[] data, final PixelSink partialDataWriter) {
            switch (this.imageData.getPlanarConfiguration()) {
                case 1: {
                    this.writeChunky(data, partialDataWriter);
                    break;
                }
                case 2: {
                    this.writePlanar(data, partialDataWriter);
                    break;
                }
            }
        }

        // Number of bits needed to hold the given count of values.
        protected static int ceilLog2(int number) {
            // Examples: 1 and 0 give 0, 2 gives 1, 16 gives 4 and 17 gives 5.
            int bitsCount = 0;
            int flag;
            for (flag = 1; flag < number; flag <<= 1, ++bitsCount) {
            }
            return bitsCount;
        }

        protected abstract void writePixels(final int[] p0, final int p1, final int p2);

        protected void writeBytePixels(final byte[] data, final int index, final int pixelCount) { throw new NotImplementedException(); }

        /**
         * Returns the smallest of three limits: the pixels requested, the pixels that fit in the
         * free bits, and the pixels left in the band. With a 100-byte buffer, bufferPos 98, bitPos
         * 3 and 4 bits per pixel, the free room is (2 * 8 - 4) / 4 = 3 pixels.
         */
        private long remainingSamples(final long samples) {
            return SystemMath.min(SystemMath.min(samples, (((long)this.buffer.length - this.bufferPos) * 8L - (7 - this.bitPos)) / this.bitsPerSample), this.remainingPixels);
        }

        private void init(final int width, final int height, final int pixelSamplesCount, final int bitDepth) {
            this.bitPos = 7;
            this.bitsPerSample = bitDepth;
            this.width = width;
            this.samplesPerPixel = pixelSamplesCount;
            this.height = height;
            // When a row does not end on a byte boundary, for example width 3 at 4 bits (12 bits),
            // the band is forced to one row. Each band is then one padded row, and the next row
            // starts on a fresh byte.
            boolean needBufferExpansion = width * bitDepth % 8 != 0;
            if (needBufferExpansion) {
                this.samplesPerPixel = 1;
            }
            this.remainingPixels = (long)this.samplesPerPixel * width;
            if (this.remainingPixels >= 4294967295L) {
                throw new ArgumentOutOfRangeException(StringHelper.format("The total count of pixels can't exceed {0}", Long.valueOf(4294967295L)));
            }
            final long uintMax = 4294967295L;
            // Each row is rounded up to whole bytes: width 3 at 4 bits gives (12 + 7) / 8 = 2
            // bytes.
            int paddedLineSize = (width * bitDepth + 7) / 8;
            long bufferSize = paddedLineSize * this.samplesPerPixel;
            if (bufferSize > uintMax) {
                throw new ArgumentOutOfRangeException(StringHelper.format("The total buffer lenght {0} exceeds {1} bytes.", Long.valueOf(bufferSize), Long.valueOf(uintMax)));
            }
            this.buffer = ArrayPool.getInstance(0).allocate((int)bufferSize);
            // Rejects a buffer too small to hold even one pixel, which would otherwise make the
            // write loop stop without writing anything.
            if (this.buffer.length * 8 / bitDepth == 0) {
                throw new ArgumentOutOfRangeException("The buffer allocated is too small. Cannot continue execution.");
            }
        }

        /**
         * A single call can cover less than a band or many bands. The counters stay in the fields,
         * so the next call resumes where this one stopped.
         */
        private void writeChunky(final Object input, final PixelSink partialDataWriter) {
            long offset = 0L;
            // Exactly one of the casts succeeds for an int[] or byte[]. Anything else, including
            // null, throws.
            final int[] intPixels = TypeCasts.tryCast(input, int[].class);
            final byte[] bytePixels = TypeCasts.tryCast(input, byte[].class);
            if (bytePixels == null && intPixels == null) {
                throw new ArgumentNullException("ConvertChunkyData - Input pixels is null");
            }
            final long samplesCount = (intPixels == null) ? bytePixels.length : intPixels.length;
            final long bufferSize = this.buffer.length;
            // This is the frame's first sample width, used only to decide the byte swap. The room
            // calculations use this.bitsPerSample, the bits per buffered pixel.
            final int bitsPerSample = this.imageData.getBitsPerSample()[0] & 0xFFFF;
            final int byteOrder = this.imageData.getByteOrder();
            long samplesCountToFill;
            // The loop stops when remainingSamples returns 0. That happens when the input is used
            // up or, after the last band, when height and so remainingPixels have reached 0.
            while ((samplesCountToFill = this.remainingSamples(samplesCount - offset)) > 0L) {
                if (intPixels != null) {
                    this.writePixels(intPixels, (int)offset, (int)samplesCountToFill);
                }
                else {
                    this.writeBytePixels(bytePixels, (int)offset, (int)samplesCountToFill);
                }
                offset += samplesCountToFill;
                this.remainingPixels -= samplesCountToFill;
                // The room is recomputed after writing. The buffer is flushed when the band is
                // complete or no further pixel fits.
                final long remainedFreeSamplesSize = ((bufferSize - this.bufferPos) * 8L - (7 - this.bitPos)) / this.bitsPerSample;
                if (this.remainingPixels == 0L || remainedFreeSamplesSize == 0L) {
                    // A partly filled last byte of the band is counted as written, so that it is
                    // included in the output.
                    if (this.remainingPixels == 0L && this.bitPos != 7) {
                        ++this.bufferPos;
                    }
                    byte[] intermBuffer = this.buffer;
                    int intermBytesCount = this.bufferPos;
                    if (this.isSubsampled) {
                        // The row count is taken from the pixels written in this last pass. For
                        // example 64 pixels at width 16 give 4 rows.
                        final int rowsCount = (int)(samplesCountToFill / this.width);
                        intermBuffer = ChromaSubsampler.create(this.imageData, this.width, rowsCount).subsampleInterleaved(this.buffer);
                        intermBytesCount = intermBuffer.length;
                    }
                    // 18761 is "II": little-endian 16-bit samples get their bytes swapped
                    if (bitsPerSample == 16 && byteOrder == 18761) {
                        for (int i = 0; i < intermBytesCount; i += 2) {
                            final byte temp = intermBuffer[i];
                            intermBuffer[i] = intermBuffer[i + 1];
                            intermBuffer[i + 1] = temp;
                        }
                    }
                    partialDataWriter.write(intermBuffer, intermBytesCount);
                    // After a full band, the sink advances by its rows and height shrinks. The
                    // next band is sized to the rows left: height 10 with 4 rows per band gives
                    // bands of 4, 4 and 2.
                    if (this.remainingPixels == 0L) {
                        final int countOfHeightLinesConverted = SystemMath.min(this.height, this.samplesPerPixel);
                        partialDataWriter.advance(countOfHeightLinesConverted);
                        this.height -= countOfHeightLinesConverted;
                        this.remainingPixels = this.width * SystemMath.min(this.height, this.samplesPerPixel);
                        this.bitPos = 7;
                    }
                    else if (this.bufferPos > 0 && this.bufferPos < bufferSize && this.bitPos < 7) {
                        this.buffer[0] = this.buffer[this.bufferPos];
                    }
                    this.bufferPos = 0;
                }
            }
        }

        /**
         * Requires the sink to be a PlanarDataWriter. For each plane it resets the state, calls
         * beginPlane, converts the whole input again, and copies out only that plane's bits.
         */
        private void writePlanar(final Object input, final PixelSink partialDataWriter) {
            if (partialDataWriter == null) {
                throw new ArgumentNullException("partialDataWriter");
            }
            final int[] intPixels = TypeCasts.tryCast(input, int[].class);
            final byte[] bytePixels = TypeCasts.tryCast(input, byte[].class);
            if (bytePixels == null && intPixels == null) {
                throw new ArgumentNullException("ConvertPlanarData - Input pixels is null");
            }
            final PlanarDataWriter outputStream = TypeCasts.tryCast(partialDataWriter, PlanarDataWriter.class);
            if (outputStream == null) {
                throw new ArgumentOutOfRangeException(StringHelper.format("Processing of image data with planar configuration isn't supported for compression={0}",
                        EnumFormatter.formatEnum(TiffCompression.class, this.imageData.getCompression())));
            }
            // The band settings are captured once so that every plane re-initialises from the same
            // starting width, height and row count.
            final int initialBitPos = this.bitPos;
            final int initialBitsPerSample = this.bitsPerSample;
            final int initialWidth = this.width;
            final int initialSamplesPerPixel = this.samplesPerPixel;
            final int initialHeight = this.height;
            final int planarCount = this.imageData.getBitsPerSample().length;
            final int sourcePixelBitSize = this.imageData.getBitsPerPixel();
            final int byteOrder = this.imageData.getByteOrder();
            // The slice gets an equal share of the buffer per plane: a 300-byte buffer with 3
            // planes gives 100 bytes.
            final byte[] copiedSlice = new byte[(int)(this.buffer.length / (long)planarCount)];
            int slicedOffset = 0;
            for (int planarIndex = 0, planarFullIterLength = planarCount; planarIndex < planarFullIterLength; ++planarIndex) {
                final int bitsPerSample = this.imageData.getBitsPerSample()[planarIndex] & 0xFFFF;
                // init resets bitPos and the counters and takes a fresh buffer from the pool for
                // each plane.
                this.init(initialWidth, initialHeight, initialSamplesPerPixel, initialBitsPerSample);
                outputStream.beginPlane();
                long offset = 0L;
                final long scanLineSizeInSamples = (intPixels == null) ? bytePixels.length : intPixels.length;
                final long bufferSize = this.buffer.length;
                long samplesCountToFill;
                while ((samplesCountToFill = this.remainingSamples(scanLineSizeInSamples - offset)) > 0L) {
                    if (intPixels != null) {
                        this.writePixels(intPixels, (int)offset, (int)samplesCountToFill);
                    }
                    else {
                        this.writeBytePixels(bytePixels, (int)offset, (int)samplesCountToFill);
                    }
                    offset += samplesCountToFill;
                    this.remainingPixels -= samplesCountToFill;
                    final long remainedFreeSamplesSize = ((bufferSize - this.bufferPos) * 8L - (7 - this.bitPos)) / this.bitsPerSample;
                    if (this.remainingPixels == 0L || remainedFreeSamplesSize == 0L) {
                        if (this.remainingPixels == 0L && this.bitPos != 7) {
                            ++this.bufferPos;
                        }
                        // Extract this plane's samples from the interleaved buffer
                        int bufferPosition = slicedOffset;
                        int bufferPositionForCopy = 0;
                        for (int pixelIndex = 0; pixelIndex < samplesCountToFill; ++pixelIndex) {
                            BitCopier.copyBits(this.buffer, bufferPosition, copiedSlice, bufferPositionForCopy, bitsPerSample);
                            bufferPosition += sourcePixelBitSize;
                            bufferPositionForCopy += bitsPerSample;
                        }
                        byte[] intermBuffer = copiedSlice;
                        // The byte count is rounded up: 5 samples at 4 bits need (20 + 7) / 8 = 3
                        // bytes.
                        int intermBytesCount = (int)((samplesCountToFill * bitsPerSample + 7L) / 8L);
                        // Only planes 1 and 2 are subsampled. Plane 0 and any planes after 2 are
                        // written at full resolution.
                        if (this.isSubsampled && (planarIndex == 1 || planarIndex == 2)) {
                            final int rowsCount = (int)(samplesCountToFill / this.width);
                            intermBuffer = new ChromaSubsampler(this.imageData, this.width, rowsCount).subsamplePlane(copiedSlice);
                            intermBytesCount = intermBuffer.length;
                        }
                        // 18761 is "II": little-endian 16-bit samples get their bytes swapped
                        if (bitsPerSample == 16 && byteOrder == 18761) {
                            for (int i = 0; i < intermBytesCount; i += 2) {
                                final byte temp = intermBuffer[i];
                                intermBuffer[i] = intermBuffer[i + 1];
                                intermBuffer[i + 1] = temp;
                            }
                        }
                        partialDataWriter.write(intermBuffer, intermBytesCount);
                        if (this.remainingPixels == 0L) {
                            final int countOfHeightLinesConverted = SystemMath.min(this.height, this.samplesPerPixel);
                            partialDataWriter.advance(countOfHeightLinesConverted);
                            this.height -= countOfHeightLinesConverted;
                            this.remainingPixels = this.width * SystemMath.min(this.height, this.samplesPerPixel);
                            this.bitPos = 7;
                        }
                        else if (this.bufferPos > 0 && this.bufferPos < bufferSize && this.bitPos < 7) {
                            this.buffer[0] = this.buffer[this.bufferPos];
                        }
                        this.bufferPos = 0;
                    }
                }
                // Moves to the next plane's bit offset within a pixel. For example, after an 8-bit
                // plane the next plane starts 8 bits further in.
                slicedOffset += bitsPerSample;
            }
        }
    }
}
