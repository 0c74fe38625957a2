/*
 * Holds the fields of a structured storage header and moves them to and from a binary stream. The
 * reading constructor and write handle the fields in the same order, skipping or zero-filling the
 * reserved parts, so the two must change together. The default constructor fills values for a new
 * file.
 */
package com.aspose.slides.internal.ole;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.exceptions.NotSupportedException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

public class StorageHeader {
    public int minorVersion;

    public int majorVersion;

    public int sectorShift;

    public int miniSectorShift;

    public int directorySectorCount;

    public int fatSectorCount;

    public long firstDirectorySector;

    public long miniStreamCutoff;

    public long firstMiniFatSector;

    public int miniFatSectorCount;

    public long firstDifatSector;

    public int difatSectorCount;

    public StorageHeader() {
        // Read as shifts, 9 and 6 give 1 << 9 = 512 and 1 << 6 = 64 bytes.
        minorVersion = 33;
        majorVersion = 3;
        sectorShift = 9;
        miniSectorShift = 6;
        miniStreamCutoff = 4096L;
    }

    public StorageHeader(BinaryReader reader) {
        final long RFS_MAGIC = 0xE11AB1A1E011CFD0L;
        // If the first eight bytes do not match, InvalidOperationException is thrown before any
        // field is set.
        if (reader.readInt64() != RFS_MAGIC) {
            throw new InvalidOperationException("This is not a structured storage file.");
        }

        // Skips the 16 bytes that write fills with zeros.
        reader.readBytesUpTo(16);
        minorVersion = reader.readUInt16();
        majorVersion = reader.readUInt16();
        // The mask reads the value as unsigned 16 bits; any major version above 3 is rejected.
        if ((majorVersion & 0xffff) > 3) {
            throw new NotSupportedException("This structured storage version is not supported.");
        }

        // Skips the byte-order field without checking its value.
        reader.readUInt16();
        sectorShift = reader.readUInt16();
        miniSectorShift = reader.readUInt16();
        // Skips the reserved 16-bit and 32-bit fields that write emits as zeros.
        reader.readUInt16();
        reader.readUInt32();
        directorySectorCount = reader.readInt32();
        fatSectorCount = reader.readInt32();
        firstDirectorySector = reader.readUInt32();

        // Skips the transaction signature.
        reader.readUInt32();
        miniStreamCutoff = reader.readUInt32();
        firstMiniFatSector = reader.readUInt32();
        miniFatSectorCount = reader.readInt32();
        firstDifatSector = reader.readUInt32();
        difatSectorCount = reader.readInt32();
    }

    public final void write(BinaryWriter writer) {
        writer.writeLong(0xE11AB1A1E011CFD0L);
        /* storage CLSID, all zero */
        writer.write(new byte[16]);
        writer.writeUInt16(minorVersion & 0xffff);
        writer.writeUInt16(majorVersion & 0xffff);
        writer.writeUInt16(0xFFFE); /* byte order */
        writer.writeUInt16(sectorShift & 0xffff);
        writer.writeUInt16(miniSectorShift & 0xffff);
        writer.writeShort((short) 0);
        writer.writeInt(0); /* Reserved 1 */
        writer.writeInt(directorySectorCount);
        writer.writeInt(fatSectorCount);
        writer.writeUInt32(firstDirectorySector & 0xffffffffL);
        /* transaction signature */
        writer.writeInt(0);
        writer.writeUInt32(miniStreamCutoff & 0xffffffffL);
        writer.writeUInt32(firstMiniFatSector & 0xffffffffL);
        writer.writeInt(miniFatSectorCount);
        writer.writeUInt32(firstDifatSector & 0xffffffffL);
        writer.writeInt(difatSectorCount);
    }

    public final boolean isLargeStream(long size) {
        // With the default cutoff of 4096, a size of 4096 counts as large and 4095 does not.
        return size >= (miniStreamCutoff & 0xffffffffL);
    }

    public final int getMiniFatSize() {
        // Example: 3 mini FAT sectors give 3 * 512 = 1536.
        return miniFatSectorCount * 512;
    }
}
