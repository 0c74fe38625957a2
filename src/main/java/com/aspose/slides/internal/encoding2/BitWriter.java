/*
 * Packs variable-length codes into bytes most significant bit first, staging them in a pooled byte
 * array and passing whole bytes to a ByteSink. writeBits takes the bit count from
 * CodeTable.getValue and the pattern from getWidth. flushByte closes a partial byte, so calling
 * flushByte and then flush writes out every staged bit.
 */
package com.aspose.slides.internal.encoding2;

import com.aspose.slides.internal.pooling.ArrayPool;
import com.aspose.slides.internal.io3.BitMasks;
import com.aspose.slides.internal.streams.ByteSink;
import com.aspose.slides.ms.System.SystemArray2;

public class BitWriter extends BitBuffer
{
	private final ByteSink output;
	private final byte[] buffer;
	private final int capacity;
	private int bitsFree = 8;


	public BitWriter(ByteSink output, int bufferCapacity)
	{
		this.output = output;
		buffer = ArrayPool.getPool(0).allocate(bufferCapacity);
		capacity = buffer.length;
	}

	public final void flushByte()
	{
		if (bitsFree != 8)
		{
			byteCount++;
			bitsFree = 8;
		}
	}

	public final void flush()
	{
		flushBuffer();
		output.flush();
	}

	public final void writeBits(CodeTable code)
	{
		int bitCount = code.getValue();
		int bits = code.getWidth();
		// Worked case: with bitsFree 2, value 3 and width 5 (binary 101), the loop ORs 5 >> 1,
		// which is binary 10, into the current byte. The last bit is then shifted by 8 - 1 = 7
		// into the top of the next byte.
		while (bitCount > bitsFree)
		{
			buffer[byteCount] = (byte) (buffer[byteCount] & 0xFF | bits >> bitCount - bitsFree);

			bitCount -= bitsFree;
			byteCount++;
			bitsFree = 8;
		}

		buffer[byteCount] = (byte) (buffer[byteCount] & 0xFF | (byte) ((bits & BitMasks.masks[bitCount]) << bitsFree - bitCount) & 0xFF);

		bitsFree -= bitCount;

		if (bitsFree == 0)
		{
			byteCount++;
			bitsFree = 8;
		}

		// Keeps at least three spare bytes in the buffer before the next write.
		if (byteCount + 3 > capacity)
			flushBuffer();
	}


	// Writes the complete bytes and keeps a partially filled byte at the start of the buffer.
	private void flushBuffer()
	{
		if (byteCount > 0)
		{
			output.write(buffer, byteCount);

			// Clearing matters because writeBits ORs into existing bytes, and stale bits would mix
			// into later codes.
			if (bitsFree == 8)
				SystemArray2.clearRange(buffer, 0, buffer.length);
			else
			{
				buffer[0] = buffer[byteCount];
				SystemArray2.clearRange(buffer, 1, buffer.length - 1);
			}

			byteCount = 0;
		}
	}
}
