/*
 * Holds one TIFF page as ARGB ints in memory and writes it out as one image file directory
 * followed by its strips. A frame built from options alone starts with a blank buffer. A frame
 * read from a stream serves reads through a TiffImageReader until cacheData decodes every pixel
 * once and switches the raster target to a BufferTarget over the buffer. On output, SampleEncoder
 * packs the pixels into samples of the options' layout, each strip is optionally differenced and
 * then compressed, and writeFrame lays out the directory, its values and the strips. For the
 * frames of one file, PENDING_LINKS keeps per writer the next-IFD field that the following
 * writeFrame call patches, so frames go through the same writer in file order.
 */
package com.aspose.slides.internal.tiff;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.IntPoint2;
import com.aspose.slides.internal.drawing2.IntRectangle;
import com.aspose.slides.internal.imaging.ImageData;
import com.aspose.slides.internal.imaging.PackedWriter;
import com.aspose.slides.internal.imaging.PixelConsumer;
import com.aspose.slides.internal.imaging.RasterTarget;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.RasterContext;
import com.aspose.slides.internal.tiff4.TiffFrameOptions;
import com.aspose.slides.internal.tiffio.TiffIoFactory;
import com.aspose.slides.internal.tiffio.TiffWriter;
import com.aspose.slides.internal.xmpmodel.ImageDescription;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.zip.Deflater;

/**
 * One TIFF page: its options (tags), its ARGB pixels held in memory, and the writer of one image
 * file directory with its strips (TIFF 6.0 baseline).
 */
public class TiffFrame extends RasterContext
{
    /**
     * Per writer, the position of the next-IFD field still to be patched with the following
     * frame's directory offset.
     */
    private static final Map<TiffWriter, Long> PENDING_LINKS = new WeakHashMap<TiffWriter, Long>();

    private final int width;
    private final int height;
    private TiffFrameOptions options;
    private TiffImage owner;
    /**
     * Filled by getFrameMetadata on first use; stays null while the options carry no Exif tag
     * array.
     */
    private TiffTagEntry[] frameMetadata;
    /**
     * When set, getSettings returns this instead of the options' config.
     */
    private ImageDescription settings;
    /**
     * Row-major ARGB pixels at index y * width + x; null for a stream-read frame until cacheData,
     * and again after releaseManagedResources.
     */
    private int[] pixels;

    public TiffFrame(TiffFrameOptions options, int width, int height)
    {
        if (options == null)
        {
            throw new ArgumentNullException("options");
        }
        this.options = options;
        this.width = width;
        this.height = height;
        // The buffer starts with every pixel 0, which is transparent black.
        this.pixels = new int[width * height];
        // From here on, reads are served from the in-memory buffer.
        setTargetChecked(new BufferTarget(this));
    }

    /**
     * A frame read from a file: the decoder that the options choose reads its pixels from the
     * stream, until cacheData loads them into memory.
     */
    public TiffFrame(TiffFrameOptions options, int width, int height, ByteStream stream, DecoderOptions decoderOptions)
    {
        if (options == null)
        {
            throw new ArgumentNullException("options");
        }
        this.options = options;
        this.width = width;
        this.height = height;
        // pixels stays null here, and cacheData relies on that to know the frame still has to be
        // decoded.
        this.streamReader = new TiffImageReader(options, width, height, stream, decoderOptions);
        // The reader itself serves reads until the pixels are cached.
        setTargetChecked(this.streamReader);
    }

    /**
     * The decoder of a frame read from a file, until its pixels are cached; null otherwise.
     */
    private TiffImageReader streamReader;

    @Override
    public int getWidth()
    {
        return width;
    }

    @Override
    public int getHeight()
    {
        return height;
    }

    public final TiffFrameOptions getFrameOptions()
    {
        return options;
    }

    /**
     * Applies the given options over this frame's: their tags are added where this frame has
     * none, so the size and layout already set stay.
     */
    public final void setOptions(TiffFrameOptions value)
    {
        if (value == null)
        {
            return;
        }
        for (TiffTagEntry tag : value.getTags())
        {
            // An incoming tag is skipped whenever this frame already has a tag with the same
            // number, whatever the two values are.
            if (!options.hasTag(tag.getTag()))
            {
                options.addTag(tag.copy());
            }
        }
    }

    public final TiffImage getOwner()
    {
        return owner;
    }

    public final void setOwner(TiffImage value)
    {
        owner = value;
    }

    /**
     * The Exif entries written as the frame's Exif sub-directory: the frame's Exif IFD tag
     * (34665) entries, when the options carry them as a tag array value.
     */
    public final TiffTagEntry[] getFrameMetadata()
    {
        if (frameMetadata == null)
        {
            // Only an entry whose value object is already an array of entries is used; any other
            // value leaves the field null, so the lookup runs again on the next call.
            TiffTagEntry exif = options.getTag(34665);
            if (exif != null && exif.getValueObject() instanceof TiffTagEntry[])
            {
                frameMetadata = (TiffTagEntry[]) exif.getValueObject();
            }
        }
        return frameMetadata;
    }

    @Override
    public ImageDescription getSettings()
    {
        return settings != null ? settings : options.getConfig();
    }

    @Override
    public void setSettings(ImageDescription value)
    {
        settings = value;
    }

    public final int getCompressionType()
    {
        return options.getCompression();
    }

    public final boolean isFlagged()
    {
        return options.isFlagged();
    }

    /**
     * True when the raster data is held as ready samples rather than converted from pixels.
     */
    public boolean getOffsetFlag()
    {
        // This frame always derives its samples from pixels, so getRasterData encodes them anew on
        // every call.
        return false;
    }

    /**
     * The uncompressed samples, row after row, in the layout the options describe.
     */
    public ImageData getRasterData()
    {
        // A frame read from a file has its pixels in memory only once cached.
        cacheData();
        // Each call encodes the whole frame again from the current pixels; the result is not kept.
        return new ImageData(SampleEncoder.encode(options, pixels, width, height));
    }

    @Override
    public void cacheData()
    {
        // A frame read from a file decodes its pixels once, then works from memory.
        if (pixels == null && streamReader != null)
        {
            // The decode and the switch of target both run under syncRoot.
            synchronized (syncRoot)
            {
                // exitCaching runs even when readPixels throws; in that case streamReader stays
                // set and pixels stays null, so a later call tries again.
                enterCaching();
                try
                {
                    pixels = readPixels(new IntRectangle(0, 0, width, height));
                }
                finally
                {
                    exitCaching();
                }
                // Dropping the reader and installing a BufferTarget sends all later reads, and
                // this method's first check, to the buffer.
                streamReader = null;
                setTargetChecked(new BufferTarget(this));
            }
        }
        // The pixels are held in memory from the start; only a released buffer is recreated.
        if (pixels == null)
        {
            // Reached after releaseManagedResources; the buffer comes back blank rather than
            // decoded again, because streamReader is already null by then.
            pixels = new int[width * height];
        }
    }

    @Override
    protected void saveData(ByteStream stream)
    {
        // The wrapper is disposed even when writing fails.
        OffsetStream wrapper = new OffsetStream(stream);
        try
        {
            TiffWriter writer = TiffIoFactory.createWriter(wrapper, options.getByteOrder());
            writer.setPosition(0L);
            TiffDirectory.writeOffsetHeader(writer);
            // This frame is written alone and as the last frame, so no next-IFD link stays pending
            // for this writer.
            writeFrame(this, writer, true, options, getFrameMetadata(), getSettings(), getRasterData().getBytes());
        }
        finally
        {
            wrapper.dispose();
        }
    }

    @Override
    protected void processPixels(IntRectangle rect, int[] source)
    {
        // The rectangle is clipped to the frame, while source stays addressed in rect's own
        // coordinates with a row stride of rect.getWidth(). Example: rect left -2, width 5, on a
        // frame 3 wide gives left 0 and right 3; each row copies 3 pixels, starting at offset 2 of
        // the source row.
        int left = Math.max(rect.getLeft(), 0);
        int top = Math.max(rect.getTop(), 0);
        int right = Math.min(rect.getRight(), width);
        int bottom = Math.min(rect.getBottom(), height);
        for (int y = top; y < bottom; y++)
        {
            System.arraycopy(source, (y - rect.getTop()) * rect.getWidth() + (left - rect.getLeft()),
                    pixels, y * width + left, Math.max(right - left, 0));
        }
    }

    @Override
    protected void releaseManagedResources()
    {
        // cacheData recreates a blank buffer on next use.
        pixels = null;
        super.releaseManagedResources();
    }

    /**
     * Writes a frame from the writer side: the given compression replaces the options' one, the
     * samples come from the frame, and a flagged frame carries its XMP settings.
     */
    public static void writeFrame(TiffFrame frame, TiffWriter writer, boolean lastFrame, int compression,
            TiffFrameOptions options, boolean flagged, boolean rawSamples)
    {
        // The compression is set on a new options object built from options, not on options
        // itself.
        TiffFrameOptions frameOptions = new TiffFrameOptions(options);
        frameOptions.setCompression(compression);
        // Ensures frame.pixels holds decoded pixels before either branch below reads them.
        frame.cacheData();
        // With rawSamples the samples follow the frame's own options through getRasterData;
        // otherwise they follow the layout of the passed options.
        byte[] samples = rawSamples ? frame.getRasterData().getBytes()
                : SampleEncoder.encode(frameOptions, frame.pixels, frame.width, frame.height);
        // Settings are passed only for a flagged frame; with null, the directory keeps the config
        // its options already have.
        writeFrame(frame, writer, lastFrame, frameOptions, frame.getFrameMetadata(),
                flagged ? frame.getSettings() : null, samples);
    }

    /**
     * Writes one image file directory at the writer's position, its values after it, then the
     * strips. The previous frame's next-IFD field (kept per writer) is patched to this directory;
     * unless this is the last frame, its own next-IFD field is kept for the following frame.
     */
    public static void writeFrame(TiffFrame frame, TiffWriter writer, boolean lastFrame, TiffFrameOptions options,
            TiffTagEntry[] exifEntries, ImageDescription settings, byte[] samples)
    {
        if (writer == null)
        {
            throw new ArgumentNullException("writer");
        }
        // A TIFF directory must start on a word boundary, so an odd position gets one padding
        // byte. Example: position 1001 writes a zero and the directory starts at 1002.
        long start = writer.getPosition();
        if ((start & 1) != 0)
        {
            writer.writeBytes(new byte[1]);
            start++;
        }
        Long pending;
        // The pending link is taken out under the map's lock so that frames can go to different
        // writers from different threads; weak keys let a dropped writer's entry disappear with
        // it.
        synchronized (PENDING_LINKS)
        {
            pending = PENDING_LINKS.remove(writer);
        }
        if (pending != null)
        {
            // The previous directory's next-IFD field receives this directory's start, and the
            // writer then returns to that start.
            writer.seek(pending);
            writer.writeUInt32(start & 0xFFFFFFFFL);
            writer.seek(start);
        }

        TiffFrameOptions dirOptions = new TiffFrameOptions(options);
        int w = frame.getWidth();
        int h = frame.getHeight();
        // Without a RowsPerStrip tag the whole image is one strip. A value of 0 or one above the
        // height also gives one strip. A zero-height frame still gets rowsPerStrip 1.
        long rowsPerStrip = dirOptions.hasTag(278) ? dirOptions.getRowsPerStrip() : h;
        if (rowsPerStrip <= 0 || rowsPerStrip > h)
        {
            rowsPerStrip = Math.max(h, 1);
        }
        int compression = dirOptions.getCompression();
        if (compression != 1 && compression != 5 && compression != 8 && compression != 32946
                && compression != 32773)
        {
            // Other schemes (CCITT, JPEG) have no encoder here: the samples are stored uncompressed.
            compression = 1;
        }
        // The first entry's bit depth stands for every sample, and the sample count is the number
        // of BitsPerSample entries, not the SamplesPerPixel tag.
        int bits = dirOptions.getBitsPerSample().length > 0 ? dirOptions.getBitsPerSample()[0] : 8;
        int spp = Math.max(dirOptions.getBitsPerSample().length, 1);
        // Horizontal differencing is used only for 8-bit samples with LZW or Deflate. In every
        // other case an existing Predictor tag is reset to 1, so readers do not undo a difference
        // that was never taken.
        boolean predict = dirOptions.hasTag(317) && dirOptions.getPredictor() == 2 && bits == 8
                && (compression == 5 || compression == 8 || compression == 32946);
        if (dirOptions.hasTag(317) && !predict)
        {
            dirOptions.setPredictor(1);
        }
        // Each row is rounded up to whole bytes. Example: width 10 with one 1-bit sample gives (10
        // + 7) / 8 = 2 bytes.
        int rowBytes = (int) (((long) w * spp * bits + 7) / 8);

        // Ceiling division. Example: height 100 with 16 rows per strip gives 7 strips, the last
        // holding 4 rows.
        int stripCount = (int) ((h + rowsPerStrip - 1) / rowsPerStrip);
        byte[][] strips = new byte[stripCount][];
        long[] counts = new long[stripCount];
        for (int s = 0; s < stripCount; s++)
        {
            int rows = (int) Math.min(rowsPerStrip, h - s * rowsPerStrip);
            byte[] strip = new byte[rows * rowBytes];
            // Strips cut the sample array at row boundaries; where samples is shorter than a
            // strip, the rest of that strip stays zero.
            int from = (int) (s * rowsPerStrip * rowBytes);
            System.arraycopy(samples, from, strip, 0, Math.max(0, Math.min(strip.length, samples.length - from)));
            if (predict)
            {
                for (int r = 0; r < rows; r++)
                {
                    // Runs right to left so each byte is differenced against the byte spp
                    // positions earlier while that byte is still unchanged, and the row's first
                    // pixel stays as it is. Example with spp 3: byte 5 becomes byte 5 minus byte
                    // 2, wrapping modulo 256.
                    for (int i = rowBytes - 1; i >= spp; i--)
                    {
                        strip[r * rowBytes + i] -= strip[r * rowBytes + i - spp];
                    }
                }
            }
            strips[s] = compress(strip, compression, rowBytes);
            // The compressed length sets both the StripByteCounts values and the strip positions
            // below.
            counts[s] = strips[s].length;
        }

        dirOptions.setImageWidth(w);
        dirOptions.setImageLength(h);
        dirOptions.setCompression(compression);
        dirOptions.setRowsPerStrip(rowsPerStrip);
        dirOptions.setStripByteCounts(counts);
        // Placeholder offsets give the directory its StripOffsets entry before the real positions
        // are known.
        dirOptions.setStripOffsets(new long[stripCount]);
        // A missing resolution defaults to 72 by 72 per inch, which is resolution unit 2.
        if (!dirOptions.hasTag(282))
        {
            dirOptions.setXResolution(new UnsignedRational(72L, 1L));
        }
        if (!dirOptions.hasTag(283))
        {
            dirOptions.setYResolution(dirOptions.getXResolution());
        }
        if (!dirOptions.hasTag(296))
        {
            dirOptions.setResolutionUnit(2);
        }
        if (settings != null)
        {
            dirOptions.setConfig(settings);
        }

        // The directory is written to learn where its values end, then again with the strip
        // offsets that follow them, until the offsets keep their field type and the layout holds.
        TiffDirectory directory;
        long stripStart = -1;
        while (true)
        {
            writer.seek(start);
            // Each pass builds the directory afresh from the current tags and is told its
            // out-of-line values begin at start + getSize().
            directory = new TiffDirectory(dirOptions.getTags(), exifEntries, null, null);
            directory.writeDirectory(writer, start + directory.getSize(), true);
            long valuesEnd = writer.getPosition();
            // The loop stops once a write done with the last computed offsets ends exactly where
            // those offsets assumed the strips begin. If the offsets' own size moves that end,
            // another pass runs.
            if (valuesEnd == stripStart)
            {
                break;
            }
            stripStart = valuesEnd;
            long offset = stripStart;
            long[] offsets = new long[stripCount];
            for (int s = 0; s < stripCount; s++)
            {
                offsets[s] = offset;
                // Each strip is padded to an even length, so every offset stays word-aligned.
                // Example: strips of 5 and 4 bytes starting at 200 get offsets 200 and 206.
                offset += counts[s] + (counts[s] & 1);
            }
            dirOptions.setStripOffsets(offsets);
        }
        writer.seek(stripStart);
        for (int s = 0; s < stripCount; s++)
        {
            writer.writeBytes(strips[s]);
            // This padding byte matches the one counted in the offsets above.
            if ((counts[s] & 1) != 0)
            {
                writer.writeBytes(new byte[1]);
            }
        }
        if (!lastFrame)
        {
            synchronized (PENDING_LINKS)
            {
                // The next-IFD field follows the 2-byte entry count and the 12-byte entries.
                // Example: a directory of 10 entries at 1000 keeps 1122 for the next frame to
                // patch.
                PENDING_LINKS.put(writer, start + 2 + 12L * directory.getEntryCount());
            }
        }
    }

    private static byte[] compress(byte[] data, int compression, int rowBytes)
    {
        // 5 is LZW, 8 and 32946 are Deflate in zlib format through java.util.zip, and 32773 is
        // PackBits; 1 and any other value return the data unchanged.
        switch (compression)
        {
            case 5:
                return lzw(data);
            case 8:
            case 32946:
            {
                Deflater deflater = new Deflater();
                deflater.setInput(data);
                deflater.finish();
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                // Each deflate call fills at most one buffer, so the loop runs until the whole
                // stream is collected.
                while (!deflater.finished())
                {
                    out.write(buffer, 0, deflater.deflate(buffer));
                }
                // end frees the Deflater's native state.
                deflater.end();
                return out.toByteArray();
            }
            case 32773:
                return packBits(data, rowBytes);
            default:
                return data;
        }
    }

    /**
     * PackBits, each row packed on its own as TIFF 6.0 section 9 asks.
     */
    private static byte[] packBits(byte[] data, int rowBytes)
    {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each row is packed separately so no run crosses a row end; rowBytes 0 counts as 1 so the
        // loop still advances.
        for (int rowStart = 0; rowStart < data.length; rowStart += Math.max(rowBytes, 1))
        {
            int end = Math.min(rowStart + Math.max(rowBytes, 1), data.length);
            int i = rowStart;
            while (i < end)
            {
                int run = 1;
                // A run is capped at 128, the longest a control byte of 1 - run (down to -127) can
                // express. Example: five bytes of 7 become -4, 7.
                while (i + run < end && run < 128 && data[i + run] == data[i])
                {
                    run++;
                }
                if (run > 1)
                {
                    out.write(1 - run);
                    out.write(data[i]);
                    i += run;
                }
                else
                {
                    int literalStart = i;
                    do
                    {
                        i++;
                    }
                    while (i < end && i - literalStart < 128 && !(i + 1 < end && data[i] == data[i + 1]));
                    out.write(i - literalStart - 1);
                    out.write(data, literalStart, i - literalStart);
                }
            }
        }
        return out.toByteArray();
    }

    /**
     * TIFF LZW: codes of 9 to 12 bits, most significant bit first, Clear 256, EndOfInformation
     * 257, the code width growing one code early as TIFF readers expect.
     */
    private static byte[] lzw(byte[] data)
    {
        BitPacker out = new BitPacker();
        // Keys combine a prefix code and the next byte as (prefix << 8) | byte; codes 0 to 255 are
        // the single bytes themselves, and new codes start at 258.
        Map<Integer, Integer> table = new HashMap<Integer, Integer>();
        int width = 9;
        int next = 258;
        out.write(256, width);
        if (data.length > 0)
        {
            int prefix = data[0] & 0xFF;
            for (int i = 1; i < data.length; i++)
            {
                int c = data[i] & 0xFF;
                Integer code = table.get((prefix << 8) | c);
                // The extended string is already known, so it keeps growing without output.
                if (code != null)
                {
                    prefix = code;
                    continue;
                }
                // The string is unknown, so the prefix's code is emitted and the string gets the
                // next code.
                out.write(prefix, width);
                table.put((prefix << 8) | c, next++);
                // At 4094 a Clear code is written at the current width, and the table restarts
                // with 9-bit codes.
                if (next == 4094)
                {
                    out.write(256, width);
                    table.clear();
                    next = 258;
                    width = 9;
                }
                else if (next > (1 << width) - 1)
                {
                    width++;
                }
                prefix = c;
            }
            // The final prefix is written and next is advanced for it too, so EndOfInformation is
            // written at the width a reader has reached by then.
            out.write(prefix, width);
            next++;
            if (next == 4094)
            {
                out.write(256, width);
                width = 9;
            }
            else if (next > (1 << width) - 1)
            {
                width++;
            }
        }
        out.write(257, width);
        return out.toArray();
    }

    private static final class BitPacker
    {
        private final ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        private int buffer;
        private int count;

        void write(int code, int width)
        {
            // Codes enter at the low end of buffer and whole bytes leave from the top. At most 7
            // bits remain after each write, so a 12-bit code fits easily in the int.
            buffer = (buffer << width) | code;
            count += width;
            while (count >= 8)
            {
                bytes.write((buffer >>> (count - 8)) & 0xFF);
                count -= 8;
            }
            // Keeps only the bits not yet written out.
            buffer &= (1 << count) - 1;
        }

        byte[] toArray()
        {
            if (count > 0)
            {
                // The last partial byte is filled with zero bits at its low end.
                bytes.write((buffer << (8 - count)) & 0xFF);
                count = 0;
                buffer = 0;
            }
            return bytes.toByteArray();
        }
    }

    /**
     * Converts ARGB pixels to the samples the options' photometric interpretation and bit depths
     * name: WhiteIsZero (0), BlackIsZero (1), RGB (2), palette (3) and CMYK (5), with an extra
     * alpha sample when there is one sample more than the colour needs.
     */
    static final class SampleEncoder
    {
        static byte[] encode(TiffFrameOptions options, int[] argb, int width, int height)
        {
            int[] bitsPerSample = options.getBitsPerSample();
            // As in writeFrame, the sample count is the length of BitsPerSample, and the first
            // entry's depth serves all samples.
            int spp = Math.max(bitsPerSample.length, 1);
            int bits = bitsPerSample.length > 0 ? bitsPerSample[0] : 8;
            int photometric = options.getPhotometricInterpretation();
            // 0x4D4D is the big-endian byte-order mark; it affects only the order of the two bytes
            // of a 16-bit sample.
            boolean bigEndian = options.getByteOrder() == 0x4D4D;
            int[] colorMap = photometric == 3 ? options.getColorMap() : null;
            // Each row starts on a byte boundary, and result starts all zero, so the bit packing
            // below only sets bits.
            int rowBytes = (int) (((long) width * spp * bits + 7) / 8);
            byte[] result = new byte[rowBytes * height];
            // At least five slots, so CMYK's four colour samples fit even when fewer samples are
            // stored.
            int[] samples = new int[Math.max(spp, 5)];
            // The largest sample value: 255 for 8 bits, 15 for 4 bits, and 0xFFFF for 16 bits or
            // more.
            int max = bits >= 16 ? 0xFFFF : (1 << bits) - 1;
            for (int y = 0; y < height; y++)
            {
                long bitPos = (long) y * rowBytes * 8;
                for (int x = 0; x < width; x++)
                {
                    // A null array encodes as transparent black pixels.
                    int p = argb == null ? 0 : argb[y * width + x];
                    int a = p >>> 24, r = (p >> 16) & 0xFF, g = (p >> 8) & 0xFF, b = p & 0xFF;
                    int colours;
                    switch (photometric)
                    {
                        case 0:
                        case 1:
                        {
                            // Luma with weights 0.299, 0.587 and 0.114. Example: pure red gives
                            // 76, stored as 179 for WhiteIsZero.
                            int gray = (r * 299 + g * 587 + b * 114) / 1000;
                            samples[0] = photometric == 0 ? 255 - gray : gray;
                            colours = 1;
                            break;
                        }
                        case 3:
                            samples[0] = nearestIndex(colorMap, r, g, b, 1 << bits);
                            colours = 1;
                            break;
                        case 5:
                        {
                            // K is how far the brightest channel falls short of 255, and each of
                            // C, M and Y is what remains. Example: r 200, g 100, b 50 gives k 55,
                            // c 0, m 100, y 150.
                            int k = 255 - Math.max(r, Math.max(g, b));
                            samples[0] = 255 - r - k;
                            samples[1] = 255 - g - k;
                            samples[2] = 255 - b - k;
                            samples[3] = k;
                            colours = 4;
                            break;
                        }
                        default:
                            samples[0] = r;
                            samples[1] = g;
                            samples[2] = b;
                            colours = 3;
                    }
                    // Every sample beyond the colour ones receives the alpha value.
                    for (int s = colours; s < spp; s++)
                    {
                        samples[s] = a;
                    }
                    for (int s = 0; s < spp; s++)
                    {
                        // Palette indices are stored as they are; 8-bit levels are scaled to the depth.
                        int value = photometric == 3 && s == 0 ? samples[s] : samples[s] * max / 255;
                        // A 16-bit sample goes in as two bytes in the file's byte order, so 0x1234
                        // little-endian is stored as 34 12. Other depths are packed bit by bit,
                        // most significant bit first.
                        if (bits == 16)
                        {
                            int i = (int) (bitPos / 8);
                            result[i + (bigEndian ? 0 : 1)] = (byte) (value >> 8);
                            result[i + (bigEndian ? 1 : 0)] = (byte) value;
                        }
                        else
                        {
                            for (int bit = bits - 1; bit >= 0; bit--)
                            {
                                if (((value >> bit) & 1) != 0)
                                {
                                    long pos = bitPos + (bits - 1 - bit);
                                    // Sets bit pos of the output. Example: pos 10 sets mask 0x20
                                    // in byte 1.
                                    result[(int) (pos / 8)] |= (byte) (0x80 >> (pos % 8));
                                }
                            }
                        }
                        bitPos += bits;
                    }
                }
            }
            return result;
        }

        private static int nearestIndex(int[] colorMap, int r, int g, int b, int size)
        {
            // Without a full colour map, the index is the gray level scaled to the palette size.
            // Example: with 16 entries, white gives index 15.
            if (colorMap == null || colorMap.length < 3 * size)
            {
                return (r * 299 + g * 587 + b * 114) / 1000 * (size - 1) / 255;
            }
            int best = 0;
            long bestDistance = Long.MAX_VALUE;
            for (int i = 0; i < size; i++)
            {
                // Colour-map entries are 16-bit, so only their high byte is compared with the
                // 8-bit channel. The map holds red, green and blue as three consecutive blocks of
                // size entries, and a tie keeps the lowest index.
                long dr = r - (colorMap[i] >> 8), dg = g - (colorMap[size + i] >> 8), db = b - (colorMap[2 * size + i] >> 8);
                long distance = dr * dr + dg * dg + db * db;
                if (distance < bestDistance)
                {
                    bestDistance = distance;
                    best = i;
                }
            }
            return best;
        }
    }

    /**
     * Serves reads from the frame's pixel buffer; packed reads go through the frame's packer.
     */
    private static final class BufferTarget implements RasterTarget
    {
        private final TiffFrame frame;

        BufferTarget(TiffFrame frame)
        {
            this.frame = frame;
        }

        @Override
        public boolean isStatic()
        {
            return true;
        }

        @Override
        public void readRect(IntRectangle rect, PixelConsumer consumer)
        {
            // The read is clipped to the frame. The consumer gets the clipped rectangle, its
            // top-left and bottom-right corners, and its pixels packed at the clipped width.
            IntRectangle area = IntRectangle.intersect(rect.copy(), new IntRectangle(0, 0, frame.width, frame.height));
            int[] buffer = new int[Math.max(area.getWidth(), 0) * Math.max(area.getHeight(), 0)];
            for (int y = 0; y < area.getHeight(); y++)
            {
                System.arraycopy(frame.pixels, (area.getTop() + y) * frame.width + area.getLeft(), buffer,
                        y * area.getWidth(), area.getWidth());
            }
            consumer.consume(area.copy(), buffer, new IntPoint2(area.getLeft(), area.getTop()),
                    new IntPoint2(area.getRight(), area.getBottom()));
        }

        @Override
        public void writeRect(IntRectangle rect, ProcessingOptions options, PackedWriter writer)
        {
            // Writes go to the frame's scheduleWrite with a copy of the rectangle.
            frame.scheduleWrite(rect.copy(), writer, options);
        }
    }
}
