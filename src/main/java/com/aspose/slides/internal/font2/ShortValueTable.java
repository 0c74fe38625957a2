/*
 * Holds a table both as raw bytes and as an array of 16-bit values indexed by glyph id. readData
 * reads a byte block, taking its position from getLength and its size from getChecksum, then
 * splits it into shorts. getValue and setValue read or change the array; ids past its end give 0
 * or change nothing. writeTable writes the stored bytes back out once the table is initialized and
 * otherwise defers to the base writer.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.io2.MemoryStream;

public class ShortValueTable extends FontTableWriter
{
    private short[] values;
    public byte[] data;

    public ShortValueTable(FontTableSet source, FontOptions options)
    {
        super(source, options);
    }

    public ShortValueTable(OutlineSource source, long offset, long length, long checksum)
    {
        super(source, offset, length, checksum);
    }

    private short[] getValues()
    {
        // Calls close before every access to the array, so getValue and setValue each run it up to
        // twice.
        close();
        return values;
    }

    @Override
    public void read(BinaryReader reader)
    {
        super.read(reader);
    }

    @Override
    public void readData(BinaryReader reader)
    {
        super.readData(reader);
        // Seeks to the value from getLength, masked to unsigned 32 bits, and takes the byte count
        // from getChecksum.
        reader.seek(getLength() & 0xFFFFFFFFL);
        long size = getChecksum();
        // The size must fit in an int because readBytes takes an int count.
        if (size < 0 || size > Integer.MAX_VALUE)
            throw new FontTableException("incorrect data size for short value table");
        data = reader.readBytes((int)size);

        BinaryReader ttfReader = new BinaryReader(new ByteSlice(data));
        try {
            // The array holds the byte count divided by two. The loop stops once fewer than two
            // bytes remain, so 7 bytes give 3 values and the odd byte is skipped.
            values = new short[data.length / 2];
            for (int i = 0; ttfReader.getPosition() < data.length - 1; i++)
                values[i] = ttfReader.readShort();
        }
        finally
        {
            // The reader is disposed even if reading fails partway.
            if (ttfReader != null)
                ttfReader.dispose();
        }
    }

    public final short getValue(int gid)
    {
        // Ids at or past the end of the array return 0 instead of failing.
        if (gid < getValues().length)
            return getValues()[gid];
        return 0;
    }

    public final void setValue(int gid, short value)
    {
        if (gid < getValues().length)
            getValues()[gid] = value;
    }

    @Override
    public void writeTable(byte[][] dataWriter, long[] offsetWriter, long[] checksumWriter)
    {
        if (isInitialized())
        {
            MemoryStream stream = new MemoryStream();
            try
            {
                BinaryWriter sw = new BinaryWriter(stream, true);
                try
                {
                    // When data is null, finishTable runs on an empty stream.
                    if (data != null)
                        sw.writeBytes(data);
                    finishTable(sw, stream, dataWriter, offsetWriter, checksumWriter);
                }
                finally
                {
                    if (sw != null)
                        sw.dispose();
                }
            }
            finally
            {
                if (stream != null)
                    stream.dispose();
            }
        }
        else
            super.writeTable(dataWriter, offsetWriter, checksumWriter);
    }
}
