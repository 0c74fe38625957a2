/*
 * Represents one configuration map entry: an optional name attribute plus an ordered, mixed list
 * of nested configuration children, namely single items, item sets, named maps and indexed maps.
 * parseElement builds each child from the reader and stores it in items, tagged with its element
 * name. writeElement reads that tag back to choose both the cast and the element name, always
 * under the config prefix. createConfigItem, reached through addItemDelegate, appends an empty
 * child of a given kind for callers building an entry in code.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class ConfigItemMapEntry extends ElementBase3
{
	private String name;
	/**
	 * Each tag is one of the four child names at indices 0-3 of itemNameIndex, and it is written
	 * back as the child's local name.
	 */
	private List<NamedValue> items;
	private NamedValue.Factory addItemDelegate;
	/**
	 * Indices 0-3 are child element names and 4 is the config:name attribute; all switches in this
	 * class depend on this order.
	 */
	private static final AttributeNameTable itemNameIndex;

	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String localName = reader.getLocalName();
		readAttributes(reader);

		if (reader.isEmptyElement())
			return;

		boolean skipFlag = false;

		// Node type 1 is an element start, 15 an element end
		while ((skipFlag && !reader.isEof() || reader.read()) &&
			(reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.areEqual(reader.getLocalName(), localName)))
		{
			skipFlag = false;

			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// Each recognised child is built by its own reading constructor and appended in
				// document order.
				int name = itemNameIndex.indexOf(reader.getLocalName());
				switch (name)
				{
					case 0:
						ConfigItem configItem = new ConfigItem(reader);
						items.addItem(new NamedValue("config-item", configItem));
						break;
					case 1:
						ConfigItemSetElement itemSet = new ConfigItemSetElement(reader);
						items.addItem(new NamedValue("config-item-set", itemSet));
						break;
					case 2:
						ConfigItemMapNamed mapNamed = new ConfigItemMapNamed(reader);
						items.addItem(new NamedValue("config-item-map-named", mapNamed));
						break;
					case 3:
						ConfigItemMapIndexed mapIndexed = new ConfigItemMapIndexed(reader);
						items.addItem(new NamedValue("config-item-map-indexed", mapIndexed));
						break;
					// Unrecognised children are skipped whole; skipFlag stops the next loop test
					// from reading past the node that skip leaves the reader on.
					default:
						reader.skip();
						skipFlag = true;
						break;
				}
			}
		}
	}

	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			boolean recognized = false;
			String name = reader.getName();

			if ("xmlns".equals(reader.getPrefix()))
				continue;

			// Only index 4 is an attribute, so an attribute whose name equals a child element name
			// is ignored.
			switch (itemNameIndex.indexOf(name))
			{
				case 4:
					this.name = reader.getValue();
					recognized = true;
					break;
			}

			if (!recognized)
			{
				String attrName = qualifiedName(reader);

				switch (itemNameIndex.indexOf(attrName))
				{
					case 4:
						this.name = reader.getValue();
						break;
				}
			}
		}
			
		// Moves back from the attributes to the element node before parseElement checks
		// isEmptyElement.
		reader.moveToElement();
	}

	public ConfigItemMapEntry(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}

	public ConfigItemMapEntry()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		items = new List<NamedValue>();
	}

	@Override
	protected void initDelegates()
	{
		this.addItemDelegate = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odfconfig_CT_ConfigItemMapEntryElementData.AddConfigItemsInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return ConfigItemMapEntry.this.createConfigItem(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName)
	{
		writer.writeStartElement(prefix, localName, null);

		// The name is optional here, whereas ConfigItem always writes config:name.
		if (name != null)
			writer.writeUriAttribute("config:name", name);

		Iterator itemIterator = items.iterator();

		try
		{
			while (itemIterator.hasNext())
			{
				NamedValue namedValue = (NamedValue) itemIterator.next();
				// The tag stored at parse or creation time selects both the cast and the element
				// name written.
				int name = itemNameIndex.indexOf(namedValue.getName());

				switch (name)
				{
					case 0:
						((ConfigItem) namedValue.getValue()).writeElement("config", writer, namedValue.getName());
						break;
					case 1:
						((ConfigItemSetElement) namedValue.getValue()).writeElement("config", writer, namedValue.getName());
						break;
					case 2:
						((ConfigItemMapNamed) namedValue.getValue()).writeElement("config", writer, namedValue.getName());
						break;
					case 3:
						((ConfigItemMapIndexed) namedValue.getValue()).writeElement("config", writer, namedValue.getName());
						break;
				}
			}
		}
		finally
		{
			if (TypeCasts.is(itemIterator, IDisposable.class))
				((IDisposable) itemIterator).dispose();
		}

		writer.writeEndElement();
	}

	/**
	 * Appends and returns a new empty child for one of the four child names; any other name
	 * throws, including config:name, whose index 4 has no case here.
	 */
	private NamedValue createConfigItem(String name)
	{
		NamedValue namedValue;

		switch (itemNameIndex.indexOf(name))
		{
			case 0:
				namedValue = new NamedValue("config-item", new ConfigItem());
				break;
			case 1:
				namedValue = new NamedValue("config-item-set", new ConfigItemSetElement());
				break;
			case 2:
				namedValue = new NamedValue("config-item-map-named", new ConfigItemMapNamed());
				break;
			case 3:
				namedValue = new NamedValue("config-item-map-indexed", new ConfigItemMapIndexed());
				break;
			default:
				throw new com.aspose.slides.exceptions.Exception(com.aspose.slides.ms.System.StringHelper.concatStrings("Wrong element: ", name));
		}


		items.addItem(namedValue);
		return namedValue;
	}

	static
	{
		itemNameIndex = new AttributeNameTable("config-item", "config-item-set", "config-item-map-named", "config-item-map-indexed", "config:name");
	}


	public abstract static class ItemGetter extends com.aspose.slides.ms.System.Delegate
	{
	}


	public abstract static class ItemAdder extends com.aspose.slides.ms.System.Delegate
	{
	}
}
