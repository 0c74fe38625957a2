/*
 * Models one fixed 128-byte directory record: name, type, color, sibling and child links, CLSID,
 * state bits, two timestamps, start sector and data length. The constructors build a default
 * unused record, a storage or root record, or a stream record, or parse a record from a reader.
 * writeTo emits the same layout the reading constructor consumes, so the two must change together.
 */
package com.aspose.slides.internal.ole;

import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.binary.StreamUtils;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;

public class DirectoryEntry
{
    /**
     Up to 64 bytes of null-terminated name.
     Not necessarily valid.
     */
    public String name;

    public int type;

    public int color;

    /**
     DirId. Refers to left sibling.
     */
    public long leftSibling;

    /**
     DirId. Refers to right sibling.
     */
    public long rightSibling;

    /**
     DirId. Refers to children entries.
     */
    public long childId;

    /**
     CLSID.
     */
    public Guid clsid = new Guid();

    public long stateBits;

    /**
     Creation time.
     */
    public long createdTime;

    /**
     Last modification time.
     */
    public long modifiedTime;

    /**
     First sector of user data.
     */
    public long startSector;

    /**
     Length of user data.
     */
    public long streamSize;

    public boolean dirty;

    /**
     * Type 0 marks the record as unused, and all three links start at 0xFFFFFFFF, which
     * DirectoryEntries.getEntryOrNull treats as no entry.
     */
    public DirectoryEntry()
    {
        this.type = 0;
        this.color = 1;
        this.leftSibling = 4294967295L;
        this.rightSibling = 4294967295L;
        this.childId = 4294967295L;
        Guid.EMPTY.CloneTo(this.clsid);
    }

    public DirectoryEntry(String name, boolean isRoot, Guid clsid)
    {
        this();
        this.name = name;
        // The type is 5 for the root and 1 otherwise; the root also starts with start sector
        // 0xFFFFFFFF, and other storages start with 0.
        this.type = isRoot ? 5 : 1;
        clsid.CloneTo(this.clsid);
        this.startSector = isRoot ? 4294967295L : 0;
    }

    public DirectoryEntry(String name, int type, long streamSize)
    {
        this();
        this.name = name;
        this.type = type;
        this.streamSize = streamSize;
        // No sector is assigned yet, so the caller must set startSector before the stream's data
        // can be located.
        this.startSector = 4294967295L;
    }

    /**
     * This constructor does not call this(), so if it returns early, the fields keep Java
     * defaults, with links of 0 rather than 0xFFFFFFFF. It returns early when fewer than 64 name
     * bytes remain or when the stored name length exceeds 64.
     */
    public DirectoryEntry(com.aspose.slides.internal.io2.BinaryReader source)
    {
        int start = (int)source.getBaseStream().getPosition();
        // Name (64 bytes)
        byte[] nameData = source.readBytesUpTo(64);
        if (nameData.length < 64)
        {
            return;
        }

        int nameLength = source.readUInt16() & 0xFFFF;
        if (nameLength > 0)
        {
            if (nameLength > nameData.length)
            {
                return;
            }

            // The stored length counts the 2-byte terminator, so that is dropped; for example, a
            // length of 10 decodes 8 bytes, or four two-byte characters.
            name = Encoding2.getUnicode().getString(nameData, 0, nameLength - 2);
        }
        else
        {
            name = null;
        }

        // Type, Color, Left, Right, Child
        this.type = source.read() & 0xFF;
        // An unused record is skipped by seeking to start + 128, so the next record is read from
        // its own boundary.
        if (type == 0)
        {
            source.getBaseStream().setPosition(start + 128);
            return;
        }

        this.color = source.read() & 0xFF;
        this.leftSibling = source.readUInt32();
        this.rightSibling = source.readUInt32();
        this.childId = source.readUInt32();
        // CLSID (16 bytes)
        this.clsid = new Guid(source.readBytesUpTo(16));
        // State bits(4 bytes)
        this.stateBits = source.readUInt32();
        this.createdTime = source.readInt64();
        // The last 20 bytes are read only when present; a record cut short keeps zero for
        // modifiedTime, startSector and streamSize.
        if (StreamUtils.canRead(source, 20))
        {
            this.modifiedTime = source.readInt64();
            this.startSector = source.readUInt32();
            this.streamSize = source.readUInt32() & 0xFFFFFFFFL;
            source.readInt32(); // Skip the remaining 4 bytes of the entry.
        }
    }

    public final void writeTo(BinaryWriter target)
    {
        byte[] nameBytes = new byte[64];
        int nameByteCount;
        // The name field is always 64 bytes, zero-filled after the name. The stored length
        // includes a 2-byte zero terminator and is 0 when there is no name.
        if (StreamUtils.isNotEmpty(name))
        {
            byte[] rawNameBytes = Encoding2.getUnicode().getBytes(name);
            // At most 62 encoded bytes are allowed so that the terminator still fits; for example,
            // a 31-character name (62 bytes) passes and a 32-character name throws.
            if (rawNameBytes.length > (nameBytes.length - 2))
                throw new InvalidOperationException(StringHelper.format("The name '{0}' is too long for writing to structured storage.", name));

            SystemArray2.copyRange(SystemArray2.wrap(rawNameBytes), 0, SystemArray2.wrap(nameBytes), 0, rawNameBytes.length);
            nameByteCount = rawNameBytes.length + 2;
        }
        else
            nameByteCount = 0;

        target.write(nameBytes);
        target.writeShort(nameByteCount & 0xFFFF);
        target.writeByte((byte)type);
        target.writeByte((byte)color);
        target.writeInt(leftSibling);
        target.writeInt(rightSibling);
        target.writeInt(childId);
        target.write(clsid.toBytes());
        target.writeInt(stateBits);
        target.writeLong(createdTime);
        target.writeLong(modifiedTime);
        target.writeInt(startSector);
        target.writeInt(streamSize);
        // Four reserved zero bytes bring the record to exactly 128 bytes.
        target.writeInt32(0);
    }
}
