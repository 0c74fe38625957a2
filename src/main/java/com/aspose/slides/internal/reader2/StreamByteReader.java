/*
 * Reads a fixed byte range of a TiffDataReader in chunks no larger than its pooled buffer. Each
 * readChunk call continues where the previous one stopped. It returns a StripData that points at
 * the same shared buffer, so its bytes are only valid until the next call.
 */
package com.aspose.slides.internal.reader2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.ArgumentOutOfRangeException;
import com.aspose.slides.internal.pooling.ArrayPool;
import com.aspose.slides.internal.io3.StripData;
import com.aspose.slides.internal.tiffio.TiffDataReader;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.SystemArray2;
import com.aspose.slides.ms.System.SystemMath;

 public class StreamByteReader
{
	private final byte[] buffer;
	private final TiffDataReader stream;
	private long position;
	private long bytesRead;
	private final long endPosition;
	

	/**
	 * A bytesCount of zero gets an empty buffer and a zero-length range, so the first readChunk
	 * reports that there is no more data.
	 */
	public StreamByteReader (TiffDataReader streamToReadFrom, long streamPos, long bytesCount)
	{
		if (streamToReadFrom == null)
			throw new ArgumentNullException("stream");
		if (bytesCount < 0)
			throw new ArgumentOutOfRangeException("bytesCount", "Must be positive number.");

		stream = streamToReadFrom;
		position = streamPos;
		if (bytesCount == 0)
			buffer = new byte[0];
		else
			buffer = ArrayPool.getPool(0).allocate((int) bytesCount);
		endPosition = position + bytesCount;
	}

	public final StripData readChunk()
	{
		int status = 0;
		int length = 0;
		String message = null;
		bytesRead = 0;
		
		// Example: a 10-byte buffer over a 10-byte range whose first read returns 6 bytes asks for
		// 4 on the next call.
		int bytesLeftToRead = (int) SystemMath.min(SystemArray2.wrap(buffer).getLongLength(), endPosition - position);
		if (bytesLeftToRead > 0)
		{
			long count = stream.readBytesInto(buffer, 0, position, bytesLeftToRead);
			if (count > 0)
			{
				position += count;
				bytesRead = count;
			}
			else
			{
				// A failed read sets status 2 either way; atEnd is set to 1 only when the range
				// ends beyond the stream's length.
				if (endPosition > stream.getLength())
				{
					length = 1;
					status = 2;
					message = StringHelper.concat("Cannot read ", Int32Helper.toString(bytesLeftToRead), " bytes from stream.");
				}
				else
				{
					status = 2;
					message = StringHelper.concat("Cannot read ", Int32Helper.toString(bytesLeftToRead), " bytes from stream.");
				}
			}
		}
		else if (bytesLeftToRead == 0)
		{
			// Status 1 marks a range that has been fully read, while status 0 with length
			// bytesRead is a successful chunk.
			status = 1;
			message = "There is no more data to read.";
		}

		StripData data = new StripData();
		data.message = message;
		data.status = status;
		data.data = buffer;
		data.length = (int)bytesRead;
		data.atEnd = length;

		return data;
	}
}
