/*
 * Holds a text:id value and at most one change child (an insertion, deletion or format-change),
 * kept as a named value. Parsing reads the attributes, then builds the child from the reader.
 * resolveContent instead creates a default-constructed child by name, reached through the resolver
 * factory. writeElement emits the id, then casts the stored child according to its name and writes
 * it under the text prefix.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ChangedRegionElement extends ElementBase3
{

	private String id;
	private NamedValue changeContent;
	private NamedValue.Factory resolver;

	@Override
	protected void parseElement(XmlReader reader)
	{
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// A self-closing element has no children or end tag, so reading on would consume the
		// parent's nodes.
		if (reader.isEmptyElement()) return;

		boolean cancelRead = false;
		// after a skip the reader already stands on the next node
		while ((cancelRead && !reader.isEof()) || (reader.read()))
		{
			// 15: end element
			if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
				break;
			cancelRead = false;
			// 1: element
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				// If several change children appear, each replaces the previous one, so only the
				// last is kept.
				switch (changeKeys.indexOf(reader.getLocalName()))
				{
					case 0:
						changeContent = new NamedValue("insertion", new InsertionElement(reader));
						break;
					case 1:
						changeContent = new NamedValue("deletion", new Deletion(reader));
						break;
					case 2:
						changeContent = new NamedValue("format-change", new ChangeInfoElement2(reader));
						break;
					default:
						// Skip moves past the unknown child's whole subtree; the flag stops the
						// loop from calling read again and losing the node it landed on.
						reader.skip();
						cancelRead = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader reader)
	{
		while (reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getPrefix())) continue;
			boolean _found = true;
			switch (changeKeys.indexOf(reader.getName()))
			{
				case 3:
					id = reader.getValue();
					break;

				default:
					_found = false;
					break;
			}

			if (!_found)
			{
				switch (changeKeys.indexOf(qualifiedName(reader)))
				{
					case 3:
						id = reader.getValue();
						break;

					default:
						break;
				}
			}

		}
		// Returns the reader from the last attribute to the element, so isEmptyElement in
		// parseElement tests the element itself.
		reader.moveToElement();
	}

	/**
	 * One table serves both lookups: indices 0 to 2 are child element names, and index 3 is the
	 * attribute.
	 */
	private static final AttributeNameTable changeKeys = new AttributeNameTable("insertion", "deletion", "format-change", "text:id");

	public ChangedRegionElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	public ChangedRegionElement()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{

	}

	@Override
	protected void initDelegates()
	{
		// create routes to resolveContent on this instance, so the child it builds lands in
		// changeContent.
		resolver = new NamedValue.Factory()
		{
			@Override
			public String getDelegateId()
			{
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_ChangedRegionElementData.AddChangedRegionContentInternal(System.String)";
			}

			@Override
			public NamedValue create(String name)
			{
				return ChangedRegionElement.this.resolveContent(name);
			}
		};
	}

	@Override
	protected void createChildren()
	{

	}

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		writer.writeStartElement(prefix, elementName, null);
		writer.writeAttributeString("text:id", id);
		if (changeContent != null)
		{
			switch (changeKeys.indexOf(changeContent.getName()))
			{
				case 0:
					((InsertionElement) changeContent.getValue()).writeElement("text", writer, changeContent.getName());
					break;
				case 1:
					((Deletion) changeContent.getValue()).writeElement("text", writer, changeContent.getName());
					break;
				case 2:
					((ChangeInfoElement2) changeContent.getValue()).writeElement("text", writer, changeContent.getName());
					break;
				default:
					break;
			}
		}
		writer.writeEndElement();
	}

	private NamedValue resolveContent(String name)
	{
		// Only one child may be created this way; a second call throws instead of replacing the
		// first.
		if (changeContent != null)
			throw new com.aspose.slides.exceptions.Exception("ChangedRegionContent already is initialized.");
		switch (changeKeys.indexOf(name))
		{
			case 0:
				changeContent = new NamedValue("insertion", new InsertionElement());
				break;
			case 1:
				changeContent = new NamedValue("deletion", new Deletion());
				break;
			case 2:
				changeContent = new NamedValue("format-change", new ChangeInfoElement2());
				break;
			default:
				// Any other name, including text:id at index 3, is rejected.
				throw new com.aspose.slides.exceptions.Exception(StringHelper.concat4("Wrong element: ", name));
		}
		return changeContent;
	}

	abstract static public class ChangeContentDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	abstract static public class ChangeContentBase extends com.aspose.slides.ms.System.Delegate
	{
	}
}
