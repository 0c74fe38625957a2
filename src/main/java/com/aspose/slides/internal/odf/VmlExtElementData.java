/*
 * Reads and writes an element that carries a single v:ext attribute, held as an int converted by
 * ExtValueConverter. parseElement first pulls the attribute through readAttributes while the
 * reader is on the start tag, then skips all child content up to the matching end tag.
 * writeElement emits v:ext only when the stored value is nonzero, so a value that parses to 0 is
 * written back with no v:ext attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class VmlExtElementData extends ElementBase3
{
	/**
	 * Parsed v:ext value; 0 is both the state reset restores and the signal for writeElement to
	 * leave the attribute out.
	 */
	private int ext;
	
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
		// After skip the reader already sits on the next node, so read is not called again on that
		// pass; the loop stops at an end tag whose local name equals the saved start name, or when
		// read returns false.
		while ((elementRead && !xmlr.isEof() || xmlr.read())
				&& (xmlr.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(xmlr.getLocalName(), elementName)))
		{
            elementRead = false;
            if (xmlr.getNodeType() == XmlReader.ELEMENT)
            {
                // Only a default branch exists, so every child element is skipped whole, whatever
                // its name.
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
                    ext = ExtValueConverter.parse(xmlr.getValue());
                    break;
                default:
                    attrRead = false;
                    break;
            }

            // A name not found as written is looked up again in the form qualifiedName builds; a
            // name unknown to both lookups is ignored.
            if (!attrRead) switch (attributeNames.lookup(qualifiedName(xmlr)))
            {
                        case 0:
                            ext = ExtValueConverter.parse(xmlr.getValue());
                            break;
            }
        }
         // Returns the reader from the last attribute to the element itself, so isEmptyElement in
         // parseElement is asked of the start tag.
         xmlr.moveToElement();
    }

	
	
	public VmlExtElementData(XmlReader xmlr)
	{
		super();
		parseFrom(xmlr);
	}
	
    public VmlExtElementData()
    {
    	super();
        initDefaults();
    }
    
    static {
        attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("v:ext");
    }
    
    @Override
    protected void reset()
    {
    	this.ext = 0;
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

        if (this.ext != 0)
        {
            xmlw.writeUriAttribute("v:ext", ExtValueConverter.format(this.ext));
        }
        xmlw.writeEndElement();
    }

    public static abstract class ExtFactory extends Delegate
    {
    }

    public static abstract class ExtHandler extends Delegate
    {
    }
}
