package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

/**
 * The worksheet element of a sheet part: its column groups (cols, any number, in document order)
 * and its sheetData. Other children are passed over when read.
 */
public class WorksheetElement extends ElementBase3
{
	private List<ColsElement> cols;
	private SheetData sheetData;

	private static final AttributeNameTable childNames = new AttributeNameTable("cols", "sheetData");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		if (reader.isEmptyElement())
		{
			return;
		}
		// set once skip() has already moved the reader onto the next node
		boolean needRead = false;
		while (((needRead && !reader.isEof()) || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
		{
			needRead = false;
			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}
			switch (childNames.indexOf(reader.getLocalName()))
			{
				case 0:
					cols.addItem(new ColsElement(reader));
					break;
				case 1:
					sheetData = new SheetData(reader);
					break;
				default:
					reader.skip();
					needRead = true;
					break;
			}
		}
	}

	public WorksheetElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public WorksheetElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		cols = new List<ColsElement>();
		sheetData = null;
	}

	@Override
	protected void initDelegates()
	{
	}

	/** A worksheet always has a sheetData child, even when it holds no rows. */
	@Override
	protected void createChildren()
	{
		sheetData = new SheetData();
	}

	/** Writes the column groups, then the sheet data, in the order the schema gives them. */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		Iterator iterator = cols.iterator();
		try
		{
			while (iterator.hasNext())
			{
				((ColsElement) iterator.next()).writeElement("ssml", writer, "cols");
			}
		}
		finally
		{
			if (TypeCasts.is(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		if (sheetData != null)
		{
			sheetData.writeElement("ssml", writer, "sheetData");
		}
		writer.writeEndElement();
	}

	public final SheetData getSheetDataElement()
	{
		return sheetData;
	}

	public final ColsElement[] getColsArray()
	{
		return cols.toArray(new ColsElement[0]);
	}
}
