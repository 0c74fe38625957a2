package com.aspose.slides.internal.zip;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.zlib.FormatReader;
import com.aspose.slides.ms.System.IDisposable;

/**
 * One file or directory of a ZIP archive. An entry read from an archive keeps where its data lies
 * in the archive stream and decompresses it on demand; an entry added for writing holds its
 * uncompressed bytes. Compression methods: 0 stored, 8 deflated.
 */
public class ZipEntry implements IDisposable {
    private final FormatReader archive;
    private String name;
    private short compressionMethod;
    private long timestamp;

    // read entries: where the data is and what it should be
    private final long localHeaderOffset;
    private long compressedSize;
    private long size;
    private int crc;
    private final int flags;
    private long dataOffset = -1;

    // added entries: the content
    private byte[] data;

    /**
     * An entry found in the central directory of an archive.
     */
    public ZipEntry(FormatReader archive, String name, short compressionMethod, int flags, int crc,
            long compressedSize, long size, long localHeaderOffset, long timestamp) {
        this.archive = archive;
        this.name = name;
        this.compressionMethod = compressionMethod;
        this.flags = flags;
        this.crc = crc;
        this.compressedSize = compressedSize;
        this.size = size;
        this.localHeaderOffset = localHeaderOffset;
        this.timestamp = timestamp;
    }

    /**
     * A new entry with the given content, deflated when written.
     */
    public ZipEntry(FormatReader archive, String name, byte[] data) {
        this.archive = archive;
        this.name = name;
        this.compressionMethod = 8;
        this.flags = 0;
        this.localHeaderOffset = -1;
        this.data = data != null ? data : new byte[0];
        this.size = this.data.length;
        this.timestamp = System.currentTimeMillis();
    }

    public String getName() {
        return name;
    }

    public void setName(String value) {
        if (value == null) {
            throw new ArgumentNullException("value");
        }
        this.name = value;
        archive.entryRenamed();
    }

    /**
     * True for a directory entry, whose name ends in '/'.
     */
    public boolean isDirectory() {
        return name.endsWith("/") || name.endsWith("\\");
    }

    /**
     * The uncompressed size in bytes.
     */
    public long getSize() {
        return size;
    }

    public long getLength() {
        return size;
    }

    public long getCompressedSize() {
        return compressedSize;
    }

    /**
     * CRC-32 of the uncompressed data as the archive records it; for an added entry, of its
     * content.
     */
    public int getCrc() {
        if (data != null) {
            java.util.zip.CRC32 c = new java.util.zip.CRC32();
            c.update(data, 0, data.length);
            return (int) c.getValue();
        }
        return crc;
    }

    /**
     * Last modification time, in milliseconds since 1970-01-01 UTC.
     */
    public long getTimestamp() {
        return timestamp;
    }

    public short getCompressionMethod() {
        return compressionMethod;
    }

    /**
     * How the entry is stored when the archive is written: 0 stored, 8 deflated.
     */
    public void setCompressionMethod(short value) {
        if (value != 0 && value != 8) {
            throw new com.aspose.slides.exceptions.NotSupportedException("Compression method " + value + " is not supported.");
        }
        this.compressionMethod = value;
    }

    boolean isEncrypted() {
        return (flags & 1) != 0;
    }

    /**
     * A stream of the uncompressed data.
     */
    public EntryStream openStream() {
        if (data != null) {
            return new EntryStream(this, data);
        }
        if (isEncrypted()) {
            throw new com.aspose.slides.exceptions.NotSupportedException("Encrypted ZIP entries are not supported.");
        }
        if (compressionMethod != 0 && compressionMethod != 8) {
            throw new com.aspose.slides.exceptions.NotSupportedException("Compression method " + compressionMethod + " is not supported.");
        }
        return new EntryStream(this, archive, getDataOffset(), compressedSize, size, compressionMethod != 0, crc);
    }

    public EntryStream open() {
        return openStream();
    }

    /**
     * Writes the uncompressed data into the stream at its position.
     */
    public void extractTo(ByteStream stream) {
        if (stream == null) {
            throw new ArgumentNullException("stream");
        }
        EntryStream input = openStream();
        try {
            byte[] buffer = new byte[81920];
            int read;
            while ((read = input.read(buffer, 0, buffer.length)) > 0) {
                stream.write(buffer, 0, read);
            }
        } finally {
            input.dispose();
        }
    }

    public void writeTo(ByteStream stream) {
        extractTo(stream);
    }

    /**
     * The whole uncompressed data.
     */
    public byte[] getBytes() {
        if (data != null) {
            return data;
        }
        if (size > Integer.MAX_VALUE) {
            throw new com.aspose.slides.exceptions.IOException("The entry is too large.");
        }
        com.aspose.slides.internal.io2.MemoryStream buffer = new com.aspose.slides.internal.io2.MemoryStream((int) size);
        extractTo(buffer);
        return buffer.toArray();
    }

    private long getDataOffset() {
        if (dataOffset < 0) {
            dataOffset = archive.readDataOffset(localHeaderOffset);
        }
        return dataOffset;
    }

    /**
     * Drops the content held for writing.
     */
    @Override
    public void dispose() {
        if (data != null) {
            data = new byte[0];
            size = 0;
        }
    }
}
