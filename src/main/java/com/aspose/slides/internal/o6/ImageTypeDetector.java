package com.aspose.slides.internal.o6;

import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Image type codes detected from the leading bytes of image data, as the callers compare them
 * (Path flattens the metafiles 1 and 2 and drops 3; PdfImage and BitmapUtils take 4 as JPEG and
 * 5 as PNG; ByteReader saves 4 as JPEG, 6 as TIFF, 7 as BMP, 8 as GIF and others as PNG).
 * Data of no known type gives 0.
 */
public final class ImageTypeDetector {
    public static final int UNKNOWN = 0;
    public static final int EMF = 1;
    public static final int WMF = 2;
    public static final int PICT = 3;
    public static final int JPEG = 4;
    public static final int PNG = 5;
    public static final int TIFF = 6;
    public static final int BMP = 7;
    public static final int GIF = 8;

    private ImageTypeDetector() {
    }

    /** The type code of the data, or 0 when no signature matches (also for null or short data). */
    public static int detect(byte[] data) {
        if (data == null) {
            return UNKNOWN;
        }
        if (startsWith(data, 0x89, 'P', 'N', 'G', 0x0D, 0x0A, 0x1A, 0x0A)) {
            return PNG;
        }
        if (startsWith(data, 0xFF, 0xD8, 0xFF)) {
            return JPEG;
        }
        if (startsWith(data, 'G', 'I', 'F', '8')) {
            return GIF;
        }
        if (startsWith(data, 'B', 'M')) {
            return BMP;
        }
        if (startsWith(data, 'I', 'I', 0x2A, 0x00) || startsWith(data, 'M', 'M', 0x00, 0x2A)) {
            return TIFF;
        }
        switch (MetafileTypeDetector.detectMetafileType(new MemoryStream(data))) {
            case 1:
            case 2:
                return WMF;
            case 3:
            case 4:
            case 5:
                return EMF;
            default:
                break;
        }
        return isPict(data) ? PICT : UNKNOWN;
    }

    /** The file extension, without a dot, for a type code; "png" for unknown codes, as ByteReader saves them. */
    public static String getExtension(int type) {
        switch (type) {
            case EMF:
                return "emf";
            case WMF:
                return "wmf";
            case PICT:
                return "pct";
            case BMP:
                return "bmp";
            case JPEG:
                return "jpg";
            case TIFF:
                return "tiff";
            case GIF:
                return "gif";
            default:
                return "png";
        }
    }

    /** The MIME type of the data's detected type; "image/png" for unknown data, matching getExtension. */
    public static String getMimeType(byte[] data) {
        switch (detect(data)) {
            case EMF:
                return "image/x-emf";
            case WMF:
                return "image/x-wmf";
            case PICT:
                return "image/pict";
            case BMP:
                return "image/bmp";
            case JPEG:
                return "image/jpeg";
            case TIFF:
                return "image/tiff";
            case GIF:
                return "image/gif";
            default:
                return "image/png";
        }
    }

    /**
     * A Macintosh picture: the picture size and frame, then the version opcode (0x0011 0x02FF for
     * version 2, 0x1101 for version 1), either at the start of the data or after the 512 bytes of
     * a PICT file's header.
     */
    private static boolean isPict(byte[] data) {
        return hasPictVersion(data, 10) || hasPictVersion(data, 512 + 10);
    }

    private static boolean hasPictVersion(byte[] data, int offset) {
        if (data.length < offset + 4) {
            return false;
        }
        int first = (data[offset] & 0xFF) << 8 | (data[offset + 1] & 0xFF);
        int second = (data[offset + 2] & 0xFF) << 8 | (data[offset + 3] & 0xFF);
        return first == 0x0011 && second == 0x02FF || first == 0x1101;
    }

    private static boolean startsWith(byte[] data, int... signature) {
        if (data.length < signature.length) {
            return false;
        }
        for (int i = 0; i < signature.length; i++) {
            if ((data[i] & 0xFF) != signature[i]) {
                return false;
            }
        }
        return true;
    }
}
