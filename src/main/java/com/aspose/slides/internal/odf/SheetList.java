/*
 * Keeps the sheet children of one element as an ordered list of Sheet objects and writes them back
 * as ssml sheet elements. The list is filled in two ways: parseElement appends one Sheet per sheet
 * child and skips anything else, while the add delegate from getAddSheetDelegate calls addSheet to
 * append a default-constructed Sheet. Both paths append to the list reset creates. getSheets and
 * writeElement read the list in insertion order.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class SheetList extends ElementBase3
{
	private List<Sheet> sheets;
	private Sheet.SheetFactory addSheetDelegate;
	private Sheet.SheetHandler appendSheetDelegate;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		String name = r.getLocalName();
		readAttributes(r);
		// With no children to read, an empty element leaves the sheets list unchanged.
		if (r.isEmptyElement()) return;
		// a skipped element already leaves the reader on the following node
		for (boolean skipped = false; skipped && !r.isEof() || r.read();)
		{
			// Parsing stops at the matching end tag by local name, or when read() runs out of
			// input.
			if (r.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(r.getLocalName(), name))
				break;
			// Reset each pass so read() is called again unless a subtree was just skipped.
			skipped = false;
			switch (r.getNodeType())
			{
				case XmlReader.ELEMENT:
				{
					switch (childNames.indexOf(r.getLocalName()))
					{
						case 0:
						{
							// Every sheet child, repeated ones included, becomes its own Sheet
							// appended in document order.
							Sheet _sheet = new Sheet(r);
							sheets.addItem(_sheet);
							break;
						}
						default:
						{
							// Unknown children are skipped with their subtrees, and skipped stops
							// the header from reading one node too far.
							r.skip();
							skipped = true;
							break;
						}
					}
					break;
				}
				default:
					break;
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
	}

	public SheetList(com.aspose.slides.ms.System.Xml.XmlReader r)
	{
		parseFrom(r);
	}

	public SheetList()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Creates the list that parseElement, addSheet, getSheets and writeElement all share.
		sheets = new List<Sheet>();
	}

	@Override
	protected void initDelegates()
	{
		// create() calls addSheet, so a caller holding this delegate grows the same list the
		// parser fills.
		addSheetDelegate = new Sheet.SheetFactory()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetsElementData.AddSheetInternal()";
			}

			@Override
			public Sheet create()
			{
				return addSheet();
			}
		};
		appendSheetDelegate = new Sheet.SheetHandler()
		{
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetsElementData.AppendSheetInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.sml_CT_SheetElementData)";
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String ns, UriMappingWriter w, String name)
	{
		w.writeStartElement(ns, name, null);
		Iterator iterator = sheets.iterator();
		try
		{
			// Sheets are written as ssml sheet elements in list order.
			while (iterator.hasNext())
				((Sheet)iterator.next()).writeElement("ssml", w, "sheet");
		}
		finally
		{
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
				((IDisposable)iterator).dispose();
		}
		w.writeEndElement();
	}

	/**
	 * Returns the factory set by initDelegates. The field is null until initDelegates has run.
	 */
	public final Sheet.SheetFactory getAddSheetDelegate()
	{
		return addSheetDelegate;
	}

	private static final AttributeNameTable childNames = new AttributeNameTable
			(
					new String[]
							{"sheet"}
			);

	/**
	 * Appends the new Sheet before returning it, so the caller fills in an entry the list already
	 * holds.
	 */
	private Sheet addSheet()
	{
		Sheet obj = new Sheet();
		sheets.addItem(obj);
		return obj;
	}

	/**
	 * Returns the current entries as an array in insertion order. An empty list gives a
	 * zero-length array.
	 */
	public final Sheet[] getSheets()
	{
		return sheets.toArray(new Sheet[0]);
	}
}
