/*
 * Holds the options for one TIFF frame as a set of TIFF tag entries. Typed getters and setters
 * read and write those tags, supplying defaults when a tag is absent and validating values before
 * storing them. Tags live in two structures kept in step under locks: a dictionary for lookup by
 * id and a list that keeps insertion order. Writers go through createTag, which reuses an existing
 * entry of the same type or drops a mismatched one, and then store it with addTag; every tag
 * change clears a per-tag cache of long arrays. Constructors seed the tags from a numbered
 * profile, another options object or a tag array, and createHandler picks a codec from the
 * compression level, compression and photometric interpretation.
 */
package com.aspose.slides.internal.tiff4;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.drawing2.ArgbColor;
import com.aspose.slides.internal.imagingexceptions.ArgumentRangeException;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.ArgbPalette;
import com.aspose.slides.internal.io3.FormatOptions;
import com.aspose.slides.internal.io3.ImageOptionsBase;
import com.aspose.slides.internal.tagcreation.TagCreator;
import com.aspose.slides.internal.tiff.TiffTagEntry;
import com.aspose.slides.internal.tiff.UnsignedRational;
import com.aspose.slides.internal.tiffcodecs.DefaultCodec;
import com.aspose.slides.internal.tiffcodecs.JpegGrayCodec;
import com.aspose.slides.internal.tiffcodecs.JpegRgbCodec;
import com.aspose.slides.internal.tiffcodecs.JpegYCbCrCodec;
import com.aspose.slides.internal.tiffcodecs.TiffCodec;
import com.aspose.slides.internal.tiffcodecs.UncompressedCodec;
import com.aspose.slides.internal.tiffconstants.TiffCompression;
import com.aspose.slides.internal.tiffconstants.TiffExtraSamples;
import com.aspose.slides.internal.tiffconstants.TiffPhotometric;
import com.aspose.slides.internal.tiffconstants.TiffPlanarConfiguration;
import com.aspose.slides.internal.tiffconstants.TiffPredictor;
import com.aspose.slides.internal.tiffconstants.TiffResolutionUnit;
import com.aspose.slides.internal.tifftagcreators.ByteTagCreator;
import com.aspose.slides.internal.tifftagcreators.IntTagCreator;
import com.aspose.slides.internal.tifftagcreators.LongTagCreator;
import com.aspose.slides.internal.tifftagcreators.RationalArrayTagCreator;
import com.aspose.slides.internal.tifftags.ByteTagEntry;
import com.aspose.slides.internal.tifftags.ShortTagEntry;
import com.aspose.slides.internal.tifftags.LongTagEntry;
import com.aspose.slides.internal.tifftags.RationalTagEntry;
import com.aspose.slides.internal.tifftags.StringTagEntry;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.ms.System.ByteBoxing;
import com.aspose.slides.ms.System.ReflectType;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

/**
  <summary>Encapsulates properties for TIFF images, stored as TIFF tags.</summary>
  */
public class TiffFrameOptions extends ImageOptionsBase {
    /// <summary>
    /// Stores tags in structure, that provide fast access by tagId.
    /// </summary>
    private final Dictionary<Integer, TiffTagEntry> tagsById = new Dictionary<Integer, TiffTagEntry>();

    /// <summary>
    /// Stores tags in structure, that keep original tags order. 
    /// </summary>
    private final List<TiffTagEntry> tagList = new List<TiffTagEntry>();

    /// <summary>
    /// Stores tags caches.
    /// </summary>
    private final Dictionary<Integer, long[]> cachedLongValues = new Dictionary<Integer, long[]>();
    /// <summary>
    /// Stores source file byte-order.
    /// </summary>
    private int byteOrder = 18761;
    /// <summary>
    /// Alpha flag of the color palette.
    /// </summary>
    private boolean alphaPremultiplied;
    private boolean flagged = false;
    /**
     * Each instance starts with its own copy of the default color, so the copy constructor's
     * copyTo writes into this instance's color rather than sharing the source's.
     */
    private ArgbColor settings = ArgbColor.getDefault().copy();
    /// <summary>
    /// The maximum buffer size
    /// </summary>
    private int maxBufferSize = 100 * 1024 * 1024; // 100Mb
    /// <summary>
    /// The compression level.
    /// </summary>
    private int compressionLevel = 1;
    /// <summary>
    /// State of tags caches
    /// </summary>
    private boolean cacheValid = false;
    /// <summary>
    /// The image description of the frame.
    /// </summary>
    private ImageDescription config;
    
    /**
     * Uses byte order 0x4949, the same number as the field initializer 18761.
     */
    public TiffFrameOptions(int profile)
    {
        this(profile, 0x4949);
    }

    /**
     * Tag 262 is written first, so every profile ends up with photometric interpretation 0 unless
     * its case overrides it; profile numbers with no case, such as 13, keep only that tag. Each
     * enum-backed setter validates its value, so an undefined compression or photometric value
     * throws here.
     */
    public TiffFrameOptions(int profile, int byteOrder)
    {
        setPhotometricInterpretation(0);

        // Applies the tag defaults of the requested profile.
        switch (profile)
        {
            case 1:
                setCompression(5);
                break;
            case 2:
                setCompression(5);
                setPhotometricInterpretation(2);
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            // Profile 3, for example, leaves compression 5, photometric 2, BitsPerSample
            // {8,8,8,8}, SamplesPerPixel 4 (written by setBitsPerSample) and extra samples 2.
            case 3:
                setCompression(5);
                setPhotometricInterpretation(2);
                setBitsPerSample(new int[] { 8, 8, 8, 8 });
                setExtraSamples(2);
                break;
            case 4:
                setCompression(5);
                setPhotometricInterpretation(5);
                setBitsPerSample(new int[] { 8, 8, 8, 8 });
                break;
            case 5:
                setCompression(3);
                break;
            case 6:
                setCompression(4);
                break;
            case 7:
                setCompression(8);
                break;
            case 8:
                setCompression(8);
                setPhotometricInterpretation(2);
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 9:
                setPhotometricInterpretation(2);
                setBitsPerSample(new int[] { 8, 8, 8, 8 });
                setExtraSamples(2);
                break;
            case 10:
                setCompression(2);
                break;
            case 11:
                setCompression(7);
                setPhotometricInterpretation(2);
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 12:
                setCompression(7);
                setPhotometricInterpretation(6);
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 14:
                setPhotometricInterpretation(2);
                setBitsPerSample(new int[] { 8, 8, 8 });
                break;
            case 15:
                setPhotometricInterpretation(2);
                setBitsPerSample(new int[] { 8, 8, 8, 8 });
                setExtraSamples(2);
                break;
            default:
                break;
        }

        // The byte order is assigned after the profile tags and is only stored; none of the
        // setters above read it.
        this.byteOrder = byteOrder;
    }

    public TiffFrameOptions(TiffFrameOptions options)
    {
        super(options);
        if(options == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("options");
        }

        if (options.tagList != null)
        {
            // Entries are added in the source list's order, so this list keeps that order and the
            // dictionary maps each id to the added copy.
            addAllTags(options.tagList.toArray(new TiffTagEntry[0]));
        }
        this.byteOrder = options.byteOrder;
        this.alphaPremultiplied = options.alphaPremultiplied;
        this.flagged = options.isFlagged();
        // The color is copied into this instance's own settings object rather than shared.
        options.settings.copyTo(this.settings);
        this.maxBufferSize = options.maxBufferSize;
        this.compressionLevel = options.compressionLevel;
        
        if (options.getMetadata() != null) setMetadata(options.getMetadata());
        // setFormatOptions also rewrites tags 282 and 283 from the format options' resolutions, so
        // it replaces the resolution tags copied above.
        if (options.getFormatOptions() != null) setFormatOptions(options.getFormatOptions());
        if (options.getDecoder() != null) setDecoder(options.getDecoder());
        if (options.getEncoder() != null) setEncoder(options.getEncoder());
        // The image description is shared by reference.
        this.config = options.config;
    }

    /**
     * Unlike the profile constructor, no photometric default is written, and the byte order keeps
     * the field initializer 18761.
     */
    public TiffFrameOptions(TiffTagEntry[] tags)
    {
        if (tags == null)
        {
            throw new ArgumentNullException("tags");
        }
        addAllTags(tags);
    }

    /**
     * createHandler returns an UncompressedCodec when this is 0, before it looks at the
     * compression tag.
     */
    public final int getCompressionLevel() {
        return compressionLevel;
    }

    public final int getMaxBufferSize() {
        return maxBufferSize;
    }

    public final boolean isFlagged() {
        return flagged;
    }

    /**
     * Returns the live color object, so changes made through it affect these options and any copy
     * made later.
     */
    public final ArgbColor getSettings() {
        return settings;
    }

    /**
     * @return image description
     */
    @Override
    public ImageDescription getConfig()
    {
        return config;
    }
    /**
     * @param value image description
     */
    @Override
    public void setConfig(ImageDescription value)
    {
        config = value;
    }

    /**
     Represents property YCbCrSubSampling.
     */
    public final int[] getYCbCrSubsampling() {
        // When tag 530 gives no values, the default {2, 2} is used; validation then applies to
        // stored values and the default alike.
        int[] values;
        values = readIntArray(530);

        if (values == null) {
            values = new int[] {2, 2};
        }

        int[] t = values;
        if (t.length != 2) {
            throw new ArgumentRangeException("Invalid field length. YCbCrSubsampling field must consist of two values.");
        }

        // Each of the two values, taken as unsigned 16-bit, must be 1, 2 or 4; {2, 3} throws here.
        if ((t[0] & 0xffff) != 1 && (t[0] & 0xffff) != 2 && (t[0] & 0xffff) != 4 || (t[1] & 0xffff) != 1 && (t[1] & 0xffff) != 2 && (t[1] & 0xffff) != 4) {
            throw new ArgumentRangeException(StringHelper.format("Invalid YCbCrSubsampling value [{0},{1}]", t[0], t[1]));
        }

        // The vertical (second) value may not exceed the horizontal (first): {4, 2} and {2, 2}
        // pass, {2, 4} throws.
        if ((t[1] & 0xffff) > (t[0] & 0xffff)) {
            throw new ArgumentRangeException(StringHelper.format("YCbCrSubsampleVert={0} shall always be less than or equal to YCbCrSubsampleHoriz={1}", t[1], t[0]));
        }
        return values;
    }

    public final void setYCbCrSubsampling(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // No range check happens on write; a bad pair is only rejected when it is read back.
        writeIntTag(530, value);
    }

    public final UnsignedRational[] getYCbCrCoefficients() {
        int expectedCount = 3;
        // Coefficients are only read for the YCbCr photometric interpretation.
        UnsignedRational[] t = null;
        // Any other interpretation returns null, even when tag 529 is stored.
        if (getPhotometricInterpretation() == 6) {
            t = readRationalArray(529);
            if (t != null) {
                if (t.length != expectedCount) {
                    throw new ArgumentRangeException("Invalid count of rational coefficient values. Must be equal to 3.");
                }

                return t;
            } else {
                // Default used when tag 529 is absent or empty: 299, 587 and 114 thousandths.
                return new UnsignedRational[] {
                        new UnsignedRational(299L, 1000L),
                        new UnsignedRational(587L, 1000L),
                        new UnsignedRational(114L, 1000L) };
            }
        }

        return null;
    }

    public final boolean hasTiles() {
        boolean retValue = false;

        // All four tags 324, 325, 322 and 323 must be present; then the values of 322 and 323 must
        // both cast to non-empty int arrays, and either one empty makes the result false.
        if (hasTag(324) && hasTag(325) && hasTag(322) && hasTag(323)) {
            int[] tOffsets = TypeCasts.cast(getTag(322).getValueObject(), int[].class);
            retValue = tOffsets != null && tOffsets.length != 0;
            if (retValue == true) {
                int[] tByteCounts = TypeCasts.cast(getTag(323).getValueObject(), int[].class);
                retValue = tByteCounts != null && tByteCounts.length != 0;
            }

            return retValue;
        }

        return false;
    }

    /**
     Is used for quick check, if tag exists in tags list of tiff image.

     @param tag Tag number.
     @return True, if tag exists, in other case false.
     */
    public final boolean hasTag(int tag) {
        boolean result;
        // Checks only the dictionary, which holds the latest entry for each id.
        synchronized (tagsById) {
            result = tagsById.containsKey(tag);
        }

        return result;
    }

    /**
     Represents tiff files byte order.
     */
    public final int getByteOrder() {
        return byteOrder;
    }

    /**
     * Only the field changes; no tag is rewritten when the byte order is set.
     */
    public final void setByteOrder(int value) {
        byteOrder = value;
    }

    /**
    <summary>Returns bytes that represents the ICC profile of the image.</summary>
     <returns> Array of bytes.</returns>
    */
    public final byte[] getIccProfileData()
    {
         MemoryStream stream = getIccProfile();
         return stream == null ? null : stream.toArray();
    }

    /**
     <summary>Returns the ICC profile data as a stream.</summary>
     */
    public MemoryStream getIccProfile() {
        MemoryStream retValue = null;
        // Tag 34675 must hold an array value, whose elements are each converted to a byte and
        // wrapped in a new stream; otherwise the result is null.
        byte[] values = readByteArray(34675);
        if (values != null) {
            retValue = new MemoryStream(values);
        }
        return retValue;
    }

    /**
     Represent property BitsPerSample.
     */
    public final int[] getBitsPerSample() {
        // An absent tag gives {1}, a single one-bit sample.
        int[] retValue = readIntArray(258);
        if (retValue == null) {
            retValue = new int[] { 1 };
        } else if (retValue.length < (getSamplesPerPixel() & 0xffff)) {
            int value = getPhotometricInterpretation();
            if (value == 2 || value == 6) {
                // Pads the missing samples, giving each extra sample 8 bits.
                int[] supValue = new int[getSamplesPerPixel() & 0xffff];
                SystemArray2.copy(retValue, supValue, retValue.length);

                int valueCopy = 0;
                // The number of ExtraSamples values decides how many trailing slots get 8, and any
                // other added slot stays 0. With {8,8,8}, SamplesPerPixel 4 and no tag 338 the
                // result is {8,8,8,0}; with one ExtraSamples value it is {8,8,8,8}.
                TiffTagEntry extraElement = getTag(338);
                if (TypeCasts.isInstance2(extraElement, ShortTagEntry.class)) {
                    ShortTagEntry entry = TypeCasts.cast(extraElement, ShortTagEntry.class);
                    if (entry.getValues() != null) {
                        valueCopy = entry.getValues().length;
                    }
                }

                for (int i = valueCopy; i > 0; i--) {
                    supValue[supValue.length - i] = 8;
                }
                retValue = supValue;
            }
        }

        return retValue;
    }

    public final void setBitsPerSample(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        if (value.length == 0) {
            throw new ArgumentOutOfRangeException("value", "At least single array value must be specified.");
        }

        writeIntTag(258, value);
        // SamplesPerPixel is kept equal to the array length with no enum check, so {8,8,8} also
        // writes 3 to tag 277.
        writeShortTag(277, null, (value.length & 0xffff));
    }

    public final int getCompression() {
        // Defaults to 1 when tag 259 is absent; the stored value is read as unsigned 16-bit.
        return readIntTag(259, 1) & 0xffff;
    }

    public final void setCompression(int value) {
        // A value not defined in TiffCompression throws ArgumentOutOfRangeException before
        // anything is written.
        writeShortTag(259, TypeCasts.getTypeInfo(TiffCompression.class), (value & 0xffff));
    }

    public final int[] getColorMap() {
        int[] retValue = null;
        retValue = readIntArray(320);
        return retValue;
    }

    public final void setColorMap(int[] value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }

        // A color map is accepted only for one sample per pixel, so getBitsPerPixel below equals
        // that sample's bit depth.
        if ((getSamplesPerPixel() & 0xffff) != 1) {
            throw new ArgumentRangeException("The color map may be defined for samples per pixel equal to 1 only.");
        }

        int bitsPerSample = getBitsPerPixel();
        if (bitsPerSample == 0) {
            throw new ArgumentRangeException("The bits per sample are not defined.");
        }

        // The expected length is three planes of 2^bits entries: 4 bits gives 48 and 8 bits gives
        // 768.
        int expectedLength = TypeCasts.toInt32(3.0 * SystemMath.pow(2.0, bitsPerSample), 14);
        if (value.length != expectedLength) {
            throw new ArgumentOutOfRangeException("value", "The array length must correspond to the followign formula: 3 * (2**BitsPerSample).");
        }

        writeIntTag(320, value);
    }

    @Override
    public ArgbPalette getSourceSettings() {
        // The palette is built fresh from tag 320 on each call, so edits to the returned palette
        // are not written back.
        return createPalette();
    }

    @Override
    public void setSourceSettings(ArgbPalette value) {
        // A null or empty palette removes the color map instead of writing one.
        if (value == null || value.getCount() == 0) {
            removeTag(320);
            return;
        }

        int[] entries = value.getArgbColors();
        int count = value.getCount();
        int bitsPerSample = getBitsPerPixel();
        if (bitsPerSample == 0) {
            throw new ArgumentRangeException("The bits per sample are not defined. Please specify the BitsPerSample first.");
        }

        // The map has 2^bits slots per plane; with 4 bits, length is 16 and the map has 48
        // entries, with red in 0 to 15, green in 16 to 31 and blue in 32 to 47.
        int length = TypeCasts.toInt32(SystemMath.pow(2.0, bitsPerSample), 14);
        int[] colorMap = new int[3 * length];
        // Palette entries beyond the map length are dropped, map slots beyond the palette count
        // stay 0, and the alpha bits of each color are not stored.
        int minIndex = SystemMath.min(count, length);
        for (int index = 0; index < minIndex; index++) {
            int color = entries[index];
            int red = (color >> 16) & 0xff;
            int green = (color >> 8) & 0xff;
            int blue = (color & 0xff);
            colorMap[index] = (byte) red & 0xff;
            colorMap[index + length] = (byte) green & 0xff;
            colorMap[index + length * 2] = (byte) blue & 0xff;
        }

        // setColorMap applies the SamplesPerPixel and length checks again before writing, and
        // alphaPremultiplied changes only if they pass.
        setColorMap(colorMap);
        alphaPremultiplied = value.isAlphaPalette();
    }
     public final int getExtraSamplesCount()
     {
         // Returns the first value of tag 338 as unsigned 16-bit, or 0 when the tag is absent; it
         // does not count the stored values.
         int value = 0;
         value = readIntTag(338, value);
         return value & 0xffff;
     }

     public final void setExtraSamples(int value)
     {
         // Writes a single value, replacing any list of extra samples; the value must be defined
         // in TiffExtraSamples.
         writeShortTag(338, TypeCasts.getTypeInfo(TiffExtraSamples.class), (value & 0xffff));
     }

     public final boolean hasExtraSamples()
     {
         // 0xffff serves as a sentinel: the result is true when tag 338 holds a first value other
         // than 0xffff, and false when the tag is absent or empty.
         int valueDefault = 0xffff;
         int value = readIntTag(338, valueDefault);
         return valueDefault != (value & 0xffff);
     }
     public final int getFillOrder() {
         return readIntTag(266, 1) & 0xffff;
     }
     public final String getInkNames() {
         return readStringTag(333);
     }
     public final int getPhotometricInterpretation() {
         // Unlike the other short getters, this value is not masked to 16 bits; an absent tag
         // gives 0.
         return readIntTag(262, 0);
     }

     public final void setPhotometricInterpretation(int value) {
         writeShortTag(262, TypeCasts.getTypeInfo(TiffPhotometric.class), value);
     }
     public final int getPlanarConfiguration()
     {
         return readIntTag(284, 1) & 0xffff;
     }

     public final void setPlanarConfiguration(int value)
     {
         writeShortTag(284, TypeCasts.getTypeInfo(TiffPlanarConfiguration.class), (value & 0xffff));
     }
     public final int getResolutionUnit()
     {
         // Defaults to 2 when tag 296 is absent.
         return readIntTag(296, 2) & 0xffff;
     }

     public final void setResolutionUnit(int value)
     {
         writeShortTag(296, TypeCasts.getTypeInfo(TiffResolutionUnit.class), (value & 0xffff));
     }

     public final long getRowsPerStrip()
     {
         long retValue;
         // Reads the first element of any array-valued tag, so a short entry and a long entry both
         // work; an absent tag gives 0xffffffff.
         retValue = readLongValue(278, 0xffffffffL);
         return retValue;
     }

     public final void setRowsPerStrip(long value)
     {
         // With allowBytes false, writeLongTag stores values up to 0xffff as a short entry and
         // larger ones as a long entry.
         writeLongTag(278, new long[] { value }, false);
     }

     public final int[] getSampleFormats()
     {
         int[] retValue = null;
         int[] val = readIntArray(339);
         // Without tag 339 the result has one entry per sample, each 1, so SamplesPerPixel 3 gives
         // {1, 1, 1}; stored values are returned as unsigned 16-bit.
         retValue = val == null ? new int[getSamplesPerPixel()] : new int[val.length];

         if (val == null)
         {
             for (int i = 0; i < retValue.length; i++)
             {
                 retValue[i] = 1;
             }
         }
         else
         {
             for (int i = 0; i < val.length; i++)
             {
                 retValue[i] = val[i] & 0xffff;
             }
         }

         return retValue;
     }

     public final void setSampleFormats(int[] value)
     {
         // The length must equal SamplesPerPixel, so BitsPerSample has to be set first; otherwise
         // ArgumentOutOfRangeException is thrown.
         checkArrayLength(SystemArray2.wrap(value), (getSamplesPerPixel() & 0xffff), "samples per pixel.");

         int[] idcs = new int[value.length];

         for (int i = 0; i < value.length; i++)
         {
             idcs[i] = (value[i] & 0xffff);
         }

         writeIntTag(339, idcs);
     }

     public final int getSamplesPerPixel()
     {
         return readIntTag(277, 1);
     }

     public final long[] getStripByteCounts()
     {
         // Any array-valued tag 279 is accepted, with each element widened to long; the result is
         // null when the tag is absent.
         return readLongArray(279);
     }

     public final void setStripByteCounts(long[] value)
     {
         // Counts that all fit in 16 bits are stored as a short entry; one value over 0xffff
         // switches the whole array to a long entry.
         writeLongTag(279, value, false);
     }

     public final long[] getStripOffsets()
     {
         return readLongArray(273);
     }

     public final void setStripOffsets(long[] value)
     {
         writeLongTag(273, value, false);
     }

    @Override
    public FormatOptions getFormatOptions() {
        return super.getFormatOptions();
    }

    @Override
    public void setFormatOptions(FormatOptions value) {
        super.setFormatOptions(value);
        if (value != null) {
            // Each resolution becomes a rational over 1, so a resolution of 96 is stored as 96/1.
            setXResolution(new UnsignedRational(TypeCasts.toUInt32(Double.valueOf(value.getXResolution()), 14), 1L));
            setYResolution(new UnsignedRational(TypeCasts.toUInt32(Double.valueOf(value.getYResolution()), 14), 1L));
        } else {
            setXResolution(null);
            setYResolution(null);
        }
    }

     public final UnsignedRational getXResolution()
     {
         // Null when tag 282 is absent or holds no values.
         return readRationalTagValue(282);
     }
     public final void setXResolution(UnsignedRational value)
     {
         writeRationalTag(282, null, value);
     }

     public final UnsignedRational getYResolution()
     {
         return readRationalTagValue(283);
     }

     public final void setYResolution(UnsignedRational value)
     {
         writeRationalTag(283, null, value);
     }

     /**
      * Only a LongTagEntry is read. Any other stored type gives 0, and the result is treated as
      * unsigned 32-bit.
      */
     public final long getT4Options()
     {
         return readLongTag(292, 0L) & 0xffffffffL;
     }

     public final int getPredictor()
     {
         // Defaults to 1 when tag 317 is absent.
         return readIntTag(317, 1) & 0xffff;
     }

     public final void setPredictor(int value)
     {
         writeShortTag(317, TypeCasts.getTypeInfo(TiffPredictor.class), (value & 0xffff));
     }

     public final long getImageLength()
     {
         long retValue;
         // An absent tag gives 0; any array-valued entry supplies its first element.
         retValue = readLongValue(257, 0L);

         return retValue;
     }

     public final void setImageLength(long value)
     {

         writeLongTag(257, new long[] { value }, false);
     }

     public final long getImageWidth()
     {
         long retValue;
         retValue = readLongValue(256, 0L);
         return retValue;
     }

     public final void setImageWidth(long value)
     {
         writeLongTag(256, new long[] { value }, false);
     }

     public final TiffTagEntry[] getTags()
     {
         TiffTagEntry[] result;  
         synchronized (tagList)
         {
            // Taken under the list lock, in insertion order; an id later replaced through addTag
            // still shows its first entry here.
            result = tagList.toArray(new TiffTagEntry[0]);
         }
         return result;
     }

     public final void setTags(TiffTagEntry[] value)
     {
         // Both locks are taken list first, the same order addTag and removeTag use, before
         // anything is cleared.
         synchronized (tagList)
         {
             synchronized(tagsById)
             {
                 tagList.clear();
                 tagsById.clear();
                 if (value != null)
                 {
                     for (int i = 0; i < value.length; i++)
                     {
                         // Entries are added as given, not copied as the array constructor does. A
                         // null element makes addTag throw after the earlier elements are already
                         // in. Duplicate ids keep the first entry's list position while the
                         // dictionary holds the last one.
                         addTag(value[i]);
                     }
                 }
             }
         }
         clearLongCache();
     }

    /**
     Represents property BitsPerPixel.
     */
    public final int getBitsPerPixel() {
        // Sums the BitsPerSample values as unsigned 16-bit: {8,8,8,8} gives 32, and an absent tag
        // gives 1.
        int[] bitsPerSample = getBitsPerSample();
        int retValue = 0;
        if (bitsPerSample != null) {
            for (int i = 0; i < bitsPerSample.length; i++) {
                retValue += bitsPerSample[i] & 0xffff;
            }
        }

        return retValue;
    }

     public final boolean removeTag(int value)
     {
         boolean result = false;

         synchronized (tagList)
         {
            synchronized(tagsById)
            {
                // An unknown id returns false; otherwise the dictionary's entry for that id is the
                // one removed from the list.
                if (tagsById.containsKey(value))
                {
                    TiffTagEntry entry =  tagsById.get_Item(value);
                     tagsById.removeItemByKey(value);
                     tagList.removeItem(entry);
                    result = true;
                }
            }
         }
         // The cache is cleared even when nothing was removed.
         clearLongCache();

         return result;
     }
     
     /// <summary>
     /// Flushes the codec selected for these options.
     /// </summary>
     public final void clearCache()
     {
         // A new codec is built from the current tags on each call; see createHandler.
         flush(false);
     }

    public final void addTag(TiffTagEntry value)
    {
        // The cache is cleared before the null check, so even a rejected call drops cached values.
        clearLongCache();

        if (value == null)
        {
            throw new com.aspose.slides.exceptions.ArgumentNullException("tagToAdd");
        }

        synchronized (tagList)
        {
            synchronized(tagsById)
            {
                // Check if we have tag with the same id in list.
                if (tagsById.containsKey(value.getTag()) == false)
                {
                    // In existing list tag is added only if it is new.
                    tagList.addItem(value);
                }
                // Add tag to dictionary.
                // Tags with the same ID replaced in dictionary,
                // but they always exists in tags list.
                tagsById.set_Item(value.getTag(),value); 
            }
         }
    }

    public final TiffTagEntry getTag(int tagId)
    {
        TiffTagEntry result = null;
        synchronized (tagsById)
        {
            if (tagsById.containsKey(tagId))
            {
                result = tagsById.get_Item(tagId);
            }
        }

         return result;  
    }
     /**
      * Caches readLongArray's result per tag id, including null for an absent tag. Repeated calls
      * return the same stored array object until addTag, removeTag or setTags clears the cache.
      */
     public final long[] getCachedValues(int key)
     {
         synchronized (cachedLongValues)
         {
             long[] retValue = null;
             if (this.cacheValid)
             {
                 if (cachedLongValues.containsKey(key))
                 {
                     retValue = cachedLongValues.get_Item(key);
                 }
                 else
                 {
                     retValue = readLongArray(key);
                     this.cacheValid = true;
                     cachedLongValues.set_Item(key, retValue);
                 }
             }
             else
             {
                 retValue = readLongArray(key);
                 this.cacheValid = true;
                 cachedLongValues.set_Item(key, retValue);
             }

             return retValue;
         }
     }
     private void clearLongCache()
     {
         synchronized (cachedLongValues)
         {
             this.cacheValid = false;
             cachedLongValues.clear();
         }
     }

    private ArgbPalette createPalette()
     {
         ArgbPalette result = null;
         // Null when tag 320 is absent or holds fewer than three values.
         int[] component = getColorMap();

         if (component != null)
         {
             boolean olargeComponent = false;
             for (int i = 0; i < component.length; i++)
             {
                 // One component above 255 marks the whole map as 16-bit.
                 if ((component[i] & 0xffff) > 0xff)
                 {
                     olargeComponent = true;
                     break;
                 }
             }

             if (olargeComponent == true)
             {
                 int[] cloneComponent = new int[component.length];
                 for (int i = 0; i < cloneComponent.length; i++)
                 {
                     // Keeps the high byte of each 16-bit component: 0xFF00 becomes 0xFF and
                     // 0x8080 becomes 0x80.
                     cloneComponent[i] = (((component[i] & 0xffff) >> 8) & 0xff) & 0xffff;
                 }
                 component = cloneComponent;
             }

             // Components are read as three planes of entryCount values; a remainder of one or two
             // values is ignored.
             int entryCount = component.length / 3;
             if (entryCount > 0)
             {
                 int[] entries = new int[entryCount];
                 for (int i = 0; i < entries.length; i++)
                 {
                     // Each entry is opaque, with alpha 255, and only the low byte of each
                     // component is used.
                     entries[i] = (255 << 24)
                     | (((byte)component[i] & 0xff) << 16)
                     | (((byte)component[i + entryCount] & 0xff) << 8)
                     | ((byte)component[i + entryCount * 2] & 0xff);
                 }
                 // The palette's alpha flag is the one last set by setSourceSettings or copied
                 // from other options, and false otherwise.
                 result = new ArgbPalette(entries, alphaPremultiplied);
             }
         }
         return result;
     }

     private void checkArrayLength(SystemArray2 array, int expectedLength, String partName)
     {
         if (array == null)
         {
             throw new com.aspose.slides.exceptions.ArgumentNullException("array");
         }
         if (array.getLength() != expectedLength)
         {
             throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("array", StringHelper.concat("The array length is not valid. Expected length equal to ", partName));
         }
     }
     private long[] readLongArray(int tag)
     {
         long[] retValue = null;

         TiffTagEntry t = getTag(tag);

         if (t != null)
         {
             // Only array-valued tags convert; a tag whose value is not an array gives null.
             if (TypeCasts.isInstance2(t.getValueObject(), SystemArray2.class))
             {
                 SystemArray2 a = TypeCasts.cast(t.getValueObject(), SystemArray2.class);
                 retValue = new long[a.getLength()];
                 for (int i = 0; i < a.getLength(); i++)
                 {
                     retValue[i] =  ByteBoxing.toLong(a.getValueAt(i)) ;
                 }
             }
         }
         return retValue;
     }

     private byte[] readByteArray(int tag)
     {
         byte[] retValue = null;

         TiffTagEntry t = getTag(tag);

         if (t != null)
         {
             if (TypeCasts.isInstance2(t.getValueObject(), SystemArray2.class))
             {
                 SystemArray2 a = TypeCasts.cast(t.getValueObject(), SystemArray2.class);
                 retValue = new byte[a.getLength()];
                 for (int i = 0; i < a.getLength(); i++)
                 {
                     retValue[i] = ByteBoxing.toByte(a.getValueAt(i)) ;
                 }
             }
         }

         return retValue;
     }
     /**
      * Picks the narrowest tag type for the largest value, compared as unsigned 32-bit. With
      * allowBytes false, {300} is stored as an ShortTagEntry and {70000} as a LongTagEntry. A stored tag of
      * another type is dropped first, so the entry is recreated rather than reused.
      */
     private void writeLongTag(int tagId, long[] value, boolean allowBytes)
     {
         long max = 0;
         for (int i = 0; i < value.length; i++)
         {
             if ((value[i] & 0xffffffffL) > (max & 0xffffffffL))
             {
                 max = value[i];
             }
         }

         if (allowBytes && (max & 0xffffffffL) <= 0xff)
         {
             byte[] byteRepresentation = new byte[value.length];
             for (int i = 0; i < value.length; i++)
             {
                 byteRepresentation[i] = (byte)value[i];
             }

             // A stored entry of a different type is removed first, so when the tag is added back
             // it moves to the end of the list.
             TiffTagEntry existsTag = getTag(tagId);
             if (existsTag != null)
             {
                 if (existsTag.getType() != 1)
                 {
                     removeTag(tagId);
                 }
             }

             writeByteTag(tagId, byteRepresentation);
         }
         else if ((max & 0xffffffffL) <= 0xffff)
         {
             int[] represetation = new int[value.length];
             for (int i = 0; i < value.length; i++)
             {
                 // Only the low 16 bits are kept, which loses nothing here because max fits in 16
                 // bits.
                 represetation[i] = (int)(value[i] & 0xffffL);
             }

             TiffTagEntry existsTag = getTag(tagId);
             if (existsTag != null)
             {
                 if (existsTag.getType() != 3)
                 {
                     removeTag(tagId);
                 }
             }

             writeIntTag(tagId, represetation);
         }
         else
         {
             TiffTagEntry existsTag = getTag(tagId);
             if (existsTag != null)
             {
                 if (existsTag.getType() != 4)
                 {
                     removeTag(tagId);
                 }
             }

             writeLongArrayTag(tagId, value);
         }
     }

     private void addAllTags(TiffTagEntry[] tags)
     {
         // Each tag is added as its own copy.
         for (TiffTagEntry tag : tags)
         {
             addTag(tag.copy());
         }
     }

     private void writeByteTag(int tagId, byte[] value)
     {
         // createTag returns the existing entry when it already has this type, so its values are
         // overwritten in place and addTag keeps its list position.
         ByteTagEntry byteTag = (ByteTagEntry)createTag(tagId, new ByteTagCreator());
         byteTag.setValues(value);
         addTag(byteTag);
     }
    
     private void writeIntTag(int tagId, int[] value)
     {
         // Every short-valued setter in this class ends here, with the same reuse rule.
         ShortTagEntry intTag = (ShortTagEntry)createTag(tagId, new IntTagCreator());
         intTag.setValues(value);
         addTag(intTag);
     }

     private void writeLongArrayTag(int tagId, long[] value)
     {
         LongTagEntry longTag = (LongTagEntry)createTag(tagId, new LongTagCreator());
         longTag.setValues(value);
         addTag(longTag);
     }
     private void writeRationalArrayTag(int tagId, UnsignedRational[] value)
     {
         RationalTagEntry rationalArrayTag = (RationalTagEntry)createTag(tagId, new RationalArrayTagCreator());
         rationalArrayTag.setValues(value);
         addTag(rationalArrayTag);
     }
     private void writeShortTag(int tagId, ReflectType enumType, int value)
     {
         // Only enum-backed setters pass a type; SamplesPerPixel passes null and accepts any
         // value.
         if (enumType != null)
         {
             if (com.aspose.slides.ms.System.EnumBase.isDefined(enumType, value) == false)
             {
                 throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value", "The value is not defined.");
             }
         }
        // The value is written as a one-element array, replacing any earlier list under the same
        // tag.
        writeIntTag(tagId, new int[] { value });
     }
     private void writeRationalTag(int tagId, ReflectType enumType, UnsignedRational value)
     {
         if (enumType != null)
         {
             if (com.aspose.slides.ms.System.EnumBase.isDefined(enumType, value) == false)
             {
                 throw new com.aspose.slides.exceptions.ArgumentOutOfRangeException("value", "The value is not defined.");
             }
         }
         writeRationalArrayTag(tagId, new UnsignedRational[] { value });
     }

     private int[] readIntArray(int id)
     {
         int[] retValue = null;
         ShortTagEntry t = TypeCasts.cast(getTag(id), ShortTagEntry.class);
         if (t != null)
         {
             // Returns the entry's own values array without making a copy here.
             retValue = t.getValues();
         }

         return retValue;
     }
     /**
      * Returns only the first value, and only from an ShortTagEntry. Any other type or an empty tag gives
      * notFoundValue.
      */
     private int readIntTag(int tag, int notFoundValue)
     {
         int result = notFoundValue;
         ShortTagEntry t = TypeCasts.cast(getTag(tag), ShortTagEntry.class);

         if (t != null)
         {
             if (t.getValues() != null && t.getValues().length > 0)
             {
                 result = t.getValues()[0];
             }
         }

         return result;
     }

     private long readLongTag(int tag, long notFoundValue)
     {
         long result = notFoundValue;
         LongTagEntry t = TypeCasts.cast(getTag(tag), LongTagEntry.class);

         if (t != null)
         {
             if (t.getValues() != null && t.getValues().length > 0)
             {
                 result = t.getValues()[0];
             }
         }
         return result;
     }

     private long readLongValue(int tagId, long notFoundValue)
     {
         long retValue = notFoundValue;
         TiffTagEntry tag = getTag(tagId);

         // Any array-valued entry is accepted, so byte, short and long tags each give their first
         // element widened to long; an empty array gives notFoundValue.
         if (tag != null && tag.getValueObject() != null && TypeCasts.isInstance2(tag.getValueObject(), SystemArray2.class) && TypeCasts.cast(tag.getValueObject(), SystemArray2.class).getLength() > 0)
         {
             retValue = ByteBoxing.toLong(TypeCasts.cast(tag.getValueObject(), SystemArray2.class).getValueAt(0)) ;
         }
         return retValue;

     }
     private UnsignedRational readRationalTagValue(int tag)
     {
         UnsignedRational retVal = null;
         RationalTagEntry t = TypeCasts.cast(getTag(tag), RationalTagEntry.class);

         if (t != null)
         {
             if (t.getValues() != null && t.getValues().length > 0)
             {
                 retVal = t.getValues()[0];
             }
         }

         return retVal;
     }

    private UnsignedRational[] readRationalArray(int tagId)
    {
        UnsignedRational[] retValue = null;
        RationalTagEntry ratTag = TypeCasts.cast(getTag(tagId), RationalTagEntry.class);

        if (ratTag != null)
        {
            // An empty rational entry gives null, as an absent one does; otherwise the values are
            // copied into a new array.
            if (ratTag.getValues() != null && ratTag.getValues().length > 0)
            {
                retValue = new UnsignedRational[ratTag.getValues().length];
                SystemArray2.copy(ratTag.getValues(), retValue, ratTag.getValues().length);
            }
        }

        return retValue;
    }

     private String readStringTag(int tag)
     {
         String retValue = null;
         StringTagEntry t = TypeCasts.cast(getTag(tag), StringTagEntry.class);

         if (t != null)
         {
             retValue = t.getText();
         }

         return retValue;
     }

     private TiffTagEntry createTag(int tagId, TagCreator creator)
     {
         // The candidate entry is built before locking to learn the type this creator produces; an
         // existing entry of that id with the same type is returned instead, so callers update it
         // in place.
         TiffTagEntry temp = creator.create(tagId & 0xffff);
         TiffTagEntry result = null;
         boolean mismatch = false;

         synchronized (tagsById)
         {
             if (tagsById.containsKey(tagId))
             {
                 result = tagsById.get_Item(tagId);
                 if (result.getType() != temp.getType())
                 {
                     mismatch = true;
                     result = null;
                 }
             }
         }
         // removeTag runs after the dictionary lock is released; it takes the list lock before the
         // dictionary lock, and calling it while still holding the dictionary lock would reverse
         // that order.
         if (mismatch)
         {
             removeTag(tagId);
         }
         if (result == null)
         {
             result = temp;
         }
         return result;
     }

     static TiffCodec createHandler(TiffFrameOptions fro)
     {
         // A compression level of 0 takes precedence over every tag and gives an uncompressed
         // codec.
         if (fro.getCompressionLevel() == 0)
         {
             return new UncompressedCodec(fro);
         }
         else
         {
             // Compression 7 picks a JPEG codec for photometric interpretation 1, 2 or 6; any
             // other interpretation, such as 5, and any other compression fall through to
             // DefaultCodec.
             if (fro.getCompression() == 7)
             {
                 switch (fro.getPhotometricInterpretation())
                 {
                     case 1:
                         {
                             return new JpegGrayCodec(fro);
                         }
                     case 2:
                         {
                             return new JpegRgbCodec(fro);
                         }
                     case 6:
                         {
                             return new JpegYCbCrCodec(fro);
                         }
                     default:
                         break;
                 }
             }
         }
         return new DefaultCodec(fro);
     }

     private boolean flush(boolean isEof)
     {
         // A new codec is built per call from the current options, so the flush works from the
         // tags as they are at that moment.
         TiffCodec service = createHandler(this);
         return service.flush(isEof);
     }
}
