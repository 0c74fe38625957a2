package com.aspose.slides;

import com.aspose.slides.ms.System.StringHelper;

/**
 * The timestamp stays Long.MIN_VALUE when the entry is built from a path alone.
 */
class PartEntry {

    private long timestamp = Long.MIN_VALUE;

    String path = null;
    String name = null;
    byte[] data = null;

    com.aspose.slides.internal.archive.FormatEntry entry = null;
    MarkupDocument document = null;
    RelationshipCollection relationships = null;
    Object cache = null;

    public PartEntry(String path) {
        this.path = path;
    }

    public PartEntry(com.aspose.slides.internal.archive.FormatEntry entry) {
        // Entry paths are stored with a leading "/".
        this.path = StringHelper.concat4("/", entry.getName());
        this.entry = entry;
        this.timestamp = entry.getTimestamp();
    }

    static byte[] readBytes(com.aspose.slides.internal.zlib.FormatReader reader, com.aspose.slides.internal.archive.FormatEntry entry) {
        long length = entry.getLength();
        // The length must fit in an int because the bytes are gathered into a single array.
        if (length < 0 || length > Integer.MAX_VALUE)
            throw new IllegalStateException("Invalid entry length.");
        com.aspose.slides.internal.archive.EntryStream stream = entry.openStream();
        try {
            java.io.ByteArrayOutputStream output = new java.io.ByteArrayOutputStream();
            byte[] buf = new byte[16 * 1024];
            int remaining = (int) length;
            // Reads exactly the declared length. A stream that ends early throws instead of
            // returning a short array.
            while (remaining > 0) {
                int read = stream.read(buf, 0, Math.min(buf.length, remaining));
                if (read <= 0)
                    throw new IllegalStateException("Unexpected end of entry data.");
                output.write(buf, 0, read);
                remaining -= read;
            }
            return output.toByteArray();
        } finally {
            if (stream != null)
                stream.dispose();
        }
    }
}
