/*
 * Decodes the tokens of a CFF-style byte stream, reading from the shared `stream` and `position`
 * inherited from `CharStringBase`. `getTokenType` classifies the byte at `position`, and the
 * caller then picks `readNumber`, `readReal` or `readOperatorName`. Each read moves `position`
 * onto the last byte it consumed and leaves any further advance to the caller. `encodeInt` writes
 * the five-byte integer form that `readNumber` decodes in its 29 branch.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.internal.encoding.MutableString;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.DoubleHelper;

class CharStringToken extends CharStringBase
{
	public CharStringToken(ByteStream byteStream) {
		super(byteStream);
	}

	/**
	 * Classifies by the first byte alone and reads nothing further: 1 is an integer operand, 2 is
	 * a packed real, and 0 is anything else, which the caller treats as an operator.
	 */
	public final int getTokenType() {
		byte b0 = stream.byteAt(position);
		if ((TypeCasts.toInt32(b0,6) >= 28) && (TypeCasts.toInt32(b0,6) <= 29)
				|| (TypeCasts.toInt32(b0,6) >= 32) && (TypeCasts.toInt32(b0,6) <= 254)) {
			// Numbers b0, 28, 29, 32..254
			return 1;
		} else if (TypeCasts.toInt32(Byte.valueOf(b0),6) == 30) {
			// Some real numbers are encoded like this
			return 2;
		} else {
			return 0;
		}
	}

	/**
	 * Expects `position` on the first byte of an integer token and decodes it by that byte's
	 * range. Returns 0 when the extra bytes the form needs would run past the end of the stream.
	 */
	public final int readNumber() {
		byte b0, b1, b2, b3;
		b0 = stream.byteAt(position);

		if (TypeCasts.toInt32(Byte.valueOf(b0),6) == 28) {
			if (position + 2 < stream.getLength()) {
				b1 = stream.byteAt(++position);
				b2 = stream.byteAt(++position);
				// The cast to short sign-extends the 16-bit value, so bytes 0xFF 0xFF give -1
				// rather than 65535.
				return (short)((TypeCasts.toInt32(b1,6) << 8) | TypeCasts.toInt32(b2,6));
			}
		} else if (TypeCasts.toInt32(Byte.valueOf(b0),6) == 29) {
			if (position + 4 < stream.getLength()) {
				b1 = stream.byteAt(++position);
				b2 = stream.byteAt(++position);
				b3 = stream.byteAt(++position);
				byte b4 = stream.byteAt(++position);
				return ((TypeCasts.toInt32(b1,6) << 24) | (TypeCasts.toInt32(b2,6) << 16) | (TypeCasts.toInt32(b3,6) << 8) | TypeCasts.toInt32(b4,6));
			}
		} else {
			if (TypeCasts.toInt32(b0,6) <= 246) {
				// One-byte form: 139 gives 0, 32 gives -107 and 246 gives 107.
				return TypeCasts.toInt32(b0,6) - 139;
			} else if (TypeCasts.toInt32(b0,6) <= 250) {
				if (position + 1 < stream.getLength()) {
					b1 = stream.byteAt(++position);
					// Two-byte positive form: b0=247 and b1=0 give 108, and b0=250 and b1=255 give
					// 3*256+255+108 = 1131.
					return (TypeCasts.toInt32(b0,6) - 247) * 256 + TypeCasts.toInt32(b1,6) + 108;
				}
			} else if (TypeCasts.toInt32(b0,6) <= 254) {
				if (position + 1 < stream.getLength()) {
					b1 = stream.byteAt(++position);
					// Two-byte negative form, the mirror of the one above: b0=251 and b1=0 give
					// -108.
					return -((TypeCasts.toInt32(b0,6) - 251) * 256) - TypeCasts.toInt32(b1,6) - 108;
				}
			}
		}

		return 0;
	}

	/**
	 * Expects `position` on the byte 30, which it skips before reading. Each following byte holds
	 * two 4-bit codes, high nibble first. Digits are appended as-is, and the other codes add a
	 * decimal point, an exponent, a negative exponent or a minus sign, until the end code stops
	 * the loop. For example, 0x1E 0x2A 0x5F builds "2.5".
	 */
	public final double readReal() {
		final int ES = 0xa;
		final int EP = 0xb;
		final int EN = 0xc;

		final int MN = 0xe;
		final int EOF = 0xf;

		byte b0;
		b0 = stream.byteAt(++position);

		MutableString numberString = new MutableString();
		byte nibble;
		boolean isFirstNibble = true;
		boolean eof = false;
		while (!eof) {
			if (isFirstNibble) {
				nibble = (byte) (TypeCasts.toInt32(b0,6) >> 4);
			} else {
				nibble = (byte) (TypeCasts.toInt32(b0,6) & 0xf);
			}

			if (TypeCasts.toInt32(nibble,6) >= 0 && TypeCasts.toInt32(nibble,6) <= 9) {
				numberString.appendByte(nibble);
			} else {
				switch (nibble) {
				case ES:
					// Takes the separator from the invariant culture so that the text matches the
					// culture `DoubleHelper.parse` is given below.
					numberString.appendString(CultureInfo.getInvariantCulture().getCompareInfo().getDecimalSeparator());
					break;

				case EP:
					numberString.appendString("E");
					break;

				case EN:
					numberString.appendString("E-");
					break;

				case EOF:
					eof = true;
					break;

				case MN:
					numberString.appendString("-");
					break;
				default:
					break;
				}
			}

			// A new byte is fetched only after both of its nibbles are used. After the end code,
			// `position` therefore stays on the byte that contained it.
			if (!eof) {
				isFirstNibble = !isFirstNibble;

				if (isFirstNibble) {
					b0 = stream.byteAt(++position);
				}
			}
		}

		return DoubleHelper.parse (numberString.toString(), CultureInfo.getInvariantCulture());
	}

	/**
	 * Maps a dict operator byte to its key name. Bytes above 31 throw. Byte 12 is an escape whose
	 * following byte selects from the second table. Unknown codes, and an escape at the end of the
	 * stream, give "N/A".
	 */
	public final String readOperatorName() {
		byte b0, b1;
		b0 = stream.byteAt(position);
		if (TypeCasts.toInt32(b0,6) > 31) {
			throw new FontFormatException("Unexpected PS object type in PS program.");
		}
		switch (b0) {
		case 0:
			return "version";
		case 1:
			return "Notice";
		case 2:
			return "FullName";
		case 3:
			return "FamilyName";
		case 4:
			return "Weight";
		case 5:
			return "FontBBox";
		case 12:
			if (position + 1 < stream.getLength()) {
				b1 = stream.byteAt(++position);
				switch (TypeCasts.toInt32(b1,6)) {
				case 0:
					return "Copyright";
				case 1:
					return "isFixedPitch";
				case 2:
					return "ItalicAngle";
				case 3:
					return "UnderlinePosition";
				case 4:
					return "UnderlineThickness";
				case 5:
					return "PaintType";
				case 6:
					return "CharstringType";
				case 7:
					return "FontMatrix";
				case 8:
					return "StrokeWidth";
				case 20:
					return "SyntheticBase";
				case 21:
					return "PostScript";
				case 22:
					return "BaseFontName";
				case 23:
					return "BaseFontBlend";
				case 30:
					return "ROS";
				case 31:
					return "CIDFontVersion";
				case 32:
					return "CIDFontRevision";
				case 33:
					return "CIDFontType";
				case 34:
					return "CIDCount";
				case 35:
					return "UIDBase";
				case 36:
					return "FDArray";
				case 37:
					return "FDSelect";
				case 38:
					return "FontName";
				default:
					return "N/A";
				}
			}
			return "N/A";
		case 13:
			return "UniqueID";
		case 14:
			return "XUID";
		case 15:
			return "charset";
		case 16:
			return "Encoding";
		case 17:
			return "CharStrings";
		case 18:
			return "Private";
		default:
			return "N/A";
		}
	}

	/**
	 * Always emits the five-byte form, with 29 followed by the value big-endian. For example, 1000
	 * becomes 29, 0, 0, 3, 232, which `readNumber` reads back as 1000.
	 */
	public static byte[] encodeInt(int v) {
		byte[] retval = new byte[5];
		retval[0] = 29;
		retval[1] = (byte)(v >> 24);
		retval[2] = (byte)(v >> 16);
		retval[3] = (byte)(v >> 8);
		retval[4] = (byte)(v);
		return retval;
	}
}
