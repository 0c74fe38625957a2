package com.aspose.slides.internal.compoundfile;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;
import com.aspose.slides.internal.io2.ByteStream;

///
/// Resembles the compound file header.
///
public class CompoundHeader
{

    private byte[] signatureBuffer = new byte[8];
    private byte[] clsid = new byte[16];
    private long minorVersion = 0;
    private long majorVersion = 0;
    private long byteOrder = 65534;

    // sector size as a power of two
    private long sectorShift;
    // mini sector size as a power of two
    private long miniSectorShift;

    // number of fat sectors
    private long fatSectorCount = 0;

    // start sid for directory data
    private long directoryStart = 0;

    // streams below this size are stored in the mini stream
    private long miniStreamCutoff;

    // start sid for the mini-fat stream
    private long miniFatStart = 0;

    // number of mini-fat stream sectors
    private long miniFatCount = 0;

    // start sid for fat location extensions
    private long difatStart = 0;

    // number of fat location extensions
    private long difatCount = 0;

    private final int headerSize = 76;

    private static final byte[] signature = {(byte) 0xD0, (byte) 0xCF, (byte) 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, (byte) 0x1A, (byte) 0xE1};

    // The stream.
    private ByteStream stream;

    ///
    /// Initializes a new instance of the <see cref="CompoundHeader" /> class.
    /// <param name="compoundStream">The compound stream.</param>
    ///
    public CompoundHeader(ByteStream compoundStream)
    {
        stream = null;
        if (compoundStream.getLength() < headerSize)
            throw new CompoundFileException("Insufficient header length.");

        stream = compoundStream;
        readHeader();
    }

    public CompoundHeader()
    {
        this.signatureBuffer = new byte[8];
        this.clsid = new byte[16];
        this.minorVersion = 0L;
        this.majorVersion = 0L;
        this.byteOrder = 0xFFFEL;
        this.fatSectorCount = 0L;
        this.directoryStart = 0L;
        this.miniFatStart = 0L;
        this.miniFatCount = 0L;
        this.difatStart = 0L;
        this.difatCount = 0L;
    }

    ///
    /// Reads the header data from the stream.
    ///
    private void readHeader()
    {
        BinaryReader reader = new BinaryReader(stream);
        signatureBuffer = reader.readBytesUpTo(8);

        // ZIP signature: an OOXML package
        if ((signatureBuffer[0] & 0xFF) == 0x50 && (signatureBuffer[1] & 0xFF) == 0x4B && (signatureBuffer[2] & 0xFF) == 0x03 && (signatureBuffer[3] & 0xFF) == 0x04)
            throw new UnsupportedFormatException("The file is ZIP archive. It can be Microsoft PowerPoint 2007 PPTX presentation.");

        // compound file signature check
        if ((signatureBuffer[0] & 0xFF) != (signature[0] & 0xFF) || (signatureBuffer[1] & 0xFF) != (signature[1] & 0xFF) || (signatureBuffer[2] & 0xFF) != (signature[2] & 0xFF) || (signatureBuffer[3] & 0xFF) != (signature[3] & 0xFF) || (signatureBuffer[4] & 0xFF) !=
                                                                                                                                                                                                                   (signature[4] & 0xFF) || (signatureBuffer[5] & 0xFF) != (signature[5] & 0xFF) || (signatureBuffer[6] & 0xFF) != (signature[6] & 0xFF) || (signatureBuffer[7] & 0xFF) != (signature[7] & 0xFF))
        {
            throw new UnsupportedFormatException("Unknown file format.");
        }

        clsid = reader.readBytesUpTo(16);
        minorVersion = reader.readUInt16() & 0xFFFF;
        majorVersion = reader.readUInt16() & 0xFFFF;
        byteOrder = reader.readUInt16() & 0xFFFF;
        sectorShift = reader.readUInt16() & 0xFFFF;
        miniSectorShift = reader.readUInt16() & 0xFFFF;
        reader.readBytesUpTo(10);
        fatSectorCount = reader.readUInt32() & 0xFFFFFFFFL;
        directoryStart = reader.readUInt32() & 0xFFFFFFFFL;
        reader.readBytesUpTo(4);
        miniStreamCutoff = reader.readUInt32() & 0xFFFFFFFFL;
        // The stored cut-off is ignored; 4096 is always used.
        miniStreamCutoff = 4096;

        miniFatStart = reader.readUInt32();
        miniFatCount = reader.readUInt32() & 0xFFFFFFFFL;
        difatStart = reader.readUInt32() & 0xFFFFFFFFL;
        difatCount = reader.readUInt32() & 0xFFFFFFFFL;

        // sector sizes and the DIFAT sector count have to fit into the stream
        if (sectorShift < 2 || sectorShift > 30 || (1L << sectorShift) > stream.getLength())
            throw new CompoundFileException("Invalid sector size.");
        if (miniSectorShift > 30 || (1L << miniSectorShift) > stream.getLength())
            throw new CompoundFileException("Invalid mini sector size.");
        if (difatCount > stream.getLength() / (1L << sectorShift))
            throw new CompoundFileException("Invalid DIFAT sector count.");
    }

    ///
    /// Sets the byte order.
    /// <param name="value">The value.</param>
    ///
    public final void setByteOrder(short value)
    {
        byteOrder = value;
    }

    ///
    /// Gets the size of the sector.
    ///
    public final int getSectorSize()
    {
        return 1 << (int) sectorShift;
    }

    ///
    /// Converts to power of two value.
    /// <param name="value">The value.</param>
    ///
    private int log2(short value)
    {
        if (value == 0)
        {
            sectorShift = 0;
            return 0;
        }

        int i = 0;
        while (value != 1)
        {
            value = (short)(value >> 1);
            i++;
        }
        return i;
    }

    ///
    /// Sets the sector shift.
    /// <param name="value">The value.</param>
    ///
    public final void setSectorShift(short value)
    {
        sectorShift = log2(value);
    }

    ///
    /// Gets the size of the mini sector.
    ///
    public final int getMiniSectorSize()
    {
        return 1 << (int) miniSectorShift;
    }

    ///
    /// Sets the mini sector shift.
    /// <param name="value">The value.</param>
    ///
    public final void setMiniSectorShift(short value)
    {
        miniSectorShift = log2(value);
    }

    ///
    /// Gets or sets the fat sector count.
    /// <value>The fat sector count.</value>
    ///
    public final long getFatSectorCount()
    {
        return fatSectorCount;
    }

    public final void setFatSectorCount(int value)
    {
        fatSectorCount = value;
    }

    ///
    /// Gets or sets the directory start sid.
    /// <value>The directory start sid.</value>
    ///
    public final long getDirectoryStart()
    {
        return directoryStart;
    }

    public final void setDirectoryStart(long value)
    {
        directoryStart = value & 0xFFFFFFFFL;
    }

    ///
    /// Gets or sets the mini stream cut-off.
    ///
    public final long getMiniStreamCutoff()
    {
        return miniStreamCutoff;
    }

    public final void setMiniStreamCutoff(int value)
    {
        miniStreamCutoff = value;
    }

    ///
    /// Gets or sets the mini fat start.
    /// <value>The mini fat start.</value>
    ///
    public final long getMiniFatStart()
    {
        return miniFatStart;
    }

    public final void setMiniFatStart(long value)
    {
        miniFatStart = value;
    }

    ///
    /// Gets or sets the mini fat count.
    /// <value>The mini fat count.</value>
    ///
    public final long getMiniFatCount()
    {
        return miniFatCount;
    }

    public final void setMiniFatCount(int value)
    {
        miniFatCount = value;
    }

    ///
    /// Gets or sets the DIFAT count.
    /// <value>The DIFAT count.</value>
    ///
    public final long getDifatCount()
    {
        return difatCount;
    }

    public final void setDifatCount(int value)
    {
        difatCount = value;
    }

    ///
    /// Gets or sets the difat start.
    /// <value>The difat start.</value>
    ///
    public final long getDifatStart()
    {
        return difatStart;
    }

    public final void setDifatStart(long value)
    {
        difatStart = value;
    }

    ///
    /// Writes the header.
    /// <param name="output">The output.</param>
    ///
    public final void writeHeader(ByteStream output)
    {
        BinaryWriter writer = new BinaryWriter(output);
        writer.write(new byte[]{(byte) 0xD0, (byte) 0xCF, (byte) 0x11, (byte) 0xE0, (byte) 0xA1, (byte) 0xB1, (byte) 0x1A, (byte) 0xE1});
        writer.write(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        writer.writeByte((byte)0x3E);
        writer.writeByte((byte)0);
        writer.writeByte((byte)0x3);
        writer.writeByte((byte)0);
        writer.writeByte((byte)(byteOrder & 0xFF));
        writer.writeByte((byte)((byteOrder >> 8) & 0xFF));
        writer.writeByte((byte)0x9);
        writer.writeByte((byte)0);
        writer.writeByte((byte)0x6);
        writer.writeByte((byte)0);
        writer.write(new byte[]{0, 0, 0, 0, 0, 0, 0, 0, 0, 0});
        writer.writeInt((int) fatSectorCount);
        writer.writeInt((int) directoryStart);
        writer.write(new byte[]{0, 0, 0, 0});
        writer.writeInt((int) miniStreamCutoff);
        writer.writeUInt32(miniFatStart & 0xFFFFFFFFL);
        writer.writeInt((int) miniFatCount);
        writer.writeInt((int) difatStart);
        writer.writeInt((int) difatCount);
        writer.flush();
    }
}
