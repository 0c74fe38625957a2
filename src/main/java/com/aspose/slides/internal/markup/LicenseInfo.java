/*
 * Reads and writes a binary record made of a fixed header and one or two property sets located by
 * 32-bit offsets. The constructor reads the header, then builds the primary set and, for edition
 * type 2, the secondary set from the offsets stored there. toBytes writes the same layout back and
 * recomputes the offsets from the sizes it writes. Edition type 2 is kept only together with a
 * secondary set: a failed secondary read drops it back to 1, and ensureSecondaryBlock raises it to
 * 2 while creating one.
 */
package com.aspose.slides.internal.markup;

import com.aspose.slides.PptReadException;

public class LicenseInfo {
    private int formatFlags = 65534;

    private int minorVersion;

    private long timestamp;

    private com.aspose.slides.ms.System.Guid productId = new com.aspose.slides.ms.System.Guid();

    private com.aspose.slides.ms.System.Guid serialNumber = new com.aspose.slides.ms.System.Guid();

    private com.aspose.slides.ms.System.Guid signatureKey = new com.aspose.slides.ms.System.Guid();
    public static final com.aspose.slides.ms.System.Guid licenseGuid = new com.aspose.slides.ms.System.Guid("F29F85E0-4FF9-1068-AB91-08002B27B3D9");
    public static final com.aspose.slides.ms.System.Guid subscriptionGuid = new com.aspose.slides.ms.System.Guid("D5CDD502-2E9C-101B-9397-08002B2CF9AE");

    public LicenseInfo(com.aspose.slides.internal.io2.ByteStream input) {
        com.aspose.slides.internal.io2.BinaryReader br = new com.aspose.slides.internal.io2.BinaryReader(
                input);
        this.formatFlags = br.readUInt16();
        this.minorVersion = br.readUInt16();
        this.timestamp = br.readUInt32();
        this.productId = new com.aspose.slides.ms.System.Guid(br.readBytesUpTo(16));
        this.editionType = br.readUInt32();
        // Edition 0 has no further fields, so it is stored as 1 with an empty primary set and
        // nothing more is read.
        if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(Long.valueOf(this.editionType), 10) == 0) {
            this.editionType = 1;
            primaryBlock = new PropertySet();
            return;
        }

        this.serialNumber = new com.aspose.slides.ms.System.Guid(br.readBytesUpTo(16));
        long p1 = br.readUInt32();
        long p2 = 0;
        if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(Long.valueOf(this.editionType), 10) == 1) {
            this.signatureKey = new com.aspose.slides.ms.System.Guid(br.readBytesUpTo(16));
            // The 4-byte value after the key is read only to move past it.
            br.readUInt32();
            this.primaryBlock = new PropertySet(input, p1, 0);
        } else if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(Long.valueOf(this.editionType), 10) == 2) {
            this.signatureKey = new com.aspose.slides.ms.System.Guid(br.readBytesUpTo(16));
            p2 = br.readUInt32();
        }

        // Editions other than 1, including 2, build the primary set here from offset p1.
        if (this.primaryBlock == null) {
            this.primaryBlock = new PropertySet(input, p1, 0);
        }

        if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(Long.valueOf(this.editionType), 10) == 2) {
            // A secondary set that fails to parse is logged and dropped, and the edition falls
            // back to 1 so toBytes will not try to write it.
            try {
                this.secondaryBlock = new PropertySet(input, p2, 1);
            } catch (PptReadException ex) {
                ExceptionLogger.log(ex);
                this.secondaryBlock = null;
                this.editionType = 1;
            }
        }
    }

    public final byte[] toBytes() {
        com.aspose.slides.internal.io2.MemoryStream output = new com.aspose.slides.internal.io2.MemoryStream();
        com.aspose.slides.internal.io2.BinaryWriter bw = new com.aspose.slides.internal.io2.BinaryWriter(
                output);
        bw.writeShort(this.formatFlags);
        bw.writeShort(this.minorVersion);
        bw.writeInt(this.timestamp);
        bw.write(this.productId.toBytes());
        bw.writeInt(this.editionType);
        bw.write(this.serialNumber.toBytes());
        // The offset points just past its own 4-byte field: the fields up to the serial number
        // take 2+2+4+16+4+16 = 44 bytes, so p is 48. Edition 2 also writes a 16-byte key and a
        // second offset before the data, so its p becomes 68.
        long p =
                com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(com.aspose.slides.internal.xmlnames.TypeCasts
                        .toUInt32(
                                com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(output.getPosition(), 11), 10) + 4L,
                        10);
        if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(Long.valueOf(this.editionType), 10) == 2) {
            p = com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(
                    com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(p, 10) + 16 + 4, 10);
        }

        bw.writeInt(p);
        byte[] block1 = this.primaryBlock.serialize();
        if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(Long.valueOf(this.editionType), 10) == 2) {
            bw.write(this.signatureKey.toBytes());
            // The second offset marks where the secondary set starts, right after the primary:
            // with p at 68 and a 100-byte primary, it is 168.
            bw.writeInt(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(
                    com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(p, 10)
                            + com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(
                                    com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(block1.length, 9), 10),
                    10));
        }

        bw.write(block1);
        if (com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(Long.valueOf(this.editionType), 10) == 2) {
            bw.write(this.secondaryBlock.serialize());
        }

        bw.close();

        return output.toArray();
    }

    /**
     * Writes fixed header values with edition 1, an empty product id and the given key in the
     * serial number slot; the offset is 44 + 4 = 48, where the property set follows.
     */
    public static byte[] encodeHeader(com.aspose.slides.ms.System.Guid instOwnerKey) {
        com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream();
        com.aspose.slides.internal.io2.BinaryWriter bw = new com.aspose.slides.internal.io2.BinaryWriter(ms);
        bw.writeShort(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt16(65534, 9));
        bw.writeShort(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt16(0, 9));
        bw.writeInt(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(131334, 9));
        bw.write(com.aspose.slides.ms.System.Guid.EMPTY.toBytes());
        bw.writeInt(com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(1, 9));
        bw.write(instOwnerKey.toBytes());

        long p = com.aspose.slides.internal.xmlnames.TypeCasts.toUInt32(ms.getPosition() + 4L, 11);
        bw.writeInt(p);

        PropertySet set = new PropertySet();
        // Index 2 is removed before index 0 so that the first removal does not shift the second
        // target; this needs at least three properties in the default set.
        set.getProperties().removeAt(2);
        set.getProperties().removeAt(0);
        bw.write(set.serialize());
        bw.close();

        return ms.toArray();
    }

    /**
     * Returns the existing secondary set if there is one; otherwise it switches the record to
     * edition 2 with a fixed signature key and an empty set, so later calls return that same
     * object.
     */
    public final PropertySet ensureSecondaryBlock() {
        if (secondaryBlock != null) {
            return secondaryBlock;
        }
        this.editionType = 2;
        this.signatureKey = new com.aspose.slides.ms.System.Guid("{d5cdd505-2e9c-101b-9397-08002b2cf9ae}");
        secondaryBlock = new PropertySet();
        return secondaryBlock;
    }

    private long editionType;

    public final long getEditionType() {
        return editionType;
    }

    private PropertySet primaryBlock;

    public final PropertySet getPrimaryBlock() {
        return primaryBlock;
    }

    private PropertySet secondaryBlock;

    public final PropertySet getSecondaryBlock() {
        return secondaryBlock;
    }
}
