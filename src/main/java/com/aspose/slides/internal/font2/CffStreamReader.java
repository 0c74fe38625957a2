/*
 * Reads big-endian integers and raw bytes from a stream obtained from a StreamSource. Every seek
 * is measured from a fixed base offset, so callers can address a table by its relative offsets.
 * The constructor opens the stream and moves it to that base, and reads then advance from there.
 * dispose closes the stream only when the source asks for it.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.EndOfStreamException;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.SystemArray2;

class CffStreamReader implements IDisposable
{
    private ByteStream stream;
    private StreamSource source;
    private long baseOffset;

    public CffStreamReader(StreamSource source, long baseOffset)
    {
    	this.stream = source.openStream();
        this.source = source;
        this.baseOffset = baseOffset;
        // Places the stream at baseOffset, so a first read without a seek starts at relative
        // offset 0.
        seek(0);
    }
    
	public final ByteStream getStream()
	{
		return stream;
	}
	
	public final long getPosition()
	{
		// This is the absolute position, including baseOffset, so passing it back to seek would
		// add the base a second time.
		return stream.getPosition();
	}
	
	public final void seek(long offset)
	{
		stream.seek(offset + baseOffset, 0);
	}
	
	public final byte readByte()
	{
	    int xz = stream.readByte();
	    if (xz == -1) throw new EndOfStreamException();
	    return (byte) xz;
	}
	
	public final int readUInt16()
	{
	    byte[] bytes = new byte[2];
	    int readedBytes = stream.read(bytes, 0, 2);

        if (readedBytes == 0) throw new EndOfStreamException();
	    // The bytes are big-endian: 0x01 0x2C give 0x012C = 300. A one-byte short read falls
	    // through to the throw below.
	    if (readedBytes >= 2) return TypeCasts.toUInt16((TypeCasts.toInt32(bytes[0], 6) << 8) + TypeCasts.toInt32(bytes[1], 6), 9);
	    throw new EndOfStreamException();
	}
	
	public final int readUInt16Twin()
	{
        byte[] bytes = new byte[2];
        int readedBytes = stream.read(bytes, 0, 2);
        
        if (readedBytes == 0) throw new EndOfStreamException();
        if (readedBytes >= 2) return TypeCasts.toUInt16((TypeCasts.toInt32(bytes[0], 6) << 8) + TypeCasts.toInt32(bytes[1], 6), 9);
        throw new EndOfStreamException();
	}
	
	public final byte readByteChecked()
	{
	    int xz = stream.readByte();
        if (xz == -1) throw new EndOfStreamException();
        return (byte) xz;
	}
	
	public final int readUInt(int dataOffSize)
	{
	    int value = 0;
	    int i = dataOffSize;
	    while (i-- > 0)
	    {
	        // Each step shifts in one more byte, so readUInt(3) over 0x01 0x02 0x03 yields
	        // 0x010203; a count of zero returns 0 without reading.
	        value = (value << 8) | TypeCasts.toInt32(readByte(), 6);
	    }
	    return value;
	}
	
	public final byte[] readBytes(int count)
	{
        byte[] bytes = new byte[count];
        int readedBytes = this.getStream().read(bytes, 0, count);
        
        // A short read yields a smaller array instead of an exception: asking for 10 bytes with 4
        // left returns a 4-byte array.
        if (readedBytes != count)
        {
            byte[] slice = new byte[readedBytes];
            SystemArray2.copy(SystemArray2.wrap(bytes), SystemArray2.wrap(slice), readedBytes);
            return slice;
        }
        
        return bytes;
	}
	
    @Override
    public final void dispose()
    {
        // The stream is left open when the source keeps ownership of it.
        if (source.shouldCloseStream())
        {
            stream.close();
        }
    }

}
