/*
 * Reads one list-item element from an XML reader into a start value, an optional number text and
 * an ordered list of paragraph, heading, nested-list and soft-page-break children, and writes them
 * back out. parseElement calls readAttributes first, then walks child nodes until the matching end
 * tag. It wraps each recognised child in a NamedValue tagged with its local name. writeElement
 * replays that list in the same order and picks each child's writer by the stored name, so a
 * NamedValue's tag must match its value's type. createItem, reached through the factory from
 * getItemFactory, appends empty children to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class OdfListItem extends com.aspose.slides.internal.odf.ElementBase3
{
	/**
	 * Unsigned 32-bit start number held in a long; reset sets it to 0xFFFFFFFF, which writeElement
	 * treats as unset and omits.
	 */
	private long startValue;
	private String numberText;
	private com.aspose.slides.Collections.Generic.List<NamedValue> items;
	private NamedValue.Factory itemFactory;

	/**
	 * The index positions in this table drive every switch below: 0 to 4 are child local names and
	 * 5 is the attribute name, so reordering the entries changes which case handles what.
	 */
	private static final AttributeNameTable elementNames = new AttributeNameTable(
		"number", "p", "h", "list", "soft-page-break", "text:start-value");

	@Override
	protected void parseElement(final XmlReader reader)
	{
		final String elementName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean moveNext = false;

		// After reader.skip() the reader already sits on the node that follows the skipped
		// element, so moveNext makes the next pass test that node instead of calling read() and
		// losing it.
		while ((moveNext && !reader.isEof()) || reader.read())
		{
			moveNext = false;

			// Only the end tag whose local name equals the one captured on entry stops parsing;
			// other end tags fall through.
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
				if (StringHelper.equalsOrdinal(
					reader.getLocalName(), elementName))
					return;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0: // number
						// The number text starts with readString and is then extended with further
						// readString results until an end-element node is reached.
						numberText = reader.readString();
						if (reader.isEmptyElement())
							continue;
						while (reader.getNodeType() != XmlReader.END_ELEMENT)
						{
							reader.read();
							numberText = StringHelper.concat6(
								numberText, reader.readString());
						}
						break;
					case 1: // p
						// Each child constructor parses its own subtree from the reader; items
						// keeps document order, which writeElement reproduces.
						ParagraphElement p = new ParagraphElement(reader);
						items.addItem(new NamedValue("p", p));
						break;
					case 2: // h
						HeadingElement h = new HeadingElement(reader);
						items.addItem(new NamedValue("h", h));
						break;
					case 3: // list
						ListElement f = new ListElement(reader);
						items.addItem(new NamedValue("list", f));
						break;
					case 4: // soft-page-break
						PlainElement2 sp = new PlainElement2(reader);
						items.addItem(new NamedValue("soft-page-break", sp));
						break;
					// Unknown children are skipped whole, descendants included.
					default:
						reader.skip();
						moveNext = true;
						break;
				}
			}
			else
			{
				moveNext = false;
			}
		}
	}

	private void readAttributes(final XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			// Namespace declarations are not data attributes and are ignored.
			if ("xmlns".equals(reader.getPrefix()))
				continue;

			boolean attrBound = true;
			// The attribute name is looked up as written first; only when it is not in the table
			// is the lookup repeated with qualifiedName(reader).
			switch (elementNames.indexOf(reader.getName()))
			{
				case 5: // text:start-value
					// The mask keeps the low 32 bits, so "5" gives 5, while "-1" gives 0xFFFFFFFF,
					// the unset marker, and is then not written back.
					startValue = 0xFFFFFFFFL &
						XmlValueConverter.parseLong(reader.getValue());
					break;
				default:
					attrBound = false;
					break;
			}
			if (attrBound)
				continue;

			switch (elementNames.indexOf(qualifiedName(reader)))
			{
				case 5: // text:start-value
					startValue = 0xFFFFFFFFL &
						XmlValueConverter.parseLong(reader.getValue());
					break;
				default:
					break;
			}
		}
		// Returns the reader from the last attribute to the element node so that isEmptyElement
		// and the child loop in parseElement see the element itself.
		reader.moveToElement();
	}

	public OdfListItem(final XmlReader reader)
	{
		parseFrom(reader);
	}

	public OdfListItem()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		startValue = 0xFFFFFFFFL;
		items = new com.aspose.slides.Collections.Generic.List();
	}

	@Override
	protected void initDelegates()
	{
		itemFactory = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return
					("Aspose.Slides.PptxSerialization.PartParser.XmlParser" +
					 ".odftext_CT_ListItemElementData" +
					 ".AddTextElementsInternal(System.String)");
			}

			@Override
			public NamedValue create(String name)
			{
				return createItem(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(
		String prefix,
		UriMappingWriter writer,
		String name)
	{
		writer.writeStartElement(prefix, name, null);

		if ((0xFFFFFFFFL & startValue) != 0xFFFFFFFFL)
			writer.writeUriAttribute(
				"text:start-value",
				XmlValueConverter.uintToString(startValue));

		// The number element is written before all items, whatever its position in the input.
		if (numberText != null)
			writeTextElement("text", writer, "number", numberText, false);

		final Iterator iterItems = items.iterator();
		try
		{
			while (iterItems.hasNext())
			{
				final NamedValue item = (NamedValue)iterItems.next();

				// An entry whose name is not one of the four child kinds produces no output.
				switch (elementNames.indexOf(item.getName()))
				{
					case 1: // p
						((ParagraphElement)item.getValue()).writeElement(
							"text", writer, item.getName());
						break;
					case 2: // h
						((HeadingElement)item.getValue()).writeElement(
							"text", writer, item.getName());
						break;
					case 3: // list
						((ListElement)item.getValue()).writeElement(
							"text", writer, item.getName());
						break;
					case 4: // soft-page-break
						((PlainElement2)item.getValue()).writeElement(
							"text", writer, item.getName());
						break;
					default:
						break;
				}
			}
		}
		finally
		{
			// The iterator is disposed only when it implements IDisposable, and the finally block
			// does this even if a child write throws.
			if (TypeCasts.isInstanceOf(iterItems, IDisposable.class))
				((IDisposable)iterItems).dispose();
		}

		writer.writeEndElement();
	}	
	
	public final NamedValue.Factory getItemFactory()
	{
		return itemFactory;
	}

	private NamedValue createItem(final String name)
	{
		NamedValue item = null;

		// Only p, h, list and soft-page-break are accepted; any other name, "number" included,
		// throws an exception naming it.
		switch (elementNames.indexOf(name))
		{
			case 1: // p
				item = new NamedValue("p", new ParagraphElement());
				break;
			case 2: // h
				item = new NamedValue("h", new HeadingElement());
				break;
			case 3: // list
				item = new NamedValue("list", new ListElement());
				break;
			case 4: // soft-page-break
				item = new NamedValue("soft-page-break", new PlainElement2());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(
					StringHelper.concat4("Wrong element: ", name));
		}

		// The new empty child is appended, so it is written after every item already present.
		items.addItem(item);
		return item;
	}

	public final NamedValue[] getItems()
	{
		return items.toArray(new NamedValue[0]);
	}

	public static abstract class ListItemHandler extends com.aspose.slides.ms.System.DelegateBase
	{
	}

	public static abstract class ListItemFactory extends com.aspose.slides.ms.System.DelegateBase
	{
		public abstract OdfListItem create();
	}
}
