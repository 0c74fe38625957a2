/*
 * Checks a leading 32-bit key and, if it matches, fills header[0] with the key, a version, a
 * bounds rectangle, flags, a reserved field and a checksum. A wrong key returns false after
 * consuming four bytes, leaving header[0] unchanged. A non-zero reserved value throws
 * ArgumentException after the earlier fields have already been set.
 */
package com.aspose.slides.internal.wmf;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.wmfobjectreaders.ShortBoundsReader;
import com.aspose.slides.internal.imaging.ShortBounds;
import com.aspose.slides.internal.wmfrecords.WmfHeaderRecord;

public class PlaceableHeaderReader {
    /**
     * header[0] must already hold a record, because it is filled in place rather than replaced as
     * the record handlers do.
     */
    public final boolean readHeader(WmfHeaderRecord[] header, ByteStream stream) {
        BinaryReader reader = new BinaryReader(stream);
        long key = reader.readUInt32();
        // The key is compared as an unsigned 32-bit value, so the mask keeps the read from
        // comparing as a negative number.
        if ((key & 0xFFFFFFFFL) != 2596720087L) {
            return false;
        }
        header[0].setSignature(key);
        short version = reader.readShort();
        header[0].setVersion(version);
        header[0].setData((ShortBounds) new ShortBoundsReader().read(reader));
        int data = reader.readUInt16();
        header[0].setFlags(data);
        int data1 = reader.readInt32();
        if (data1 != 0) {
            throw new ArgumentException("MUST be 0x00000000");
        }
        header[0].setReserved(data1);
        short data2 = reader.readShort();
        header[0].setChecksum(data2);
        return true;
    }
}
