/*
 * Base for writing one font table, in one of two modes. It holds either a table set built in
 * memory (initialized) or a slice of a source stream given by offset, length and checksum. close
 * reads the table data once, under a lock, through readData: with a reader over the source stream,
 * or with none in the in-memory mode. writeTable copies bytes from the source stream into memory,
 * and finishTable pads them to four bytes and computes the table checksum. An end-of-stream error
 * is rethrown unless the global font setting mode is 1.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.xmlnames.TypeCasts;

public class FontTableWriter {
    private boolean initialized;
    private FontTableSet tables;
    private OutlineSource table;
    private long offset;
    private long length;
    private long checksum;
    private Object lock = new Object();
    private boolean closed;

    /**
     * In-memory mode: offset, length and checksum stay 0.
     */
    FontTableWriter(FontTableSet tables, FontOptions prep) {
        initialized = true;
        this.tables = tables;
        table = new OutlineSource(null, prep, tables);
    }

    /**
     * Stream-backed mode; the table set is taken from the given source.
     */
    FontTableWriter(OutlineSource table, long offset, long size, long checksum) {
        initialized = false;
        this.table = table;
        tables = table.getTableSet();
        this.offset = offset;
        this.length = size;
        this.checksum = checksum;
    }

    public final FontTableSet getTables() {
        return tables;
    }

    public final OutlineSource getTable() {
        return table;
    }

    final boolean isInitialized() {
        return initialized;
    }

    public final long getLength() {
        return this.length;
    }

    protected final long getChecksum() {
        return this.checksum;
    }

    /**
     * closed is tested before and after taking the lock so only one thread reads; the finally
     * block marks it closed even when the read fails, so a failed read is not attempted again.
     */
    final void close() {
        if (!closed) {
            synchronized (lock) {
                if (!closed) {
                    try {
                        if (!isInitialized()) {
                            BinaryReader reader = new BinaryReader(getTable().getStream());
                            try {
                                readData(reader);
                            } finally {
                                if (reader != null) {
                                    reader.dispose();
                                }
                            }
                        } else {
                            readData(null);
                        }
                    } catch (EndOfStreamException ex) {
                        // In mode 1 the error is swallowed and the table keeps whatever readData
                        // had taken before it.
                        if (FontSettings.getInstance().getMode() != 1) {
                            throw ex;
                        }
                    } finally {
                        closed = true;
                    }
                }
            }
        }
    }

    void readData(BinaryReader reader) {
    }

    void read(BinaryReader reader) {
    }

    void writeTable(byte[][] bytes, long[] endOffset, long[] checksum) {
        try {
            BinaryReader reader = new BinaryReader(getTable().getStream());
            try {
                reader.seek(TypeCasts.toInt64(getLength(), 10));
                MemoryStream stream = new MemoryStream();
                try {
                    BinaryWriter writer = new BinaryWriter(stream);
                    try {
                        writer.writeBytes(reader.readBytes(TypeCasts.toInt32(getChecksum(), 10)));
                        finishTable(writer, stream, bytes, endOffset, checksum);
                    } finally {
                        if (writer != null) {
                            writer.dispose();
                        }
                    }
                } finally {
                    if (stream != null) {
                        stream.dispose();
                    }
                }
            } finally {
                if (reader != null) {
                    reader.dispose();
                }
            }
        } catch (EndOfStreamException ex) {
            if (FontSettings.getInstance().getMode() != 1) {
                throw ex;
            }

            // Fallback in mode 1: zero bytes, end offset 0, and the checksum of an empty array,
            // which is 0.
            bytes[0] = new byte[0];
            endOffset[0] = 0;
            checksum[0] = calcChecksum(bytes[0]);
        }
    }

    final void finishTable(BinaryWriter writer, MemoryStream stream, byte[][] bytes, long[] endOffset, long[] checksum) {
        // The end offset is the unpadded length, taken before padding; for example 13 written
        // bytes give end offset 13 and a padded array of 16.
        endOffset[0] = TypeCasts.toUInt32(writer.getPosition(), 11);

        // Pad the table to a 4-byte boundary
        while (writer.getPosition() % 4 != 0) {
            writer.writeByte((byte) 0);
        }

        stream.close();
        bytes[0] = stream.toArray();

        checksum[0] = calcChecksum(bytes[0]);
    }

    /**
     * Sums the bytes at each position of every 4-byte group in its own accumulator, then joins
     * them as a big-endian word. This equals summing big-endian 32-bit words modulo 2^32, and any
     * trailing bytes beyond a multiple of 4 are ignored. For example, bytes 00 00 01 02 give b1 1
     * and b0 2, so the checksum is 0x0102 = 258.
     */
    static long calcChecksum(byte[] bytes) {
        int nLongs = bytes.length / 4;
        int b3 = 0;
        int b2 = 0;
        int b1 = 0;
        int b0 = 0;
        int position = 0;

        for (int i = 0; i < nLongs; i++) {
            b3 += (TypeCasts.toInt32(bytes[position++], 6) & 255);
            b2 += (TypeCasts.toInt32(bytes[position++], 6) & 255);
            b1 += (TypeCasts.toInt32(bytes[position++], 6) & 255);
            b0 += (TypeCasts.toInt32(bytes[position++], 6) & 255);
        }

        // int overflow wraps, which is the modulo 2^32 the sum needs; toUInt32 turns the result
        // into its unsigned value as a long.
        return TypeCasts.toUInt32(b0 + (b1 << 8) + (b2 << 16) + (b3 << 24), 9);
    }
}
