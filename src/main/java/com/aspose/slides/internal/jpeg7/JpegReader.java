/*
 * Parses a JPEG byte stream marker by marker, collecting metadata (JFIF header, Exif and XMP from
 * APP1, Adobe marker, comment, APP2 segment log) and, at each frame header, building a decoding
 * pipeline stage whose color mode is taken from ColorProfileTables options or inferred from
 * component count and markers. parseStream drives the loop until the start-of-scan marker and
 * records every marker's offset. readImage wraps the parse result in a DecodedFrame and publishes
 * the offset map twice: into a static field under lock, and into a thread-local that load moves
 * onto the instance for getIndexMap.
 */
package com.aspose.slides.internal.jpeg7;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.encoding.MutableBool;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.ByteSlice;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.ByteSources;
import com.aspose.slides.internal.io3.FrameSource;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ColorFormat;
import com.aspose.slides.internal.codec.AdobeMarker;
import com.aspose.slides.internal.codec.BufferedByteReader;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.codec.DecodedFrame;
import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.JfifHeader;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.codec.PipelineStage;
import com.aspose.slides.internal.codec.ProgressState;
import com.aspose.slides.internal.codec.SegmentLog;
import com.aspose.slides.internal.jpeg5.BitDepthScaler;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder2;
import com.aspose.slides.internal.jpeg4.JpegMarker;
import com.aspose.slides.internal.state.BufferGroupState;
import com.aspose.slides.internal.state.ExifData;
import com.aspose.slides.internal.loaders.ImageLoader;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.internal.xmpio.BinaryReader;
import com.aspose.slides.internal.xmpparser.XmpParser;
import com.aspose.slides.internal.tiffio.TiffBigEndianReader;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.profiletables.ColorProfileTables;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.streams.StreamWrapper;
import com.aspose.slides.internal.errors.TiffFormatCause;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.jpegerrors.JpegErrorInfo;
import com.aspose.slides.internal.jpegexceptions.UnsupportedColorTypeException;
import com.aspose.slides.ms.System.EnumBase;
import com.aspose.slides.ms.System.EnumFormatter;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;

/**
 * Nearly all work is static; the only per-instance state is the offset map captured by load, so
 * one instance keeps the map of the last image it loaded.
 */
public class JpegReader implements ImageLoader {
    /**
     * Returns this instance's map once load has run on it; before that it falls back to the shared
     * static map, which holds whatever image any thread parsed last through readImage.
     */
    public final Dictionary<Byte, List<Integer>> getIndexMap() {
        if (loadedIndexMap != null) {
            return loadedIndexMap;
        }

        synchronized(lock) {
            return indexMap;
        }
    }

    /**
     * Set only by load, from the thread-local handoff; stays null until then, which is what makes
     * getIndexMap use the static map.
     */
    private Dictionary<Byte, List<Integer>> loadedIndexMap;

    /**
     * Handoff slot between the static readImage and the instance load on the same thread, so
     * concurrent loads on other threads cannot swap maps between instances.
     */
    private static final ThreadLocal<Dictionary<Byte, List<Integer>>> lastIndexMap = new ThreadLocal<Dictionary<Byte, List<Integer>>>();

    /**
     * Replaced wholesale by every readImage call, so it reflects the most recent parse on any
     * thread; the static block starts it empty rather than null.
     */
    private static Dictionary<Byte, List<Integer>> indexMap;

    static {
        indexMap = new Dictionary<Byte, List<Integer>>();
    }

    /**
     * Guards reads and writes of indexMap only; parsing itself locks on the stream instead.
     */
    private static final Object lock = new Object();

    // Skips to the next 0xFF byte, then past any fill bytes, to the marker code.
    public static byte readMarker(OffsetStream stream) {
        // One-element array used as an out parameter so readByte can return both the byte and a
        // success flag.
        byte[] ref = new byte[]{0};
        int result = !readByte(stream, ref) ? 1 : 0;
        byte token = ref[0];
        if (result != 0) {
            return (byte)-1;
        }

        while ((token & 255) != 255) {
            ref[0] = token;
            result = !readByte(stream, ref) ? 1 : 0;
            token = ref[0];
            if (result != 0) {
                return (byte)-1;
            }
        }

        // Runs at least once to move past the 0xFF just found, then keeps going while bytes are
        // 0xFF, so runs of fill bytes such as FF FF FF D9 yield D9.
        do {
            ref[0] = token;
            result = !readByte(stream, ref) ? 1 : 0;
            token = ref[0];
            if (result != 0) {
                return (byte)-1;
            }
        } while ((token & 255) == 255);

        // End of stream and codes not defined in JpegMarker both come back as -1, so callers
        // cannot tell the two apart.
        if (EnumBase.isDefined(TypeCasts.getTypeInfo(JpegMarker.class), token)) {
            return token;
        } else {
            return (byte)-1;
        }
    }

    /**
     * Copies one APP1 payload into memory and hands it to parseMetadataSegment; exifData and
     * imageDescription are single-slot out parameters that the parser fills or leaves as they
     * were.
     */
    public static void readExifSegment(BufferedByteReader reader, ExifData[] exifData, ImageDescription[] imageDescription) {
        int[] length = new int[1];
        reader.readUnsignedShort(length);
        // The stored length counts its own two bytes, so a value of 16 means 14 payload bytes; a
        // value below 2 is rejected as a malformed segment.
        length[0] -= 2;
        if (length[0] < 0) {
            throw new TiffFormatException2("Cannot parse file.", new TiffFormatCause("Invalid segment length."));
        }

        MemoryStream buffer = new MemoryStream();
        int size = length[0];
        int total = 0;
        int len;
        byte[] chunk = new byte[size];

        // reader.read may return fewer bytes than asked, so the loop keeps reading until the whole
        // payload is buffered, failing as soon as the reader reports no more data.
        for (int remaining = size; remaining > 0; remaining -= len) {
            if (!reader.hasMore()) {
                throw new TiffFormatException2("Cannot parse file.", new TiffFormatCause("Not enough data in stream."));
            }

            len = reader.read(chunk, 0, remaining);
            buffer.write(chunk, 0, len);
            total += len;
        }

        parseMetadataSegment(buffer, exifData, imageDescription);
    }

    /**
     * Consumes the first two bytes and reports whether they are the JPEG start-of-image marker
     * 0xFF 0xD8; callers must position the stream first.
     */
    public static boolean isJpeg(OffsetStream stream) {
        int byte1 = stream.readByte();
        int byte2 = stream.readByte();
        return byte1 == 255 && byte2 == 216;
    }

    /**
     * Parses the stream, then builds the DecodedFrame from the parsed format, size and sink and
     * copies all gathered metadata onto it.
     */
    public static DecodedFrame readImage(OffsetStream stream, DecoderOptions options) {
        ParsedImage parsed = parseStream(stream, options);
        DecodedFrame frame = DecodedFrame.create(parsed.getFormat(), parsed.getHeight(), parsed.getWidth(), parsed.getSink());
        // The adapter lets the sink read pixels and completion state back from the frame it feeds.
        parsed.getSink().addListener(new JpegReader.FrameAdapter(frame));
        // Publishes the marker offsets to the shared static map and to this thread's handoff slot,
        // which load later drains into its instance.
        synchronized(lock) {
            indexMap = parsed.getIndexMap();
        }
        lastIndexMap.set(parsed.getIndexMap());

        frame.setPalette(parsed.getPalette());
        frame.setIccProfile(parsed.getIccProfile());
        frame.setJfif(parsed.getJfif());
        frame.setComment(parsed.getComment());
        frame.setSegments(parsed.getSegments());
        frame.setImageDescription(parsed.getImageDescription());
        // A profile given in the options overrides nothing parsed here; it is only attached when
        // present.
        if (options != null && options.getProfile() != null) {
            frame.setProfile(options.getProfile());
        }

        return frame;
    }

    /**
     * Walks the marker sequence from the start of the stream, recording each marker's offset and
     * dispatching on its code, and stops at the start-of-scan marker; frame-header cases fill
     * result with size, mode and pipeline stage, and metadata is copied onto result after the
     * loop.
     */
    public static ParsedImage parseStream(OffsetStream stream, DecoderOptions options) {
        ParsedImage result = new ParsedImage();
        Dictionary<Byte, List<Integer>> indices = new Dictionary<Byte, List<Integer>>();
        SegmentLog segments = new SegmentLog();
        // Holding the stream's lock keeps other users from moving its position during the whole
        // walk; the seek to 0 makes the SOI check independent of where the caller left it.
        synchronized(stream.getLock()) {
            stream.seek(0L, 0);
            if (!isJpeg(stream)) {
                throw new TiffFormatException2("Cannot parse file.", new TiffFormatCause("Not a jpeg data."));
            } else {
                BufferedByteReader reader = new BufferedByteReader(stream);
                JpegFrame frame = new JpegFrame(reader);
                // The cast yields null unless the options object is a ColorProfileTables; the same
                // cast in the frame builders decides whether the color mode is read from the
                // tables or inferred.
                frame.setTables(TypeCasts.cast(options, ColorProfileTables.class));
                frame.setLog(segments.getEntries());
                ImageDescription imageDescription = null;
                ExifData exif = null;
                JfifHeader jfif = null;
                AdobeMarker adobeMarker = null;

                byte[] comment = null;

                boolean done = false;
                while (!done) {
                    // The offset is taken before readMarker, so it points at the first byte the
                    // marker search consumes, which can precede the marker if fill bytes come
                    // first.
                    int offset = reader.position();
                    byte marker = reader.readMarker();
                    recordIndex(indices, marker, offset);
                    int i;
                    int code;
                    switch(marker) {
                        // Codes are signed bytes: -64 and -63 are 0xC0 and 0xC1, both read as a
                        // 0xC0 header and built as baseline. The builders only see metadata read
                        // so far, so a JFIF, Exif or Adobe segment placed after the frame header
                        // does not influence the color mode.
                        case -64:
                        case -63:
                            frame.setFrameHeader(FrameHeader.read(reader, (byte)-64));
                            addBaselineFrame(result, options, frame, adobeMarker, jfif, exif, imageDescription);
                            break;
                        case -62:
                            frame.setFrameHeader(FrameHeader.read(reader, (byte)-62));
                            addBaselineFrame(result, options, frame, adobeMarker, jfif, exif, imageDescription);
                            break;
                        case -61:
                            frame.setFrameHeader(FrameHeader.read(reader, (byte)-61));
                            addLosslessFrame(result, options, frame, adobeMarker, jfif, exif, imageDescription);
                            break;
                        case -59:
                        case -58:
                        case -57:
                        case -55:
                        case -54:
                        case -53:
                        case -51:
                        case -50:
                        case -49:
                            // The remaining frame-header codes, 0xC5 through 0xCF except the 0xC8,
                            // 0xCC ones, stop parsing with the marker name in the message.
                            throw new TiffFormatException2(StringHelper.format("Format {0} is not supported", EnumFormatter.formatEnum(JpegMarker.class, marker)), new NotSupportedException());
                        // Reaching end-of-image (0xD9) before any scan means no image data; the
                        // error carries the frame's components for diagnostics.
                        case -39:
                            code = 1;
                            JpegErrorInfo dte = new JpegErrorInfo("Not enough data in stream.", code);
                            dte.setComponents(frame.getFrameHeader().getComponents());
                            throw new TiffFormatException2("Cannot parse file.", dte);
                        // Start of scan (0xDA) ends the walk with the reader positioned in the
                        // scan header; only a frame opened with the 0xF7 header reads that header
                        // here and adds it to the frame.
                        case -38:
                            if (frame.getFrameHeader().getMarker() == -9) {
                                frame.addScan(ScanHeader.read(reader, frame.getFrameHeader()));
                            }

                            done = true;
                            break;
                        // Only the first APP0 (0xE0) is parsed as JFIF; later ones are skipped by
                        // their length.
                        case -32:
                            if (jfif == null) {
                                jfif = JfifHeader.read(reader);
                            } else {
                                skipSegment(reader);
                            }
                            break;
                        // APP1 (0xE1) is read while either Exif or XMP is still missing; any
                        // runtime failure while reading it is swallowed so bad metadata never
                        // stops decoding. The break inside leaves only the switch.
                        case -31:
                            try {
                                if (exif == null || imageDescription == null) {
                                    ExifData[] ref = new ExifData[]{exif};
                                    ImageDescription[] refid = new ImageDescription[]{imageDescription};
                                    readExifSegment(reader, ref, refid);
                                    exif = ref[0];
                                    imageDescription = refid[0];
                                    break;
                                }

                                skipSegment(reader);
                            } catch (RuntimeException ignored) {
                            }
                            break;
                        // APP2 (0xE2) segments are appended to the segment log that the frame was
                        // given before the loop.
                        case -30:
                            segments.readFrom(reader);
                            break;
                        // An APP14 (0xEE) Adobe marker replaces any earlier one; the last one
                        // before the frame header is what color inference sees.
                        case -18:
                            adobeMarker = AdobeMarker.read(reader);
                            break;
                        case -17:
                            skipSegment(reader);
                            break;
                        // Frame header 0xF7 is built with the bit-depth scaler stage.
                        case -9:
                            frame.setFrameHeader(FrameHeader.read(reader, (byte)-9));
                            addDifferentialLosslessFrame(result, options, frame, adobeMarker, jfif, exif, imageDescription);
                            break;
                        // For 0xF8 the two length bytes are skipped unread; only parameter type 1
                        // is accepted, and its five values become the frame's progress state.
                        case -8:
                            reader.skip(2);

                            int[] lseType = new int[]{0};
                            reader.readUnsignedByte(lseType);
                            if (lseType[0] != 1) {
                                throw new TiffFormatException2(StringHelper.concat("Unknown/unsupported LSE type ", Int32Helper.toString(lseType[0]), " encountered. Only X'01' is supported."));
                            }

                            frame.setProgressState(readPresetParameters(reader));
                            break;
                        // A comment (0xFE) is copied byte by byte; each later comment replaces the
                        // earlier one, so only the last survives, and it is turned into a string
                        // after the loop.
                        case -2:
                            int[] already_length = new int[1];
                            reader.readUnsignedShort(already_length);

                            int length2 = already_length[0];
                            length2 -= 2;
                            if (length2 < 0) {
                                throw new TiffFormatException2("Cannot parse file.", new TiffFormatCause("Invalid segment length."));
                            }
                            comment = new byte[length2];

                            for(i = 0; i < length2; ++i) {
                                int[] value = new int[] { 0 };

                                reader.readUnsignedByte(value);
                                comment[i] = (byte)value[0];
                            }
                            break;
                        // 0xFF and every unlisted code, including the -1 that readMarker returns
                        // for unknown codes, are skipped using their length field.
                        case -1:
                            skipSegment(reader);
                            break;
                        default:
                            skipSegment(reader);
                    }
                }

                // The offset map is stored even if no frame header was seen.
                result.setIndexMap(indices);
                result.setJfif(jfif);
                result.setExif(exif);
                result.setImageDescription(imageDescription);
                if (comment != null) {
                    result.setComment(MutableBool.getDefault().getString(comment, 0, comment.length));
                }

                return result;
            }
        }
    }

    /**
     * Sets size and color mode for a 0xC0/0xC1/0xC2 frame and attaches a JpegScanDecoder stage;
     * the masks read header fields as unsigned 16-bit values so sizes above 32767 stay positive.
     */
    private static void addBaselineFrame(ParsedImage result, DecoderOptions options, JpegFrame frame, AdobeMarker adobeMarker, JfifHeader jfif, BufferGroupState exif, ImageDescription imageDescription) {
        result.setHeight(frame.getFrameHeader().getLines() & '\uffff');
        result.setWidth(frame.getFrameHeader().getSamplesPerLine() & '\uffff');
        ColorProfileTables tables = TypeCasts.cast(options, ColorProfileTables.class);
        int mode = 0;
        // Options that are ColorProfileTables choose the mode through their count, skipping all
        // marker-based inference and its exceptions.
        if (tables != null) {
            mode = mapColorSpace(tables.getCount());
        } else {
            mode = resolveColorType(frame.getFrameHeader(), adobeMarker, jfif, frame.getStream(), exif, imageDescription);
        }

        PixelFormat format = null;
        final byte precision = frame.getFrameHeader().getPrecision();

        switch(mode) {
            case 0:
                format = PixelFormat.gray(precision & 255);
                break;
            case 1:
            case 2:
                // Modes 1 and 2 both become 1 with an RGB format, so result never reports mode 2.
                mode = 1;
                format = PixelFormat.rgb(precision & 255);
                break;
            case 3:
                format = PixelFormat.ycbcr(precision & 255);
                break;
            case 4:
                format = PixelFormat.cmyk(precision & 255);
                break;
            case 5:
                format = PixelFormat.ycck(precision & 255);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        JpegScanDecoder top = new JpegScanDecoder();
        top.setFrame(frame);
        top.setComponentIndex(mode);
        top.setOptions(new ProcessingOptions());
        top.getOptions().setColorSource(null);
        top.getOptions().setBitsPerSample(0);
        top.getOptions().setFillValue(null);
        // Bits are rounded up to whole bytes: precision 8, 3 components and 100 lines give (2400 +
        // 7) / 8 = 300.
        top.getOptions().setWidth(((precision & 255) * frame.getFrameHeader().getComponents().length * (frame.getFrameHeader().getLines() & '\uffff') + 7) / 8);
        top.getOptions().setByteSource(format);
        result.setStage(new PipelineStage(top, tables));
        result.setMode(mode);
        // The frame's stream is rewound and exposed only when it holds data; otherwise input
        // stream and padding stay unset on result.
        if (frame.getStream().getLength() > 0L) {
            frame.getStream().seek(0L, 0);
            result.setInputStream(new StreamWrapper(frame.getStream()));
            result.setPadding(ByteSources.getEmpty());
        }

    }

    /**
     * Same steps as the baseline builder for a 0xC3 frame, but with JpegScanDecoder2 and an error
     * message naming the unsupported color format.
     */
    private static void addLosslessFrame(ParsedImage result, DecoderOptions options, JpegFrame frame, AdobeMarker adobeMarker, JfifHeader jfif, BufferGroupState exif, ImageDescription imageDescription) {
        result.setHeight(frame.getFrameHeader().getLines() & '\uffff');
        result.setWidth(frame.getFrameHeader().getSamplesPerLine() & '\uffff');
        ColorProfileTables tables = TypeCasts.cast(options, ColorProfileTables.class);
        int mode;
        if (tables != null) {
            mode = mapColorSpace(tables.getCount());
        } else {
            mode = resolveColorType(frame.getFrameHeader(), adobeMarker, jfif, frame.getStream(), exif, imageDescription);
        }

        PixelFormat format = null;
        final byte precision = frame.getFrameHeader().getPrecision();

        switch(mode) {
            case 0:
                format = PixelFormat.gray(precision & 255);
                break;
            case 1:
            case 2:
                mode = 1;
                format = PixelFormat.rgb(precision & 255);
                break;
            case 3:
                format = PixelFormat.ycbcr(precision & 255);
                break;
            case 4:
                format = PixelFormat.cmyk(precision & 255);
                break;
            case 5:
                format = PixelFormat.ycck(precision & 255);
                break;
            default:
                throw new ArgumentOutOfRangeException(StringHelper.concat(EnumFormatter.formatEnum(ColorFormat.class, mode), " color format is not supported yet."));
        }

        JpegScanDecoder2 top = new JpegScanDecoder2();
        top.setFrame(frame);
        top.setComponentIndex(mode);
        top.setOptions(new ProcessingOptions());
        top.getOptions().setColorSource(null);
        top.getOptions().setBitsPerSample(0);
        top.getOptions().setFillValue(null);
        // Unlike the baseline builder this width stays in bits, with no rounding: precision 8, 3
        // components and 100 lines give 2400.
        int width = (precision & 255) * frame.getFrameHeader().getComponents().length * (frame.getFrameHeader().getLines() & '\uffff');
        top.getOptions().setWidth(width);
        top.getOptions().setByteSource(format);
        result.setStage(new PipelineStage(top, tables));
        result.setMode(mode);
        if (frame.getStream().getLength() > 0L) {
            frame.getStream().seek(0L, 0);
            result.setInputStream(new StreamWrapper(frame.getStream()));
            result.setPadding(ByteSources.getEmpty());
        }

    }

    /**
     * Same steps as the other builders for a 0xF7 frame, with a BitDepthScaler as the stage and
     * the width again left in bits.
     */
    private static void addDifferentialLosslessFrame(ParsedImage result, DecoderOptions options, JpegFrame frame, AdobeMarker adobeMarker, JfifHeader jfif, BufferGroupState exif, ImageDescription imageDescription) {
        result.setHeight(frame.getFrameHeader().getLines() & '\uffff');
        result.setWidth(frame.getFrameHeader().getSamplesPerLine() & '\uffff');
        ColorProfileTables tables = TypeCasts.cast(options, ColorProfileTables.class);
        int mode;
        if (tables != null) {
            mode = mapColorSpace(tables.getCount());
        } else {
            mode = resolveColorType(frame.getFrameHeader(), adobeMarker, jfif, frame.getStream(), exif, imageDescription);
        }

        PixelFormat format = null;
        final byte precision = frame.getFrameHeader().getPrecision();

        switch(mode) {
            case 0:
                format = PixelFormat.gray(precision & 255);
                break;
            case 1:
            case 2:
                mode = 1;
                format = PixelFormat.rgb(precision & 255);
                break;
            case 3:
                format = PixelFormat.ycbcr(precision & 255);
                break;
            case 4:
                format = PixelFormat.cmyk(precision & 255);
                break;
            case 5:
                format = PixelFormat.ycck(precision & 255);
                break;
            default:
                throw new ArgumentOutOfRangeException();
        }

        BitDepthScaler top = new BitDepthScaler();
        top.setFrame(frame);
        top.setComponentIndex(mode);
        top.setOptions(new ProcessingOptions());
        top.getOptions().setColorSource(null);
        top.getOptions().setBitsPerSample(0);
        top.getOptions().setFillValue(null);
        top.getOptions().setWidth((precision & 255) * frame.getFrameHeader().getComponents().length * (frame.getFrameHeader().getLines() & '\uffff'));
        top.getOptions().setByteSource(format);
        result.setStage(new PipelineStage(top, tables));
        result.setMode(mode);
        if (frame.getStream().getLength() > 0L) {
            frame.getStream().seek(0L, 0);
            result.setInputStream(new StreamWrapper(frame.getStream()));
            result.setPadding(ByteSources.getEmpty());
        }

    }

    /**
     * Reads five big-endian unsigned 16-bit values in fixed order: x offset, y offset, x step, y
     * step, count; the reuse of one slot is safe because each value is stored before the next
     * read.
     */
    private static ProgressState readPresetParameters(BufferedByteReader reader) {
        ProgressState state = new ProgressState();
        int[] value = new int[]{0};
        reader.readUnsignedShort(value);
        state.setXOffset(value[0]);
        reader.readUnsignedShort(value);
        state.setYOffset(value[0]);
        reader.readUnsignedShort(value);
        state.setXStep(value[0]);
        reader.readUnsignedShort(value);
        state.setYStep(value[0]);
        reader.readUnsignedShort(value);
        state.setCount(value[0]);
        return state;
    }

    /**
     * Maps a table count to the mode codes the builders switch on: 0 gray, 1 YCbCr, 2 CMYK, 3
     * YCCK, 4 the value 2 (RGB), and any other count, including negatives, mode 1 (RGB).
     */
    private static int mapColorSpace(int n) {
        switch(n) {
            case 0:
                return 0;
            case 1:
                return 3;
            case 2:
                return 4;
            case 3:
                return 5;
            case 4:
                return 2;
            default:
                return 1;
        }
    }

    /**
     * Decides by the payload's leading bytes whether it is Exif or XMP and parses it into the
     * matching out slot; Exif failures are logged and leave ref unchanged, while XMP failures
     * propagate to the caller.
     */
    private static void parseMetadataSegment(MemoryStream stream, ExifData[] ref, ImageDescription[] ref2) {
        stream.seek(0L, 0);
        int bytesCount = 0;
        String magicWord = "Exif";
        String xmlMagicWord = "http://ns.adobe.com/xap/1.0/";
        byte[] bytes;
        String prefix;
        int prefixLength;
        // The XMP namespace string is 28 characters, so payloads longer than 29 bytes have a
        // 29-byte prefix read and compared against both magic words; shorter payloads take the
        // six-byte branch below.
        if ((int) stream.getLength() > xmlMagicWord.length() + 1) {
            prefixLength = xmlMagicWord.length() + 1;
            bytes = new byte[prefixLength];
            stream.read(bytes, 0, bytes.length);
            prefix = Encoding2.getUtf8().getString(bytes, 0, bytes.length);
            if (StringHelper.equalsCurrent(prefix, magicWord)) {
                // The TIFF structure is read from offset 6, the four magic characters plus two
                // bytes; the flag records whether the reader turned out to be big-endian.
                try {
                    bytesCount = magicWord.length() + 2;
                    TiffDataReader tiffReader = ExifReader.readExif(stream.toArray(), bytesCount);
                    ref[0] = ExifReader.readExifData(tiffReader);
                    if (ref[0] != null) {
                        ref[0].setFlag(TypeCasts.isInstance2(tiffReader, TiffBigEndianReader.class));
                    }
                } catch (RuntimeException e) {
                    Debug.writeError(StringHelper.concat("Exception on JpegLoader.GetMetadata: ", e.toString()));
                }
            } else if (StringHelper.equalsCurrent(prefix, xmlMagicWord)) {
                // Skips the 29-byte prefix and decodes every remaining byte as UTF-8 XMP text
                // before parsing it into an image description.
                BinaryReader xmpReader = new BinaryReader(Encoding2.getUtf8());
                stream.seek((long)(xmlMagicWord.length() + 1), 0);
                String xmp = xmpReader.readString(stream, (int)stream.getLength() - (xmlMagicWord.length() + 1));
                XmpParser xmpParser = new XmpParser(xmp);
                ref2[0] = xmpParser.parse();
            }
        } else {
            // Short payloads can only be tested for the Exif prefix, using exactly the six bytes
            // that precede the TIFF data.
            prefixLength = magicWord.length() + 2;
            bytes = new byte[prefixLength];
            stream.read(bytes, 0, bytes.length);
            prefix = Encoding2.getUtf8().getString(bytes, 0, bytes.length);
            if (StringHelper.equalsCurrent(prefix, magicWord)) {
                try {
                    TiffDataReader tiffReader = ExifReader.readExif(stream.toArray(), prefixLength);
                    ref[0] = ExifReader.readExifData(tiffReader);
                    if (ref[0] != null) {
                        ref[0].setFlag(TypeCasts.isInstance2(tiffReader, TiffBigEndianReader.class));
                    }
                } catch (RuntimeException e) {
                    Debug.writeError(StringHelper.concat("Exception on JpegLoader.GetMetadata: ", e.toString()));
                }
            }
        }

    }

    /**
     * Skips a segment's body; the length field counts its own two bytes, so a length of 2 skips
     * nothing.
     */
    private static void skipSegment(BufferedByteReader reader) {
        int[] length = new int[]{0};
        reader.readUnsignedShort(length);
        reader.skip(length[0] - 2);
    }

    /**
     * Scans from the current position, hopping segment to segment by their length fields, and
     * returns true with the stream just past the start-of-scan marker; false means the stream
     * ended exactly after a segment.
     */
    public static boolean findStartOfScan(OffsetStream stream) {
        boolean fl = false;

        while(stream.getPosition() < stream.getLength()) {
            byte marker = readMarker(stream);
            // Any other code, including -1 from an unknown marker, is treated as having a length
            // field to skip.
            if (marker == -38) {
                fl = true;
                break;
            }

            if (stream.getPosition() >= stream.getLength()) {
                throw new com.aspose.slides.exceptions.Exception("Incorrect file format");
            }

            // Big-endian length: bytes 0x00 and 0x10 give 16, so the stream moves 14 bytes past
            // the length field.
            int lh = stream.readByte();
            int ll = stream.readByte();
            int len = lh << 8 | ll;
            stream.seek((long)(len - 2), 1);
        }

        return fl;
    }

    /**
     * Runs readImage, then moves the offset map it left in this thread's slot onto the instance
     * and clears the slot so a later call on the same thread starts empty.
     */
    @Override
    public final ByteSlice load(OffsetStream stream, DecoderOptions options) {
        ByteSlice image = readImage(stream, options);
        loadedIndexMap = lastIndexMap.get();
        lastIndexMap.remove();
        return image;
    }

    /**
     * Returns the offsets recorded for one marker, in stream order; the slot stays null when
     * tryGetValue finds nothing.
     */
    public static List<Integer> lookupIndices(byte marker, Dictionary<Byte, List<Integer>> indexMap) {
        List[] ref = new List[]{null};
        indexMap.tryGetValue(marker, ref);
        return ref[0];
    }

    /**
     * Converts the stream's -1 end signal into a false return with the out byte set to 0, so
     * callers test the flag rather than the value.
     */
    private static boolean readByte(OffsetStream stream, byte[] ref) {
        int r = stream.readByte();
        if (r == -1) {
            ref[0] = 0;
            return false;
        } else {
            ref[0] = (byte)r;
            return true;
        }
    }

    /**
     * Infers the color mode from the frame's components and the JFIF and Adobe markers, checked in
     * that order: JFIF decides only for 1 or 3 components, then an Adobe marker decides by its
     * transform or throws, and with no Adobe marker the components' own fields decide.
     */
    private static int resolveColorType(FrameHeader frameHeader, AdobeMarker adobeMarker, JfifHeader jfifMarker, ByteStream stream, BufferGroupState exif, ImageDescription imageDescription) {
        JpegComponent[] components = frameHeader.getComponents();
        int length = frameHeader.getComponents().length;
        // With JFIF and 4 components neither test matches, so the Adobe or component checks below
        // still decide.
        if (jfifMarker != null) {
            if (length == 1) {
                return 0;
            }

            if (length == 3) {
                return 3;
            }
        }

        // Once an Adobe marker is present it is final: transform 2 with 4 components gives YCCK, 1
        // with 3 gives YCbCr, 0 gives gray, RGB or CMYK by count, and any other pairing throws.
        if (adobeMarker != null) {
            if ((adobeMarker.getTransform() & 255) == 2 && length == 4) {
                return 5;
            }

            if ((adobeMarker.getTransform() & 255) == 1 && length == 3) {
                return 3;
            }

            if ((adobeMarker.getTransform() & 255) == 0) {
                if (length == 1) {
                    return 0;
                }

                if (length == 3) {
                    return 2;
                }

                if (length == 4) {
                    return 4;
                }
            }

            throw new UnsupportedColorTypeException(frameHeader, stream, adobeMarker, jfifMarker, exif, imageDescription);
        } else {
            int wide;
            if (length == 1) {
                return 0;
            }

            if (length == 3) {
                // Quantization table ids 1, 2, 3 mark YCbCr and ids 82, 71, 66 mark RGB; any other
                // id set falls through to the factor test.
                if ((components[0].getQuantTableId() & 255) == 1 && (components[1].getQuantTableId() & 255) == 2 && (components[2].getQuantTableId() & 255) == 3) {
                    return 3;
                }

                if ((components[0].getQuantTableId() & 255) == 82 && (components[1].getQuantTableId() & 255) == 71 && (components[2].getQuantTableId() & 255) == 66) {
                    return 2;
                }
            }

            // Set when any component has a vertical factor or pixel bits field above 1; then 3
            // components mean YCbCr and 4 YCCK, otherwise RGB and CMYK. With 2 or 5 components
            // every path reaches the throw.
            wide = 0;

            for(int i = 0; i < length; ++i) {
                if ((components[i].getVerticalFactorHigh() & 255) > 1 || (components[i].getPixelXBits() & 255) > 1) {
                    wide = 1;
                    break;
                }
            }

            if (wide != 0) {
                if (length == 3) {
                    return 3;
                }

                if (length == 4) {
                    return 5;
                }
            } else {
                if (length == 3) {
                    return 2;
                }

                if (length == 4) {
                    return 4;
                }
            }

            throw new UnsupportedColorTypeException(frameHeader, stream, adobeMarker, jfifMarker, exif, imageDescription);
        }
    }

    // Records the stream offset at which each marker occurs.
    private static void recordIndex(Dictionary<Byte, List<Integer>> indexMap, byte marker, int offset) {
        List[] ref = new List[]{null};
        // Repeated markers append to the same list, so a marker seen twice keeps both offsets in
        // the order they were read.
        int r = !indexMap.tryGetValue(marker, ref) ? 1 : 0;
        List list = ref[0];
        if (r != 0) {
            list = new List<>();
            indexMap.addItem(marker, list);
        }

        list.addItem(offset);
    }

    /**
     * Exposes a DecodedFrame through the FrameSource interface by forwarding its pixel streams and
     * completion flag unchanged.
     */
    private static class FrameAdapter implements FrameSource {
        private DecodedFrame frame;

        public FrameAdapter(DecodedFrame frame) {
            this.frame = frame;
        }

        @Override
        public final StreamWrapper getPixels() {
            return this.frame.getPixels();
        }

        @Override
        public final boolean isComplete() {
            return this.frame.isComplete();
        }

        @Override
        public final StreamWrapper getAlphaPixels() {
            return this.frame.getAlphaPixels();
        }
    }
}
