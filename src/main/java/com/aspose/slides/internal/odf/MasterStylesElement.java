/*
 * Reads and writes a master-styles element, a list with no attributes holding master-page,
 * handout-master and layer-set children. parseElement reads past the start tag and builds a
 * MasterPageStyle, DrawPageStyle or LayerSetElement for each known child. It stores them in one
 * name-tagged list, skips other elements and stops at the matching end tag. writeElement replays
 * the list in order with a fixed prefix per type. createChild, exposed through getFactory, appends
 * empty children by name, and getChildren returns the list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class MasterStylesElement extends ElementBase3
{
	public static abstract class MasterStylesFactory extends com.aspose.slides.ms.System.Delegate
	{
		public abstract MasterStylesElement create();
	}

	public static abstract class MasterStylesCallback extends com.aspose.slides.ms.System.Delegate
	{
	}

	/**
	 * Children in document order, tagged by element name so writeElement can cast each value back
	 * to its type.
	 */
	private List<NamedValue> children;
	private NamedValue.Factory factory;

	/**
	 * Index 0, 1 or 2 selects the child type in parsing, writing and createChild alike.
	 */
	private static final AttributeNameTable elementNames
		= new AttributeNameTable("master-page", "handout-master", "layer-set");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String fullName = reader.getLocalName();

		parseAttributes(reader);

		// A self-closing element has no children and no end tag, so the loop must not run.
		if (reader.isEmptyElement() == true)
			return;

		// set when the reader already stands on the next node
		boolean gotoNext = false;
		// When gotoNext is set the current node is examined without a read; otherwise read()
		// advances, and end of input stops the loop.
		while (gotoNext == true && !reader.isEof() || reader.read())
		{
			gotoNext = false;
			// node type 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (elementNames.indexOf(reader.getLocalName()))
				{
					case 0:
					{
						MasterPageStyle item = new MasterPageStyle(reader);
						children.addItem(new NamedValue("master-page", item));
						// All three known children fall through to the loop's read() before the
						// next node is examined.
						break;
					}

					case 1:
					{
						DrawPageStyle item = new DrawPageStyle(reader);
						children.addItem(new NamedValue("handout-master", item));
						break;
					}

					case 2:
					{
						LayerSetElement item = new LayerSetElement(reader);
						children.addItem(new NamedValue("layer-set", item));
						break;
					}

					default:
					{
						// Unknown elements are skipped whole, and since skip() lands on the next
						// node the loop does not read again.
						reader.skip();
						gotoNext = true;
						continue;
					}
				}
			}
			// node type 15: end element
			else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), fullName))
			{
				// Only the end tag matching this element's local name ends parsing.
				break;
			}
		}
	}

	/**
	 * The element carries no attributes here, so the reader stays on the element node for
	 * parseElement.
	 */
	private void parseAttributes(XmlReader reader)
	{
	}

	public MasterStylesElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public MasterStylesElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		children = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		factory = (new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfoffice_CT_MasterStylesElementData.AddItemsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return createChild(name);
			}
		});
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String fullName)
	{
		writer.writeStartElement(prefix, fullName, null);

		Iterator iterator = children.iterator();
		try
		{
			while (iterator.hasNext())
			{
				NamedValue namedElement = (NamedValue)iterator.next();
				switch (elementNames.indexOf(namedElement.getName()))
				{
					case 0:
					{
						((MasterPageStyle)namedElement.getValue()).writeElement("style", writer, namedElement.getName());
						break;
					}

					case 1:
					{
						((DrawPageStyle)namedElement.getValue()).writeElement("style", writer, namedElement.getName());
						break;
					}

					case 2:
					{
						((LayerSetElement)namedElement.getValue()).writeElement("draw", writer, namedElement.getName());
						break;
					}

					default:
						break;
				}
			}
		}
		finally
		{
			// Disposes the iterator when it supports IDisposable, even if a child write throws.
			if (TypeCasts.isInstanceOf(iterator, IDisposable.class))
			{
				((IDisposable)iterator).dispose();
			}
		}

		writer.writeEndElement();
	}

	/**
	 * Each create(name) on the returned factory goes to createChild and so appends a new child to
	 * this element.
	 */
	public final NamedValue.Factory getFactory()
	{
		return this.factory;
	}

	private NamedValue createChild(String childName)
	{
		NamedValue namedElement;
		switch (elementNames.indexOf(childName))
		{
			case 0:
			{
				MasterPageStyle item = new MasterPageStyle();
				namedElement = new NamedValue("master-page", item);
				break;
			}

			case 1:
			{
				DrawPageStyle item = new DrawPageStyle();
				namedElement = new NamedValue("handout-master", item);
				break;
			}

			case 2:
			{
				LayerSetElement item = new LayerSetElement();
				namedElement = new NamedValue("layer-set", item);
				break;
			}

			default:
				// Names outside the three children raise an exception and nothing is added.
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", childName));
		}
		children.addItem(namedElement);
		return namedElement;
	}

	public final NamedValue[] getChildren()
	{
		// The children come back as an array in document and creation order.
		return children.toArray(new NamedValue[0]);
	}
}
