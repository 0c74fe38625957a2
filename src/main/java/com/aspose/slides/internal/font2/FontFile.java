package com.aspose.slides.internal.font2;

import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.io2.BinaryReader;
import com.aspose.slides.internal.io2.ByteStream;

/**
 * Represents an EOT font.
 */
public class FontFile
{
	/**
	 * The EOT header.
	 */
	private EotHeader options;

	public final EotHeader getOptions()
	{
		return options;
	}
	private void setOptions(EotHeader value)
	{
		options = value;
	}
	/**
	 * Old EUDC font.
	 */
	private byte[] originalData;

	private void setOriginalData(byte[] value)
	{
		originalData = value;
	}
	/**
	 * The font data.
	 */
	private byte[] data;

	public final byte[] getData()
	{
		return data;
	}
	private void setData(byte[] value)
	{
		data = value;
	}

	/**
	 * Initializes a new instance of the FontFile class from a stream.
	 *
	 * @param input The stream.
	 */
	public FontFile(ByteStream input)
	{
		if (input == null)
		{
			throw new ArgumentNullException("Input stream can not be null", "input");
		}

		setOptions(new EotHeader());

		load(input);
	}

	/**
	 * Saves the font to a stream.
	 *
	 * @param output The stream.
	 */
	public final void save(ByteStream output)
	{
		if (output == null)
		{
			throw new ArgumentNullException("Output stream can not be null", "output");
		}

		// Working on a copy keeps the stored data unchanged. The XOR mask is undone before
		// decompression, and the order matters because the compressed stream is what was masked.
		byte[] buffer = new byte[getData().length];

		System.arraycopy(getData(), 0, buffer, 0, getData().length);

		// data is obfuscated
		if ((getOptions().getFlags() & 0x10000000) == 0x10000000)
		{
			applyXorMask(buffer);
		}

		// data is compressed
		if ((getOptions().getFlags() & 4) == 4)
		{
			buffer = decompress(buffer);
		}

		output.write(buffer, 0, buffer.length);
	}

	/**
	 * Load a font from a stream.
	 *
	 * @param input The stream.
	 */
	private void load(ByteStream input)
	{
		BinaryReader reader = new BinaryReader(input);

		getOptions().read(reader);

		// Only version 2.2 headers carry EUDC data ahead of the font data. It must be read so the
		// reader reaches the font data.
		if ((getOptions().getVersion().getMajor() & 0xffff) == 0x02 && (getOptions().getVersion().getMinor() & 0xffff) == 0x02)
		{
			setOriginalData(reader.readBytesUpTo((int)getOptions().getEudcFontSize()));
		}

		setData(reader.readBytesUpTo((int)getOptions().getFontDataSize()));
	}

	/**
	 * Applies symmetric XOR to font data.
	 *
	 * @param data The font data.
	 */
	private static void applyXorMask(byte[] data)
	{
		// XOR with a fixed byte is its own inverse, so masking twice gives back the original
		// bytes.
		for (int i = 0; i < data.length; i++)
		{
			data[i] = (byte)((data[i] ^ 0x50));
		}
	}

	/**
	 * Decompresses the font data.
	 *
	 * @param data The font data.
	 * @return The decompressed data.
	 */
	private static byte[] decompress(byte[] data)
	{
		// The compressed data is parsed as MTX and rebuilt into a TrueType font.
		TrueTypeFontBuilder parser = new TrueTypeFontBuilder(new MtxFontParser(data));
		return parser.build();
	}
}
