/*
 * Keeps the storage bytes uncompressed in data and builds their zlib form lazily in packed, which
 * getSize and writeData share, so the bytes are deflated once until readData or setData replaces
 * data and clears packed. Both getSize and writeData set instance 1, so the header matches the
 * compressed body.
 */
package com.aspose.slides.internal.ole2;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.Inflater;

import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.BinaryWriter;

/**
 * Record type 4113, an embedded storage (an OLE object, an ActiveX control or the VBA project) as
 * the bytes of a compound file. Instance 0 holds the bytes as they are; instance 1 holds their
 * length (4) followed by the bytes compressed with zlib. Written compressed.
 */
public class ExOleObjStg extends RecordAtom implements PersistableRecord
{
	private byte[] data = new byte[0];
	/**
	 * The deflated bytes, or null when they must be rebuilt from data.
	 */
	private byte[] packed;
	private long persistId;

	public ExOleObjStg()
	{
		super(null);
		getHeader().setType(4113);
		getHeader().setInstance(1);
	}

	@Override
	protected void readData(BinaryReader reader)
	{
		int length = getHeader().getLength();
		if (getHeader().getInstance() == 1 && length >= 4)
		{
			// The stored length sizes the result; if it says 1000 and the stream inflates to 900
			// bytes, the last 100 stay zero.
			int size = (int)reader.readUInt32();
			data = inflate(reader.readBytesUpTo(length - 4), size);
		}
		else
		{
			data = reader.readBytesUpTo(length);
		}
		packed = null;
	}

	private static byte[] inflate(byte[] input, int size)
	{
		Inflater inflater = new Inflater();
		try
		{
			inflater.setInput(input);
			byte[] result = new byte[size];
			int count = 0;
			while (count < size && !inflater.finished())
			{
				int n = inflater.inflate(result, count, size - count);
				// Stops when no bytes come out and no more input is left, so a cut-short body
				// cannot loop forever.
				if (n == 0 && (inflater.needsInput() || inflater.needsDictionary()))
				{
					break;
				}
				count += n;
			}
			return result;
		}
		catch (DataFormatException e)
		{
			throw new OleFormatException("The compressed storage data is damaged.");
		}
		finally
		{
			inflater.end();
		}
	}

	private byte[] getPacked()
	{
		if (packed == null)
		{
			Deflater deflater = new Deflater();
			deflater.setInput(data);
			deflater.finish();
			ByteArrayOutputStream output = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			while (!deflater.finished())
			{
				// deflate returns the count it put in the buffer, so output grows in chunks of up
				// to 4096.
				output.write(buffer, 0, deflater.deflate(buffer));
			}
			deflater.end();
			packed = output.toByteArray();
		}
		return packed;
	}

	@Override
	public void writeData(BinaryWriter writer)
	{
		getHeader().setInstance(1);
		writer.writeUInt32(data.length & 0xffFFffFFL);
		writer.write(getPacked());
	}

	@Override
	public int getSize()
	{
		getHeader().setInstance(1);
		// The 4-byte length prefix plus the packed bytes; the 8-byte header is not counted.
		return 4 + getPacked().length;
	}

	/** The storage bytes, uncompressed. */
	public final byte[] getData()
	{
		return data;
	}

	public final void setData(byte[] value)
	{
		data = value == null ? new byte[0] : value;
		packed = null;
	}

	public final long getPersistId()
	{
		return persistId;
	}

	public final void setPersistId(long value)
	{
		persistId = value;
	}
}
