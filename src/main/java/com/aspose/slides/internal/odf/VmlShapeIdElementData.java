/*
 * Carries one string read from the o:v attribute of an element and writes it back as o:v on an
 * element whose namespace and tag the caller picks. Parsing reads the attribute, trying the
 * qualifiedName form when the plain name misses, and skips any child elements up to the matching
 * end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlShapeIdElementData extends ElementBase3 
{
	/**
	 * Text of o:v, stored unconverted; reset does not clear it.
	 */
	private String value;
	
	private static final AttributeNameTable attributeNames;
	
	@Override
	protected void parseElement(XmlReader xmlr) 
	{
		String elementName = xmlr.getLocalName();
		readAttributes(xmlr);
		if (xmlr.isEmptyElement())
			return;

		// node type 1 is an element, 15 an end element
		boolean elementRead = false;
		// After skip the reader already rests on the next node, so read is not repeated; the loop
		// ends at the end tag named like the saved start tag, or when read returns false.
		while ((elementRead && !xmlr.isEof() || xmlr.read())
				&& (xmlr.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlr.getLocalName(), elementName)))
		{
            elementRead = false;
            if (xmlr.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.lookup(xmlr.getLocalName()))
                {
                    default:
                        xmlr.skip();
                        elementRead = true;
                        continue;
                }
            }
		}
	}
	
	private void readAttributes(XmlReader xmlr) 
	{
        while (xmlr.moveToNextAttribute())
        {
            if ("xmlns".equals(xmlr.getPrefix()))
            {
                continue;
            }

            boolean attrRead = true;

            switch (attributeNames.lookup(xmlr.getName()))
            {
                case 0:
                    value = xmlr.getValue();
                    break;
                default:
                    attrRead = false;
                    break;
            }

            // Second lookup under qualifiedName, so o:v is still found when the name as written
            // does not match the table.
            if (!attrRead) switch (attributeNames.lookup(qualifiedName(xmlr)))
            {
                        case 0:
                            value = xmlr.getValue();
                            break;
            }
        }
         // Puts the reader back on the element, so isEmptyElement is asked of the start tag.
         xmlr.moveToElement();
    }

	
	
	public VmlShapeIdElementData(XmlReader xmlr)
	{
		super();
		parseFrom(xmlr);
	}
	
    public VmlShapeIdElementData()
    {
    	super();
        initDefaults();
    }
    
    static {
        attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("o:v");
    }
    
    @Override
    protected void reset()
    {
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
    public void writeElement(String namespaceName, UriMappingWriter xmlw, String tagName)
    {
        xmlw.writeStartElement(namespaceName, tagName, null);

        // Written on every call with no null or default check, unlike the attributes in
        // VmlShapeElementData.
        xmlw.writeUriAttribute("o:v", this.value);
        xmlw.writeEndElement();
    }
}
