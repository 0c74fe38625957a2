package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

/*
 * This class is used to represent an element carrying xlink attributes.
 * It stores writable information and helps creating elements of this type.
 */
public class XlinkElement extends ElementBase3
{
	//
	// data storage members
	//

	private String href;
	private int type;
	private int actuate;

	//
	// static fields
	//

	/*
	 * "simple" is a default value for the Type property.
	 */
	public static final int DEFAULT_TYPE = XlinkTypeConverter.parse("simple");

	/**
	 * Indexes 0 to 2 are attribute names only; this element keeps no child elements.
	 */
	private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable(
		"xlink:href",
		"xlink:type",
		"xlink:actuate"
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
				// No name in the table selects a child, so every child element is skipped with its
				// subtree.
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
			switch (ATTRIBUTE_NAMES.find(reader.getName()))
			{
			case 0:
				this.href = reader.getValue();
				break;

			case 1:
				this.type = XlinkTypeConverter.parse(reader.getValue());
				break;

			case 2:
				this.actuate = ActuateConverter.parse(reader.getValue());
				break;

			default:
				recognized = false;
				break;
			}

			if (recognized)
				continue;

			// Retries with the name peekName returns when the written qualified name missed. Names
			// still unknown are ignored.
			name = qualifiedName(reader);
			switch (ATTRIBUTE_NAMES.find(name))
			{
			case 0:
				this.href = reader.getValue();
				break;

			case 1:
				this.type = XlinkTypeConverter.parse(reader.getValue());
				break;

			case 2:
				this.actuate = ActuateConverter.parse(reader.getValue());
				break;

			default:
				break;
			}

		} while (true);

		reader.moveToElement();
	}

	/*
	 * Parsing ctor.
	 */

	public XlinkElement(XmlReader reader)
	{
		parseFrom(reader);
	}

	/*
	 * Composite ctor.
	 */
	public XlinkElement()
	{
		initDefaults();
	}


	/*
	 * Called when element is being initialized.
	 */

	@Override
	protected void reset()
	{
		this.type = DEFAULT_TYPE;
		// 0 stands for no actuate value, and writeElement omits the attribute while it stays 0.
		this.actuate = 0;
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

		// href has no default check and is written even when nothing was parsed or set.
		writer.writeUriAttribute("xlink:href", this.href);
		// The default type is omitted, so an explicit "simple" read from input is not written
		// back.
		if (this.type != DEFAULT_TYPE)
			writer.writeUriAttribute("xlink:type", XlinkTypeConverter.format(this.type));

		if (this.actuate != 0)
			writer.writeUriAttribute("xlink:actuate", ActuateConverter.format(this.actuate));

		writer.writeEndElement();
	}
 	//
	// delegates
	//

	public static abstract class AddDelegate extends DelegateBase
	{
	}

	public static abstract class AppendDelegate extends DelegateBase
	{
	}

}
