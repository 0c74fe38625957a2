/*
 * Reads and writes an element that holds only a tri-state text:fixed attribute and its joined text
 * content, skipping any child elements.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class FixedField extends ElementBase3
{
	/**
	 * Tri-state: -1 after reset means absent and is not written; 1 is written as "true", any other
	 * value as "false".
	 */
	private byte fixed;
	/**
	 * Null until a text or whitespace node is read, then the in-order join of all such nodes.
	 */
	private String text;
	
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
	    /* 0 */ "text:fixed");
	
	@Override
	protected void parseElement(XmlReader _reader)
	{        
		String elementName = _reader.getLocalName();

	    readAttributes(_reader);
		// A self-closing element has no content or end tag, so parsing stops after the attributes.
		if(_reader.isEmptyElement()) return;
		
	    // Set only after skip(), which already moves the reader to the next node; the loop then
	    // checks isEof instead of calling read() so no node is skipped twice.
	    boolean firstRead = false;
		// after skip() the reader already stands on the next node
		while(((firstRead && !_reader.isEof()) || _reader.read()) &&
	        (_reader.getNodeType() != XmlReader.END_ELEMENT /* end element */ || !StringHelper.equalsOrdinal(_reader.getLocalName(), elementName)))
	    {
	        firstRead = false;
	        
		    switch(_reader.getNodeType())
		    {
		        case XmlReader.ELEMENT:
					// With no child keys in the table, every child element is skipped along with
					// its subtree.
					switch(attributeNames.get(_reader.getLocalName()))
				    {
				        default:
							_reader.skip();
							firstRead = true;
							break;
		            }
					break;
                case XmlReader.TEXT:
                case XmlReader.SIGNIFICANT_WHITESPACE:
                case XmlReader.WHITESPACE:
					text = StringHelper.concat(text, _reader.getValue());
					break;
		    }
	 }
	}
   
	private void readAttributes(XmlReader _reader)
	{
		while (_reader.moveToNextAttribute())
	    {
			if("xmlns".equals(_reader.getName()))
				continue;
			
		    boolean isAttrFound = true;
			// Tried first by local name, then by qualifiedName(_reader), since the key carries the
			// "text:" prefix.
			switch(attributeNames.get(_reader.getLocalName()))
		    {
				case 0:    fixed = parseTriState(_reader.getValue()); break;
				default:    isAttrFound = false; break;
		    }
			
			if(!isAttrFound)
		    {
	            switch (attributeNames.get(qualifiedName(_reader)))
			    {
			        case 0:    fixed = parseTriState(_reader.getValue()); break;
	            }
		    }
	 	}
	
		// Leaves the reader on the element node again after the attribute walk.
		_reader.moveToElement();
	}
	
	public FixedField(XmlReader _reader)
	{
		parseFrom(_reader);
	}
	
    public FixedField()
    {
		initDefaults();
    }
    
    @Override
    protected void reset()
    {
        fixed = -1;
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
	public void writeElement(String prefix, UriMappingWriter _writer, String localName)
	{
		_writer.writeStartElement(prefix, localName, null);
		
		if(fixed != -1) _writer.writeUriAttribute("text:fixed", fixed == 1 ? "true" : "false");

		// Text is written only if some was read.
		if(text != null) _writer.writeString(text);
		
		_writer.writeEndElement();
	}
}
