/*
 * Identifies JPEG, GIF, PNG or BMP data in a byte stream from its leading bytes and reads basic
 * properties from the header: width, height, bits per pixel, interlacing, resolution and, for
 * JPEG, comment text. detect rewinds the stream, resets the results and reads two bytes, then
 * hands off to one format parser. That parser continues from position 2 and stores what it finds
 * in the fields. A formatIndex of -1 means no supported format was found.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.exceptions.IOException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.StringHelper;

public class ImageFormatDetector {
    public final int getFormatIndex() {
        return formatIndex;
    }

    private int formatIndex;
    /**
     * Ordered so that formatIndex selects the entry, 0 JPEG through 3 BMP, in the same order as
     * mimeTypes.
     */
    private static final String[] formatNames = new String[] {
            "JPEG",
            "GIF",
            "PNG",
            "BMP"
    };
    private static final String[] mimeTypes = new String[] {
            "image/jpeg",
            "image/gif",
            "image/png",
            "image/bmp"
    };
    /**
     * When true, GIF comment extensions and JPEG comment segments are read instead of skipped.
     */
    private boolean strictParsing = true;
    private int width;
    private int height;
    private int bitDepth;
    private com.aspose.slides.internal.io2.ByteStream stream = null;
    private int pixelFormat = -1;
    private boolean interlaced;
    private int frameTotal;
    private int dpiX;
    private int dpiY;
    private boolean animated;
    private List<String> comments;

    public ImageFormatDetector() {
    }

    public ImageFormatDetector(com.aspose.slides.internal.io2.ByteStream imageFile) {
        this.stream = imageFile;
    }

    /**
     * Returns false when there is no stream, when the leading bytes are unknown, on a logged
     * IOException, or when the chosen parser rejects the header. Each call resets size, depth,
     * resolution, frame count and comments, so a second call keeps nothing from the first.
     */
    public final boolean detect() {
        if (stream == null) {
            return false;
        }

        formatIndex = -1;
        width = height = bitDepth = -1;
        dpiX = dpiY = -1;
        frameTotal = 1;
        comments = null;
        stream.setPosition(0);
        try {
            int first = stream.readByte() & 0xFF;
            int second = stream.readByte() & 0xFF;

            if (first == 0x47 && second == 0x49) {
                return detectGif();
            }
            if (first == 0x89 && second == 0x50) {
                return detectPng();
            }
            if (first == 0xFF && second == 0xD8) {
                return detectJpeg();
            }
            if (first == 0x42 && second == 0x4D) {
                return detectBmp();
            }
        } catch (IOException ex) {
            ExceptionLogger.log(ex);
        }
        return false;
    }

    /**
     * Reads the 44 header bytes that follow the two already consumed, so buffer offset 16 is file
     * offset 18. Height takes the absolute value because a negative height still gives a valid
     * size. Pixels per meter become dots per inch through 0.0254: 3780 gives 96.01, stored as 96.
     * A zero or negative result leaves the resolution at -1.
     */
    private boolean detectBmp() {
        byte[] buf = new byte[44];
        if (stream.read(buf, 0, 44) != 44) {
            return false;
        }
        width = readInt32LE(buf, 16);
        height = Math.abs(readInt32LE(buf, 20));

        if (width < 1 || height < 1) {
            return false;
        }
        bitDepth = readInt16LE(buf, 26);

        if (bitDepth != 1 && bitDepth != 4 && bitDepth != 8 && bitDepth != 16 && bitDepth != 24 && bitDepth != 32) {
            return false;
        }
        int dpiXi = TypeCasts.toInt32(readInt32LE(buf, 36) * 0.0254, 14);

        if (dpiXi > 0) {
            dpiX = dpiXi;
        }

        int dpiYi = TypeCasts.toInt32(readInt32LE(buf, 40) * 0.0254, 14);

        if (dpiYi > 0) {
            dpiY = dpiYi;
        }
        formatIndex = 3;
        return true;
    }

    /**
     * Reads the 11 bytes that follow the first two: four more signature bytes, the little-endian
     * width and height, then the packed flags. Bit depth is a three-bit field of flags plus one,
     * so flags 0x70 give 8.
     */
    private boolean detectGif() {
        final byte[] gif89 = new byte[] {0x46, 0x38, 0x39, 0x61};
        final byte[] gif87 = new byte[] {0x46, 0x38, 0x37, 0x61};
        byte[] buf = new byte[11];

        if (stream.read(buf, 0, 11) != 11) {
            return false;
        }
        if (!matchBytes(buf, 0, gif89, 0, 4) && !matchBytes(buf, 0, gif87, 0, 4)) {
            return false;
        }
        formatIndex = 1;
        width = readInt16LE(buf, 4);
        height = readInt16LE(buf, 6);
        int flags = (buf[8] & 0xFF) & 0xFF;
        bitDepth = ((flags >> 4) & 7) + 1;
        interlaced = (flags & 0x02) != 0;

        if (!animated) {
            return true;
        }
        int blockType;

        // Skips the global color table at three bytes per entry: a size field of 7 means 2^8
        // entries, so 768 bytes.
        if ((flags & 0x80) != 0) {
            stream.setPosition(stream.getPosition() + (3 * (1 << ((flags & 7) + 1))));
        }
        // Counting restarts at zero and each image descriptor adds one; 0x3B ends the walk, and
        // any other block type fails it.
        frameTotal = 0;
        do {
            blockType = stream.readByte();
            switch (blockType) {
                case 0x21: {
                    // The byte after 0x21 is the extension label. The data follows as
                    // length-prefixed sub-blocks ended by a zero length, and a readByte result of
                    // -1 means the stream ran out.
                    int commentFlag = stream.readByte();
                    if (strictParsing && commentFlag == 0xFE) {
                        com.aspose.slides.internal.encoding.MutableString ca = new com.aspose.slides.internal.encoding.MutableString();
                        int len;

                        do {
                            len = stream.readByte();
                            if (len == -1) {
                                return false;
                            }
                            if (len > 0) {
                                for (int i = 0; i < len; i++) {
                                    int val = stream.readByte();
                                    if (val == -1) {
                                        return false;
                                    }
                                    ca.appendChar((char)val);
                                }
                            }
                        }
                        while (len > 0);
                    } else {
                        int skipLen;

                        do {
                            skipLen = stream.readByte();
                            if (skipLen > 0) {
                                stream.setPosition(stream.getPosition() + skipLen);
                            } else if (skipLen == -1) {
                                return false;
                            }
                        } while (skipLen > 0);
                    }
                    break;
                }
                case 0x2C: {
                    if (stream.read(buf, 0, 9) != 9) {
                        return false;
                    }
                    // Buffer offset 8 holds this descriptor's flags, and its local color table
                    // size can raise bitDepth above the header value.
                    flags = (buf[8] & 0xFF) & 0xFF;
                    int bits = (flags & 7) + 1;

                    if (bits > bitDepth) {
                        bitDepth = bits;
                    }
                    if ((flags & 0x80) != 0) {
                        stream.setPosition(stream.getPosition() + (3 * (1 << bits)));
                    }
                    // Steps over the one-byte code size that comes before the image data
                    // sub-blocks.
                    stream.setPosition(stream.getPosition() + 1);
                    int size;

                    do {
                        size = stream.readByte();
                        if (size > 0) {
                            stream.setPosition(stream.getPosition() + size);
                        } else if (size == -1) {
                            return false;
                        }
                    } while (size > 0);
                    ++frameTotal;
                    break;
                }
                case 0x3B: {
                    // trailer marker
                    break;
                }
                default: {
                    return false;
                }
            }
        } while (blockType != 0x3B);
        return true;
    }

    /**
     * Walks the segments after the start marker, each a 2-byte big-endian marker plus a length
     * that counts its own two bytes. It stops at the first start-of-frame segment, which sets
     * format, size and depth. A marker not starting with 0xFF fails, and so does running out of
     * data before a frame.
     */
    private boolean detectJpeg() {
        byte[] buf = new byte[12];
        while (stream.read(buf, 0, 4) == 4) {
            int segmentType = readInt16BE(buf, 0);
            int len = readInt16BE(buf, 2);

            if ((segmentType & 0xFF00) != 0xFF00) {
                return false;
            }
            if (segmentType == 0xFFE0) {
                // APP0
                if (len < 14 && len != 8) {
                    return false;
                }
                // Reads 12 of the segment's bytes; the density unit sits at buffer offset 7, and
                // the two densities follow it.
                if (stream.read(buf, 0, 12) != 12) {
                    return false;
                }
                if (matchBytes(new byte[] {0x4A, 0x46, 0x49, 0x46, 0x00}, 0, buf, 0, 5)) {
                    if ((buf[7] & 0xFF) == 1) {
                        // dots per inch
                        dpiX = readInt16BE(buf, 8);
                        dpiY = readInt16BE(buf, 10);
                    } else if ((buf[7] & 0xFF) == 2) {
                        // dots per centimeter
                        int dpcX = readInt16BE(buf, 8);
                        int dpcY = readInt16BE(buf, 10);
                        // Dots per centimeter times 2.54: a value of 118 gives 299.72 before
                        // conversion to int.
                        dpiX = TypeCasts.toInt32(dpcX * 2.54f, 13);
                        dpiY = TypeCasts.toInt32(dpcY * 2.54f, 13);
                    }
                }
                // The segment held len - 2 bytes after its length field and 12 of them were read,
                // hence a skip of len - 14.
                stream.setPosition(stream.getPosition() + (len - 14));
            } else if (strictParsing && len > 2 && segmentType == 0xFFFE) {
                // comment
                int commentLen = len - 2;
                byte[] comment = new byte[commentLen];

                if (stream.read(comment, 0, commentLen) != commentLen) {
                    return false;
                }
                addComment(StringHelper.trim(com.aspose.slides.internal.encoding.Encoding2.getEncoding("iso-8859-1").decode(comment)));
            } else if (segmentType >= 0xFFC0 && segmentType <= 0xFFCF && segmentType != 0xFFC4 && segmentType != 0xFFC8) {
                // SOFn
                if (stream.read(buf, 0, 6) != 6) {
                    return false;
                }
                // The six bytes hold precision, big-endian height and width, and the component
                // count, so depth is precision times components: 8 × 3 gives 24. The marker range
                // leaves out C4 and C8, and markers C2, C6, CA and CE set interlaced.
                formatIndex = 0;
                bitDepth = ((buf[0] & 0xFF) & 0xFF) * ((buf[5] & 0xFF) & 0xFF);
                interlaced = (segmentType == 0xFFC2 || segmentType == 0xFFC6 || segmentType == 0xFFCA || segmentType == 0xFFCE);
                width = readInt16BE(buf, 3);
                height = readInt16BE(buf, 1);
                return true;
            } else {
                // Skips any other segment's payload, which is the length minus its own two bytes.
                stream.setPosition(stream.getPosition() + (len - 2));
            }
        }
        return false;
    }

    /**
     * Reads the 27 bytes that follow the first two: six more signature bytes, the first chunk's
     * 4-byte length and type, then big-endian width and height at buffer offsets 14 and 18.
     */
    private boolean detectPng() {
        final byte[] pngMagic = new byte[] {0x4E, 0x47, 0x0D, 0x0A, 0x1A, 0x0A};
        byte[] buf = new byte[27];

        if (stream.read(buf, 0, 27) != 27) {
            return false;
        }
        if (!matchBytes(buf, 0, pngMagic, 0, 6)) {
            return false;
        }
        formatIndex = 2;
        width = readInt32BE(buf, 14);
        height = readInt32BE(buf, 18);
        bitDepth = (buf[22] & 0xFF) & 0xFF;
        int colorType = (buf[23] & 0xFF) & 0xFF;
        // Color type 2 has three samples and type 6 has four, so 8-bit RGBA reports 32; other
        // types keep the depth of one sample.
        if (colorType == 2) {
            bitDepth *= 3; // RGB
        } else if (colorType == 6) {
            bitDepth *= 4; // RGBA
        }
        interlaced = ((buf[26] & 0xFF) & 0xFF) != 0;

        return true;
    }

    /**
     * Creates the list on first use, so comments stays null when no comment was found.
     */
    private void addComment(String comment) {
        if (this.comments == null) {
            this.comments = new List<String>();
        }
        this.comments.addItem(comment);
    }

    private boolean matchBytes(byte[] a, int aOffset, byte[] b, int bOffset, int len) {
        while (len-- > 0) {
            if ((a[aOffset++] & 0xFF) != (b[bOffset++] & 0xFF)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Big-endian: bytes 00 00 01 00 give 256.
     */
    private int readInt32BE(byte[] buf, int offset) {
        return ((buf[offset] & 0xFF) & 0xFF) << 24 | ((buf[offset + 1] & 0xFF) & 0xFF) << 16 | ((buf[offset + 2] & 0xFF) & 0xFF) << 8 | ((buf[offset + 3] & 0xFF) & 0xFF);
    }

    private int readInt32LE(byte[] buf, int offset) {
        return ((buf[offset + 3] & 0xFF) & 0xFF) << 24 | ((buf[offset + 2] & 0xFF) & 0xFF) << 16 | ((buf[offset + 1] & 0xFF) & 0xFF) << 8 | ((buf[offset] & 0xFF) & 0xFF);
    }

    private int readInt16BE(byte[] buf, int offset) {
        return ((buf[offset] & 0xFF) & 0xFF) << 8 | ((buf[offset + 1] & 0xFF) & 0xFF);
    }

    /**
     * Little-endian: bytes 20 03 give 0x0320, which is 800.
     */
    private int readInt16LE(byte[] buf, int offset) {
        return ((buf[offset] & 0xFF) & 0xFF) | ((buf[offset + 1] & 0xFF) & 0xFF) << 8;
    }
}
