package com.aspose.slides.internal.domls;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.input.IInputSource;
import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.io2.StringReader;
import com.aspose.slides.internal.io2.TextReader;

/**
 * The input of a parse: either a string or a byte stream, with the encoding used to decode the
 * bytes. String data, when set, wins over the stream.
 */
public class LsInput implements IInputSource
{
	private ByteStream byteStream;
	private String stringData;
	private String encoding;

	public final ByteStream getByteStream()
	{
		return byteStream;
	}

	public final void setByteStream(ByteStream value)
	{
		byteStream = value;
	}

	public final String getStringData()
	{
		return stringData;
	}

	public final void setStringData(String value)
	{
		stringData = value;
	}

	public final String getEncoding()
	{
		return encoding;
	}

	public final void setEncoding(String value)
	{
		encoding = value;
	}

	/**
	 * The whole input as text: the string data, or else the rest of the byte stream decoded with
	 * the encoding (UTF-8 when none is set). No input gives "".
	 */
	public final String getText()
	{
		if (stringData != null)
			return stringData;
		if (byteStream == null)
			return "";
		MemoryStream copy = new MemoryStream();
		byteStream.copyTo(copy);
		Encoding2 enc = Encoding2.getEncoding(encoding == null || encoding.length() == 0 ? "utf-8" : encoding);
		return enc.getString(copy.toArray());
	}

	/**
	 * A reader over the whole input as text (see getText).
	 */
	@Override
	public final TextReader getReader()
	{
		return new StringReader(getText());
	}

	/** The byte stream; the parent a reader decodes. */
	@Override
	public final ByteStream getParent()
	{
		return byteStream;
	}

	/** The string data. */
	@Override
	public final String getPath()
	{
		return stringData;
	}

	@Override
	public final void setPath(String path)
	{
		stringData = path;
	}

	/** Sets the name of the encoding the bytes are decoded with. */
	@Override
	public final void setSource(String source)
	{
		encoding = source;
	}

	/**
	 * Drops the byte stream; the stream itself belongs to whoever set it and stays open.
	 */
	@Override
	public final void dispose()
	{
		byteStream = null;
	}
}
