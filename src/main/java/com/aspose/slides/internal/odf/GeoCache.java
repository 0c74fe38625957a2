/*
 * Holds a provider attribute and an ordered list of binary and clear child elements, each stored
 * as a NamedValue that pairs its tag with the parsed element. parseElement appends entries in
 * document order. writeElement replays them by looking the stored tag up in the same name table
 * and casting the value to the matching type. addEntry lets a caller append a new empty entry by
 * tag through the delegate set in initDelegates, and reset supplies the empty list all three
 * share.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class GeoCache extends ElementBase3
{

	private String provider;
	/**
	 * Keeping both kinds in one list preserves how they interleave; for example, binary, clear,
	 * binary is written back in that same order.
	 */
	private List<NamedValue> entries;
	private NamedValue.Factory entryFactoryHandler;
	public abstract static class GeoCacheEntryHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public abstract static class GeoCacheEntryAdderHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getName();

		readAttributes(reader);

			if (reader.isEmptyElement())
			{
				return;
			}
		boolean flag = false;

		do
		{
			while ((flag && !reader.isEof()) || reader.read())
			{
				// stop at the end tag that closes this element
				if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(reader.getName(), elementName))
				{
					return;
				}
				flag = false;

				if (reader.getNodeType() != XmlReader.ELEMENT)
				{
					continue;
				}

				switch (attributeKeys.lookup(reader.getName()))
				{
					case 0:
						{
							BinaryDataElement elem = new BinaryDataElement(reader);
							// The stored name must be exactly "binary" or "clear", because
							// writeElement dispatches on it and writes nothing for any other name.
							entries.addItem(new NamedValue("binary", elem));
							break;
						}
					case 1:
						{
							ClearElementData elem = new ClearElementData(reader);
							entries.addItem(new NamedValue("clear", elem));
							break;
						}
					default:
						reader.skip();
						flag = true;
						break;
				}
			}
			break;
		} while (true);
	}

	private static final AttributeNameTable attributeKeys = new AttributeNameTable("binary", "clear", "provider");

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}

			boolean attributeExists = true;
			switch (attributeKeys.lookup(reader.getName()))
			{
				case 2:
					// Index 2 is used only here; as a child element name, "provider" falls to the
					// default case and is skipped.
					provider = reader.getValue();
					break;
				default:
					attributeExists = false;
					break;
			}

			if (attributeExists)
			{
				continue;
			}

			switch (attributeKeys.lookup(qualifiedName(reader)))
			{
				case 2:
					provider = reader.getValue();
					break;
			}
		}
		reader.moveToElement();
	}

	public GeoCache(XmlReader reader)
	{
		parseFrom(reader);
	}

	public GeoCache()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		entries = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		entryFactoryHandler = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.cx_CT_GeoCacheElementData.AddDataInternal(System.String)";
			}
			@Override
			public NamedValue create(String tag)
			{
				return addEntry(tag);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// Written even when no provider attribute was read.
		writer.writeUriAttribute("provider", provider);

		Iterator tempVar = entries.iterator();
		try
		{
			while (tempVar.hasNext())
			{
				NamedValue namedValue = (NamedValue) tempVar.next();

				// The cast relies on the name-to-type pairing fixed in parseElement and addEntry;
				// an entry whose name maps to no case is left out of the output.
				switch (attributeKeys.lookup(namedValue.getName()))
				{
					case 0:
						((BinaryDataElement) namedValue.getValue()).writeElement("cx", writer, namedValue.getName());
						break;
					case 1:
						((ClearElementData) namedValue.getValue()).writeElement("cx", writer, namedValue.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(tempVar,IDisposable.class))
			{
				((IDisposable) tempVar).dispose();
			}
		}

		writer.writeEndElement();
	}

	private NamedValue addEntry(String tag)
	{
		NamedValue namedValue;

		// Tags map through the same table as child names, so "provider" gives index 2 and, like
		// any unknown tag, reaches the throw. For example, addEntry("clear") appends a new empty
		// ClearElementData and returns its entry.
		switch (attributeKeys.lookup(tag))
		{
			case 0:
				namedValue = new NamedValue("binary", new BinaryDataElement());
				break;
			case 1:
				namedValue = new NamedValue("clear", new ClearElementData());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", tag));
		}

		entries.addItem(namedValue);
		return namedValue;
	}
}
