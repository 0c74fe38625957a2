package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 * This class is used to represent an element carrying an svg:string attribute.
 * It stores writable information and helps creating elements of this type.
 */
public class SvgStringElement extends ElementBase3
{
	//
	// data storage members
	//

	private String text;

	//
	// static fields
	//

	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
		"svg:string"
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
				// No child element is kept; each child is skipped with its subtree and reading
				// continues after it.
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
			// svg:string is the only recognized attribute, and everything else is ignored.
			switch (ATTRIBUTE_NAMES.find(reader.getName()))
			{
			case 0:
				this.text = reader.getValue();
				break;

			default:
				recognized = false;
				break;
			}

			if (recognized)
				continue;

			// Retries with the name peekName returns when the written name missed in the first
			// lookup.
			name = qualifiedName(reader);
			switch (ATTRIBUTE_NAMES.find(name))
			{
			case 0:
				this.text = reader.getValue();
				break;

			default:
				break;
			}

		} while (true);

		// Moves back to the element node so the isEmptyElement check reads the element, not the
		// last attribute.
		reader.moveToElement();
	}

	/*
	 * Parsing ctor.
	 */

	public SvgStringElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/*
	 * Composite ctor.
	 */
	public SvgStringElement()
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
	public void writeElement(String prefix, UriMappingWriter writer, String name)
	{
		//
		// declare element
		//
		writer.writeStartElement(prefix, name, null);

		// text stays null unless svg:string was read or set, and in that case the attribute is
		// omitted.
		if (this.text != null)
			writer.writeUriAttribute("svg:string", this.text);

		writer.writeEndElement();
	}
 	//
	// delegates
	//

	public static abstract class AppendFormatDelegate extends DelegateBase
	{
	}

	public static abstract class AddFormatDelegate extends DelegateBase
	{
	}

}
