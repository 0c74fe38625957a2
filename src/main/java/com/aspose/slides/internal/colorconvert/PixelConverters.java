/*
 * Chooses and prepares the object that converts pixel rows from one PixelFormat to another. A
 * static registry is filled once when the class loads. It groups ConverterRule entries by the pair
 * of source and target color-space numbers, and each rule decides from the two formats whether it
 * applies and can produce a converter of its stored class. convert first tries the special cases:
 * a fallback index table, or a direct copy when the formats and palettes agree. Otherwise it calls
 * findConverter, which takes the first matching rule in that pair's bucket, and the chosen
 * converter is initialized with the call's arguments before it is returned.
 */
package com.aspose.slides.internal.colorconvert;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.io3.CachedPixelSource;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.palette.ColorIndexMap;
import com.aspose.slides.internal.imagecore.ColorSource;
import com.aspose.slides.internal.palette.FallbackIndexTable;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.ObjectUtil;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemMath;

import java.util.Iterator;

/**
 * Holds only static state; the registry is written only by the register methods called from the
 * static initializer and is afterwards only read by findConverter.
 */
public class PixelConverters {
    // Keyed by the source color space in the high 32 bits and the target color space in the low 32 bits.
    private static final Dictionary<Long, List<ConverterRule>> converterRegistry = new Dictionary<>();
    static {
        // Registration order matters because findConverter returns the first rule in a bucket
        // whose matches test passes, so within one source and target color-space pair a narrower
        // rule must be added before a broader one.
        registerByFormatAndBits(GrayToRgbConverter.class, 0, 12, PixelFormat.rgb24());
        // This rule takes only 36-bit sources; the later FormatMatch rule for the same class
        // toward rgb24 sits in the same bucket and accepts any source depth, so it only sees the
        // requests this one rejects.
        registerByFormatAndBits(GlyphSegment.class, 3, 36, PixelFormat.rgb24());
        registerByFormatAndBits(ShapeCollection.class, 2, 36, PixelFormat.rgb24());
        // A target-type rule accepts every target that reaches its bucket, since the bucket is
        // keyed by the same target color space the rule compares against.
        registerByTargetType(GrayToCmyk.class, 0, 4);
        registerByFormat(GlyphWriter.class, 0, PixelFormat.gray16());
        registerByFormatAndBits(Gray8ToYcbcrConverter.class, 0, 8, PixelFormat.ycbcr());
        registerByFormatAndBits(GrayToRgbRegionConverter.class, 0, 8, PixelFormat.bgr24());
        registerByFormatAndBits(GrayToRgbRegionConverter.class, 0, 8, PixelFormat.rgb24());
        registerByFormatAndBits(Gray8ToRgbaConverter.class, 0, 8, PixelFormat.bgra32());
        registerByFormatAndBits(Gray8ToRgbaConverter.class, 0, 8, PixelFormat.rgba32());
        registerByFormatAndBits(ByteSlice.class, 0, 16, PixelFormat.ycbcr());
        registerByFormatAndBits(GrayToRgbConverter.class, 0, 16, PixelFormat.bgr24());
        registerByFormatAndBits(GrayToRgbaConverter.class, 0, 16, PixelFormat.bgra32());
        registerByFormatAndBits(GrayToRgb16Converter.class, 0, 16, PixelFormat.rgb555());
        registerByFormatAndBits(GrayToRgbaConverter.class, 0, 16, PixelFormat.rgba32());
        registerByFormatAndBits(GrayToRgbConverter.class, 0, 16, PixelFormat.rgb24());
        registerByFormatAndBits(Gray16ToGray8Converter.class, 0, 16, PixelFormat.gray8());
        registerByFormat(GlyphSegment.class, 3, PixelFormat.rgb24());
        registerByFormat(GeometryPath.class, 3, PixelFormat.rgba32());
        registerByFormat(CompositeGlyph.class, 3, PixelFormat.bgr24());
        registerByFormat(YcbcrToRgb555Converter.class, 3, PixelFormat.rgb555());
        registerByFormat(YcbcrToBgraConverter.class, 3, PixelFormat.bgra32());
        registerByFormat(YcbcrToCmykConverter.class, 3, PixelFormat.cmyk());
        registerByFormat(YcbcrToGray8Converter.class, 3, PixelFormat.gray8());
        registerByFormat(YcbcrToGray16Converter.class, 3, PixelFormat.gray16());
        // Bit-count rules look only at the target's bits per pixel, so each of these accepts any
        // color space 3 source whose target in the named color space is 8 bits wide.
        registerByBitCount(YcbcrToGray8Converter.class, 3, 2, 8);
        registerByBitCount(YcbcrToGray8Converter.class, 3, 1, 8);
        registerByBitCount(YcbcrToGray8Converter.class, 3, 4, 8);
        registerByBitCount(YcbcrToGray8Converter.class, 3, 0, 8);
        registerByBitCount(YcbcrToGray8Converter.class, 3, 3, 8);
        registerByBitCount(YcbcrToGray8Converter.class, 3, 5, 8);
        // For color space 4 sources the target color space picks the bucket and the target bit
        // depth picks the converter: a 24-bit target in color space 1 gets CmykToBgrConverter,
        // while a 16-bit one in the same space gets CmykToRgb555Converter.
        registerByBitCount(CmykToBgrConverter.class, 4, 1, 24);
        registerByBitCount(CmykToRgb555Converter.class, 4, 1, 16);
        registerByBitCount(CmykToRgba.class, 4, 1, 32);
        registerByBitCount(CmykAlphaToRgbaConverter.class, 4, 2, 32);
        registerByBitCount(CmykToRgbConverter.class, 4, 2, 24);
        registerByBitCount(CmykToGrayConverter.class, 4, 0, 16);
        registerByBitCount(CmykToGray8Converter.class, 4, 0, 8);
        registerByTargetType(CmykToYcbcrConverter.class, 4, 3);
        registerByTargetType(YcckToCmykConverter.class, 5, 4);
        registerByFormatAndBits(RgbToRgb555Converter.class, 2, 24, PixelFormat.rgb555());
        registerByFormatAndBits(Rgb555ToRgbConverter.class, 1, 16, PixelFormat.rgb24());
        registerByFormatAndBits(RgbToBgrConverter.class, 2, 24, PixelFormat.bgr24());
        registerByFormatAndBits(ElementUtil.class, 2, 24, PixelFormat.bgra32());
        registerByFormatAndBits(RgbToRgbaConverter.class, 2, 24, PixelFormat.rgba32());
        registerByFormatAndBits(LayerCollection.class, 2, 24, PixelFormat.cmyk());
        registerByFormatAndBits(RgbToGray8Converter.class, 2, 24, PixelFormat.gray8());
        registerByFormatAndBits(Presentation.class, 2, 24, PixelFormat.gray16());
        registerByFormatAndBits(RgbToYcbcrConverter.class, 2, 24, PixelFormat.ycbcr());
        registerByFormatAndBits(RgbaToIndexed8Converter.class, 2, 32, PixelFormat.indexed8Bpp());
        registerByFormatAndBits(Rgb32ToRgb555.class, 2, 32, PixelFormat.rgb555());
        registerByFormatAndBits(ChannelSwapAlphaDropConverter.class, 2, 32, PixelFormat.bgr24());
        registerByFormatAndBits(Rgba32ChannelSwapConverter.class, 2, 32, PixelFormat.bgra32());
        registerByFormatAndBits(RgbaToRgbConverter.class, 2, 32, PixelFormat.rgb24());
        registerByFormatAndBits(RgbaToCmyk.class, 2, 32, PixelFormat.cmyk());
        registerByFormatAndBits(RgbaToGray8Converter.class, 2, 32, PixelFormat.gray8());
        registerByFormatAndBits(RgbaToGray16Converter.class, 2, 32, PixelFormat.gray16());
        registerByFormatAndBits(RgbaToYcbcrConverter.class, 2, 32, PixelFormat.ycbcr());
        registerByFormatAndBits(Rgb555IndexPacker.class, 1, 16, PixelFormat.indexed1Bpp());
        registerByFormatAndBits(Rgb555IndexPacker.class, 1, 16, PixelFormat.indexed2Bpp());
        registerByFormatAndBits(Rgb555IndexPacker.class, 1, 16, PixelFormat.indexed4Bpp());
        registerByFormatAndBits(Rgb555IndexPacker.class, 1, 16, PixelFormat.indexed8Bpp());
        registerByFormatAndBits(ResultCollection.class, 1, 16, PixelFormat.bgr24());
        registerByFormatAndBits(Rgb16ToRgbaConverter.class, 1, 16, PixelFormat.bgra32());
        registerByFormatAndBits(Rgb555ToCmykConverter.class, 1, 16, PixelFormat.cmyk());
        // The same class is registered once per indexed target format because a format-and-bits
        // rule compares the target's bits per pixel exactly.
        registerByFormatAndBits(BitPackingWriter.class, 1, 24, PixelFormat.indexed1Bpp());
        registerByFormatAndBits(BitPackingWriter.class, 1, 24, PixelFormat.indexed2Bpp());
        registerByFormatAndBits(BitPackingWriter.class, 1, 24, PixelFormat.indexed4Bpp());
        registerByFormatAndBits(BitPackingWriter.class, 1, 24, PixelFormat.indexed8Bpp());
        registerByFormatAndBits(Rgb24ToRgb555Converter.class, 1, 24, PixelFormat.rgb555());
        registerByFormatAndBits(Vector3.class, 1, 24, PixelFormat.bgra32());
        registerByFormatAndBits(BgrToYcbcrConverter.class, 1, 24, PixelFormat.ycbcr());
        registerByFormatAndBits(BgrToCmykConverter.class, 1, 24, PixelFormat.cmyk());
        registerByFormatAndBits(LuminanceConverter.class, 1, 24, PixelFormat.gray8());
        registerByFormatAndBits(Rgb24ChannelReverser.class, 1, 24, PixelFormat.rgb24());
        registerByFormatAndBits(Vector4.class, 1, 24, PixelFormat.rgba32());
        registerByFormatAndBits(BitPackingWriter.class, 1, 32, PixelFormat.indexed1Bpp());
        registerByFormatAndBits(BitPackingWriter.class, 1, 32, PixelFormat.indexed2Bpp());
        registerByFormatAndBits(BitPackingWriter.class, 1, 32, PixelFormat.indexed4Bpp());
        registerByFormatAndBits(BitPackingWriter.class, 1, 32, PixelFormat.indexed8Bpp());
        registerByFormatAndBits(BgraToRgb555Converter.class, 1, 32, PixelFormat.rgb555());
        registerByFormatAndBits(Rgb32ToRgb24.class, 1, 32, PixelFormat.bgr24());
        registerByFormatAndBits(BgrToYcbcrConverter.class, 1, 32, PixelFormat.ycbcr());
        registerByFormatAndBits(BgrToCmykConverter.class, 1, 32, PixelFormat.cmyk());
        registerByFormatAndBits(RgbaToGray.class, 1, 32, PixelFormat.gray8());
        registerByFormatAndBits(ChannelSwapAlphaDropConverter.class, 1, 32, PixelFormat.rgb24());
        registerByFormatAndBits(Rgba32ChannelSwapConverter.class, 1, 32, PixelFormat.rgba32());
        // All sixteen pairs of source depth 1, 2, 4 or 8 and indexed target format are listed
        // separately, since each rule fixes one source depth and one target format.
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 8, PixelFormat.indexed8Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 4, PixelFormat.indexed4Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 2, PixelFormat.indexed2Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 1, PixelFormat.indexed1Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 8, PixelFormat.indexed4Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 8, PixelFormat.indexed2Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 8, PixelFormat.indexed1Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 4, PixelFormat.indexed2Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 4, PixelFormat.indexed1Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 2, PixelFormat.indexed1Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 1, PixelFormat.indexed2Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 1, PixelFormat.indexed4Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 1, PixelFormat.indexed8Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 2, PixelFormat.indexed4Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 2, PixelFormat.indexed8Bpp());
        registerByFormatAndBits(IndexedPaletteRemapper.class, 1, 4, PixelFormat.indexed8Bpp());
        registerByFormatAndBits(IndexedToGray16Converter.class, 1, 1, PixelFormat.gray16());
        registerByFormatAndBits(IndexedToGray16Converter.class, 1, 2, PixelFormat.gray16());
        registerByFormatAndBits(IndexedToGray16Converter.class, 1, 4, PixelFormat.gray16());
        registerByFormatAndBits(IndexedToGray16Converter.class, 1, 8, PixelFormat.gray16());
        registerByFormatAndBits(Rgb555PaletteLookup.class, 1, 1, PixelFormat.rgb555());
        registerByFormatAndBits(Rgb555PaletteLookup.class, 1, 2, PixelFormat.rgb555());
        registerByFormatAndBits(Rgb555PaletteLookup.class, 1, 4, PixelFormat.rgb555());
        registerByFormatAndBits(Rgb555PaletteLookup.class, 1, 8, PixelFormat.rgb555());
        registerByFormatAndBits(Rgb24PaletteLookup.class, 1, 1, PixelFormat.bgr24());
        registerByFormatAndBits(Rgb24PaletteLookup.class, 1, 2, PixelFormat.bgr24());
        registerByFormatAndBits(Rgb24PaletteLookup.class, 1, 4, PixelFormat.bgr24());
        registerByFormatAndBits(Rgb24PaletteLookup.class, 1, 8, PixelFormat.bgr24());
        registerByFormatAndBits(IndexedToRgbConverter.class, 1, 1, PixelFormat.rgb24());
        registerByFormatAndBits(IndexedToRgbConverter.class, 1, 2, PixelFormat.rgb24());
        registerByFormatAndBits(IndexedToRgbConverter.class, 1, 4, PixelFormat.rgb24());
        registerByFormatAndBits(IndexedToRgbConverter.class, 1, 8, PixelFormat.rgb24());
        registerByFormatAndBits(ColorTableBuilder.class, 1, 1, PixelFormat.bgra32());
        registerByFormatAndBits(ColorTableBuilder.class, 1, 2, PixelFormat.bgra32());
        registerByFormatAndBits(ColorTableBuilder.class, 1, 4, PixelFormat.bgra32());
        registerByFormatAndBits(ColorTableBuilder.class, 1, 8, PixelFormat.bgra32());
        registerByFormatAndBits(CurveSegmenter.class, 1, 1, PixelFormat.rgba32());
        registerByFormatAndBits(CurveSegmenter.class, 1, 2, PixelFormat.rgba32());
        registerByFormatAndBits(CurveSegmenter.class, 1, 4, PixelFormat.rgba32());
        registerByFormatAndBits(CurveSegmenter.class, 1, 8, PixelFormat.rgba32());
        registerByFormatAndBits(ShapeCollection.class, 2, 24, PixelFormat.bgr24());
    }

    /**
     * Picks a converter in fixed precedence. A FallbackIndexConverter comes first, whenever
     * colorModel is 2 and a fallback table is given. A DirectCopyConverter comes next, when both
     * formats share a color space and isDirectCopy agrees, and the registry is consulted last. It
     * can throw ArgumentNullException from isDirectCopy, ArgumentOutOfRangeException for an
     * out-of-range fallback index, or NotImplementedException when no rule matches.
     */
    public static ColorConverterBase convert(int width, int height, int sourceLineSize, ColorSource sourcePalette, PixelFormat source, IntRectangle rect, ColorSource destinationPalette, PixelFormat destination, int destinationLineSize, int colorModel, ColorIndexMap indexMap, FallbackIndexTable fallbackIndexTable, int maxPixelByte, Object state) {
        int sourceBitDepth = source.getBitsPerPixel();
        int destinationBitDepth = destination.getBitsPerPixel();
        ColorConverterBase converter = null;
        // This branch is taken before any format check, so the formats' color spaces and depths
        // play no part in choosing it.
        if (colorModel == 2 && fallbackIndexTable != null) {
            converter = new FallbackIndexConverter();
        } else if (source.getColorSpace() == destination.getColorSpace() && isDirectCopy(sourcePalette, destinationPalette, colorModel, sourceBitDepth, destinationBitDepth)) {
            converter = new DirectCopyConverter();
        } else if (source.getColorSpace() == 1) {
            if (destination.getColorSpace() == 1 && isDirectCopy(sourcePalette, destinationPalette, colorModel, sourceBitDepth, destinationBitDepth)) {
                converter = new DirectCopyConverter();
            } else if (colorModel != 2 && destinationBitDepth <= 8 && maxPixelByte >= TypeCasts.castToInt(SystemMath.pow(2.0, destinationBitDepth), 14)) {
                throw new ArgumentOutOfRangeException("fallbackIndex", StringHelper.concatObjects("Cannot use fallback index since the index value is out of range for the ", destination, " format."));
            }
        }
        // Reached when no special case applied, including color space 1 sources that passed the
        // range check.
        if (converter == null) {
            converter = findConverter(source, destination);
        }
        if (converter == null) {
            throw new NotImplementedException(StringHelper.format("Cannot perform conversion from{0} to {1} format.", source, destination));
        }
        // The converter is passed rect.copy() instead of the caller's rect, along with every other
        // argument as given, and is returned only after initialize has run on it.
        converter.initialize(width, height, sourceLineSize, sourcePalette, source, rect.copy(), destinationPalette, destination, destinationLineSize, colorModel, indexMap, fallbackIndexTable, maxPixelByte, state);
        return converter;
    }

    /**
     * Decides whether pixel data can pass unchanged. With colorModel 1 the decision rests on the
     * palettes, and a depth of 8 bits or less on either side requires that side's palette,
     * otherwise ArgumentNullException is thrown before any comparison. Any other colorModel needs
     * only equal bit depths, except that colorModel 2 never allows a direct copy.
     */
    private static boolean isDirectCopy(ColorSource sourcePalette, ColorSource destinationPalette, int colorModel, int sourceBitDepth, int destinationBitDepth) {
        boolean direct;
        if (colorModel == 1) {
            if (sourceBitDepth <= 8 && sourcePalette == null) {
                throw new ArgumentNullException("sourcePalette", "The source palette must exist for bits count <= 8.");
            }
            if (destinationBitDepth <= 8 && destinationPalette == null) {
                throw new ArgumentNullException("destinationColorPalette", "The destination palette must exist for bits count <= 8.");
            }
            direct = palettesEquivalent(sourcePalette, destinationPalette, sourceBitDepth, destinationBitDepth);
        } else {
            direct = sourceBitDepth == destinationBitDepth && colorModel != 2;
        }
        return direct;
    }

    /**
     * Equal bit depths are required in every case; above 8 bits that alone makes the palettes
     * equivalent and neither palette is read. At 8 bits or less the same palette object counts as
     * equivalent, otherwise each usable source entry must be found in the destination palette at
     * its own index.
     */
    private static boolean palettesEquivalent(ColorSource sourcePalette, ColorSource destinationPalette, int sourceBitDepth, int destinationBitDepth) {
        boolean equivalent = sourceBitDepth == destinationBitDepth;
        if (equivalent && sourceBitDepth <= 8) {
            equivalent = ObjectUtil.areSame(sourcePalette, destinationPalette);
            if (!equivalent) {
                equivalent = true;
                int[] sourceEntries = sourcePalette.getEntries();
                int[] destinationEntries = destinationPalette.getEntries();
                // An indexed format with n bits addresses at most 2^n palette entries.
                int sourceEntryCount = TypeCasts.castToInt(SystemMath.pow(2.0, sourceBitDepth), 14);
                int destinationEntryCount = TypeCasts.castToInt(SystemMath.pow(2.0, destinationBitDepth), 14);
                // Counts are also capped by the real palette length: a 4-bit source with a
                // 20-entry palette gives min(20, 16) = 16, and with a 10-entry palette gives 10.
                int sourceCount = SystemMath.min(sourceEntries.length, sourceEntryCount);
                int destinationCount = SystemMath.min(destinationEntries.length, destinationEntryCount);
                // A destination with fewer usable entries than the source cannot hold every source
                // color at the same index, so that case is not equivalent.
                if (destinationCount >= sourceCount) {
                    // destinationCount is at least sourceCount in this branch, so this always
                    // equals sourceCount.
                    int commonCount = SystemMath.min(sourceCount, destinationCount);
                    // The index the destination cache returns for each source color must equal
                    // that color's own source index, so a color found at a different position
                    // fails the test.
                    CachedPixelSource destinationCache = new CachedPixelSource(destinationPalette);
                    for (int entryIndex = 0; entryIndex < commonCount; entryIndex++) {
                        if (destinationCache.source(sourceEntries[entryIndex]) != entryIndex) {
                            // Stops at the first mismatch; the remaining entries are not checked.
                            return false;
                        }
                    }
                } else {
                    equivalent = false;
                }
            }
        }
        return equivalent;
    }

    /**
     * Returns the rule list for a source and target color-space pair, creating and storing an
     * empty one on first use so that registration can always append. For example, source 2 and
     * target 4 give the key 0x0000000200000004, the same packing findConverter builds, so the two
     * must stay in step.
     */
    private static List<ConverterRule> getConverterBucket(int sourceType, int targetType) {
        long key = (long) sourceType << 32 | targetType;
        List bucket;
        if (converterRegistry.containsKey(key)) {
            bucket = converterRegistry.get_Item(key);
        } else {
            bucket = new List();
            converterRegistry.set_Item(key, bucket);
        }
        return bucket;
    }

    /**
     * The bucket's target key and the rule's match value are the same formatType, so the rule
     * accepts every lookup that reaches that bucket.
     */
    private static <T extends ColorConverterBase> void registerByTargetType(Class<T> converterClass, int sourceType, int formatType) {
        getConverterBucket(sourceType, formatType).addItem(new TargetTypeMatch(converterClass, formatType));
    }

    /**
     * The rule compares only the target's bits per pixel with pixelBits; the source's depth is not
     * checked.
     */
    private static <T extends ColorConverterBase> void registerByBitCount(Class<T> converterClass, int sourceType, int targetType, int pixelBits) {
        getConverterBucket(sourceType, targetType).addItem(new BitDepthMatch(converterClass, pixelBits));
    }

    /**
     * The bucket comes from targetFormat's color space, and the rule then also requires the
     * target's bits per pixel to equal targetFormat's.
     */
    private static <T extends ColorConverterBase> void registerByFormat(Class<T> converterClass, int sourceType, PixelFormat targetFormat) {
        getConverterBucket(sourceType, targetFormat.getColorSpace()).addItem(new FormatMatch(converterClass, targetFormat));
    }

    /**
     * Like registerByFormat, but the rule also requires the source's bits per pixel to equal
     * bitCount.
     */
    private static <T extends ColorConverterBase> void registerByFormatAndBits(Class<T> converterClass, int sourceType, int bitCount, PixelFormat targetFormat) {
        getConverterBucket(sourceType, targetFormat.getColorSpace()).addItem(new BitsAndFormatMatch(converterClass, targetFormat, bitCount));
    }

    /**
     * Builds the same key as getConverterBucket from the two color spaces and tries that bucket's
     * rules in the order they were added. It returns a converter from the first rule whose matches
     * accepts the formats, or null when the bucket is absent or no rule matches.
     */
    private static ColorConverterBase findConverter(PixelFormat source, PixelFormat target) {
        long key = (long) source.getColorSpace() << 32 | target.getColorSpace();
        ColorConverterBase converter = null;
        if (converterRegistry.containsKey(key)) {
            Iterator<ConverterRule> it = converterRegistry.get_Item(key).iterator();
            try {
                while (it.hasNext()) {
                    ConverterRule rule = it.next();
                    if (rule.matches(source, target)) {
                        converter = rule.createConverter();
                        break;
                    }
                }
            } finally {
                // Runs even when matches or createConverter throws, disposing the iterator only if
                // it implements IDisposable.
                if (TypeCasts.isInstanceOf(it, IDisposable.class)) {
                    ((IDisposable) it).dispose();
                }
            }
        }
        return converter;
    }

    /**
     * Rule that checks only the target's color space against formatType; source and target depths
     * are ignored.
     */
    private static class TargetTypeMatch<T extends ColorConverterBase> extends ConverterRule {
        private Class<T> converterClass;
        private final int formatType;

        public TargetTypeMatch(Class<T> converterClass, int formatType) {
            super();
            this.converterClass = converterClass;
            this.formatType = formatType;
        }

        @Override
        public boolean matches(PixelFormat source, PixelFormat target) {
            return target.getColorSpace() == formatType;
        }

        @Override
        public ColorConverterBase createConverter() {
            // The instance comes from TypeCasts.createDefault with the stored class.
            return TypeCasts.createDefault(converterClass);
        }
    }

    /**
     * Strictest rule: the target must agree with targetFormat in both color space and bits per
     * pixel, and the source must have exactly bitCount bits per pixel. For bitCount 24 and rgb555,
     * a 32-bit source is rejected even though the target is rgb555.
     */
    private static class BitsAndFormatMatch<T extends ColorConverterBase> extends ConverterRule {
        private Class<T> converterClass;
        private final PixelFormat targetFormat;
        private final int bitCount;

        public BitsAndFormatMatch(Class<T> converterClass, PixelFormat targetFormat, int bitCount) {
            super();
            this.converterClass = converterClass;
            this.targetFormat = targetFormat;
            this.bitCount = bitCount;
        }

        @Override
        public boolean matches(PixelFormat source, PixelFormat target) {
            return target.getColorSpace() == targetFormat.getColorSpace() && target.getBitsPerPixel() == targetFormat.getBitsPerPixel() && bitCount == source.getBitsPerPixel();
        }

        @Override
        public ColorConverterBase createConverter() {
            return TypeCasts.createDefault(converterClass);
        }
    }

    /**
     * Loosest depth rule: the source format is ignored and only the target's bits per pixel must
     * equal pixelBits, so the color spaces are fixed by the bucket key alone.
     */
    private static class BitDepthMatch<T extends ColorConverterBase> extends ConverterRule {
        private Class<T> converterClass;
        private final int pixelBits;

        public BitDepthMatch(Class<T> converterClass, int pixelBits) {
            super();
            this.converterClass = converterClass;
            this.pixelBits = pixelBits;
        }

        @Override
        public boolean matches(PixelFormat source, PixelFormat target) {
            return target.getBitsPerPixel() == pixelBits;
        }

        @Override
        public ColorConverterBase createConverter() {
            return TypeCasts.createDefault(converterClass);
        }
    }

    /**
     * Requires the target to agree with targetFormat in color space and bits per pixel, with any
     * source depth.
     */
    private static class FormatMatch<T extends ColorConverterBase> extends ConverterRule {
        private Class<T> converterClass;
        private final PixelFormat targetFormat;

        public FormatMatch(Class<T> converterClass, PixelFormat targetFormat) {
            super();
            this.converterClass = converterClass;
            this.targetFormat = targetFormat;
        }

        @Override
        public boolean matches(PixelFormat source, PixelFormat target) {
            return target.getColorSpace() == targetFormat.getColorSpace() && target.getBitsPerPixel() == targetFormat.getBitsPerPixel();
        }

        @Override
        public ColorConverterBase createConverter() {
            return TypeCasts.createDefault(converterClass);
        }
    }

    /**
     * Contract for registry entries: matches decides from the two formats whether the rule
     * applies, and createConverter supplies the converter once it does.
     */
    private static abstract class ConverterRule {
        public abstract boolean matches(PixelFormat source, PixelFormat target);

        public abstract ColorConverterBase createConverter();
    }
}
