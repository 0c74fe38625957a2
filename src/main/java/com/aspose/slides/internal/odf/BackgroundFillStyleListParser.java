/*
 * Holds an ordered list of fill definitions, each stored as a NamedValue that pairs the element
 * name with the parsed fill object. parseElement appends one item per recognized child, so
 * repeated fill kinds are all kept in document order, and it skips other elements. writeElement
 * replays the list in the same order and picks the cast from each stored name. addFill, reached
 * through the fillAdder delegate, creates an empty fill of a named kind and appends it. The list
 * exists only once reset has assigned it, and parsing and addFill both append to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class BackgroundFillStyleListParser extends ElementBase3
{
	private List<NamedValue> fillItems;

	private NamedValue.Factory fillAdder;

	/**
	 * The same positions drive parsing, writing and addFill; for example "pattFill" is index 4 and
	 * maps to PatternFill in all three switches.
	 */
	private static final AttributeNameTable childNames = new AttributeNameTable("noFill", "solidFill", "gradFill", "blipFill", "pattFill", "grpFill");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String parentName = reader.getLocalName();

		readAttributes(reader);

		if (reader.isEmptyElement())
		{
			return;
		}

		// After skip() the reader already stands on the next node, so it is not read again.
		boolean isSkipped = false;
		while ((isSkipped && !reader.isEof() || reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), parentName)))
		{
			isSkipped = false;

			if (reader.getNodeType() != XmlReader.ELEMENT)
			{
				continue;
			}

			switch (childNames.indexOf(reader.getLocalName()))
			{
				// Every case appends, so children solidFill, gradFill, solidFill yield three
				// items, named solidFill, gradFill and solidFill in that order.
				case 0:
				{
					DrawingMlNamespaceParser noFill = new DrawingMlNamespaceParser(reader);
					fillItems.addItem(new NamedValue("noFill", noFill));
					break;
				}
				case 1:
				{
					ColorChoice solidFill = new ColorChoice(reader);
					fillItems.addItem(new NamedValue("solidFill", solidFill));
					break;
				}
				case 2:
				{
					GradientFillProperties gradFill = new GradientFillProperties(reader);
					fillItems.addItem(new NamedValue("gradFill", gradFill));
					break;
				}
				case 3:
				{
					BlipFillPropertiesElementData blipFill = new BlipFillPropertiesElementData(reader);
					fillItems.addItem(new NamedValue("blipFill", blipFill));
					break;
				}
				case 4:
				{
					PatternFill pattFill = new PatternFill(reader);
					fillItems.addItem(new NamedValue("pattFill", pattFill));
					break;
				}
				case 5:
				{
					PlainElement3 grpFill = new PlainElement3(reader);
					fillItems.addItem(new NamedValue("grpFill", grpFill));
					break;
				}
				default:
					reader.skip();
					isSkipped = true;
					break;
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public BackgroundFillStyleListParser(XmlReader reader)
	{
		parseFrom(reader);
	}

	public BackgroundFillStyleListParser()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Replaces the list with a new empty one, dropping any items it held.
		fillItems = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		fillAdder = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_BackgroundFillStyleListElementData.AddFillPropertiesInternal(System.String)";
			}

			@Override
			public NamedValue create(String arg)
			{
				return addFill(arg);
			}
		};
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String tag, UriMappingWriter writer, String ns)
	{
		writer.writeStartElement(tag, ns, null);

		// Items are written in list order, and each item's name chooses both the cast and the tag
		// written.
		Iterator<NamedValue> fillItem = fillItems.iterator();
		try
		{
			while (fillItem.hasNext())
			{
				NamedValue namedFillItem = fillItem.next();

				switch (childNames.indexOf(namedFillItem.getName()))
				{
					case 0:
						((DrawingMlNamespaceParser) namedFillItem.getValue()).writeElement("a", writer, namedFillItem.getName());
						break;
					case 1:
						((ColorChoice) namedFillItem.getValue()).writeElement("a", writer, namedFillItem.getName());
						break;
					case 2:
						((GradientFillProperties) namedFillItem.getValue()).writeElement("a", writer, namedFillItem.getName());
						break;
					case 3:
						((BlipFillPropertiesElementData) namedFillItem.getValue()).writeElement("a", writer, namedFillItem.getName());
						break;
					case 4:
						((PatternFill) namedFillItem.getValue()).writeElement("a", writer, namedFillItem.getName());
						break;
					case 5:
						((PlainElement3) namedFillItem.getValue()).writeElement("a", writer, namedFillItem.getName());
						break;
					// An item whose name is not in the table produces no output and no error.
					default:
						break;
				}
			}
		}
		finally
		{
			// Runs even if writing a child throws; the iterator is disposed only when it
			// implements IDisposable.
			if(com.aspose.slides.internal.xmlnames.TypeCasts.isDisposableIterator(fillItem, IDisposable.class))
			{
				((IDisposable)fillItem).dispose();
			}
		}

		writer.writeEndElement();
	}

	public final NamedValue.Factory getFillAdder()
	{
		return fillAdder;
	}

	private NamedValue addFill(String name)
	{
		NamedValue fill;

		// There is no limit on the count, so each valid call appends a new item. An unknown name
		// such as "effectLst" throws "Wrong element: effectLst" before anything is added.
		switch (childNames.indexOf(name))
		{
			case 0:
				fill = new NamedValue("noFill", new DrawingMlNamespaceParser());
				break;
			case 1:
				fill = new NamedValue("solidFill", new ColorChoice());
				break;
			case 2:
				fill = new NamedValue("gradFill", new GradientFillProperties());
				break;
			case 3:
				fill = new NamedValue("blipFill", new BlipFillPropertiesElementData());
				break;
			case 4:
				fill = new NamedValue("pattFill", new PatternFill());
				break;
			case 5:
				fill = new NamedValue("grpFill", new PlainElement3());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}

		fillItems.addItem(fill);

		return fill;
	}

	/**
	 * Returns the held items as an array, in list order.
	 */
	public final NamedValue[] getFillItems()
	{
		return fillItems.toArray(new NamedValue[0]);
	}
}
