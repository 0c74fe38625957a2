/*
 * Reads a JPEG's marker segments and builds a JpegImage whose pixel decoding is left to a
 * configured scan decoder. loadImage calls parseJpeg, which locks the stream, checks the SOI
 * bytes, then loops over markers until SOS, recording each marker's position and collecting JFIF,
 * Exif/XMP, APP2, Adobe and comment data. An SOF marker sends control to decodeBaseline,
 * decodeLossless or decodeJpegLs, which fix the pixel format from the option tables or from
 * detectColorType. The marker map of the most recent load is kept in static state behind syncLock
 * for hasMarker, and ImageDataSource links the decoding stage back to the created image.
 */
package com.aspose.slides.internal.jpeg10;

import com.aspose.slides.Collections.Generic.Dictionary;
import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.encoding.MutableBool;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io3.ColorFormat;
import com.aspose.slides.internal.io3.ProcessingOptions;
import com.aspose.slides.internal.io3.ProcessingState;
import com.aspose.slides.internal.datasources.SeekableSource;
import com.aspose.slides.internal.storage.DataSource;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.StreamFactory;
import com.aspose.slides.internal.io3.PixelFormat;
import com.aspose.slides.internal.io3.ByteSlice;
import com.aspose.slides.internal.io3.DecoderOptions;
import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.errors.FormatDetailException;
import com.aspose.slides.internal.codec.AdobeMarker;
import com.aspose.slides.internal.codec.SegmentLog;
import com.aspose.slides.internal.codec.ScanHeader;
import com.aspose.slides.internal.codec.JfifHeader;
import com.aspose.slides.internal.codec.FrameHeader;
import com.aspose.slides.internal.codec.JpegFrame;
import com.aspose.slides.internal.codec.JpegImage;
import com.aspose.slides.internal.codec.ProgressState;
import com.aspose.slides.internal.codec.JpegComponent;
import com.aspose.slides.internal.codec.BufferedByteReader;
import com.aspose.slides.internal.jpeg4.JpegMarker;
import com.aspose.slides.internal.jpeg5.BitDepthScaler;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder2;
import com.aspose.slides.internal.jpeg5.JpegScanDecoder;
import com.aspose.slides.internal.loaders.ImageLoader;
import com.aspose.slides.internal.codec.PipelineStage;
import com.aspose.slides.internal.xmpmodel.ImageDescription;
import com.aspose.slides.internal.state.ExifData;
import com.aspose.slides.internal.streams.StreamWrapper;
import com.aspose.slides.internal.jpeg7.ExifReader;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.internal.tiffio.TiffBigEndianReader;
import com.aspose.slides.internal.xmpio.BinaryReader;
import com.aspose.slides.internal.xmpparser.XmpParser;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.profiletables.ColorProfileTables;
import com.aspose.slides.internal.jpegerrors.JpegErrorInfo;
import com.aspose.slides.internal.jpegexceptions.UnsupportedColorTypeException;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.EnumFormatter;

/**
 * Scans marker segments from SOI up to the first SOS, collecting JFIF, Exif, XMP, APP2 profile and
 * Adobe data. The SOF marker type chooses which decoder is set up. The scan data itself is not
 * decoded here; the returned image data holds the configured decoder.
 */
public class JpegLoader implements ImageLoader {
    /**
     * Shared by all loads. loadImage replaces the whole map under syncLock, so hasMarker reflects
     * only the most recent load that finished parsing.
     */
    private static Dictionary<Byte, List<Integer>> markerOffsets = new Dictionary<Byte, List<Integer>>();

    private static final Object syncLock = new Object();

    /**
     * Whether the marker code was seen by the load that last assigned the shared marker map.
     */
    public static boolean hasMarker(byte marker) {
        synchronized (syncLock) {
            return markerOffsets.containsKey(marker);
        }
    }

    /**
     * Reads one APP1 segment into memory and passes it to readMetadata. The one-element arrays act
     * as in/out parameters: callers pass their current Exif and XMP values, and readMetadata may
     * replace either one.
     */
    public static void readApp1Segment(BufferedByteReader reader, ExifData[] exif, ImageDescription[] xmp) {
        int bytesRead = 0;

        int[] len = new int[1];
        reader.readUnsignedShort(len);
        int length = len[0];

        // The stored length counts its own two bytes. A stored length of 10 leaves 8 payload
        // bytes; a stored length below 2 gives an empty buffer, skips the loop and hands
        // readMetadata an empty stream.
        length -= 2;
        MemoryStream stream = new MemoryStream();
        int totalRead = 0;

        byte[] bytes = new byte[Math.max(length, 0)];

        // A single read may return fewer bytes than requested, so the loop keeps reading until the
        // whole payload is copied into the stream, and fails if the reader runs out first.
        for (int numBytesToRead = length; numBytesToRead > 0; numBytesToRead -= bytesRead) {
            if (!reader.hasMore()) {
                FormatDetailException detail = new FormatDetailException("Not enough data in stream.");
                throw new TiffFormatException2("Cannot parse file.", detail);
            }

            bytesRead = reader.read(bytes, 0, numBytesToRead);
            stream.write(bytes, 0, bytesRead);
            totalRead += bytesRead;
        }

        readMetadata(stream, exif, xmp);
    }

    public static boolean isJpeg(OffsetStream stream) {
        // Consumes two bytes. parseJpeg depends on this, because its marker loop starts right
        // after SOI.
        int code0 = stream.readByte();
        int code1 = stream.readByte();
        // A JPEG stream starts with the SOI marker FF D8
        return (code0 == 0xFF) && (code1 == 0xD8);
    }

    public static JpegImage loadImage(OffsetStream stream, DecoderOptions options) {
        JpegData data = parseJpeg(stream, options);
        synchronized (syncLock) {
            markerOffsets = data.getMarkerOffsets();
        }

        // Creates the image from the parsed size, colour type and decoding stage. The stage then
        // gets an ImageDataSource that points back to this image, so decoding can read the image's
        // profile streams and interlace flag.
        JpegImage image = JpegImage.create(data.getWidth(), data.getHeight(), data.getColorType(), data.getImageData());

        data.getImageData().setPending(new ImageDataSource(image));

        image.setProfileStream(data.getProfileStream());
        image.setProfileData(data.getProfileData());
        image.setXmpMetadata(data.getXmpMetadata());
        image.setFrameHeader(data.getFrameHeader());
        image.setExifMetadata(data.getExifMetadata());
        image.setUserComment(data.getUserComment());

        // A profile given in the options replaces any profile the image would otherwise use.
        if (options != null && options.getProfile() != null) {
            image.setProfile(options.getProfile());
        }

        return image;
    }

    /**
     * Parses every segment up to the first SOS and returns the collected data. Scan data itself is
     * not read here. The whole parse holds the stream's shared lock, and the stream is first
     * rewound to offset 0, so the result does not depend on where earlier users of the stream left
     * its position.
     */
    public static JpegData parseJpeg(OffsetStream stream, DecoderOptions options) {
        JpegData result = new JpegData();
        Dictionary<Byte, List<Integer>> markers = new Dictionary<Byte, List<Integer>>();
        SegmentLog profiles = new SegmentLog();

        synchronized (stream.getSharedLock()) {
            stream.seek(0L, 0);
            if (!isJpeg(stream)) {
                FormatDetailException detail = new FormatDetailException("Not a jpeg data.");
                throw new TiffFormatException2("Cannot parse file.", detail);
            }

            BufferedByteReader reader = new BufferedByteReader(stream);
            JpegFrame frame = new JpegFrame(reader);
            // Option tables, when given, are attached to the frame. The decode methods also check
            // for them and, when present, use their count in place of colour detection.
            frame.setTables(TypeCasts.<ColorProfileTables>cast(options, ColorProfileTables.class));
            frame.setLog(profiles.getEntries());

            ImageDescription xmp = null;
            ExifData exif = null;
            JfifHeader jfif = null;
            AdobeMarker adobeMarker = null;

            boolean eoi = false;
            byte[] userComment = null;

            while (!eoi) {
                // The position is taken before the marker is read, so each recorded offset points
                // at the marker itself.
                int position = reader.position();
                byte code = reader.readMarker();

                recordMarker(markers, code, position);

                // Marker codes are signed bytes: 0xC0 (192) becomes 192 - 256 = -64, and 0xF7
                // becomes -9. A second SOF marker replaces the frame header and calls the decode
                // setup again, overwriting the earlier result fields.
                switch (code) {
                    // SOF0, SOF1
                    case -64:
                    case -63:
                        frame.setFrameHeader(FrameHeader.read(reader, (byte) -64));
                        decodeBaseline(result, options, frame, adobeMarker, jfif, exif, xmp);
                        break;

                    // SOF2
                    case -62:
                        frame.setFrameHeader(FrameHeader.read(reader, (byte) -62));
                        decodeBaseline(result, options, frame, adobeMarker, jfif, exif, xmp);
                        break;

                    // SOF3
                    case -61:
                        frame.setFrameHeader(FrameHeader.read(reader, (byte) -61));
                        decodeLossless(result, options, frame, adobeMarker, jfif, exif, xmp);
                        break;

                    // SOF5-SOF7, SOF9-SOF11, SOF13-SOF15
                    case -59:
                    case -58:
                    case -57:
                    case -55:
                    case -54:
                    case -53:
                    case -51:
                    case -50:
                    case -49:
                        throw new TiffFormatException2(StringHelper.format("Format {0} is not supported", EnumFormatter.formatEnum(JpegMarker.class, code)), new NotSupportedException());

                    // EOI before any scan
                    case -39: {
                        JpegErrorInfo errorDetail = new JpegErrorInfo("Not enough data in stream.", 1);
                        errorDetail.setComponents(frame.getFrameHeader().getComponents());
                        throw new TiffFormatException2("Cannot parse file.", errorDetail);
                    }

                    // SOS
                    case -38:
                        // Only a JPEG-LS frame (marker -9) reads its scan header here. For the
                        // other frame types nothing more is read, and either way the loop ends at
                        // this first SOS.
                        if (frame.getFrameHeader().getMarker() == -9) {
                            frame.addScan(ScanHeader.read(reader, frame.getFrameHeader()));
                        }
                        eoi = true;
                        break;

                    // APP0
                    case -32:
                        // Only the first APP0 segment is parsed; any later ones are skipped by
                        // their length.
                        if (jfif == null) {
                            jfif = JfifHeader.read(reader);
                        } else {
                            skipSegment(reader);
                        }

                        break;

                    // APP1
                    case -31:
                        try {
                            // Once both Exif and XMP are known, further APP1 segments are skipped.
                            // Until then, a later Exif segment replaces the earlier Exif result.
                            if (exif != null && xmp != null) {
                                skipSegment(reader);
                            } else {
                                ExifData[] exifData = new ExifData[1];
                                exifData[0] = exif;

                                ImageDescription[] xmpData = new ImageDescription[1];
                                xmpData[0] = xmp;

                                readApp1Segment(reader, exifData, xmpData);

                                // These values are copied back only after readApp1Segment returns,
                                // so a segment that throws leaves exif and xmp as they were before
                                // it.
                                exif = exifData[0];
                                xmp = xmpData[0];
                            }
                        } catch (RuntimeException ignored) {
                            // Unreadable metadata segments are skipped
                        }

                        break;

                    // APP2
                    case -30:
                        profiles.readFrom(reader);
                        break;

                    // APP14
                    case -18:
                        adobeMarker = AdobeMarker.read(reader);
                        break;

                    // APP15
                    case -17:
                        skipSegment(reader);
                        break;

                    // SOF55 (JPEG-LS)
                    case -9:
                        frame.setFrameHeader(FrameHeader.read(reader, (byte) -9));
                        decodeJpegLs(result, options, frame, adobeMarker, jfif, exif, xmp);
                        break;

                    // LSE
                    case -8: {
                        // Skips the two-byte segment length, then reads the one-byte LSE type that
                        // follows it.
                        reader.skip(2);

                        int[] type = new int[1];
                        reader.readUnsignedByte(type);
                        int lseType = type[0];

                        if (lseType != 1) {
                            String message = StringHelper.concat("Unknown/unsupported LSE type ",
                                    Int32Helper.toString(lseType),
                                    " encountered. Only X'01' is supported.");

                            throw new TiffFormatException2(message);
                        }
                        // Type 1 is followed by five unsigned 16-bit values, read by
                        // readFrameHeader into the frame's progress state.
                        frame.setProgressState(readFrameHeader(reader));
                        break;
                    }

                    // COM
                    case -2: {
                        int[] lengthValue = new int[1];
                        reader.readUnsignedShort(lengthValue);
                        int length = lengthValue[0];

                        length -= 2;
                        // A stored length of 2 gives an empty comment. A stored length of 0 or 1
                        // is rejected here rather than creating a negative-size array.
                        if (length < 0) {
                            FormatDetailException detail = new FormatDetailException("Invalid segment length.");
                            throw new TiffFormatException2("Cannot parse file.", detail);
                        }
                        userComment = new byte[length];

                        for (int i = 0; i < length; i++) {
                            int[] v = new int[1];
                            reader.readUnsignedByte(v);
                            userComment[i] = (byte) v[0];
                        }

                        break;
                    }

                    case -1:
                        skipSegment(reader);
                        break;

                    default:
                        skipSegment(reader);
                        break;
                }
            }

            result.setMarkerOffsets(markers);
            result.setFrameHeader(jfif);
            result.setExifMetadata(exif);
            result.setXmpMetadata(xmp);

            if (userComment != null) {
                // The comment bytes are turned into text with MutableBool's encoding only after
                // the loop, so the last COM segment is the one that is kept.
                result.setUserComment(MutableBool.getEncoding().decode(userComment, 0, userComment.length));
            }
        }

        return result;
    }

    /**
     * Sets up a JpegScanDecoder for SOF0, SOF1 and SOF2 frames. The width field takes the frame's
     * lines value and the height field the samples-per-line value, both masked to 0..65535.
     */
    private static void decodeBaseline(JpegData data, DecoderOptions options, JpegFrame frame,
                                       AdobeMarker adobeMarker, JfifHeader jfif, ExifData exif, ImageDescription xmp) {
        data.setWidth(frame.getFrameHeader().getLines() & 0xFFFF);
        data.setHeight(frame.getFrameHeader().getSamplesPerLine() & 0xFFFF);

        int colorTypeIndex;
        ColorProfileTables tables = TypeCasts.<ColorProfileTables>cast(options, ColorProfileTables.class);

        // When the options cast to ColorProfileTables yields tables, their count chooses the
        // colour type through toColorType and detection is not run.
        if (tables != null) {
            colorTypeIndex = toColorType(tables.getCount());
        } else {
            colorTypeIndex = detectColorType(frame.getFrameHeader(), adobeMarker, jfif, frame.getStream(), exif, xmp);
        }
        byte precision = frame.getFrameHeader().getPrecision();

        PixelFormat byteSource;
        switch (colorTypeIndex) {
            case 0: {
                byteSource = PixelFormat.gray(precision & 0xFF);
                break;
            }
            case 1:
            case 2: {
                // Indexes 1 and 2 both decode as RGB, and the stored index is normalised to 1.
                colorTypeIndex = 1;
                byteSource = PixelFormat.rgb(precision & 0xFF);
                break;
            }
            case 3: {
                byteSource = PixelFormat.ycbcr(precision & 0xFF);
                break;
            }
            case 4: {
                byteSource = PixelFormat.cmyk(precision & 0xFF);
                break;
            }
            case 5: {
                byteSource = PixelFormat.ycck(precision & 0xFF);
                break;
            }
            default:
                throw new ArgumentOutOfRangeException();
        }

        JpegScanDecoder decoder = new JpegScanDecoder();
        decoder.setFrame(frame);
        decoder.setComponentIndex(colorTypeIndex);
        decoder.setOptions(new ProcessingOptions());
        decoder.getOptions().setColorSource(null);
        decoder.getOptions().setBitsPerSample(0);
        decoder.getOptions().setFillValue(null);
        // Row size in bytes, rounded up: precision 8, 3 components and a lines value of 100 give
        // (8*3*100 + 7) / 8 = 2407 / 8 = 300.
        decoder.getOptions().setWidth(((precision & 0xFF) * frame.getFrameHeader().getComponents().length * (frame.getFrameHeader().getLines() & 0xFFFF) + 7) / 8);
        decoder.getOptions().setByteSource(byteSource);
        data.setImageData(new PipelineStage(decoder, tables));
        data.setColorType(colorTypeIndex);

        // A non-empty frame stream is rewound to the start and wrapped as the profile stream, with
        // an empty stream as profile data; an empty frame stream leaves both unset.
        if (frame.getStream().getLength() > 0L) {
            frame.getStream().seek(0L, 0);

            data.setProfileStream(new StreamWrapper(frame.getStream()));
            data.setProfileData(StreamFactory.createEmpty());
        }
    }

    /**
     * Same setup as decodeBaseline, but uses JpegScanDecoder2 for SOF3 frames and names the colour
     * format when the index is not recognised.
     */
    private static void decodeLossless(JpegData data, DecoderOptions options, JpegFrame frame,
                                       AdobeMarker adobeMarker, JfifHeader jfif, ExifData exif, ImageDescription xmp) {
        data.setWidth(frame.getFrameHeader().getLines() & 0xFFFF);
        data.setHeight(frame.getFrameHeader().getSamplesPerLine() & 0xFFFF);

        int colorTypeIndex;
        ColorProfileTables tables = TypeCasts.<ColorProfileTables>cast(options, ColorProfileTables.class);

        if (tables != null) {
            colorTypeIndex = toColorType(tables.getCount());
        } else {
            colorTypeIndex = detectColorType(frame.getFrameHeader(), adobeMarker, jfif, frame.getStream(), exif, xmp);
        }
        byte precision = frame.getFrameHeader().getPrecision();

        PixelFormat byteSource;
        switch (colorTypeIndex) {
            case 0:
                byteSource = PixelFormat.gray(precision & 0xFF);
                break;
            case 1:
            case 2:
                colorTypeIndex = 1;
                byteSource = PixelFormat.rgb(precision & 0xFF);
                break;
            case 3:
                byteSource = PixelFormat.ycbcr(precision & 0xFF);
                break;
            case 4:
                byteSource = PixelFormat.cmyk(precision & 0xFF);
                break;
            case 5:
                byteSource = PixelFormat.ycck(precision & 0xFF);
                break;
            default:
                throw new ArgumentOutOfRangeException(StringHelper.concat(EnumFormatter.formatEnum(ColorFormat.class, colorTypeIndex), " color format is not supported yet."));
        }

        JpegScanDecoder2 decoder = new JpegScanDecoder2();
        decoder.setFrame(frame);
        decoder.setComponentIndex(colorTypeIndex);
        decoder.setOptions(new ProcessingOptions());
        decoder.getOptions().setColorSource(null);
        decoder.getOptions().setBitsPerSample(0);
        decoder.getOptions().setFillValue(null);
        // Unlike the baseline setup, this value is not divided by 8: precision 8, 3 components and
        // a lines value of 100 give 2400.
        decoder.getOptions().setWidth((frame.getFrameHeader().getPrecision() & 0xFF) * frame.getFrameHeader().getComponents().length * (frame.getFrameHeader().getLines() & 0xFFFF));
        decoder.getOptions().setByteSource(byteSource);
        data.setImageData(new PipelineStage(decoder, tables));
        data.setColorType(colorTypeIndex);

        if (frame.getStream().getLength() > 0L) {
            frame.getStream().seek(0L, 0);

            data.setProfileStream(new StreamWrapper(frame.getStream()));
            data.setProfileData(StreamFactory.createEmpty());
        }
    }

    /**
     * Same setup as decodeLossless, but uses BitDepthScaler for JPEG-LS (SOF55) frames and throws
     * without a message for an unknown index.
     */
    private static void decodeJpegLs(JpegData data, DecoderOptions options, JpegFrame frame,
                                     AdobeMarker adobeMarker, JfifHeader jfif, ExifData exif, ImageDescription xmp) {
        data.setWidth(frame.getFrameHeader().getLines() & 0xFFFF);
        data.setHeight(frame.getFrameHeader().getSamplesPerLine() & 0xFFFF);

        int colorTypeIndex;
        ColorProfileTables tables = TypeCasts.<ColorProfileTables>cast(options, ColorProfileTables.class);

        if (tables != null) {
            colorTypeIndex = toColorType(tables.getCount());
        } else {
            colorTypeIndex = detectColorType(frame.getFrameHeader(), adobeMarker, jfif, frame.getStream(), exif, xmp);
        }
        byte precision = frame.getFrameHeader().getPrecision();

        PixelFormat byteSource;
        switch (colorTypeIndex) {
            case 0: {
                byteSource = PixelFormat.gray(precision & 0xFF);
                break;
            }
            case 1:
            case 2: {
                colorTypeIndex = 1;
                byteSource = PixelFormat.rgb(precision & 0xFF);
                break;
            }
            case 3: {
                byteSource = PixelFormat.ycbcr(precision & 0xFF);
                break;
            }
            case 4: {
                byteSource = PixelFormat.cmyk(precision & 0xFF);
                break;
            }
            case 5: {
                byteSource = PixelFormat.ycck(precision & 0xFF);
                break;
            }
            default:
                throw new ArgumentOutOfRangeException();
        }

        BitDepthScaler decoder = new BitDepthScaler();
        decoder.setFrame(frame);
        decoder.setComponentIndex(colorTypeIndex);
        decoder.setOptions(new ProcessingOptions());
        decoder.getOptions().setColorSource(null);
        decoder.getOptions().setBitsPerSample(0);
        decoder.getOptions().setFillValue(null);
        decoder.getOptions().setWidth((frame.getFrameHeader().getPrecision() & 0xFF) * frame.getFrameHeader().getComponents().length * (frame.getFrameHeader().getLines() & 0xFFFF));
        decoder.getOptions().setByteSource(byteSource);
        data.setImageData(new PipelineStage(decoder, tables));
        data.setColorType(colorTypeIndex);

        if (frame.getStream().getLength() > 0L) {
            frame.getStream().seek(0L, 0);

            data.setProfileStream(new StreamWrapper(frame.getStream()));
            data.setProfileData(StreamFactory.createEmpty());
        }
    }

    /**
     * Reads five unsigned 16-bit values, 10 bytes in all, in the order x offset, y offset, x step,
     * y step, count.
     */
    private static ProgressState readFrameHeader(BufferedByteReader reader) {
        ProgressState state = new ProgressState();

        int[] value = new int[1];
        reader.readUnsignedShort(value);
        state.setXOffset(value[0]);

        int[] value2 = new int[1];
        reader.readUnsignedShort(value2);
        state.setYOffset(value2[0]);

        int[] value3 = new int[1];
        reader.readUnsignedShort(value3);
        state.setXStep(value3[0]);

        int[] value4 = new int[1];
        reader.readUnsignedShort(value4);
        state.setYStep(value4[0]);

        int[] value5 = new int[1];
        reader.readUnsignedShort(value5);
        state.setCount(value5[0]);

        return state;
    }

    /**
     * Maps a table count to a colour type index: 0→0, 1→3, 2→4, 3→5, 4→2, and any other count to
     * 1. A count of 4 gives 2, which the decode setup then folds into 1 (RGB).
     */
    private static int toColorType(int componentsCount) {
        switch (componentsCount) {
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
        }

        return 1;
    }

    /**
     * Reads the start of the APP1 payload to tell Exif from XMP. Exif errors are logged through
     * Debug and swallowed. XMP parse errors are passed up to the caller, where the APP1 case in
     * parseJpeg drops them.
     */
    private static void readMetadata(MemoryStream stream, ExifData[] exif, ImageDescription[] xmp) {
        stream.seek(0L, 0);

        String exifIdentifier = "Exif";
        String xmpIdentifier = "http://ns.adobe.com/xap/1.0/";

        // "Exif" has 4 characters, so exifShift is 6. The XMP identifier has 28 characters, so
        // xmpShift is 29.
        int exifShift = exifIdentifier.length() + 2;
        int xmpShift = xmpIdentifier.length() + 1;

        // A payload longer than 29 bytes gets a 29-byte header; a shorter one gets a 6-byte
        // header.
        int headerLength = (((int) stream.getLength()) > xmpShift) ? xmpShift : exifShift;
        byte[] header = new byte[headerLength];

        stream.read(header, 0, header.length);

        String headerString = Encoding2.getEncoding().decode(header, 0, header.length);

        if (StringHelper.equalsCurrent(headerString, exifIdentifier)) {
            try {
                // Exif data is read from the whole payload starting at offset 6, just after the
                // identifier bytes.
                TiffDataReader dataReader = ExifReader.readExif(stream.toArray(), exifShift);

                exif[0] = ExifReader.readExifData(dataReader);

                if (exif[0] != null) {
                    // The flag records whether the Exif reader is the big-endian TIFF reader.
                    exif[0].setFlag(TypeCasts.isInstance2(dataReader, TiffBigEndianReader.class));
                }
            } catch (RuntimeException ex) {
                Debug.writeError(StringHelper.concat("Exception on JpegLoader.GetMetadata: ", ex.toString()));
            }
        } else if (StringHelper.equalsCurrent(headerString, xmpIdentifier)) {
            BinaryReader binaryReader = new BinaryReader(Encoding2.getEncoding());
            // XMP text begins right after the 29 identifier bytes, and the rest of the payload is
            // read as a single string.
            stream.seek(xmpShift, 0);
            String xmpString = binaryReader.readString(stream, ((int) stream.getLength()) - xmpShift);
            XmpParser parser = new XmpParser(xmpString);
            xmp[0] = parser.parse();
        }
    }

    /**
     * Reads the segment length, which counts its own two bytes, and skips the rest of the segment:
     * a length of 16 skips 14 bytes.
     */
    private static void skipSegment(BufferedByteReader reader) {
        int[] value = new int[1];
        reader.readUnsignedShort(value);
        reader.skip(value[0] - 2);
    }

    @Override
    public final ByteSlice load(OffsetStream stream, DecoderOptions options) {
        return loadImage(stream, options);
    }

    /**
     * Rules are tried in order: JFIF (1 component →0, 3 →3), then the Adobe transform, then
     * component heuristics only when no Adobe marker exists. With an Adobe marker that matches no
     * rule there is no fallback. Anything unmatched, such as a 2-component frame, throws
     * UnsupportedColorTypeException.
     */
    public static int detectColorType(FrameHeader frameHeader, AdobeMarker adobeMarker, JfifHeader jfif, ByteStream stream, ExifData exif, ImageDescription xmp) {
        JpegComponent[] components = frameHeader.getComponents();
        int componentsCount = frameHeader.getComponents().length;

        // JFIF is checked before the Adobe marker, so a JFIF file with 3 components gives 3 even
        // when an Adobe transform would give another result.
        if (jfif != null) {
            if (componentsCount == 1) {
                return 0;
            }

            if (componentsCount == 3) {
                return 3;
            }
        }

        if (adobeMarker != null) {
            // Adobe transform 2 with four components gives 5, and transform 1 with three
            // components gives 3.
            if ((adobeMarker.getTransform() & 0xFF) == 2 && componentsCount == 4) {
                return 5;
            }

            if ((adobeMarker.getTransform() & 0xFF) == 1 && componentsCount == 3) {
                return 3;
            }

            if ((adobeMarker.getTransform() & 0xFF) == 0) {
                if (componentsCount == 1) {
                    return 0;
                }

                if (componentsCount == 3) {
                    return 2;
                }

                if (componentsCount == 4) {
                    return 4;
                }
            }
        } else {
            if (componentsCount == 1) {
                return 0;
            }

            if (componentsCount == 3) {
                // With no Adobe marker, three components with quantisation table ids 1, 2, 3 give
                // 3, while ids 'R', 'G', 'B' give 2.
                if ((components[0].getQuantTableId() & 0xFF) == 1
                        && (components[1].getQuantTableId() & 0xFF) == 2
                        && (components[2].getQuantTableId() & 0xFF) == 3) {
                    return 3;
                }

                if ((components[0].getQuantTableId() & 0xFF) == 'R'
                        && (components[1].getQuantTableId() & 0xFF) == 'G'
                        && (components[2].getQuantTableId() & 0xFF) == 'B') {
                    return 2;
                }
            }

            boolean hasSampledComponent = false;

            for (int i = 0; i < componentsCount; i++) {
                if (((components[i].getVerticalFactorHigh() & 0xFF) > 1) || ((components[i].getPixelXBits() & 0xFF) > 1)) {
                    hasSampledComponent = true;
                    break;
                }
            }

            // Whether or not some component has a sampling value above 1, three components give 3
            // and four give 4. Any other count, such as 2, falls through to the exception.
            if (hasSampledComponent) {
                if (componentsCount == 3) {
                    return 3;
                }

                if (componentsCount == 4) {
                    return 4;
                }
            } else {
                if (componentsCount == 3) {
                    return 3;
                }

                if (componentsCount == 4) {
                    return 4;
                }
            }
        }

        throw new UnsupportedColorTypeException(frameHeader, stream, adobeMarker, jfif, exif, xmp);
    }

    /**
     * Adds the position to the marker's list, creating and registering the list the first time
     * that marker code is seen.
     */
    private static void recordMarker(Dictionary<Byte, List<Integer>> markers, byte marker, int position) {
        List[] boxedList = new List[1];
        boxedList[0] = null;

        boolean needNewList = (!markers.tryGetValue(marker, boxedList));
        List list = boxedList[0];

        if (needNewList) {
            list = new List();
            markers.addItem(marker, list);
        }

        list.addItem(position);
    }

    /**
     * Exposes the loaded image's colour profile streams and its interlace flag to the image data
     * (as the primary, secondary and swapped state) by delegating to the JpegImage.
     */
    private static class ImageDataSource implements ProcessingState {
        private JpegImage source;

        public ImageDataSource(JpegImage source) {
            this.source = source;
        }

        @Override
        public final DataSource getPrimary() {
            return toDataSource(source.getStreamData());
        }

        @Override
        public final boolean isSwapped() {
            return source.isInterlaced();
        }

        @Override
        public final DataSource getSecondary() {
            return toDataSource(source.getFallbackData());
        }

        /**
         * A missing stream gives a null data source instead of a wrapper.
         */
        private static DataSource toDataSource(StreamWrapper stream) {
            return stream == null ? null : new SeekableSource(stream);
        }
    }
}
