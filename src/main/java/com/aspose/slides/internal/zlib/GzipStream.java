/*
 * Wraps a ByteStream and passes its bytes through a ZStream codec, deflating when operation is 0
 * and inflating otherwise. Format 1950 asks for an RFC 1950 header and 1952 for GZIP framing with
 * a running CRC32. The first write or read fixes the direction through state, and the codec and
 * working buffer are created on that first call. close drains the codec, writes or checks the GZIP
 * trailer, ends the codec and closes the inner stream unless leaveOpen is set.
 */
package com.aspose.slides.internal.zlib;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.exceptions.NotImplementedException;
import com.aspose.slides.ms.System.StringHelper;

/**
* Provides methods and properties used to compress and decompress streams using the GZip data format specification.
*/
public class GzipStream extends com.aspose.slides.internal.io2.ByteStream
{

	public ZStream zStream;
	/**
	 * Starts at INITIAL_STATE; the first write or read switches it to WRITING or READING, and the
	 * other direction then throws.
	 */
	public int state = 2;


	/**
	 * Returns 0 when format is not GZIP, because no CRC is kept then.
	 */
	public final int getChecksum()
	{
		return (crc == null) ? 0 : crc.getValue();
	}

	public GzipStream(com.aspose.slides.internal.io2.ByteStream stream,
                      int operation, int level, int format, boolean leaveOpen)
	{
		this.bufferUsed = 0;
		this.innerStream = stream;
		this.leaveOpen = leaveOpen;

		this.operation = operation;
		this.format = format;
		this.level = level;
		// 1952: GZIP format, which keeps a CRC32 of the uncompressed data
		if (format == 1952)
		{
			this.crc = new Crc32();
		}
	}



	public final boolean isCompressing()
	{
		return (operation == 0);
	}

	/**
	 * Creates the codec on first use: an inflater when operation is 1, otherwise a deflater at
	 * level that also receives inputTotal.
	 */
	private ZStream ensureZStream()
	{
		if (this.zStream == null)
		{
			boolean wantRfc1950Header = (this.format == 1950);
			this.zStream = new ZStream();
			if (this.operation == 1)
			{
				this.zStream.initializeInflate(wantRfc1950Header);
			}
			else
			{
				this.zStream.inputTotal = this.inputTotal;
				this.zStream.initializeDeflate(this.level, wantRfc1950Header);
			}
		}
		return this.zStream;
	}


	private byte[] ensureOutputBuffer()
	{
		if (this.outputBuffer == null)
		{
			this.outputBuffer = new byte[this.bufferSize];
		}
		return this.outputBuffer;
	}

	/**
	* Writes compressed data from a buffer into the underlying stream.
	*
	*@param buffer The buffer holding uncompressed data.
	*@param offset The offset of the byte in buffer at which to begin reading uncompressed data.
	*@param count The number of uncompressed bytes to be read.
	*/
	@Override
	public void write(byte[] buffer, int offset, int count)
	{
		if (this.crc != null)
		{
			this.crc.update(buffer, offset, count);
		}

		if (this.state == GzipStream.INITIAL_STATE)
		{
			this.state = GzipStream.WRITING;
		}
		else if (this.state != GzipStream.WRITING)
		{
			throw new GzipException("Cannot Write after Reading.");
		}

		// An empty write still moves the state to WRITING but never creates the codec.
		if (count == 0)
		{
			return;
		}

		ZStream zs = this.ensureZStream();

		zs.inputBuffer = buffer;
		zs.nextIn = offset;
		zs.availableBytesIn = count;
		boolean done = false;

		// Each pass hands the codec the whole working buffer and writes whatever it produced to
		// the inner stream. A buffer filled completely, for example 8192 of 8192 bytes, means more
		// output may be pending, so another pass runs.
		do
		{
			zs.outputBuffer = this.ensureOutputBuffer();

			zs.nextOut = 0;
			zs.availableBytesOut = this.outputBuffer.length;

			int rc = (this.isCompressing())
					? zs.deflate(this.bufferUsed)
					: zs.inflate(this.bufferUsed);

			// Codec return codes other than 0 and 1 become a GzipException naming deflating or
			// inflating.
			if (rc != 0 && rc != 1)
			{
				throw new GzipException(StringHelper.concat4((this.isCompressing()) ? "de" : "in", "flating: ", zs.message));
			}

			this.innerStream.write(this.outputBuffer, 0, this.outputBuffer.length - zs.availableBytesOut);
			done = (zs.availableBytesIn == 0 && zs.availableBytesOut != 0);

			// If GZIP and de-compress, we're done when 8 bytes remain.
			if (this.format == 1952 && !this.isCompressing())
			{
				done = (zs.availableBytesIn == 8 && zs.availableBytesOut != 0);
			}

		}
		while (!done);
	}

	/**
	 * Called only from close. Returns at once when no codec was ever created, so closing an unused
	 * stream writes no trailer.
	 */
	private void finishStream()
	{
		if (this.zStream == null)
		{
			return;
		}

		if (this.state == GzipStream.WRITING)
		{
			boolean done = false;
			// This is the same drain loop as in write, but it passes flush mode 4 in place of
			// bufferUsed and skips empty writes to the inner stream.
			do
			{
				zStream.outputBuffer = this.ensureOutputBuffer();

				zStream.nextOut = 0;
				zStream.availableBytesOut = this.outputBuffer.length;

				int rc = (this.isCompressing())
						? zStream.deflate(4)
						: zStream.inflate(4);

				if (rc != 1 && rc != 0)
				{
					throw new GzipException(StringHelper.concat4(isCompressing() ? "de" : "in", "flating: ", zStream.message));
				}

				if (this.outputBuffer.length - zStream.availableBytesOut > 0)
				{
					this.innerStream.write(this.outputBuffer, 0,
							this.outputBuffer.length - zStream.availableBytesOut);
				}

				done = (zStream.availableBytesIn == 0 && zStream.availableBytesOut != 0);

				// If GZIP and de-compress, we're done when 8 bytes remain.
				if (format == 1952 && !isCompressing())
				{
					done = (zStream.availableBytesIn == 8 && zStream.availableBytesOut != 0);
				}

			}
			while (!done);

			this.flush();

			if (format == 1952)
			{
				if (!this.isCompressing())
				{
					throw new GzipException("Writing with decompression is not supported.");
				}
				// Emit the GZIP trailer:  CRC32 and  size mod 2^32
				int c1 = this.crc.getValue();
				innerStream.write(com.aspose.slides.ms.System.BitConverter.getBytesInt32((c1)), 0,
						4);
				// The cast keeps the low 32 bits of the byte count, so 4,294,967,297 bytes are
				// written as 1.
				int c2 = (int)(this.crc.getTotalBytes() & 0x00000000FFFFFFFF);
				innerStream.write(com.aspose.slides.ms.System.BitConverter.getBytesInt32((c2)), 0,
						4);
			}
		}
		else if (this.state == GzipStream.READING)
		{
			if (format == 1952)
			{
				if (this.isCompressing())
				{
					throw new GzipException("Reading with compression is not supported.");
				}

				// No output was ever produced, as for an empty stream, so there is no trailer to
				// check.
				if (zStream.totalBytesOut == 0L)
				{
					return;
				}

				// read GZIP trailer:  CRC32 and  size mod 2^32
				byte[] trailer = new byte[8];

				// Exactly 8 unconsumed bytes must remain at nextIn of the codec's input buffer,
				// holding the trailer; any other count is a protocol error.
				if (zStream.availableBytesIn != 8)
				{
					throw new GzipException(StringHelper.format(
							"Protocol error. AvailableBytesIn={0}, expected 8", zStream.availableBytesIn));
				}

				com.aspose.slides.ms.System.SystemArray2.copyRange(
						com.aspose.slides.ms.System.SystemArray2.wrap(this.zStream.inputBuffer), this.zStream.nextIn,
						com.aspose.slides.ms.System.SystemArray2.wrap(trailer), 0, trailer.length);

				// The CRC32 in bytes 0-3 and the size in bytes 4-7 are compared with the CRC that
				// read updated and with the codec's total output.
				int crc32_expected = com.aspose.slides.ms.System.BitConverter.readInt32Alt(trailer, 0);
				int crc32_actual = this.crc.getValue();
				int isize_expected = com.aspose.slides.ms.System.BitConverter.readInt32Alt(trailer, 4);
				int isize_actual = (int)(zStream.totalBytesOut & 0x00000000FFFFFFFF);

				if (crc32_actual != crc32_expected)
				{
					throw new GzipException(StringHelper.format(
							"Bad CRC32 in GZIP stream. (actual({0:X8})!=expected({1:X8}))", crc32_actual,
							crc32_expected));
				}

				if (isize_actual != isize_expected)
				{
					throw new GzipException(StringHelper.format(
							"Bad size in GZIP stream. (actual({0})!=expected({1}))", isize_actual, isize_expected));
				}
			}
		}
	}

	private void releaseZStream()
	{
		if (this.ensureZStream() == null)
		{
			return;
		}

		if (this.isCompressing())
		{
			this.zStream.endDeflate();
		}
		else
		{
			this.zStream.endInflate();
		}

		this.zStream = null;

	}


	/**
	* Closes the stream, and finishes writing the compressed data.
	*/
	@Override
	public void close()
	{
		if (this.innerStream == null)
		{
			return;
		}

		// The finally block ends the codec and releases the inner stream even when finishing
		// throws, for example on a bad CRC32.
		try
		{
			this.finishStream();
		}
		finally
		{
			this.releaseZStream();
			if (!this.leaveOpen)
			{
				this.innerStream.close();
			}
			// A null inner stream marks a closed stream, so a second close returns at the check
			// above.
			this.innerStream = null;
		}
	}


	/**
	* Flushes the underlying compression stream.
	*/
	@Override
	public void flush()
	{
		this.innerStream.flush();
	}


	@Override
	public boolean canSeek()
	{
		return this.innerStream.canSeek();
	}


	/**
	* Don't call this property getter.
	*/
	@Override
	public long getPosition()
	{
		throw new NotImplementedException();
	}


	@Override
	public void setPosition(long value)
	{
		throw new NotImplementedException();
	}


	@Override
	public long seek(long offset, int origin)
	{
		throw new NotImplementedException();
	}


	@Override
	public void setLength(long value)
	{
		this.innerStream.setLength(value);
	}

	/**
	 * Reads a zero-terminated header field one byte at a time through singleByte. The terminator
	 * is dropped and the rest is decoded with GzipCommon.encoding. End of input before the
	 * terminator throws.
	 */
	private String readString()
	{
		com.aspose.slides.internal.io2.MemoryStream ms = new com.aspose.slides.internal.io2.MemoryStream();
		boolean done = false;
		do
		{
			int n = this.innerStream.read(this.singleByte, 0, 1);
			if (n != 1)
			{
				throw new GzipException("Unexpected EOF reading GZIP header.");
			}
			else
			{
				if ((singleByte[0]&0xff) == 0)
				{
					done = true;
				}
				else
				{
                    ms.writeByte(this.singleByte[0]);
				}
			}
		}
		while (!done);


		byte[] buffer = ms.toArray();
		return GzipCommon.encoding.getString(buffer, 0, buffer.length);
	}

	/**
	 * Parses the fixed 10-byte GZIP header: magic bytes 0x1F 0x8B, compression method 8 at byte 2,
	 * flags at byte 3, and a modification time at bytes 4-7 that is added as seconds to
	 * GzipCommon.epoch. Returns 0 when the inner stream yields no bytes, which read treats as an
	 * empty stream.
	 */
	private int readHeader()
	{
		// read the header on the first read
		byte[] header = new byte[10];
		int n = 0;

		n = this.innerStream.read(header, 0, header.length);

		// handle edge case (decompress empty stream)
		if (n == 0)
		{
			return 0;
		}

		if (n != 10)
		{
			throw new GzipException("Not a valid GZIP stream.");
		}

		if ((header[0]&0xff) != 0x1F || (header[1]&0xff) != 0x8B || (header[2]&0xff) != 8)
		{
			throw new GzipException("Bad GZIP header.");
		}

		int timet = com.aspose.slides.ms.System.BitConverter.readInt32Alt(header, 4);
		GzipCommon.epoch.addSeconds(timet).cloneTo(this.headerInfo);

		int totalBytesRead = n;
		// Flag 0x04 marks an extra field. Its two-byte length is read into header, overwriting
		// only bytes 0 and 1, so the flag byte at index 3 stays valid for the checks below.
		if ((header[3]&0xff & 0x04) == 0x04)
		{
			// read and discard the extra field
			n = this.innerStream.read(header, 0, 2); // 2-byte length field

			totalBytesRead += n;

			// The length is little-endian: bytes 0x05 0x01 give 5 + 1 * 256 = 261.
			int extraLength = (header[0]&0xff) + ((header[1]&0xff) * 256);
			byte[] extra = new byte[extraLength];

			n = this.innerStream.read(extra, 0, extra.length);
			if (n != extraLength)
			{
				throw new GzipException("Unexpected end-of-file reading GZIP header.");
			}
			totalBytesRead += n;
		}

		// Flags 0x08 and 0x10 mark a zero-terminated file name and comment, in that order; flag
		// 0x02 marks a two-byte header CRC, which is read and discarded.
		if ((header[3]&0xff & 0x08) == 0x08)
		{
			this.fileName = readString();
		}

		if ((header[3]&0xff & 0x10) == 0x010)
		{
			this.comment = readString();
		}

		if ((header[3]&0xff & 0x02) == 0x02)
		{
			this.innerStream.read(new byte[2], 0, 2);
		}

		return totalBytesRead;
	}

	/**
	* Reads a number of decompressed bytes into the specified byte array.
	*@param buffer The array used to store decompressed bytes.
	*@param offset The byte offset in array at which the read bytes will be placed.
	*@param count The maximum number of decompressed bytes to read.
	*/
	@Override
	public int read(byte[] buffer, int offset, int count)
	{
		// The first call fixes the direction, empties the codec's input so the loop below refills
		// it, and for GZIP consumes the header before any data.
		if (this.state == GzipStream.INITIAL_STATE)
		{
			if (!this.innerStream.canRead())
			{
				throw new GzipException("The stream is not readable.");
			}

			this.state = GzipStream.READING;
			this.ensureZStream().availableBytesIn = 0;

			// handle edge case (decompress empty stream)

			if (this.format == 1952)
			{
				this.headerBytes = this.readHeader();
				if (this.headerBytes == 0)
				{
					return 0;
				}
			}
		}

		else if (this.state != GzipStream.READING)
		{
			throw new GzipException("Cannot Read after Writing.");
		}

		if (count == 0)
		{
			return 0;
		}

		if (this.endOfInput && this.isCompressing())
		{
			return 0;
		}

		// throw on bad parameters
		if (buffer == null)
		{
			throw new ArgumentNullException("buffer");
		}

		if (count < 0)
		{
			throw new ArgumentOutOfRangeException("count");
		}

		if (offset < com.aspose.slides.ms.System.SystemArray2.wrap(buffer).getLowerBound(0))
		{
			throw new ArgumentOutOfRangeException("offset");
		}

		if (offset + count > com.aspose.slides.ms.System.SystemArray2.wrap(buffer).getDimensionLength(0))
		{
			throw new ArgumentOutOfRangeException("count");
		}

		int rc = 0;

		ZStream zs = this.zStream;
		zs.outputBuffer = buffer;
		zs.nextOut = offset;
		zs.availableBytesOut = count;
		// When reading, outputBuffer serves as the staging area for input from the inner stream,
		// while the codec writes straight into the caller's buffer.
		zs.inputBuffer = this.ensureOutputBuffer();

		do
		{
			// need data in zlib.
			if (zs.availableBytesIn == 0 && !this.endOfInput)
			{
				// The staging buffer is refilled from position 0, and a read of 0 bytes marks end
				// of input.
				zs.nextIn = 0;
				zs.availableBytesIn = innerStream.read(outputBuffer, 0, outputBuffer.length);
				if (zs.availableBytesIn == 0)
				{
					this.endOfInput = true;
				}
			}

			rc = (this.isCompressing())
					? zs.deflate(this.bufferUsed)
					: zs.inflate(this.bufferUsed);

			if (this.endOfInput && rc == -5)
			{
				return 0;
			}

			if (rc != 0 && rc != 1)
			{
				throw new GzipException(StringHelper.format("{0}flating:  rc={1}  msg={2}",
						isCompressing() ? "de" : "in", rc, zs.message));
			}
		}
		// Given the last two terms, the parenthesised part always holds, so the loop repeats while
		// the caller's buffer has room, input has not ended and the codec returned 0.
		while ((!this.endOfInput && rc != 1 || zs.availableBytesOut != count) && zs.availableBytesOut > 0
				&& !this.endOfInput && rc == 0);


		if (zs.availableBytesOut > 0)
		{
			if (rc == 0 && zs.availableBytesIn == 0)
			{
			}

			// When compressing, once input has ended, one more deflate pass with mode 4 writes the
			// remaining output into the caller's buffer.
			if (this.endOfInput)
			{
				if (this.isCompressing())
				{
					// finish compressing the remaining input
					int finishRc = zs.deflate(4);
					if (finishRc != 0 && finishRc != 1)
					{
						throw new GzipException(StringHelper.format("Deflating:  rc={0}  msg={1}",
								finishRc, zs.message));
					}
				}
			}
		}

		// The bytes produced equal count minus the unused space: count 100 with 40 left gives 60.
		// These bytes feed the CRC that finishStream compares with the trailer.
		int totalBytesReaded = count - zs.availableBytesOut;

		if (this.crc != null)
		{
			crc.update(buffer, offset, totalBytesReaded);
		}
		return totalBytesReaded;
	}

	@Override
	public boolean canRead()
	{
		return this.innerStream.canRead();
	}


	@Override
	public boolean canWrite()
	{
		return this.innerStream.canWrite();
	}


	@Override
	public long getLength()
	{
		return this.innerStream.getLength();
	}


	public int operation;
	public int level;
	public int format;
	/**
	 * Sets the length of outputBuffer when it is first allocated; later changes have no effect on
	 * an existing buffer.
	 */
	public int bufferSize = 8192; // size of the working buffer


	public byte[] outputBuffer;
	public com.aspose.slides.internal.io2.ByteStream innerStream;
	public int bufferUsed; // flush mode passed to the codec
	private Crc32 crc;
	private boolean endOfInput = false; // whether EOF of input has been reached

	public int inputTotal = 0;


	// metadata for gzipstreams
	public com.aspose.slides.ms.System.DateTime headerInfo = new com.aspose.slides.ms.System.DateTime();
	/**
	 * Holds the byte count readHeader returned; 0 means the GZIP input was empty.
	 */
	public int headerBytes;
	public String fileName;
	public String comment;
	public boolean leaveOpen;
	public byte[] singleByte = new byte[1];


	private static final int INITIAL_STATE = 2;
	private static final int READING = 1;
	private static final int WRITING = 0;

}
