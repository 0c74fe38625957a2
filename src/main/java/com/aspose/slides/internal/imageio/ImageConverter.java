package com.aspose.slides.internal.imageio;

import com.aspose.slides.exceptions.ArgumentException;
import com.aspose.slides.exceptions.ArgumentNullException;
import com.aspose.slides.internal.drawing2.RasterImageSaver;
import com.aspose.slides.internal.imaging3.ImageFormat;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;

/**
 * Image conversions: re-encoding an image in another format, and reading the caption text of an
 * OLE object icon from the WMF or EMF picture the icon is stored as.
 */
public final class ImageConverter
{
	/** WMF META_TEXTOUT and META_EXTTEXTOUT record functions. */
	private static final int META_TEXTOUT = 0x0521;
	private static final int META_EXTTEXTOUT = 0x0A32;
	/** EMF EMR_EXTTEXTOUTA and EMR_EXTTEXTOUTW record types, and EMR_EOF. */
	private static final int EMR_EXTTEXTOUTA = 83;
	private static final int EMR_EXTTEXTOUTW = 84;
	private static final int EMR_EOF = 14;

	private static final Charset ANSI = Charset.forName("windows-1252");

	private ImageConverter()
	{
	}

	/**
	 * Encodes the image in the format named by format ("png", "jpeg", "gif", "bmp", "tiff", an
	 * optional leading dot and any case), writes it to stream when one is given and returns the
	 * encoded bytes.
	 */
	public static byte[] convertImage(RasterImageSaver image, String format, ByteStream stream)
	{
		if (image == null)
			throw new ArgumentNullException("image");
		MemoryStream encoded = new MemoryStream();
		try
		{
			image.saveToStream(encoded, toImageFormat(format));
			byte[] result = encoded.toArray();
			if (stream != null)
				stream.write(result, 0, result.length);
			return result;
		}
		finally
		{
			encoded.dispose();
		}
	}

	/**
	 * Decodes the image that data holds and re-encodes it as convertImage does.
	 */
	public static byte[] convertStream(String format, MemoryStream data, ByteStream stream)
	{
		RasterImageSaver image = RasterImageSaver.fromStream(data);
		try
		{
			return convertImage(image, format, stream);
		}
		finally
		{
			image.dispose();
		}
	}

	/**
	 * Reads the caption of an OLE icon stored as a WMF picture: the text of its text-out records,
	 * in record order, joined by single spaces, into label[0] ("" when there is none). Returns the
	 * picture's bytes.
	 */
	public static byte[] convert(MemoryStream wmf, String[] label)
	{
		byte[] data = wmf.toArray();
		StringBuilder text = new StringBuilder();
		int pos = 0;
		// An optional 22-byte placeable header precedes the 18-byte standard header.
		if (data.length >= 22 && readInt32(data, 0) == 0x9AC6CDD7)
			pos = 22;
		if (pos + 18 <= data.length)
			pos += readUInt16(data, pos + 2) * 2;
		while (pos + 6 <= data.length)
		{
			long words = readInt32(data, pos) & 0xFFFFFFFFL;
			int function = readUInt16(data, pos + 4);
			if (words < 3 || pos + words * 2 > data.length)
				break;
			int p = pos + 6;
			if (function == META_TEXTOUT)
			{
				int length = readInt16(data, p);
				append(text, decode(data, p + 2, length, ANSI));
			}
			else if (function == META_EXTTEXTOUT)
			{
				int length = readInt16(data, p + 4);
				int options = readUInt16(data, p + 6);
				int start = p + 8;
				// ETO_OPAQUE and ETO_CLIPPED add the 8-byte rectangle before the string.
				if ((options & 0x0006) != 0)
					start += 8;
				append(text, decode(data, start, length, ANSI));
			}
			else if (function == 0)
			{
				break;
			}
			pos += (int) (words * 2);
		}
		label[0] = text.toString();
		return data;
	}

	/**
	 * Reads the caption of an OLE icon stored as an EMF picture, as convert does for WMF, from its
	 * EMR_EXTTEXTOUTW and EMR_EXTTEXTOUTA records. Returns the picture's bytes.
	 */
	public static byte[] convertByExtension(MemoryStream emf, String[] label)
	{
		byte[] data = emf.toArray();
		StringBuilder text = new StringBuilder();
		int pos = 0;
		while (pos + 8 <= data.length)
		{
			int type = readInt32(data, pos);
			int size = readInt32(data, pos + 4);
			if (size < 8 || pos + (long) size > data.length)
				break;
			if ((type == EMR_EXTTEXTOUTW || type == EMR_EXTTEXTOUTA) && size >= 76)
			{
				// The EMRTEXT part follows the bounds (16 bytes), graphics mode and the two scales.
				int emrText = pos + 8 + 16 + 12;
				int chars = readInt32(data, emrText + 8);
				int offset = readInt32(data, emrText + 12);
				if (type == EMR_EXTTEXTOUTW)
					append(text, decode(data, pos + offset, chars * 2, StandardCharsets.UTF_16LE));
				else
					append(text, decode(data, pos + offset, chars, ANSI));
			}
			else if (type == EMR_EOF)
			{
				break;
			}
			pos += size;
		}
		label[0] = text.toString();
		return data;
	}

	private static ImageFormat toImageFormat(String format)
	{
		if (format == null)
			throw new ArgumentNullException("format");
		String name = format.trim().toLowerCase(java.util.Locale.ROOT);
		if (name.startsWith("."))
			name = name.substring(1);
		switch (name)
		{
			case "png":
				return ImageFormat.png();
			case "jpg":
			case "jpeg":
				return ImageFormat.jpeg();
			case "gif":
				return ImageFormat.gif();
			case "bmp":
				return ImageFormat.bmp();
			case "tif":
			case "tiff":
				return ImageFormat.tiff();
			default:
				throw new ArgumentException("Unsupported image format: " + format);
		}
	}

	private static void append(StringBuilder text, String part)
	{
		// Strings are cut at the first NUL; blank strings add nothing.
		int nul = part.indexOf('\0');
		if (nul >= 0)
			part = part.substring(0, nul);
		part = part.trim();
		if (part.isEmpty())
			return;
		if (text.length() > 0)
			text.append(' ');
		text.append(part);
	}

	private static String decode(byte[] data, int offset, int length, Charset charset)
	{
		if (offset < 0 || length <= 0 || offset >= data.length)
			return "";
		return new String(data, offset, Math.min(length, data.length - offset), charset);
	}

	private static int readInt32(byte[] data, int pos)
	{
		if (pos < 0 || pos + 4 > data.length)
			return 0;
		return (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8 | (data[pos + 2] & 0xFF) << 16 | (data[pos + 3] & 0xFF) << 24;
	}

	private static int readUInt16(byte[] data, int pos)
	{
		if (pos < 0 || pos + 2 > data.length)
			return 0;
		return (data[pos] & 0xFF) | (data[pos + 1] & 0xFF) << 8;
	}

	private static int readInt16(byte[] data, int pos)
	{
		return (short) readUInt16(data, pos);
	}
}
