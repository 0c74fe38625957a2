/*
 * Parses the fixed-layout header of an Embedded OpenType font from a BinaryReader into its fields.
 * read consumes the fields in file order and checks the 0x504C magic number and every zero padding
 * word. It reads the root string only when the major version is 2, and the checksum and EUDC
 * fields only for version 2.2. A header can be parsed at construction or left empty and filled
 * later through read or the setters. isValid checks the magic number over a raw byte array without
 * throwing.
 */
package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.exceptions.InvalidOperationException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.encoding.Encoding2;

public class EotHeader
{
	private long eotSize;

	public final void setEotSize(long value)
	{
		eotSize = value;
	}
	private long fontDataSize;

	public final long getFontDataSize()
	{
		return fontDataSize;
	}

	public final void setFontDataSize(long value)
	{
		fontDataSize = value;
	}
	/**
	 * Created once and kept; read copies the parsed values into this same instance instead of
	 * replacing it.
	 */
	private Version version = new Version();

	public final Version getVersion()
	{
		return version;
	}

	// Copies the given version into this header's version.
	public final void copyVersionTo(Version obj)
	{
		obj.copyTo(version);
	}
	private int privateFlags;

	public final int getFlags()
	{
		return privateFlags;
	}

	public final void setFlags(int value)
	{
		privateFlags = value;
	}
	private Panose privatePanose;

	public final Panose getPanose()
	{
		return privatePanose;
	}

	public final void setPanose(Panose value)
	{
		privatePanose = value;
	}
	private int charset;

	public final int getCharset()
	{
		return charset;
	}

	public final void setCharset(int value)
	{
		charset = value;
	}
	private boolean italic;

	public final void setItalic(boolean value)
	{
		italic = value;
	}
	private int weight;

	public final void setWeight(int value)
	{
		weight = value;
	}
	private int fsType;

	public final void setFsType(int value)
	{
		fsType = value;
	}
	private long[] unicodeRange;

	/**
	 * Stores the caller's array itself after checking that it is non-null with exactly four
	 * entries; the code-page and reserved setters apply the same check with their own lengths.
	 */
	public final void setUnicodeRange(long[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 4)
		{
			throw new ArgumentException("Length of array must be 4");
		}

		unicodeRange = value;
	}
	private long[] codePageRange;

	public final void setCodePageRange(long[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 2)
		{
			throw new ArgumentException("Length of array must be 2");
		}

		codePageRange = value;
	}
	private long checkSumAdjustment;

	public final void setCheckSumAdjustment(long value)
	{
		checkSumAdjustment = value;
	}
	private long[] reserved;

	public final void setReserved(long[] value)
	{
		if (value == null)
		{
			throw new ArgumentNullException("value");
		}

		if (value.length != 4)
		{
			throw new ArgumentException("Length of array must be 4");
		}

		reserved = value;
	}
	private String familyName;

	public final String getFamilyName()
	{
		return familyName;
	}

	public final void setFamilyName(String value)
	{
		familyName = value;
	}
	private String styleName;

	public final void setStyleName(String value)
	{
		styleName = value;
	}
	private String versionName;

	public final void setVersionName(String value)
	{
		versionName = value;
	}
	private String fullName;

	public final void setFullName(String value)
	{
		fullName = value;
	}
	private String rootString;

	public final void setRootString(String value)
	{
		rootString = value;
	}
	private long rootStringCheckSum;

	public final long getRootStringCheckSum()
	{
		return rootStringCheckSum;
	}

	public final void setRootStringCheckSum(long value)
	{
		rootStringCheckSum = value;
	}
	private long eudcCodePage;

	public final void setEudcCodePage(long value)
	{
		eudcCodePage = value;
	}
	private String signature;

	public final void setSignature(String value)
	{
		signature = value;
	}
	private int eudcFlags;

	public final void setEudcFlags(int value)
	{
		eudcFlags = value;
	}
	private long eudcFontSize;

	public final long getEudcFontSize()
	{
		return eudcFontSize;
	}

	public final void setEudcFontSize(long value)
	{
		eudcFontSize = value;
	}

	/**
	 * A null reader leaves every field at its default: version 0.0, null arrays and strings, and
	 * zero numbers.
	 */
	public EotHeader(com.aspose.slides.internal.io2.BinaryReader reader)
	{
		if (reader != null)
		{
			read(reader);
		}
	}

	public EotHeader()
	{
		this(null);
	}


	public static boolean isValid(byte[] bytes)
	{
		// The 36 bytes cover every field up to and including the magic number: four 32-bit values
		// (16), panose (10), charset and italic (2), weight (4), fsType (2) and magic (2). Null or
		// shorter input returns false without reading.
		if (bytes != null && bytes.length >= (4 * 4 + 10 + 1 + 1 + 4 + 2 + 2))
		{
			MemoryStream ms = new MemoryStream(bytes);
			try
			{
				BinaryReader reader = new BinaryReader(ms);
				// The nested finally blocks dispose the reader and then the stream, even if a read
				// throws.
				try
				{
					reader.readUInt32(); // eotSize
					reader.readUInt32(); // fontDataSize
					reader.readUInt32(); // version
					reader.readUInt32(); // flags
					reader.readBytesUpTo(10); // panose
					reader.readByte(); // charset
					reader.readByte(); // italic
					reader.readUInt32(); // weight
					reader.readUInt16(); // fsType
					// Only the magic number is checked; the preceding reads just advance the
					// position to it.
					int magicNumber = reader.readUInt16();
					return magicNumber == 0x504C; // "LP"
				}
				finally
				{
					reader.dispose();
				}
			}
			finally
			{
				ms.dispose();
			}
		}
		return false;
	}

	public final void read(BinaryReader reader)
	{
		if (reader == null)
		{
			throw new ArgumentNullException("reader");
		}

		setEotSize(reader.readUInt32());
		setFontDataSize(reader.readUInt32());
		// Unpacks the 32-bit value into major (high 16 bits) and minor (low 16 bits) and copies
		// both into the existing version object, so references obtained from getVersion stay
		// current.
		copyVersionTo(Version.unpack(reader.readUInt32()).copy());
		// The unsigned 32-bit flags are narrowed to int, so values with the top bit set appear
		// negative.
		setFlags((int)reader.readUInt32());
		setPanose(new Panose(reader.readBytesUpTo(10)));
		// Masking with 0xFF keeps bytes 128 to 255 positive.
		setCharset(reader.readByte() & 0xFF);
		// Only a byte of exactly 1 means italic; any other value, including 2, reads as not
		// italic.
		setItalic((reader.readByte() & 0xFF) == 1);
		setWeight((int)reader.readUInt32());
		setFsType(reader.readUInt16() & 0xFFFF);

		// A wrong magic number stops parsing with InvalidOperationException before any of the
		// range arrays are read.
		int magicNumber = reader.readUInt16() & 0xFFFF;
		if (magicNumber != 0x504C) //"LP"
		{
			throw new InvalidOperationException("Magic number for EOT file is incorrect. Maybe file is corrupted");
		}

		// readLongs returns arrays of exactly the lengths the setters require, so their length
		// checks pass here.
		setUnicodeRange(readLongs(reader, 4));
		setCodePageRange(readLongs(reader, 2));
		setCheckSumAdjustment(reader.readUInt32());
		setReserved(readLongs(reader, 4));

		// Each name string is preceded by a 16-bit padding word that must be zero; a nonzero value
		// aborts the parse.
		int padding1 = reader.readUInt16() & 0xFFFF;
		if (padding1 != 0)
		{
			throw new InvalidOperationException("Padding1 is not zero. Maybe file is corrupted");
		}

		setFamilyName(readString(reader));

		int padding2 = reader.readUInt16() & 0xFFFF;
		if (padding2 != 0)
		{
			throw new InvalidOperationException("Padding2 is not zero. Maybe file is corrupted");
		}

		setStyleName(readString(reader));

		int padding3 = reader.readUInt16() & 0xFFFF;
		if (padding3 != 0)
		{
			throw new InvalidOperationException("Padding3 is not zero. Maybe file is corrupted");
		}

		setVersionName(readString(reader));

		int padding4 = reader.readUInt16() & 0xFFFF;
		if (padding4 != 0)
		{
			throw new InvalidOperationException("Padding4 is not zero. Maybe file is corrupted");
		}

		setFullName(readString(reader));

		// Headers whose major version is not 2 end after the full name; major 2 adds the root
		// string, and minor 2 also adds its checksum and the EUDC fields.
		if ((getVersion().getMajor() & 0xFFFF) == 2)
		{
			int padding5 = reader.readUInt16() & 0xFFFF;
			if (padding5 != 0)
			{
				throw new InvalidOperationException("Padding5 is not zero. Maybe file is corrupted");
			}

			int rootStringSize = reader.readUInt16() & 0xFFFF;

			// The raw bytes are kept, not only the decoded text, because the version 2.2 checksum
			// is computed over them.
			byte[] rootStringBuffer = reader.readBytesUpTo(rootStringSize);
			setRootString(decodeString(rootStringBuffer));

			if ((getVersion().getMinor() & 0xFFFF) == 2)
			{
				setRootStringCheckSum(reader.readUInt32());
				// Both sides are masked to 32 bits, so the comparison is between unsigned values.
				if ((getRootStringCheckSum() & 0xFFFFFFFFL) != (computeChecksum(rootStringBuffer) & 0xFFFFFFFFL))
				{
					throw new InvalidOperationException("RootString checksum is incorrect. Maybe file is corrupted");
				}

				setEudcCodePage(reader.readUInt32());

				int padding6 = reader.readUInt16() & 0xFFFF;
				if (padding6 != 0)
				{
					throw new InvalidOperationException("Padding6 is not zero. Maybe file is corrupted");
				}

				setSignature(readString(reader));
				setEudcFlags((int)reader.readUInt32());
				setEudcFontSize(reader.readUInt32());
			}
		}
	}

	/**
	 * Adds the unsigned bytes modulo 2^32 and XORs the total with 0x50475342; for example, bytes
	 * 1, 2, 3 sum to 6 and give 0x50475344, and an empty buffer gives 0x50475342.
	 */
	private static long computeChecksum(byte[] buffer)
	{
		long longSum = 0x50475342L; // "PGSB";

		long sum = 0;
		for (int index = 0; index < buffer.length; index++)
		{
			sum += buffer[index] & 0xFF;
			sum = sum & 0xFFFFFFFFL; // Simulate uint
		}

		longSum = longSum ^ sum;
		longSum = longSum & 0xFFFFFFFFL; // Simulate uint

		return longSum;
	}

	// Decodes the bytes and trims a trailing '\0'.
	private static String decodeString(byte[] buffer)
	{
		String str = Encoding2.getUnicode().decode(buffer);
		// Only one trailing NUL is removed, so Arial followed by a NUL becomes Arial; an empty
		// result is returned unchanged.
		if (str.length() > 0 && str.charAt(str.length() - 1) == 0)
		{
			str = str.substring(0, str.length() - 1);
		}
		return str;
	}

	/**
	 * Reads a 16-bit byte count and then that many bytes, which decodeString turns into text.
	 */
	private String readString(BinaryReader reader)
	{
		int size = reader.readUInt16() & 0xFFFF;
		byte[] buffer = reader.readBytesUpTo(size);
		return decodeString(buffer);
	}

	/**
	 * Each unsigned 32-bit value is kept in a long, so values of 2^31 and above stay positive.
	 */
	private static long[] readLongs(BinaryReader reader, int count)
	{
		long[] result = new long[count];
		for (int i = 0; i < count; i++)
		{
			result[i] = reader.readUInt32();
		}
		return result;
	}
}
