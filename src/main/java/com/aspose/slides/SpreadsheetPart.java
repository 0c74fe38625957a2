package com.aspose.slides;

import com.aspose.slides.internal.encoding.Encoding2;
import com.aspose.slides.internal.io2.MemoryStream;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.opc.PackageItem;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Base of the readers and writers of the parts of a chart's embedded workbook: holds the part and
 * the workbook package context. Between beginRead and endRead the reader runs over the part's
 * bytes; between beginWrite and endWrite a writer collects the new XML, which endWrite stores as
 * the part's data.
 */
class SpreadsheetPart
{
	private final PackageItem part;
	private final ChartPartContext context;
	private XmlReader reader;
	private MemoryStream output;
	private UriMappingWriter writer;

	SpreadsheetPart(PackageItem part, ChartPartContext context)
	{
		this.part = part;
		this.context = context;
	}

	final PackageItem getPart()
	{
		return part;
	}

	final ChartPartContext getContext()
	{
		return context;
	}

	final XmlReader getReader()
	{
		return reader;
	}

	final UriMappingWriter getWriter()
	{
		return writer;
	}

	/**
	 * Opens a reader over the part's bytes, positioned before the first node.
	 */
	final void beginRead()
	{
		reader = XmlReader.create(part.getStream());
	}

	/**
	 * Closes the reader and marks the part processed: what was read is written anew from the
	 * workbook, so the loader does not keep the part as it was (see ChartDataLoader.writeCells).
	 */
	final void endRead()
	{
		if (reader != null)
		{
			reader.close();
			reader = null;
		}
		part.setProcessed(true);
	}

	/**
	 * Starts a UTF-8 document in a fresh buffer.
	 */
	final void beginWrite()
	{
		output = new MemoryStream();
		writer = new UriMappingWriter(output, Encoding2.getUTF8());
		writer.writeStartDocument(true);
	}

	/**
	 * Ends the document and replaces the part's data with what was written.
	 */
	final void endWrite()
	{
		writer.writeEndDocument();
		writer.flush();
		part.setData(output.toArray());
		writer = null;
		output = null;
	}
}
