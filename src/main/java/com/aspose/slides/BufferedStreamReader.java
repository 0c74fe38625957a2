/*
 * Reads bytes from a ByteStream through an in-memory window, with the position kept as bufferStart
 * plus bufferPosition. For a seekable stream the length is known, the window holds at most 65536
 * bytes, and seeks outside it reload it from the stream. If the whole stream fits, it is read once
 * and closed unless leaveOpen is set. For a non-seekable stream the window starts at 0 and doubles
 * as fillBuffer appends data, and streamLength counts the bytes read so far.
 */
package com.aspose.slides;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

class BufferedStreamReader
{
	private byte[] buffer;
	private int bufferStart;
	private int bufferLength;
	private int streamLength;
	private int bufferPosition;
	private ByteStream stream;
	private boolean leaveOpen;

	public BufferedStreamReader(ByteStream stream, boolean leaveOpen)
	{
		this.stream = stream;
		this.leaveOpen = leaveOpen;

		if (this.stream.canSeek())
		{
			this.streamLength = (int)this.stream.getLength();
			this.bufferLength = SystemMath.min(this.streamLength, 65536);
			// Starting beyond every valid position makes the seek(0) below miss the window and
			// load from the stream.
			this.bufferStart = Integer.MAX_VALUE;
		}
		else
		{
			this.bufferStart = 0;
			this.bufferLength = 0;
			this.streamLength = 0;
		}

		// Non-seekable or empty streams start with a 1024-byte buffer that fillBuffer can grow.
		this.buffer = new byte[(bufferLength > 0) ? bufferLength : 1024];

		if (this.streamLength > 0)
		{
			this.seek(0);
		}
		else
		{   
			this.bufferPosition = 0;
		}

		// Streams of 65536 bytes or fewer are now fully buffered, so the stream can be released;
		// later seeks stay inside the window.
		if (this.bufferLength == this.streamLength && this.stream.canSeek())
		{
			this.closeStream();
		}
	}

	protected BufferedStreamReader(BufferedStreamReader reader)
	{
		// The buffer array is shared, but the stream moves to the new reader: the source loses it,
		// so only the new reader can close it.
		this.buffer = reader.buffer;
		this.bufferStart = reader.bufferStart;
		this.bufferLength = reader.bufferLength;
		this.streamLength = reader.streamLength;
		this.bufferPosition = reader.bufferPosition;
		this.stream = reader.stream;
		reader.stream = null;
		this.leaveOpen = reader.leaveOpen;
	}

	protected final void closeStream()
	{       
		if (!this.leaveOpen && this.stream != null)
		{
			this.stream.close();
			this.stream = null;
		}
	}

	// Returns 65536 when no more data is available.
	public int readByte()
	{
		if (this.bufferPosition < this.bufferLength)
		{
			return buffer[this.bufferPosition++] & 0xff;
		}
		else if (this.getPosition() < this.streamLength)
		{
			// The position is past the window but within the known length, so the window is
			// reloaded there first.
			this.seek(this.getPosition());
			return buffer[this.bufferPosition++] & 0xff;
		}
		else if (this.stream != null && !this.stream.canSeek() && fillBuffer() > 0)
		{
			// A non-seekable stream tries to append more data before end of data is reported.
			return buffer[this.bufferPosition++] & 0xff;
		}
		else
		{
			return 65536;
		}
	}

	public final int peekByte()
	{
		int p = getPosition();
		int byte1 = readByte();
		seek(p);
		return byte1;
	}

	public final int getPosition()
	{   
		return this.bufferPosition + this.bufferStart;
	}

	public final void seek(int position)
	{
		// On a non-seekable stream, a seek past the data read so far first reads until the
		// position is covered or the stream ends.
		if (position >= this.streamLength && this.stream != null && !this.stream.canSeek())
			while (position >= this.streamLength && fillBuffer() > 0);
		// A position equal to streamLength is allowed and marks the end of data.
		if (position < 0 || position > this.streamLength)
		{
			throw new ParseException(StringHelper.concat("buffer out of bounds access, position: ", Int32Helper.toString(position)));
		}

		// Inside the window, or exactly at the end of the stream when the window ends there. For
		// example, start 65536, length 1000 and stream length 66536 let seek(66536) set
		// bufferPosition to 1000.
		if (position >= this.bufferStart && (position < this.bufferStart + this.bufferLength || position == this.bufferStart + this.bufferLength && position == this.streamLength))
		{
			this.bufferPosition = position - this.bufferStart;
		}
		else
		{
			if (this.stream != null)
			{
				this.stream.seek(position, 0);
				this.bufferLength = this.stream.read(buffer, 0, buffer.length);
				this.bufferStart = position;
				this.bufferPosition = 0;
			}
			else
			{
				// With the stream released, any position outside the window lands at the end of
				// data.
				this.bufferPosition = this.streamLength - this.bufferStart;
			}
		}
	}
	        
	private int fillBuffer()
	{
		// Free space after the data read so far. When full, the buffer doubles, e.g. from 1024 to
		// 2048, and the new half is filled.
		int bytes = buffer.length - this.bufferLength;
		if (bytes == 0)
		{
			byte[] newBuffer = new byte[this.bufferLength * 2];
			SystemArray2.copy(SystemArray2.wrap(buffer), SystemArray2.wrap(newBuffer), this.bufferLength);
			buffer = newBuffer;
			bytes = this.bufferLength;
		}

		int bytesRead = this.stream.read(buffer, this.bufferLength, bytes);
		if (bytesRead > 0)
		{
			// Only reached for non-seekable streams. bufferStart stays 0 there, so the buffer
			// holds every byte read and both lengths grow together.
			this.streamLength = this.bufferLength += bytesRead;
			return bytesRead;
		}
		return 0;
	}
}
