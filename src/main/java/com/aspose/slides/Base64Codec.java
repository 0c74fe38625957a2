/*
 * Encodes bytes as Base64 text using the standard 64-character alphabet, with optional line
 * breaks. The static decode table maps each alphabet character to its 6-bit index. Whitespace
 * characters map to -2, '=' maps to -3, and every other byte value maps to -1.
 */
package com.aspose.slides;

class Base64Codec {
	protected final static byte encodeTable[] = {
			'A', 'B', 'C', 'D', 'E', 'F', 'G', 'H',
			'I', 'J', 'K', 'L', 'M', 'N', 'O', 'P',
			'Q', 'R', 'S', 'T', 'U', 'V', 'W', 'X',
			'Y', 'Z', 'a', 'b', 'c', 'd', 'e', 'f',
			'g', 'h', 'i', 'j', 'k', 'l', 'm', 'n',
			'o', 'p', 'q', 'r', 's', 't', 'u', 'v',
			'w', 'x', 'y', 'z', '0', '1', '2', '3',
			'4', '5', '6', '7', '8', '9', '+', '/'
	};
	/**
	 * Filled with -1 first, so bytes outside the alphabet keep that mark.
	 */
	protected final static byte decodeTable[ ] = new byte[256];
	static {
		for (int i = 0; i < decodeTable.length; i++)
			decodeTable[i] = (byte)-1;
		for (byte i = 0; i < encodeTable.length; i++)
			decodeTable[encodeTable[i]] = i;
		decodeTable[' '] = -2;
		decodeTable['\n'] = -2;
		decodeTable['\r'] = -2;
		decodeTable['\t'] = -2;
		decodeTable['\f'] = -2;
		decodeTable['='] = -3;
	}
	public static byte[] encode(byte[] data)
	{
		return encodeWithLines(data, false);
	}
	public static byte[] encodeWithLines(byte[] data, boolean lines)
	{
		java.io.ByteArrayInputStream  bais = new java.io.ByteArrayInputStream(data);
		// The length is rounded up to a multiple of 3 to size the buffer. For example, 5 bytes
		// round up to 6 and give an expected 8 output bytes. Line breaks can make the output
		// longer, and the buffer then grows.
		int dtlenCorrected = data.length;
		int countSpare;
		if ( 0 != (countSpare = (data.length % 3)) ) {
			dtlenCorrected += 3 - countSpare;
		}
		int outputExpectedLen = dtlenCorrected*4/3;
		java.io.ByteArrayOutputStream baos = new java.io.ByteArrayOutputStream(outputExpectedLen);
		try {
			encodeStream(bais, baos, lines);
		} catch (java.io.IOException ex) {
			// Byte-array streams do not fail on I/O, so the checked exception is only wrapped to
			// keep the signature unchecked.
			throw new RuntimeException(ex);
		}
		byte[] src = baos.toByteArray();
		return src;
	}

	public static void encodeStream(java.io.InputStream is, java.io.OutputStream os, boolean addLines) throws java.io.IOException
	{
		int[ ] buf = new int[ 3 ];
		boolean done = false;
		int countChars = 0;
		// Each pass reads up to three bytes and writes four characters. A short final group sets
		// done so that reading stops after padding.
		while (!done && (buf[0] = is.read()) != -1) {
			buf[1] = is.read();
			buf[2] = is.read();

			os.write(encodeTable[buf[0] >> 2]);
			if (buf[1] != -1) {
				// This step combines the low 2 bits of the first byte with the high 4 bits of the
				// second byte.
				os.write(encodeTable[((buf[0] << 4) & 0x30) | (buf[1] >> 4)]);
				if (buf[2] != -1) {
					os.write(encodeTable[((buf[1] << 2) & 0x3c) | (buf[2] >> 6)]);
					os.write(encodeTable[buf[2] & 0x3F]);
				}
				else {
					// Two input bytes give three characters plus one '='. For example, "Ma"
					// encodes as "TWE=".
					os.write(encodeTable[(buf[1] << 2) & 0x3c]);
					os.write('=');
					done = true;
				}
			}
			else {
				// One input byte gives two characters plus "==".
				os.write(encodeTable[(buf[0] << 4) & 0x30]);
				os.write('=');
				os.write('=');
				done = true;
			}
			countChars += 4;
			// Breaks after every 19 groups, which is 76 characters.
			if(addLines && countChars >= 76)
			{
				os.write( '\n' );
				countChars = 0;
			}
		}
		// A partial last line still ends with a newline. Empty input writes nothing.
		if(addLines && countChars >= 1)
		{
			countChars = 0;
			os.write( '\n' );
		}

		os.flush();
	}


}
