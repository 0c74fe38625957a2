package com.aspose.slides.internal.encoding;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Fallback buffer of SingleByteEncoding: it returns the best-fit character of an undecodable
 * byte (or two-byte sequence) from the owner's table, or the owner's replacementChar.
 */
public final class SingleByteDecoder extends DecoderFallbackBuffer
{
	private final SingleByteEncoding owner;
	private char bestFit = '\0';
	// Characters still to hand out; -1 when the buffer is empty.
	private int count = -1;

	/**
	 * Lazily created lock guarding the owner's best-fit table.
	 */
	private static AtomicReference<Object> lockHolder = new AtomicReference<Object>();
	private static Object getLockObject()
	{
		if (lockHolder.get() == null)
		{
			lockHolder.compareAndSet(null, new Object());
		}
		return lockHolder.get();
	}

	public SingleByteDecoder(SingleByteEncoding owner)
	{
		this.owner = owner;
		// The table is built once per owner and shared by all of that owner's buffers.
		if (this.owner.buffer == null)
		{
			synchronized (getLockObject())
			{
				if (this.owner.buffer == null)
				{
					this.owner.buffer = bytesToUnicodeTable(owner.key);
				}
			}
		}
	}

	/**
	 * Each fallback yields exactly one character.
	 */
	@Override
	public boolean fallbackBytes(byte[] bytesUnknown, int index)
	{
		bestFit = lookupBestFit(bytesUnknown);
		if (bestFit == '\0')
			bestFit = owner.replacementChar;
		count = 1;
		return true;
	}

	@Override
	public char getNextChar()
	{
		count--;
		if (count < 0)
			return '\0';
		// Decrementing Integer.MIN_VALUE wraps to Integer.MAX_VALUE; that ends the buffer too.
		if (count == Integer.MAX_VALUE)
		{
			count = -1;
			return '\0';
		}
		return bestFit;
	}

	@Override
	public int getRemaining()
	{
		return count > 0 ? count : 0;
	}

	@Override
	public void drain()
	{
		count = -1;
	}

	/**
	 * Pairs (byte, character) sorted by byte: a single byte the encoding cannot decode and the
	 * first character that the encoding writes as that byte. Only an encoding that writes every
	 * character as one byte gives pairs.
	 */
	private static char[] bytesToUnicodeTable(Encoding2 encoding)
	{
		boolean[] undecodable = new boolean[256];
		boolean any = false;
		for (int b = 0; b < 256; b++)
		{
			String s = encoding.getString(new byte[] { (byte) b });
			undecodable[b] = s.length() != 1 || s.charAt(0) == '\uFFFD';
			any |= undecodable[b];
		}
		if (!any)
			return new char[0];

		// Every character outside the surrogate range, encoded in one call.
		char[] chars = new char[0x10000 - 0x800];
		int n = 0;
		for (int c = 0; c < 0x10000; c++)
		{
			if (!Character.isSurrogate((char) c))
				chars[n++] = (char) c;
		}
		byte[] encoded = encoding.getBytes(chars);
		if (encoded.length != n)
			return new char[0];

		char[] fit = new char[256];
		boolean[] found = new boolean[256];
		for (int i = 0; i < n; i++)
		{
			int b = encoded[i] & 0xFF;
			if (undecodable[b] && !found[b])
			{
				fit[b] = chars[i];
				found[b] = true;
			}
		}
		StringBuilder pairs = new StringBuilder();
		for (int b = 0; b < 256; b++)
		{
			if (found[b])
				pairs.append((char) b).append(fit[b]);
		}
		return pairs.toString().toCharArray();
	}

	// Binary search over the sorted (from, to) pairs of the best-fit table
	private char lookupBestFit(byte[] bytesCheck)
	{
		char[] table = owner.buffer;
		int min = 0;
		int max = table.length;
		int curr;

		if (max == 0 || bytesCheck.length == 0 || bytesCheck.length > 2)
			return '\0';

		char ch;
		if (bytesCheck.length == 1)
			ch = (char) (bytesCheck[0] & 0xFF);
		else
			ch = (char) (((bytesCheck[0] & 0xFF) << 8) + (bytesCheck[1] & 0xFF));

		if (ch < table[0] || ch > table[max - 2])
			return '\0';

		while ((curr = (max - min)) > 6)
		{
			// Keep the index even so that it points at a "from" value
			curr = (min + (curr / 2)) & 0xFFFE;
			if (table[curr] == ch)
				return table[curr + 1];
			if (table[curr] < ch)
				min = curr;
			else
				max = curr;
		}

		// Scan the remaining pairs linearly from min
		for (curr = min; curr < max; curr += 2)
		{
			if (table[curr] == ch)
				return table[curr + 1];
		}
		return '\0';
	}
}
