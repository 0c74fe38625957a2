/*
 * Holds a list of child entries, each an anchor or an inline, and copies them between XML and the
 * writer. Each entry is stored as a NamedValue that keeps its element name. parseElement reads the
 * child elements, building an AnchorElementData or InlineElementData from the reader for each one.
 * addElement, which elementFactory calls, builds empty entries by name instead. Both append to
 * items, which reset creates, and writeElement writes the items back in list order under the wp
 * prefix.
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

public class DrawingElementData extends ElementBase3
{
	/**
	 * Children in document order; the name stored in each NamedValue chooses both the cast and the
	 * element name that writeElement uses.
	 */
	private List<NamedValue> items;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elemName = reader.getName();

		parseAttributes(reader);
		if (reader.isEmptyElement())
		{
			return;
		}
		boolean isRead = false;
		// a skipped element leaves the reader on the next node; stop at this element's end tag (15)
		while ((isRead && !reader.isEof() || reader.read())
				&& (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elemName)))
		{
			isRead = false;
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// lookup gives the name's index in typeKeys, so 0 is anchor and 1 is inline; any
				// other child is skipped with its whole subtree.
				switch (typeKeys.lookup(reader.getName()))
				{
					case 0: //anchor
						{
							AnchorElementData anchorElementData = new AnchorElementData(reader);
							items.addItem(new NamedValue("anchor", anchorElementData));
							// continue leaves isRead false, so the loop test calls read() before
							// the next node is examined.
							continue;
						}
					case 1: //inline
						{
							InlineElementData inlineElementData = new InlineElementData(reader);
							items.addItem(new NamedValue("inline", inlineElementData));
							continue;
						}
					default:
						reader.skip();
						isRead = true;
						continue;
				}
			}
		}
	}

	private void parseAttributes(XmlReader reader)
	{

	}



	private NamedValue.Factory elementFactory;
	/**
	 * Creates an empty child by element name, appends it and returns it; e.g. "inline" yields a
	 * NamedValue named inline around a new InlineElementData, while a name outside typeKeys throws
	 * before items changes.
	 */
	private NamedValue addElement(String localName) {
		NamedValue value = null;

		switch (typeKeys.lookup(localName))
		{
			case 0: //anchor
				value = new NamedValue("anchor", new AnchorElementData());
				break;
			case 1: //inline
				value = new NamedValue("inline", new InlineElementData());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", localName));
		}

		items.addItem(value);
		return value;
	}
	/**
	 * The order of names sets the case numbers used by every switch in this class.
	 */
	private static final AttributeNameTable typeKeys = new AttributeNameTable(
			new String[] {
					"anchor",
					"inline"
			});

	/**
	 * Builds the object from the reader's current element through parseFrom; the no-argument form
	 * below starts from initDefaults, for content added through addElement.
	 */
	public DrawingElementData(XmlReader reader)
	{
		parseFrom(reader);
	}

	public DrawingElementData()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		items = new List<>();
	}

	@Override
	protected void initDelegates()
	{
		// Lets callers create children by name; create forwards to addElement, so each call also
		// appends to items.
		elementFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.w_CT_DrawingElementData.AddDrawingInternal(System.String)";
			}

			@Override
			public NamedValue create(String localName)
			{
				return addElement(localName);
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
		Iterator<NamedValue> iterator = items.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue item = iterator.next();
				// An entry whose name is not in typeKeys matches no case and is left out of the
				// output.
				switch (typeKeys.lookup(item.getName()))
				{
					case 0: //anchor
						((AnchorElementData)item.getValue()).writeElement("wp", writer, item.getName());
						break;
					case 1: //inline
						((InlineElementData)item.getValue()).writeElement("wp", writer, item.getName());
						break;
				}
			}
		}
		finally
		{
			// Runs even if a child's write throws, and releases the iterator when it implements
			// IDisposable.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}
}
