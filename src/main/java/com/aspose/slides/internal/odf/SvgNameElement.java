package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 * This class is used to represent an element carrying an svg:name attribute.
 * It stores writable information and helps creating elements of this type.
 */
public class SvgNameElement extends ElementBase3
{
	//
	// data storage members
	//

	private String name;

	//
	// static fields
	//

	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
		"svg:name"
		);

	/*
	 * Helper method to collect expected child elements.
	 */

	@Override
	protected void parseElement(XmlReader reader)
	{
		String id;
		boolean recognized;
		String name;
		boolean isEmptyElement;


		id = reader.getLocalName();
		parseAttributes(reader);
		isEmptyElement = reader.isEmptyElement();

		if (isEmptyElement)
			return;

		recognized = false;

		do
		{
			// after a skip the reader already stands on the next node
			if (!(recognized && !reader.isEof()))
				if (!reader.read())
					break;

			// 15 is the end element node type
			if (reader.getNodeType() == XmlReader.END_ELEMENT)
				if (StringHelper.equalsOrdinal(reader.getLocalName(), id))
					return;

			recognized = false;

			// 1 is the element node type
			if (reader.getNodeType() == XmlReader.ELEMENT)
			{
				name = reader.getLocalName();
				// This element has no expected children; each one is skipped with its subtree.
				switch (ATTRIBUTE_NAMES.find(name))
				{
				default:
					reader.skip();
					recognized = true;
					break;
				}
			}
		} while (true);

	}



	/*
	 * Helper method to collect writable attributes.
	 */

	private void parseAttributes(XmlReader reader)
	{

		boolean recognized;
		String name;

		do
		{
			if (!reader.moveToNextAttribute())
				break;

			if ("xmlns".equals(reader.getPrefix()))
				continue;

			recognized = true;
			// svg:name is the only recognized attribute, and others are ignored.
			switch (ATTRIBUTE_NAMES.find(reader.getName()))
			{
			case 0:
				this.name = reader.getValue();
				break;

			default:
				recognized = false;
				break;
			}

			if (recognized)
				continue;

			// Second lookup with the name peekName returns, for attributes whose written name
			// missed.
			name = qualifiedName(reader);
			switch (ATTRIBUTE_NAMES.find(name))
			{
			case 0:
				this.name = reader.getValue();
				break;

			default:
				break;
			}

		} while (true);

		// Leaves the reader on the element node so the caller's isEmptyElement check refers to the
		// element.
		reader.moveToElement();
	}

	/*
	 * Parsing ctor.
	 */

	public SvgNameElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/*
	 * Composite ctor.
	 */
	public SvgNameElement()
	{
		initDefaults();
	}


	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void reset()
	{
	}

	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void initDelegates()
	{
	}

	/*
	 * Called at the end of parsing ctor.
	 */

	@Override
	protected void createChildren()
	{
	}

	//
	// Methods
	//


	/*
	 * Serializes element to specified writer.
	 */
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String elementName)
	{
		//
		// declare element
		//
		writer.writeStartElement(prefix, elementName, null);

		// The parameter is called elementName so that name here stays the svg:name field. The
		// attribute is omitted while that field is null.
		if (this.name != null)
			writer.writeUriAttribute("svg:name", this.name);

		writer.writeEndElement();
	}
}
