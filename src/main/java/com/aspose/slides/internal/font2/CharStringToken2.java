/*
 * Decodes one Type 1 charstring token at the current position of a byte stream. getTokenType tells
 * operator bytes (0–31) from number bytes, readInt turns the number encodings into an int, and
 * readOperatorName maps an operator byte, or the escape byte 12 plus the byte after it, to an
 * operator name. Both read methods move position only past the extra bytes they consume, so
 * position is left on the token's last byte.
 */
package com.aspose.slides.internal.font2;

class CharStringToken2 extends CharStringBase
{
	public CharStringToken2(ByteStream reader)
	{
		super(reader);
	}

	/**
	 * Returns 0 for an operator byte and 1 for any operand byte; this method gives no other value.
	 */
	public final int getTokenType()
	{
		int b = com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(position), 6);
		if (b <= 31)
			return 0;

		return 1;
	}

	public final int readInt()
	{
		int b = com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(position), 6);
		if (b <= 31)
			throw new FontFormatException("Unexpected PS object type in PS program.");
		// Single-byte numbers: 32 gives -107, 139 gives 0 and 246 gives 107.
		if (b <= 246)
			return b - 139;
		if (b <= 250)
		{
			if (position + 1 < stream.length())
			{
				int b1 = com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(++position), 6);
				return (b - 247) * 256 + b1 + 108;
			}
		}
		else if (b <= 254)
		{
			if (position + 1 < stream.length())
			{
				int b1 = com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(++position), 6);
				return -((b - 251) * 256) - b1 - 108;
			}
		}
		else
		{
			// Byte 255 is followed by a big-endian 32-bit signed integer, so four more bytes must
			// exist.
			if (position + 4 < stream.length())
				return com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(++position), 6) << 24
						| com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(++position), 6) << 16
						| com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(++position), 6) << 8
						| com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(++position), 6);
		}

		// Reached when the stream ends before the extra bytes that a form needs; position is then
		// left unmoved and 0 is returned.
		return 0;
	}

	public final double readDouble()
	{
		return 0; // real operands are not decoded
	}

	public final String readOperatorName()
	{
		int b = com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(position), 6);
		if (b > 31)
			throw new FontFormatException("Unexpected PS object type in PS program.");
		switch (b)
		{
			case 1:
				return "hstem";
			case 3:
				return "vstem";
			case 4:
				return "vmoveto";
			case 5:
				return "rlineto";
			case 6:
				return "hlineto";
			case 7:
				return "vlineto";
			case 8:
				return "rrcurveto";
			case 10:
				return "callsubr";
			case 11:
				return "return";
			// Escape byte: the operator is named by the following byte, and position is advanced
			// onto it.
			case 12:
				if (position + 1 < stream.length())
				{
					position++;
					switch (com.aspose.slides.internal.xmlnames.TypeCasts.castToInt32(stream.getByteAt(position), 6))
					{
						case 0:
							return "dotsection";
						case 1:
							return "vstem3";
						case 2:
							return "hstem3";
						case 6:
							return "seac";
						case 7:
							return "sbw";
						case 12:
							return "div";
						case 16:
							return "callothersubr";
						case 17:
							return "pop";
						case 33:
							return "setcurrentpoint";
					}
				}
				// A trailing escape or an unlisted second byte falls through to "N/A".
				break;
			case 13:
				return "hsbw";
			case 14:
				return "endchar";
			case 9:
				return "closepath";
			case 21:
				return "rmoveto";
			case 22:
				return "hmoveto";
			case 30:
				return "vhcurveto";
			case 31:
				return "hvcurveto";
		}

		// Any unlisted operator byte also yields "N/A", never null.
		return "N/A";
	}
}
