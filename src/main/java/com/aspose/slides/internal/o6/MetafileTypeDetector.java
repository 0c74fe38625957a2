package com.aspose.slides.internal.o6;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

/**
 * Detects the kind of a metafile from its headers, with the codes Metafile uses:
 * 1 classic WMF, 2 placeable WMF, 3 classic EMF, 4 EMF+ only, 5 EMF+ dual; 0 when none matches.
 */
public final class MetafileTypeDetector {
    private static final int PLACEABLE_KEY = 0x9AC6CDD7;
    private static final int EMR_HEADER = 1;
    private static final int EMR_COMMENT = 70;
    private static final int EMF_SIGNATURE = 0x464D4520; // " EMF"
    private static final int EMF_PLUS_SIGNATURE = 0x2B464D45; // "EMF+"
    private static final int EMF_PLUS_HEADER = 0x4001;

    private MetafileTypeDetector() {
    }

    /** Reads the headers from offset 0; the stream position is restored afterwards. */
    public static int detectMetafileType(ByteStream stream) {
        long position = stream.getPosition();
        try {
            stream.setPosition(0);
            byte[] head = readUpTo(stream, 88);
            if (head.length >= 4 && int32(head, 0) == PLACEABLE_KEY) {
                return 2;
            }
            if (head.length >= 44 && int32(head, 0) == EMR_HEADER && int32(head, 40) == EMF_SIGNATURE) {
                long headerSize = int32(head, 4) & 0xFFFFFFFFL;
                stream.setPosition(headerSize);
                byte[] record = readUpTo(stream, 20);
                if (record.length >= 20 && int32(record, 0) == EMR_COMMENT
                        && int32(record, 12) == EMF_PLUS_SIGNATURE && uint16(record, 16) == EMF_PLUS_HEADER) {
                    // Bit 0 of the EMF+ header flags marks a dual file that also holds EMF records.
                    return (uint16(record, 18) & 1) != 0 ? 5 : 4;
                }
                return 3;
            }
            if (head.length >= 18) {
                int fileType = uint16(head, 0);
                int headerWords = uint16(head, 2);
                if ((fileType == 1 || fileType == 2) && headerWords == 9) {
                    return 1;
                }
            }
            return 0;
        } finally {
            stream.setPosition(position);
        }
    }

    /** Whether the data is a WMF or EMF metafile of any of the kinds above; false for null data. */
    public static boolean isMetafile(byte[] data) {
        return data != null && detectMetafileType(new MemoryStream(data)) != 0;
    }

    private static byte[] readUpTo(ByteStream stream, int count) {
        byte[] buffer = new byte[count];
        int total = 0;
        while (total < count) {
            int read = stream.read(buffer, total, count - total);
            if (read <= 0) {
                break;
            }
            total += read;
        }
        if (total == count) {
            return buffer;
        }
        byte[] result = new byte[total];
        System.arraycopy(buffer, 0, result, 0, total);
        return result;
    }

    private static int int32(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8 | (data[offset + 2] & 0xFF) << 16
                | (data[offset + 3] & 0xFF) << 24;
    }

    private static int uint16(byte[] data, int offset) {
        return (data[offset] & 0xFF) | (data[offset + 1] & 0xFF) << 8;
    }
}
