package com.aspose.slides.internal.o6;

/**
 * Image type codes detected from the leading bytes of image data, as the callers compare them
 * (ByteReader saves 1 as BMP, 4 as JPEG, 6 as TIFF, 8 as GIF and others as PNG; BitmapUtils checks
 * 4 as JPEG, 5 as PNG). Data of no known type gives 0.
 */
public final class ImageTypeDetector {
    public static final int UNKNOWN = 0;
    public static final int BMP = 1;
    public static final int JPEG = 4;
    public static final int PNG = 5;
    public static final int TIFF = 6;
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
        return UNKNOWN;
    }

    /** The file extension, without a dot, for a type code; "png" for unknown codes, as ByteReader saves them. */
    public static String getExtension(int type) {
        switch (type) {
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
