/*
 * Reads and writes a date element with a fixed flag, a data style name and a date value, keeping
 * its text content as one string. parseElement reads the attributes and then joins every text and
 * whitespace node, skipping all child elements. writeElement emits each attribute only when it
 * differs from its reset value and then writes the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DateField extends ElementBase3
{
	/**
	 * Tri-state: -1 means absent, 1 is written as "true" and any other value as "false".
	 */
	private byte fixed;
	private String dataStyleName;
	/**
	 * Overwritten in place by copyTo during parsing and reset, never reassigned.
	 */
	private DateTime dateValue = new DateTime();
	private String text;
	/**
	 * Sentinel copied in by reset; writeElement omits text:date-value while dateValue equals it,
	 * so DateTime.MinValue itself is never written.
	 */
	public static final DateTime minDate = DateTime.MinValue.copy();
	
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
	    /* 0 */ "text:fixed",
	    /* 1 */ "style:data-style-name",
	    /* 2 */ "text:date-value");
	
	@Override
	protected void parseElement(XmlReader _reader)
	{        
		String elementName = _reader.getLocalName();

	    readAttributes(_reader);
		// A self-closing element has no text and no end tag to read to.
		if(_reader.isEmptyElement()) return;
		
	    // Set after skip() has already advanced the reader, so the loop checks isEof instead of
	    // calling read() and keeps the next node.
	    boolean firstRead = false;
		// after skip() the reader already stands on the next node
		while(((firstRead && !_reader.isEof()) || _reader.read()) &&
	        (_reader.getNodeType() != XmlReader.END_ELEMENT /* end element */ || !StringHelper.equalsOrdinal(_reader.getLocalName(), elementName)))
	    {
	        firstRead = false;
	        
		    switch(_reader.getNodeType())
		    {
		        case XmlReader.ELEMENT:
					// No child element is recognised; each is skipped with its contents.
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
					// Text and whitespace nodes are appended in order to one string.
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
			// Local name is tried first, then qualifiedName(_reader) against the prefixed keys;
			// unknown attributes are ignored.
			switch(attributeNames.get(_reader.getLocalName()))
		    {
				case 0:    fixed = parseTriState(_reader.getValue()); break;
				case 1:    dataStyleName = _reader.getValue(); break;
				// Parsed with the current UI culture and copied into the existing object.
				case 2:    DateTime.parse(_reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue); break;
				default:    isAttrFound = false; break;
		    }
			
			if(!isAttrFound)
		    {
	            switch (attributeNames.get(qualifiedName(_reader)))
			    {
			        case 0:    fixed = parseTriState(_reader.getValue()); break;
			        case 1:    dataStyleName = _reader.getValue(); break;
			        case 2:    DateTime.parse(_reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue); break;
	            }
		    }
	 	}
	
		// Moves back to the element node so parseElement can test isEmptyElement.
		_reader.moveToElement();
	}
	
	public DateField(XmlReader _reader)
	{
		parseFrom(_reader);
	}
	
    public DateField()
    {
		initDefaults();
    }
    
    @Override
    protected void reset()
    {
        fixed = -1;
        minDate.copyTo(dateValue);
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
		// The date is copied before formatting and written with seven fractional-second digits and
		// a time-zone designator.
		if(DateTime.notEquals(dateValue, minDate)) _writer.writeUriAttribute("text:date-value", XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));

		// Omitted when no text node was read.
		if(text != null) _writer.writeString(text);
		
		_writer.writeEndElement();
	}
}
