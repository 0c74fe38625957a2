package com.aspose.slides.internal.fontcatalog;

import java.awt.Font;
import java.awt.FontFormatException;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;

/**
 * Makes a java.awt.Font (size 1) of font file data: TrueType/OpenType, else Type 1.
 */
public final class FontLoader
{
	private FontLoader()
	{
	}

	/**
	 * Reads the stream to its end. Throws IllegalArgumentException when the data is neither a
	 * TrueType/OpenType nor a Type 1 font.
	 */
	public static Font loadFont(InputStream stream)
	{
		byte[] data;
		try
		{
			ByteArrayOutputStream buffer = new ByteArrayOutputStream();
			byte[] chunk = new byte[65536];
			int read;
			while ((read = stream.read(chunk)) > 0)
			{
				buffer.write(chunk, 0, read);
			}
			data = buffer.toByteArray();
		}
		catch (IOException ex)
		{
			throw new UncheckedIOException(ex);
		}
		try
		{
			return Font.createFont(Font.TRUETYPE_FONT, new ByteArrayInputStream(data));
		}
		catch (FontFormatException | IOException ex)
		{
			try
			{
				return Font.createFont(Font.TYPE1_FONT, new ByteArrayInputStream(data));
			}
			catch (FontFormatException | IOException ex2)
			{
				throw new IllegalArgumentException("The data is not a supported font.", ex);
			}
		}
	}
}
