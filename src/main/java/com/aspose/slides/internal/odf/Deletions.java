/*
 * Reads and writes a deletions container whose children come in two kinds, cell content deletions
 * and change deletions. Both kinds are stored in one list of name-value pairs, so their relative
 * order survives. Parsing pairs each recognised child's element name with its parsed object.
 * Writing looks the stored name up again to pick the type to cast to and writes that name back
 * out. New empty entries can also be added by element name through createItem, which the factory
 * delegate forwards to.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class Deletions extends ElementBase3
{
	/**
	 * Each entry's name is one of the two names in the table and its value is the matching type;
	 * the casts in writeElement rely on that pairing.
	 */
	private List<NamedValue> items;
	private NamedValue.Factory itemAdder;
	private static final AttributeNameTable attributes = new AttributeNameTable("cell-content-deletion", "change-deletion");

	@Override
	protected void parseElement(XmlReader reader)
	{
		String startName = reader.getLocalName();
		readAttributes(reader);
		if (!(reader.isEmptyElement()))
		{
			boolean flag = false;
			// flag means a skip already moved the reader; node type 1 is an element start, 15 an element end
			while ((flag && !reader.isEof()) || reader.read())
			{
				flag = false;
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					// Index 0 means cell-content-deletion and 1 means change-deletion, matching
					// the table's order; each parsed child is appended in document order.
					switch (attributes.lookup(reader.getLocalName()))
					{
						case 0:
							CellContentDeletion cellContentDeletion = new CellContentDeletion(reader);
							items.addItem(new NamedValue("cell-content-deletion", cellContentDeletion));
							break;
						case 1:
							TableReference tableReference = new TableReference(reader);
							items.addItem(new NamedValue("change-deletion", tableReference));
							break;
						default:
							reader.skip();
							flag = true;
							break;
					}
				}
				else if ((reader.getNodeType() == XmlReader.END_ELEMENT) && StringHelper.equalsOrdinal(reader.getLocalName(), startName))
				{
					break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
	}

	public Deletions(XmlReader reader)
	{
		parseFrom(reader);
	}

	public Deletions()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// A fresh empty list, which parseElement and createItem both append to.
		items = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		itemAdder = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftbl_CT_DeletionsElementData.AddItemsInternal(System.String)";
			}
			@Override
			public NamedValue create(String elementName)
			{
				// Forwards to the enclosing instance, so the new item lands in this object's list.
				return Deletions.this.createItem(elementName);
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
				NamedValue namedValue = iterator.next();
				// The stored name picks the cast. For example, an entry named change-deletion is
				// written by its TableReference as table:change-deletion.
				switch (attributes.lookup(namedValue.getName()))
				{
					case 0:
						((CellContentDeletion) namedValue.getValue()).writeElement("table", writer, namedValue.getName());
						break;
					case 1:
						((TableReference) namedValue.getValue()).writeElement("table", writer, namedValue.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeCasts.isDisposableIterator(iterator, IDisposable.class))
			{
				((IDisposable) iterator).dispose();
			}
		}
		writer.writeEndElement();
	}

	/**
	 * Builds an empty value for the given element name, appends the pair to items and returns that
	 * same pair, so the caller can fill it in place. For example, createItem("change-deletion")
	 * adds a pair holding a new TableReference and grows the list by one.
	 */
	private NamedValue createItem(String elementName)
	{
		NamedValue namedValue;
		switch (attributes.lookup(elementName))
		{
			case 0:
				namedValue = new NamedValue("cell-content-deletion", new CellContentDeletion());
				break;
			case 1:
				namedValue = new NamedValue("change-deletion", new TableReference());
				break;
			default:
				// Any other name throws before anything is added to the list.
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", elementName));
		}
		items.addItem(namedValue);
		return namedValue;
	}

	public abstract static class ItemAppender extends Delegate
	{
	}

	public abstract static class ItemAdder extends Delegate
	{
	}
}
