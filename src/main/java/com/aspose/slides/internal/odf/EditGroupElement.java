package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * Element carrying edit group and permission range attributes.
 */
public class EditGroupElement extends ElementBase3
{
	/**
	 * The edit or permission group to which the permissions are applied.
	 */
	private int editGroup;
	
	/**
	 * The identifier of a user or set of users who are allowed to edit the region.
	 */
	private String editId;
	
	/**
	 * Specifies the column on which the permission range starts.
	 */
	private int colFirst;
	
	/**
	 * Specifies the column on which the permission range ends.
	 */
	private int colLast;
	
	/**
	 * Required attribute
	 */
	private String id;
	
	/**
	 * Value of the w:displacedByCustomXml attribute.
	 */
	private int displacedByCustomXml;
	
	/**
	 * Order matters: lookup returns a name's position in this list, and readAttributes maps
	 * positions 0 to 5 straight onto its cases. Reordering or inserting a name therefore assigns
	 * values to the wrong fields.
	 */
	private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("w_EdGrp", 
		"w_Ed", 
		"w_ColFirst", 
		"w_ColLast", 
		"w:id", 
		"w:displacedByCustomXml");
	
	
	/**
	 * Reads the attributes, then consumes the content up to this element's end tag. No child
	 * elements are kept, so each one is skipped whole.
	 */
	@Override
	protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		String elemName = reader.getLocalName();
		
		this.readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		
		// after skip() the reader already stands on the next node, so it is not read again
		boolean isEmpty = false;
		while ((isEmpty && !reader.isEof()) || reader.read())
		{
			// Node type 15 is an end tag and 1 a start tag. Only the end tag with this element's
			// own name stops the loop.
			if (reader.getNodeType() != XmlReader.END_ELEMENT || !com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elemName))
			{
				isEmpty = false;
				
				if (reader.getNodeType() == XmlReader.ELEMENT)
				{
					switch (attributeNames.lookup(reader.getLocalName()))
					{
						
						default:
						
							reader.skip();
							isEmpty = true;
							break;
					
					}
				}
			}
			else
				break;
		}
	}
	
	/**
	 * "xmlns" and unknown attributes are ignored. A repeated attribute overwrites the earlier
	 * value.
	 */
	private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		while(reader.moveToNextAttribute())
		{
			if ("xmlns".equals(reader.getName()))
				continue;
			
			boolean isRead = true;
			switch (attributeNames.lookup(reader.getLocalName()))
			{
				case 0:
					this.editGroup = EditGroupValueConverter.parse(reader.getValue());
					break;
				case 1:
					this.editId = reader.getValue();
					break;
				case 2:
					this.colFirst = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
					break;
				case 3:
					this.colLast = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
					break;
				case 4:
					this.id = reader.getValue();
					break;
				case 5:
					this.displacedByCustomXml = DisplacedByCustomXmlConverter.parse(reader.getValue());
					break;
				default:
				
					isRead = false;
					break;
			
			}
			// Second attempt: the name is resolved through getNameId and matched against the same
			// table.
			if (!isRead)
			{
				switch (attributeNames.lookup(this.qualifiedName(reader)))
				{
					case 0:
						this.editGroup = EditGroupValueConverter.parse(reader.getValue());
						break;
					case 1:
						this.editId = reader.getValue();
						break;
					case 2:
						this.colFirst = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
						break;
					case 3:
						this.colLast = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseInt(reader.getValue());
						break;
					case 4:
						this.id = reader.getValue();
						break;
					case 5:
						this.displacedByCustomXml = DisplacedByCustomXmlConverter.parse(reader.getValue());
						break;
				
				}
			}
		}
		// Moves back from the last attribute to the element node, so the empty check and the
		// content loop in readXml see the element.
		reader.moveToElement();
	}
	
	/**
	 * Initializes a new instance of this class using the specified XML data reader.
	 */
	public EditGroupElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
	{
		this.parseFrom(reader);
	}
	
	/**
	 * Initializes a new instance of this class.
	 */
	public EditGroupElement()
	{
		this.initDefaults();
	}
	
	@Override
	protected void reset()
	{
		this.editGroup = 0;
		
		this.colFirst = 0;
		
		this.colLast = 0;
		
		this.displacedByCustomXml = 0;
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
	public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String localname)
	{
		writer.writeStartElement(prefix, localname, null);
		// A value of zero or null counts as absent, so a parsed value of 0 is not written back
		// out.
		if (this.editGroup != 0)
		{
			writer.writeUriAttribute("w:edGrp", EditGroupValueConverter.format(this.editGroup));
		}
		if (this.editId != null)
		{
			writer.writeUriAttribute("w:ed", this.editId);
		}
		if (this.colFirst != 0)
		{
			writer.writeUriAttribute("w:colFirst", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(this.colFirst));
		}
		if (this.colLast != 0)
		{
			writer.writeUriAttribute("w:colLast", com.aspose.slides.ms.System.Xml.XmlValueConverter.intToString(this.colLast));
		}
		// w:id is the only attribute written unconditionally, so it must be set before writing.
		com.aspose.slides.internal.text2.Debug.assertTrue(this.id != null, "Required property \"W_Id\" is uninitialized.");
		writer.writeUriAttribute("w:id", this.id);
		if (this.displacedByCustomXml != 0)
		{
			writer.writeUriAttribute("w:displacedByCustomXml", DisplacedByCustomXmlConverter.format(this.displacedByCustomXml));
		}
		writer.writeEndElement();
	}
}
