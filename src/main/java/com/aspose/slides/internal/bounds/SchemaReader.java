package com.aspose.slides.internal.bounds;

import com.aspose.slides.internal.io2.ByteStream;
import com.aspose.slides.ms.System.Xml.NamedXmlReader;

import java.io.ByteArrayOutputStream;

/**
 * One schema document read for a SchemaSet: its text, the URI it is known by (references inside
 * it resolve against that URI) and the handler told about problems found in it.
 */
public class SchemaReader
{
	private final String baseUri;
	private final byte[] data;
	private final ValidationEventHandler eventHandler;

	private SchemaReader(String baseUri, byte[] data, ValidationEventHandler eventHandler)
	{
		this.baseUri = baseUri;
		this.data = data;
		this.eventHandler = eventHandler;
	}

	/**
	 * Reads the whole schema document from the reader's stream now; the stream is left open.
	 */
	public static SchemaReader createReader(NamedXmlReader reader, ValidationEventHandler eventHandler)
	{
		if (reader == null)
		{
			throw new com.aspose.slides.exceptions.ArgumentNullException("reader");
		}
		ByteStream input = reader.getInput();
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		byte[] buffer = new byte[8192];
		int len;
		while ((len = input.read(buffer, 0, buffer.length)) > 0)
		{
			out.write(buffer, 0, len);
		}
		return new SchemaReader(reader.getBaseURI(), out.toByteArray(), eventHandler);
	}

	public String getBaseUri()
	{
		return baseUri;
	}

	public byte[] getData()
	{
		return data;
	}

	public ValidationEventHandler getEventHandler()
	{
		return eventHandler;
	}
}
