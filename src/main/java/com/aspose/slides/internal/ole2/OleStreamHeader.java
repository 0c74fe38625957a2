/*
 * Reads and writes the header of an OLE stream: a fixed version, flags, a reserved field, up to
 * three moniker entries each preceded by a 32-bit size, then a class id indicator, class id, user
 * type, mode and three 64-bit sizes. When flags are zero, readFrom and writeTo both stop after the
 * first moniker, so the later fields keep their defaults. writeTo takes each moniker size from the
 * entry and writes the entry only when that size is non-zero. The third moniker may be read as raw
 * packed bytes instead of a parsed moniker.
 */
package com.aspose.slides.internal.ole2;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.ms.System.Guid;

public final class OleStreamHeader
{
    private int flags;
    /**
     * The only version readFrom accepts; no setter exists, so writeTo always writes this value.
     */
    private int version = 0x02000001;
    private int reserved1;
    private MonikerEntry firstMoniker;
    private MonikerEntry secondMoniker;
    private MonikerEntry thirdMoniker;
    /**
     * Fixed at -1: readFrom rejects any other value and writeTo writes this field back.
     */
    private int clsidIndicator = 0xffffffff;
    private Guid clsid = new Guid();
    private String userType;
    private long sizeOfPayload;
    private long sizeOfData;
    private long dataOffset;
    /**
     * Read and written as is, with no accessor.
     */
    private int mode;

    /**
* Constructor
    **/
    public OleStreamHeader()
    {
    }

    public OleStreamHeader(BinaryReader reader)
    {
        readFrom(reader);
    }

    public final int getVersion()
    {
        return version;
    }

    public final int getFlags()
    {
        return flags;
    }

    public final void setFlags(int value)
    {
        flags = value;
    }

    public final int getReserved1()
    {
        return reserved1;
    }

    public final void setReserved1(int value)
    {
        reserved1 = value;
    }

    /**
     * Includes the 20 bytes MonikerEntry.getSize adds; 0 when no entry is set, which tells writeTo
     * to skip it.
     */
    public final long getFirstMonikerSize()
    {
        return firstMoniker != null ? firstMoniker.getSize() : 0;
    }

    public final MonikerEntry getFirstMoniker()
    {
        return firstMoniker;
    }

    public final long getSecondMonikerSize()
    {
        return secondMoniker != null ? secondMoniker.getSize() : 0;
    }

    public final MonikerEntry getSecondMoniker()
    {
        return secondMoniker;
    }

    public final void setSecondMoniker(MonikerEntry value)
    {
        secondMoniker = value;
    }

    public final long getThirdMonikerSize()
    {
        return thirdMoniker != null ? thirdMoniker.getSize() : 0;
    }

    public final MonikerEntry getThirdMoniker()
    {
        return thirdMoniker;
    }

    public final void setThirdMoniker(MonikerEntry value)
    {
        thirdMoniker = value;
    }

    public final int getClsidIndicator()
    {
        return clsidIndicator;
    }

    public final Guid getClsid()
    {
        return clsid;
    }

    public final void setClsid(Guid value)
    {
        value.copyTo(clsid);
    }

    public final String getUserType()
    {
        return userType;
    }

    public final void setUserType(String value)
    {
        userType = value;
    }

    public final long getSizeOfPayload()
    {
        return sizeOfPayload;
    }

    public final void setSizeOfPayload(long value)
    {
        sizeOfPayload = value;
    }

    public final long getSizeOfData()
    {
        return sizeOfData;
    }

    public final void setSizeOfData(long value)
    {
        sizeOfData = value;
    }

    public final long getDataOffset()
    {
        return dataOffset;
    }

    public final void setDataOffset(long value)
    {
        dataOffset = value;
    }

    public final void readFrom(BinaryReader reader)
    {
        if (reader.readInt32() != 0x02000001)
            throw new OleFormatException("Wrong Version field value in OLEStream.");
        setFlags(reader.readInt32());
        setReserved1(reader.readInt32());
        // The field after reserved1 must be zero, and writeTo writes 0 there.
        if (reader.readInt32() != 0)
            throw new OleFormatException("Wrong Reserved1 field value in OLEStream.");
        // The size only marks presence; the entry's own reader decides how many bytes it takes.
        if ((reader.readUInt32() & 0xffffffffL) != 0)
        {
            firstMoniker = new MonikerEntry(reader);
        }
        if (getFlags() == 0) return;
        long secondMonikerDataSize = reader.readUInt32();
        if ((secondMonikerDataSize & 0xffffffffL) != 0)
        {
            secondMoniker = new MonikerEntry(reader);
        }
        long thirdMonikerDataSize = reader.readUInt32();
        if ((thirdMonikerDataSize & 0xffffffffL) != 0)
        {
            if (hasPackedMoniker(reader, secondMonikerDataSize, thirdMonikerDataSize))
                thirdMoniker = readPackedMoniker(reader);
            else
                thirdMoniker = new MonikerEntry(reader);
        }
        if (reader.readInt32() != 0xffffffff)
            throw new OleFormatException("Wrong ClsidIndicator field value in OLEStream.");
        setClsid(new Guid(reader.readBytesUpTo(16)));
        // The length counts UTF-16 characters, so "Pkg" is stored as 3 followed by 6 bytes; zero
        // leaves userType null, which writeTo turns back into 0.
        int userTypeLength = reader.readInt32();
        if (userTypeLength != 0)
            setUserType(Encoding2.getUnicode().decode(reader.readBytesUpTo(userTypeLength * 2)));
        mode = reader.readInt32();
        setSizeOfPayload(reader.readUInt64());
        setSizeOfData(reader.readUInt64());
        setDataOffset(reader.readUInt64());
    }

    public final void writeTo(BinaryWriter writer)
    {
        writer.writeInt(getVersion());
        writer.writeInt(getFlags());
        writer.writeInt(getReserved1());
        writer.writeInt(0);
        writer.writeUInt32(getFirstMonikerSize());
        if ((getFirstMonikerSize() & 0xffffffffL) != 0) getFirstMoniker().writeTo(writer);
        if (getFlags() == 0) return;
        writer.writeUInt32(getSecondMonikerSize());
        if ((getSecondMonikerSize() & 0xffffffffL) != 0) getSecondMoniker().writeTo(writer);
        writer.writeUInt32(getThirdMonikerSize());
        if ((getThirdMonikerSize() & 0xffffffffL) != 0) getThirdMoniker().writeTo(writer);
        writer.writeInt(getClsidIndicator());
        writer.write(getClsid().toBytes());
        if (getUserType() != null)
        {
            writer.writeInt(getUserType().length());
            writer.write(Encoding2.getUnicode().getBytes(getUserType()));
        }
        else
            writer.writeInt(0);
        writer.writeInt(mode);
        writer.writeULong(getSizeOfPayload());
        writer.writeULong(getSizeOfData());
        writer.writeULong(getDataOffset());
    }

    private boolean hasPackedMoniker(BinaryReader reader, long secondMonikerSize, long thirdMonikerSize)
    {
        // Without a second moniker the third is never treated as packed.
        if ((secondMonikerSize & 0xffffffffL) == 0)
            return false;
        Guid guid = new Guid(reader.readBytesUpTo(16));
        // Seeks 16 bytes back from the current position so the entry is then read from its class
        // id.
        reader.getBaseStream().seek(-16L, 1);
        // An id MonikerFactory cannot create is read as packed rather than thrown on. For a known
        // id the answer is true only when the third size is at least the stream length and flags
        // equal 0x09.
        if (!MonikerFactory.isKnownClsid(guid.getClassId()))
            return true;
        if ((thirdMonikerSize & 0xffffffffL) < reader.getBaseStream().getLength())
            return false;
        if (getFlags() != 0x09)
            return false;
        return true;
    }

    private MonikerEntry readPackedMoniker(BinaryReader reader)
    {
        Guid monikerClsid = new Guid(reader.readBytesUpTo(16));
        // Takes all bytes up to 52 before the stream end; that equals the size of the fields
        // readFrom reads next when the user type is empty (4 + 16 + 4 + 4 + 8 + 8 + 8).
        byte[] data = reader.readBytesUpTo(
                (int)(reader.getBaseStream().getLength() - reader.getBaseStream().getPosition() - 52));
        return new MonikerEntry(new LineSegment(monikerClsid.getClassId(), data));
    }
}
