/*
 * Reads a bit stream MSB first from an OffsetStream through a 40000-byte window. Bits sit
 * left-aligned in the low 32 bits of bitCache, and validBits counts how many are real. readBits,
 * readBit, peekByte and readExpGolomb call fillBits when too few bits are cached. fillBits stops
 * before a 0xff that is followed by a byte with its high bit set, and flush checks that decoding
 * ended at such a 0xff.
 */
package com.aspose.slides.internal.codec;

import com.aspose.slides.internal.imaging.TiffFormatException2;
import com.aspose.slides.internal.io3.OffsetStream;
import com.aspose.slides.internal.text2.Debug;

public class BitStreamReader implements BitSink
{

	private final OffsetStream input;
	private byte[] buffer;

	private int position;

	private ByteChannel[] streams;
	/**
	 * Pending bits, left-aligned in the low 32 bits; only the first validBits of them are
	 * meaningful.
	 */
	private long bitCache;
	private int validBits;
	/**
	 * Index of the first 0xff at or after position when last computed; fastFill reads whole words
	 * only before it.
	 */
	private int nextMarker;
	private int limit;

	public BitStreamReader(OffsetStream input)
	{
		this.input = input;
		buffer = new byte[40000];
		position = 0;
		limit = 0;
	}

	@Override
	public final void setBuffer(ByteChannel[] channels)
	{
		streams = channels;
	}

	@Override
	public final void skip(int stream, byte[] buf, int off, int len, int ts)
	{

	}

	@Override
	public final void writeTo(int stream, byte[] buf, int off, int len, int ts)
	{
		streams[stream].write(buf, off, len, ts);
	}

	@Override
	public final void flush()
	{
		// Decoding must end at a 0xff byte. If it is not there yet, one bit is read (which may
		// fill the cache), and a second miss throws; any nonzero cached bit also throws.
		if ((buffer[position] & 0xff) != 0xff)
		{
			readBit();
			if ((buffer[position] & 0xff) != 0xff)
			{
				throw new TiffFormatException2("TooMuchCompressedData");
			}
		}

		if ((bitCache & 0xFFFFFFFFL) != 0)
		{
			throw new TiffFormatException2("TooMuchCompressedData");
		}
	}

	/**
	 * Counts buffered bytes not yet consumed, including bytes whose bits still sit in the cache.
	 */
	public final int remaining()
	{
		int unrd = unreadBytes();
		return limit - unrd;
	}

	/**
	 * Returns the top n bits of the cache as an unsigned value; e.g. cache 0xA0000000 with n = 3
	 * gives 5. n must be 1 to 31.
	 */
	public final int readBits(int n)
	{

		if (validBits < n)
		{
			fillBits();
			if (validBits < n)
			{
				throw new TiffFormatException2("InvalidCompressedData");
			}
		}

		Debug.assertTrue(n != 0 && n <= validBits,
				"Invalid number of bits for reading.");
		Debug.assertTrue(n < 32, "Invalid number of bits for reading.");

		int res = (int) ((bitCache & 0xFFFFFFFFL) >> (32 - n));
		skipBits(n);

		return res;
	}

	public final boolean readBit()
	{

		if (validBits <= 0)
		{
			fillBits();
		}

		boolean res = (bitCache & 0xFFFFFFFFL
				& ~0x7FFFFFFFL & 0xFFFFFFFFL) != 0;
		skipBits(1);

		return res;
	}

	public final int peekByte()
	{

		if (validBits < 8)
		{
			fillBits();
		}

		int res = (int) ((bitCache & 0xFFFFFFFFL) >> 24);

		return res;
	}

	/**
	 * Returns how many zero bits come before the next one bit, and consumes that one bit as well.
	 * Up to 16 zeros are found in the cache. Past that, 15 are skipped and the rest are counted
	 * one bit at a time, so 17 zeros followed by a one return 17.
	 */
	public final int readExpGolomb()
	{
		int n = countLeadingZeros();

		if (n >= 0)
		{
			skipBits(n + 1);
			return n;
		}

		final int nbits = (31 - 2 * 8);
		skipBits(nbits);

		int bw = 15;
		while (!readBit())
		{
			bw++;
		}
		return bw;
	}

	public final void skipBits(int numBits)
	{
		validBits -= numBits;
		bitCache = (bitCache & 0xFFFFFFFFL) << (numBits & 0x1F) & 0xFFFFFFFFL;
	}

	/**
	 * Leaves the window alone while more than 64 bytes are unread. Otherwise it slides the unread
	 * tail to index 0, rebases limit and nextMarker by the same amount and appends fresh input.
	 */
	private void refill()
	{
		int q = 64;
		int unrd = limit - position;
		if (unrd > q)
		{
			return;
		}

		for (int i = 0; i < unrd; i++)
		{
			buffer[i] = buffer[position + i];
		}

		limit -= position;
		nextMarker -= position;
		position = 0;
		int num = input.readInto(buffer, limit, buffer.length - unrd);
		limit += num;
	}

	private void fillBits()
	{
		Debug.assertTrue(validBits <= 24,
				"The number of valid bits should be less than or equal to 24.");

		if (fastFill())
		{
			return;
		}

		refill();
		while (true)
		{

			if (position >= limit)
			{
				if (validBits <= 0)
				{
					throw new TiffFormatException2("InvalidCompressedData");
				}
				break;
			}

			// 0xff followed by a byte with the high bit set starts a marker
			long octet = buffer[position] & 0xff;
			// A 0xff at the very end of the window is treated as a marker too, since the byte
			// after it is not loaded yet.
			if (octet == 0xffL
					&& (position == limit - 1
							|| (buffer[position + 1] & 0xff & 0x80) != 0))
			{

				if (validBits <= 0)
				{
					throw new TiffFormatException2("InvalidCompressedData");
				}
				break;
			}

			// The byte lands right after the valid bits. After a 0xff the count grows by only 7,
			// so the next byte is ORed one bit further left and its leading bit overlaps the
			// 0xff's last bit.
			bitCache = (bitCache | (octet & 0xffffffffL)
					<< (24 - validBits & 0x1f)) & 0xffffffffL;
			++position;
			validBits += 8;

			// a 0xff byte carries only 7 data bits
			if (octet == 0xffL)
			{
				--validBits;
			}

			if (validBits >= 24)
			{
				// Recomputed so that the next fill can take the fast path.
				nextMarker = findNextMarker();
				break;
			}
		}
	}

	private int findNextMarker()
	{
		int p = position;
		while (p < limit && (buffer[p] & 0xff) != 0xff)
		{
			p++;
		}
		return p;
	}

	private int countLeadingZeros()
	{
		if (validBits < 16)
		{
			fillBits();
		}

		long cache = bitCache;
		for (int i = 0; i < 16; i++)
		{
			if ((cache & 0xFFFFFFFFL & ~0x7FFFFFFFL
					& 0xFFFFFFFFL) != 0)
			{
				return i;
			}
			cache = (cache & 0xffffffffL) << 1 & 0xffffffffL;
		}

		return -1;
	}

	/**
	 * Walks back from position over bytes whose bits are still cached, counting 7 bits for a 0xff.
	 * E.g. position 10 with 16 valid bits behind two ordinary bytes gives 8.
	 */
	private int unreadBytes()
	{
		int vb = validBits;
		int p = position;
		while (p > 0)
		{
			int sz = (buffer[p - 1] & 0xff) == 0xff ? 7 : 8;
			if (vb < sz)
			{
				break;
			}
			vb -= sz;
			--p;
		}
		return p;
	}

	// loads four bytes at once while no 0xff byte is within reach
	private boolean fastFill()
	{
		// E.g. with 5 valid bits the word is shifted right by 5 and 3 bytes are consumed, giving
		// 29. The fourth byte stays unconsumed, so the next fill ORs its bits over the identical
		// bits already cached.
		if (position < nextMarker - 3)
		{
			bitCache = (bitCache | (readInt32At(position) & 0xffffffffL)
					>> validBits) & 0xffffffffL;
			int sh = (32 - validBits) >> 3;
			position += sh;
			validBits += sh * 8;

			Debug.assertTrue(validBits >= 24, "Condition validBits >= 24 is violated.");
			return true;
		}
		return false;
	}

	private long readInt32At(int offset)
	{
		return (((buffer[offset + 0] & 0xFF) << 24) | ((buffer[offset + 1]
				& 0xFF) << 16) | ((buffer[offset + 2] & 0xFF) << 8)
				| (buffer[offset + 3] & 0xFF)) & 0xFFFFFFFFL;
	}
}
