/*
 * Reads and writes a date element with a fixed flag, a data style name, a date value and a date
 * adjustment, and keeps its text content as one string. Parsing keeps only attributes and text,
 * because every child element is skipped. The two date-like fields are mutable value objects that
 * parsing overwrites in place with copyTo. writeElement omits each optional attribute while it
 * still holds its reset value.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.calendar.CultureInfo;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DateTime;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.TimeSpan;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DateAdjustField extends ElementBase3
{
	/**
	 * Tri-state: -1 after reset means absent; writeElement prints 1 as "true" and any other value
	 * as "false".
	 */
	private byte fixed;
	private String dataStyleName;
	/**
	 * Updated in place by copyTo rather than reassigned, so this field keeps the same object.
	 */
	private DateTime dateValue = new DateTime();
	private TimeSpan dateAdjust = new TimeSpan();
	/**
	 * Null until a text or whitespace node is read; every such node is appended in order.
	 */
	private String text;
	/**
	 * Shared sentinels: reset copies them into the fields and writeElement leaves out a field that
	 * still equals them, so DateTime.MinValue or a zero adjustment is never written.
	 */
	public static final DateTime minDate = DateTime.MinValue.copy();
	public static final TimeSpan defaultAdjust = TimeSpan.Zero.copy();
	
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
	    /* 0 */ "text:fixed",
	    /* 1 */ "style:data-style-name",
	    /* 2 */ "text:date-value",
	    /* 3 */ "text:date-adjust");
	
	@Override
	protected void parseElement(XmlReader _reader)
	{        
		String elementName = _reader.getLocalName();

	    readAttributes(_reader);
		// A self-closing element has no end tag, so the text loop must not run.
		if(_reader.isEmptyElement()) return;
		
	    // Set after skip(), which already moves the reader forward; the loop then checks isEof
	    // instead of read() so the following node is not dropped.
	    boolean firstRead = false;
		// after skip() the reader already stands on the next node
		while(((firstRead && !_reader.isEof()) || _reader.read()) &&
	        (_reader.getNodeType() != XmlReader.END_ELEMENT /* end element */ || !StringHelper.equalsOrdinal(_reader.getLocalName(), elementName)))
	    {
	        firstRead = false;
	        
		    switch(_reader.getNodeType())
		    {
		        case XmlReader.ELEMENT:
					// No child element is recognised, so each is skipped with its subtree and any
					// text inside it is lost.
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
			// Matched by local name first, then by qualifiedName(_reader) against the prefixed
			// keys; unmatched attributes are ignored.
			switch(attributeNames.get(_reader.getLocalName()))
		    {
				case 0:    fixed = parseTriState(_reader.getValue()); break;
				case 1:    dataStyleName = _reader.getValue(); break;
				// Parsed with the current UI culture and copied into the existing dateValue
				// object.
				case 2:    DateTime.parse(_reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue); break;
				// parseDuration turns the attribute text into a TimeSpan that is copied into
				// dateAdjust.
				case 3:    parseDuration(_reader.getValue()).copyTo(dateAdjust); break;
				default:    isAttrFound = false; break;
		    }
			
			if(!isAttrFound)
		    {
	            switch (attributeNames.get(qualifiedName(_reader)))
			    {
			        case 0:    fixed = parseTriState(_reader.getValue()); break;
			        case 1:    dataStyleName = _reader.getValue(); break;
			        case 2:    DateTime.parse(_reader.getValue(), CultureInfo.getCurrentUICulture(), 16).copyTo(dateValue); break;
			        case 3:    parseDuration(_reader.getValue()).copyTo(dateAdjust); break;
	            }
		    }
	 	}
	
		// Returns the reader to the element node for the isEmptyElement check.
		_reader.moveToElement();
	}
	
	public DateAdjustField(XmlReader _reader)
	{
		parseFrom(_reader);
	}
	
    public DateAdjustField()
    {
		initDefaults();
    }
    
    @Override
    protected void reset()
    {
        fixed = -1;
        minDate.copyTo(dateValue);
        defaultAdjust.copyTo(dateAdjust);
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
		// A copy goes to the formatter; the pattern writes seven fractional-second digits and the
		// time-zone designator.
		if(DateTime.notEquals(dateValue, minDate)) _writer.writeUriAttribute("text:date-value", XmlValueConverter.dateTimeToStringFormat(dateValue.copy(), "yyyy-MM-ddTHH:mm:ss.fffffffK"));
		if(TimeSpan.notEquals(dateAdjust, defaultAdjust)) _writer.writeUriAttribute("text:date-adjust", formatDuration(dateAdjust.copy()));

		// Text is written only if at least one text or whitespace node was read.
		if(text != null) _writer.writeString(text);
		
		_writer.writeEndElement();
	}

	/**
	 * Returns -1 when text:fixed was absent, otherwise the value parseTriState produced.
	 */
	public final byte getFixed() {
		return fixed;
	}

	/**
	 * Joined text content, or null when the element had no text nodes.
	 */
	public final String getText() {
		return text;
	}
}
