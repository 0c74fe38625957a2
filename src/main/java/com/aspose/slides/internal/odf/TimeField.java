/*
 * Reads and writes a time element with a fixed flag, a data style name and a time value, keeping
 * its text content as one string. Unlike the date fields, the time value is stored as raw
 * attribute text and written back verbatim, with no parsing or formatting. Child elements are
 * skipped, and each attribute is written only when it is set.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TimeField extends ElementBase3
{
	/**
	 * Tri-state: -1 means absent; 1 is written as "true" and any other value as "false".
	 */
	private byte fixed;
	private String dataStyleName;
	/**
	 * Raw attribute text; null means absent, and no format check is made on read or write.
	 */
	private String timeValue;
	/**
	 * Null until a text or whitespace node is read, then the in-order join of all such nodes.
	 */
	private String text;
	
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
	    /* 0 */ "text:fixed",
	    /* 1 */ "style:data-style-name",
	    /* 2 */ "text:time-value");
	
	@Override
	protected void parseElement(XmlReader _reader)
	{        
		String elementName = _reader.getLocalName();

	    readAttributes(_reader);
		// A self-closing element has neither text nor an end tag to read to.
		if(_reader.isEmptyElement()) return;
		
	    // Set after skip(), which already advanced the reader; the loop then tests isEof instead
	    // of calling read() so the node after the skipped subtree is still handled.
	    boolean firstRead = false;
		// after skip() the reader already stands on the next node
		while(((firstRead && !_reader.isEof()) || _reader.read()) &&
	        (_reader.getNodeType() != XmlReader.END_ELEMENT /* end element */ || !StringHelper.equalsOrdinal(_reader.getLocalName(), elementName)))
	    {
	        firstRead = false;
	        
		    switch(_reader.getNodeType())
		    {
		        case XmlReader.ELEMENT:
					// No child element is recognised, so each is skipped whole and any text inside
					// it is dropped.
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
			// Matches by local name first and, if no case fits, by qualifiedName(_reader) against
			// the prefixed keys; unknown attributes are ignored.
			switch(attributeNames.get(_reader.getLocalName()))
		    {
				case 0:    fixed = parseTriState(_reader.getValue()); break;
				case 1:    dataStyleName = _reader.getValue(); break;
				case 2:    timeValue = _reader.getValue(); break;
				default:    isAttrFound = false; break;
		    }
			
			if(!isAttrFound)
		    {
	            switch (attributeNames.get(qualifiedName(_reader)))
			    {
			        case 0:    fixed = parseTriState(_reader.getValue()); break;
			        case 1:    dataStyleName = _reader.getValue(); break;
			        case 2:    timeValue = _reader.getValue(); break;
	            }
		    }
	 	}
	
		// Returns the reader to the element node for the isEmptyElement check.
		_reader.moveToElement();
	}
	
	public TimeField(XmlReader _reader)
	{
		parseFrom(_reader);
	}
	
    public TimeField()
    {
		initDefaults();
    }
    
    @Override
    protected void reset()
    {
        // Only the flag has a non-null reset value; the string fields stay null, which
        // writeElement treats as absent.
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
		if(dataStyleName != null) _writer.writeUriAttribute("style:data-style-name", dataStyleName);
		// Written exactly as read, since the value is never parsed.
		if(timeValue != null) _writer.writeUriAttribute("text:time-value", timeValue);

		// Omitted when no text node was read.
		if(text != null) _writer.writeString(text);
		
		_writer.writeEndElement();
	}
}
