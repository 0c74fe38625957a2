/*
 * Reads the id, style, string and five flag attributes of a text path element into fields, and
 * writes them back out as a single element with no content. readAttributes fills the fields from
 * either the plain or the qualified attribute name. parseElement then reads past every child node
 * up to the matching end tag. The flags go through OnOffConverter both ways, and writeElement
 * leaves out any null string and any zero flag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/** 
 Holds the attributes of a text path element; child elements are skipped. 
*/
public class VmlTextPath extends ElementBase3
{
	private String textId;
	private String textStyle;
	/**
	 * The five flag fields hold OnOffConverter results, with 0 as the unset value that reset
	 * restores and writeElement omits.
	 */
	private int onFlag;
	private int fitShape;
	private int fitPath;
	private int trimFlag;
	private int xScale;
	private String textString;
	
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
		"id", "style", "on", "fitshape", 
		"fitpath", "trim", "xscale", "string");
	
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		// The name is kept so the loop stops only at this element's own end tag and not at a
		// nested one.
		String elementName = reader.getLocalName();
		readAttributes(reader);
		// readAttributes has moved the reader back to the element, so this tests the element
		// itself; an empty element has no end tag, and reading on would consume the parent's
		// nodes.
		if (reader.isEmptyElement())
			return;
		
		// read child nodes until the matching end element
		boolean continueRead = false;
		for (;;)
		{
			// After skip() the reader already rests on the next unread node, so continueRead makes
			// this pass use that node rather than call read() and lose it; at end of input read()
			// ends the loop.
			if (!(continueRead && !reader.isEof() || reader.read()))
				break;
			continueRead = false;
			switch (reader.getNodeType())
			{
				case XmlReader.END_ELEMENT:
				{
					// End tags of other names are passed over, and only the matching one finishes
					// parsing.
					if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
					{
						return;
					}
					continue;
				}
				case XmlReader.ELEMENT:
				{
					// The table holds only attribute names and has no element cases, so every
					// child element falls to default and is skipped whole.
					switch (attributeNames.indexOf(reader.getLocalName()))
					{
						default:
						{
							reader.skip();
							continueRead = true;
							continue;
						}
					}
				}
				default:
				{
					continue;
				}
			}
		}
	}
	
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		for (;;)
		{
			if (!reader.moveToNextAttribute())
			{
				break;
			}
			// Namespace declarations are not data and are ignored.
			if ("xmlns".equals(reader.getPrefix()))
			{
				continue;
			}
			boolean processed = true;
			// The name as the reader reports it is tried first; table positions 0 to 7 are id,
			// style, on, fitshape, fitpath, trim, xscale and string.
			switch (attributeNames.indexOf(reader.getName()))
			{
				case 0:
				{
					textId = reader.getValue();
					break;
				}
				case 1:
				{
					textStyle = reader.getValue();
					break;
				}
				case 2:
				{
					onFlag = OnOffConverter.parse(reader.getValue());
					break;
				}
				case 3:
				{
					fitShape = OnOffConverter.parse(reader.getValue());
					break;
				}
				case 4:
				{
					fitPath = OnOffConverter.parse(reader.getValue());
					break;
				}
				case 5:
				{
					trimFlag = OnOffConverter.parse(reader.getValue());
					break;
				}
				case 6:
				{
					xScale = OnOffConverter.parse(reader.getValue());
					break;
				}
				case 7:
				{
					textString = reader.getValue();
					break;
				}
				default:
				{
					processed = false;
					break;
				}
			}
			if (processed)
			{
				continue;
			}
			// If that fails, the lookup is retried with qualifiedName(reader); an attribute that
			// matches neither lookup is ignored.
			switch (attributeNames.indexOf(qualifiedName(reader)))
			{
				case 0:
				{
					textId = reader.getValue();
					continue;
				}
				case 1:
				{
					textStyle = reader.getValue();
					continue;
				}
				case 2:
				{
					onFlag = OnOffConverter.parse(reader.getValue());
					continue;
				}
				case 3:
				{
					fitShape = OnOffConverter.parse(reader.getValue());
					continue;
				}
				case 4:
				{
					fitPath = OnOffConverter.parse(reader.getValue());
					continue;
				}
				case 5:
				{
					trimFlag = OnOffConverter.parse(reader.getValue());
					continue;
				}
				case 6:
				{
					xScale = OnOffConverter.parse(reader.getValue());
					continue;
				}
				case 7:
				{
					textString = reader.getValue();
					continue;
				}
			}
		}
		
		// This returns the reader from the last attribute to the element node, which the
		// isEmptyElement check in parseElement relies on.
		reader.moveToElement();
	}
	
	
	public VmlTextPath(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		parseFrom(reader);
	}
	public VmlTextPath()
	{
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
		onFlag = 0;
		fitShape = 0;
		fitPath = 0;
		trimFlag = 0;
		xScale = 0;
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
	public void writeElement(String name, com.aspose.slides.internal.markup.UriMappingWriter writer, String local)
	{
		// Only attributes that were set are written, so an instance with all strings null and all
		// flags 0 writes just an empty element.
		writer.writeStartElement(name, local, null);
		if (textId != null)
			writer.writeUriAttribute("id", textId);
		if (textStyle != null)
			writer.writeUriAttribute("style", textStyle);
		if (onFlag != 0)
			writer.writeUriAttribute("on", OnOffConverter.format(onFlag));
		if (fitShape != 0)
			writer.writeUriAttribute("fitshape", OnOffConverter.format(fitShape));
		if (fitPath != 0)
			writer.writeUriAttribute("fitpath", OnOffConverter.format(fitPath));
		if (trimFlag != 0)
			writer.writeUriAttribute("trim", OnOffConverter.format(trimFlag));
		if (xScale != 0)
			writer.writeUriAttribute("xscale", OnOffConverter.format(xScale));
		if (textString != null)
			writer.writeUriAttribute("string", textString);
		
		writer.writeEndElement();
	}
}
