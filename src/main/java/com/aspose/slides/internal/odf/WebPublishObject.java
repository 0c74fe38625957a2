/*
 * Holds the attributes of one element: an unsigned 32-bit id, divId, sourceObject,
 * destinationFile, title and autoRepublish. Parsing fills the fields from attributes matched by
 * position in attributeNames and skips every child element. Writing emits the fields back as
 * attributes of an element with no children. id, divId and destinationFile are always written,
 * sourceObject and title only when non-null, and autoRepublish only when true.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class WebPublishObject extends ElementBase3
{
	@Override
	protected void parseElement(XmlReader xmlReader)
	{
		// This local name ends the loop when an end tag with the same name appears. Children with
		// that name are consumed entirely by skip, so their end tags never reach the test.
		String elementTag = xmlReader.getLocalName();
		readAttributes(xmlReader);

		if (xmlReader.isEmptyElement())
		{
			return;
		}

		// after a skip the reader already stands on the next node, so no read is needed
		boolean entered = false;
		while ((entered && !xmlReader.isEof()) || xmlReader.read())
		{
			// node type 15: end tag, stop at the one closing this element
			if (xmlReader.getNodeType() == XmlReader.END_ELEMENT)
			{
				if (StringHelper.equals(xmlReader.getLocalName(), elementTag))
				{
					break;
				}
			}
			entered = false;
			// node type 1: child element
			if (xmlReader.getNodeType() == XmlReader.ELEMENT)
			{
				switch (attributeNames.indexOf(xmlReader.getLocalName()))
				{
					default:
						xmlReader.skip();
						entered = true;
						break;
				}
			}
		}
	}

	private void readAttributes(XmlReader xmlReader)
	{
		while (xmlReader.moveToNextAttribute())
		{
			if ("xmlns".equals(xmlReader.getPrefix()))
			{
				continue;
			}
			boolean recognized = true;
			// Case numbers are positions in attributeNames, so the table order and both switches
			// must change together.
			switch (attributeNames.indexOf(xmlReader.getName()))
			{
				// The mask keeps id within 0 to 4294967295. For example, "-1" becomes 4294967295
				// and "4294967296" becomes 0.
				case 0: id = (XmlValueConverter.parseLong(xmlReader.getValue()) & 4294967295L); break;
				case 1: divId = xmlReader.getValue(); break;
				case 2: sourceObject = xmlReader.getValue(); break;
				case 3: destinationFile = xmlReader.getValue(); break;
				case 4: title = xmlReader.getValue(); break;
				case 5: autoRepublish = XmlValueConverter.parseBoolean(xmlReader.getValue()); break;
				default: recognized = false; break;
			}
			if (!recognized)
			{
				switch (attributeNames.indexOf(qualifiedName(xmlReader)))
				{
					case 0: id = (XmlValueConverter.parseLong(xmlReader.getValue()) & 4294967295L); break;
					case 1: divId = xmlReader.getValue(); break;
					case 2: sourceObject = xmlReader.getValue(); break;
					case 3: destinationFile = xmlReader.getValue(); break;
					case 4: title = xmlReader.getValue(); break;
					case 5: autoRepublish = XmlValueConverter.parseBoolean(xmlReader.getValue()); break;
				}
			}
		}
		xmlReader.moveToElement();
	}

	public WebPublishObject(XmlReader xmlReader)
	{
		parseFrom(xmlReader);
	}

	public WebPublishObject()
	{
		initDefaults();
	}

	@Override
	protected void reset()
	{
		// Only autoRepublish gets a default here. id and the strings are not touched, so on a new
		// object they stay 0 and null.
		autoRepublish = false;
	}

	@Override
	protected void initDelegates()
	{
	}

	@Override
	protected void createChildren()
	{
	}

	@Override
	public void writeElement(String prefix, UriMappingWriter xmlWriter, String tagName)
	{
		xmlWriter.writeStartElement(prefix, tagName, null);
		xmlWriter.writeUriAttribute("id", XmlValueConverter.uintToString(id));
		xmlWriter.writeUriAttribute("divId", divId);
		if (sourceObject != null)
		{
			xmlWriter.writeUriAttribute("sourceObject", sourceObject);
		}
		xmlWriter.writeUriAttribute("destinationFile", destinationFile);
		if (title != null)
		{
			xmlWriter.writeUriAttribute("title", title);
		}
		// An attribute is written only for true, so the conditional always yields "1". A missing
		// attribute reads back as the false that reset assigns.
		if (autoRepublish)
		{
			xmlWriter.writeUriAttribute("autoRepublish", autoRepublish ? "1" : "0");
		}
		xmlWriter.writeEndElement();
	}

	//#region Attributes
	private long id;
	private String divId;
	private String sourceObject;
	private String destinationFile;
	private String title;
	private boolean autoRepublish;
	//#endregion

	//#region All known attribute names
	private static final AttributeNameTable attributeNames = new AttributeNameTable
		("id",
		"divId",
		"sourceObject",
		"destinationFile",
		"title",
		"autoRepublish");
	//#endregion

	public static abstract class AddObjectCallback extends Delegate
	{
	}

	public static abstract class AppendObjectCallback extends Delegate
	{
	}
}
