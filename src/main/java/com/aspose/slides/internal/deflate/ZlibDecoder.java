/*
 * Decompresses one strip from a StripSource into the caller's array, either as a zlib stream with
 * a header and Adler-32 trailer or as raw deflate data. Each read fetches the strip's data, wraps
 * it in a fresh in-memory stream and DeflateDecoder, then hands off to readZlib or readRaw. The
 * stream is disposed whatever the outcome. Header and checksum errors are thrown as exceptions,
 * while a failed strip fetch or an unfinished zlib stream comes back as an unsuccessful
 * DecodeResult.
 */
package com.aspose.slides.internal.deflate;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.deflate2.Adler32Checksum;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io3.DecodeResult;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.io3.StripData;
import com.aspose.slides.internal.strips.StripSource;
import com.aspose.slides.internal.zlib.ZlibException;

public class ZlibDecoder {
    private final boolean hasHeader;
    private final StripSource source;

    /**
     * Scratch space reused for the two header bytes, the dictionary id and the four checksum
     * bytes.
     */
    private byte[] headerBuffer = new byte[4];
    private long adler32;
    private DeflateDecoder inflater;
    private OffsetStream reader;
    private boolean presetDictionary;
    /**
     * Set true here and not changed in this class, so a preset dictionary passes the support
     * check.
     */
    private boolean supportsDictionary = true;

    public ZlibDecoder(StripSource compressedSource, boolean hasHeader) {
        this.source = compressedSource;
        this.hasHeader = hasHeader;
    }

    public final DecodeResult read(byte[] destination, int offset, int count) {
        StripData stripData = source.fetchStrip().copy();
        // A nonzero status means the strip could not be fetched; its message is passed back
        // without decoding.
        if (stripData.status != 0) {
            DecodeResult r = new DecodeResult();
            r.success = false;
            r.message = stripData.message;
            return r;
        }
        reader = new OffsetStream(new MemoryStream(stripData.data, 0, stripData.length), true);

        try {
            inflater = new DeflateDecoder(reader);
            // A new decoder is made on each call, so no inflate state carries over between reads.
            inflater.init();
            if (hasHeader) {
                return readZlib(destination, offset, count);
            }
            return readRaw(destination, offset, count);
        } finally {
            if (reader != null) {
                reader.dispose();
            }
        }
    }

    private DecodeResult readZlib(byte[] destination, int offset, int count) {
        // Adler-32 starts at 1 and covers only the bytes inflated by this call.
        adler32 = 1;
        if (reader.readInto(headerBuffer, 0, 2) != 2) {
            throw new EndOfStreamException("Can't read the header bytes.");
        }

        int CMF = headerBuffer[0] & 255;
        // The low nibble is the compression method and the high nibble is the window info.
        byte CMF_CM = (byte) (CMF & 15);
        byte CMF_CINFO = (byte) ((CMF & 240) >> 4);
        int FLG = headerBuffer[1] & 255;
        byte FLG_FDICT = (byte) ((FLG & 16) >> 4);

        // The two header bytes, read as a big-endian number, must be a multiple of 31. For
        // example, 120 and 156 give 30876 = 31 × 996, and 120 also means method 8 with window info
        // 7.
        if ((CMF * 256 + FLG) % 31 != 0) {
            throw new ZlibException("Check bits for CMF and FLG error");
        }

        // The presence of a preset dictionary is only recorded. The dictionary id bytes are
        // skipped here.
        presetDictionary = (FLG_FDICT & 255) > 0;
        if (presetDictionary && !supportsDictionary) {
            throw new NotSupportedException("Preset dictionary not supported.");
        }
        if (presetDictionary && reader.readInto(headerBuffer, 0, 4) != 4) {
            throw new EndOfStreamException("Can't read the dictionary id bytes.");
        }

        DecodeResult result = new DecodeResult();
        switch (CMF_CM & 255) {
            case 8:
                // Window info above 7 is rejected.
                if ((CMF_CINFO & 255) > 7) {
                    throw new ZlibException("Window size value must be less than or equal to 7.");
                }

                int inflated = inflater.inflate(destination, offset, count);
                // The checksum is read and checked only once the deflate stream has ended.
                // Otherwise success is false, the trailer is not read and count stays 0 even if
                // bytes were inflated.
                if (inflater.finished()) {
                    adler32 = Adler32Checksum.update(adler32, destination, offset, inflated);
                    result.count = inflated;

                    if (reader.readInto(headerBuffer, 0, 4) != 4) {
                        throw new EndOfStreamException("Can't read the Adler-32 checksum bytes.");
                    }

                    // The stored Adler-32 checksum is compared byte by byte, most significant byte first.
                    if (0 ==
                            ((((adler32 & 0xFFFFFFFFL
                                    & 0xFF
                                    & 0xFFFFFFFFFFFFFFFFL)
                                    == (headerBuffer[3] & 255))
                                    && ((adler32 & 0xFFFFFFFFL) >> 8
                                    & 255
                                    & 0xFFFFFFFFFFFFFFFFL
                                    & 0xFFFFFFFFFFFFFFFFL) == (headerBuffer[2] & 255)
                                    && ((adler32 & 0xFFFFFFFFL) >> 16
                                    & 255
                                    & 0xFFFFFFFFFFFFFFFFL
                                    & 0xFFFFFFFFFFFFFFFFL) == (headerBuffer[1] & 255)
                                    && ((adler32 & 0xFFFFFFFFL) >> 24
                                    & 255
                                    & 0xFFFFFFFFFFFFFFFFL
                                    & 0xFFFFFFFFFFFFFFFFL)
                                    == (headerBuffer[0] & 255)) ? 1 : 0)) {
                        throw new ZlibException("Incorrect checksum.");
                    }
                    result.success = true;
                } else {
                    result.success = false;
                }
                break;
            case 15:
                throw new NotSupportedException("CM (Compression method) = 15 is reserved.");
            default:
                throw new ZlibException("Unknown compression method.");
        }
        return result;
    }

    private DecodeResult readRaw(byte[] destination, int offset, int count) {
        DecodeResult r1 = new DecodeResult();
        // There is no header or trailer, so whatever inflate returns is reported as success,
        // whether or not the stream ended.
        r1.count = inflater.inflate(destination, offset, count);
        r1.success = true;
        return r1;
    }
}
