/*
 * Reads and writes an element that holds table and database attributes, numbering attributes and
 * an unsigned row value, plus mixed content of text runs and connection-resource children.
 * parseElement reads the attributes and then fills the ordered content list from the child nodes.
 * writeElement emits each optional attribute only when it differs from its reset value, then
 * replays content in order. createChild, exposed through childFactory, appends to the same list.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

import java.util.Iterator;

public class DatabaseRowNumberField extends ElementBase3
{
	private String tableName;
	/**
	 * TableTypeCodec code; 0 is both the reset value and the marker writeElement treats as absent.
	 */
	private int tableType;
	private String databaseName;
	private String numFormat;
	/**
	 * Tri-state: -1 means absent, 1 is written as "true" and any other value as "false".
	 */
	private byte numLetterSync;
	/**
	 * Unsigned 32-bit value kept in a long; 4294967295 (all 32 bits set) is the reset value and
	 * means absent.
	 */
	private long value;
	/**
	 * Ordered mixed content; entry names are the keys "connection-resource" (an HrefElement) and
	 * "_TEXT" (a String).
	 */
	private List<NamedValue> content;
	
	private NamedValue.Factory childFactory;
	 
	/**
	 * Keys 1 to 6 name attributes, 0 and 7 name content entries; "_TEXT" is an internal tag, not
	 * an XML name.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
	    /* 0 */ "connection-resource",
	    /* 1 */ "text:table-name",
	    /* 2 */ "text:table-type",
	    /* 3 */ "text:database-name",
	    /* 4 */ "style:num-format",
	    /* 5 */ "style:num-letter-sync",
	    /* 6 */ "text:value",
	    /* 7 */ "_TEXT");
	
	@Override
	protected void parseElement(XmlReader _reader)
	{        
		String elementName = _reader.getLocalName();

	    readAttributes(_reader);
		// A self-closing element has no end tag to stop on, so nothing more is read.
		if(_reader.isEmptyElement()) return;
		
	    // Set only after skip(), which already leaves the reader on the next node; the loop then
	    // checks isEof instead of calling read() so that node is not lost.
	    boolean firstRead = false;
		// after skip() the reader already stands on the next node
		while(((firstRead && !_reader.isEof()) || _reader.read()) &&
	        (_reader.getNodeType() != XmlReader.END_ELEMENT /* end element */ || !StringHelper.equalsOrdinal(_reader.getLocalName(), elementName)))
	    {
	        firstRead = false;
	        
		    switch(_reader.getNodeType())
		    {
		        case XmlReader.ELEMENT:
					// Child elements other than connection-resource are skipped with their whole
					// subtree.
					switch(attributeNames.get(_reader.getLocalName()))
				    {
		           		case 0:
							{
							HrefElement hrefElement = new HrefElement(_reader);
							content.addItem(new NamedValue("connection-resource", hrefElement));
							firstRead = false;
						}
		            	break;
		        
				        default:
							_reader.skip();
							firstRead = true;
							break;
		            }
					break;
	    			case XmlReader.SIGNIFICANT_WHITESPACE:
	    			case XmlReader.WHITESPACE:
	    			case XmlReader.TEXT:
	    				{
	    				// Text and whitespace runs become separate entries, keeping their position
	    				// between child elements.
	    				String value = _reader.getValue();
	    				content.addItem(new NamedValue("_TEXT", value));
	    				}
				    break;
		    }
	 }
	}
   
	private void readAttributes(XmlReader _reader)
	{
		// Matches each attribute by local name first and, if no case fits, by
		// qualifiedName(_reader) against the prefixed keys; unmatched attributes are ignored.
		while (_reader.moveToNextAttribute())
	    {
			if("xmlns".equals(_reader.getName()))
				continue;
			
		    boolean isAttrFound = true;
			switch(attributeNames.get(_reader.getLocalName()))
		    {
				case 1:    tableName = _reader.getValue(); break;
				case 2:    tableType = TableTypeCodec.parse(_reader.getValue()); break;
				case 3:    databaseName = _reader.getValue(); break;
				case 4:    numFormat = _reader.getValue(); break;
				case 5:    numLetterSync = parseTriState(_reader.getValue()); break;
				// The mask keeps the low 32 bits as a non-negative long: a result arriving as the
				// int -1294967296 becomes 3000000000.
				case 6:    value = XmlValueConverter.parseUInt(_reader.getValue()) & 0xffffffffL; break;
				default:    isAttrFound = false; break;
		    }
			
			if(!isAttrFound)
		    {
	            switch (attributeNames.get(qualifiedName(_reader)))
			    {
			        case 1:    tableName = _reader.getValue(); break;
			        case 2:    tableType = TableTypeCodec.parse(_reader.getValue()); break;
			        case 3:    databaseName = _reader.getValue(); break;
			        case 4:    numFormat = _reader.getValue(); break;
			        case 5:    numLetterSync = parseTriState(_reader.getValue()); break;
			        case 6:    value = XmlValueConverter.parseUInt(_reader.getValue()) & 0xffffffffL; break;
	            }
		    }
	 	}
	
		// Puts the reader back on the element node so parseElement's isEmptyElement check applies
		// to the element.
		_reader.moveToElement();
	}
	
	public DatabaseRowNumberField(XmlReader _reader)
	{
		parseFrom(_reader);
	}
	
    public DatabaseRowNumberField()
    {
		initDefaults();
    }
    
    @Override
    protected void reset()
    {
        tableType = 0;
        
        numLetterSync = -1;
        // Sentinel for absent; an input of text:value="4294967295" is therefore not written back
        // out.
        value = 4294967295L;
        // A fresh list also drops entries from any earlier parse or createChild call.
        content = new List<NamedValue>();
    }
	
	@Override
	protected void initDelegates()
	{
		// Factory that forwards name-based creation to createChild; getDelegateId returns a fixed
		// identifier string.
		childFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() { 
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DatabaseRowNumberElementData.AddMixedContentElementInternal(System.String)";
			}
			
			@Override
			public NamedValue create(String elementName) { return createChild(elementName); }
		};
	}
	
	@Override
	protected void createChildren()
	{
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter _writer, String localName)
	{
		_writer.writeStartElement(prefix, localName, null);
		
		_writer.writeUriAttribute("text:table-name", tableName);
		// Each optional attribute below is written only when it differs from its reset value.
		if(tableType != 0) _writer.writeUriAttribute("text:table-type", TableTypeCodec.format(tableType));
		if(databaseName != null) _writer.writeUriAttribute("text:database-name", databaseName);
		if(numFormat != null) _writer.writeUriAttribute("style:num-format", numFormat);
		if(numLetterSync != -1) _writer.writeUriAttribute("style:num-letter-sync", numLetterSync == 1 ? "true" : "false");
		// Masking before the compare makes a value with any high bits set still test against the
		// 32-bit sentinel.
		if((value & 0xffffffffL) != 4294967295L) _writer.writeUriAttribute("text:value", XmlValueConverter.uintToString(value));

		// Entries are written in list order, so text runs and child elements interleave as stored.
		Iterator iterator = content.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue namedValue = (NamedValue) iterator.next();
				switch(attributeNames.get(namedValue.getName()))
				{
					case 0:
					    ((HrefElement)namedValue.getValue()).writeElement("form", _writer, namedValue.getName());
					    break;
					case 7:
					    _writer.writeString((String)namedValue.getValue());
					    break;
				}
			}
		} finally {
			// Runs even if writing throws, disposing iterators that implement IDisposable.
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		
		_writer.writeEndElement();
	}
	
	/**
	 * Creates an empty entry for "connection-resource" or "_TEXT", appends it to content and
	 * returns it for filling; any other name throws.
	 */
	private NamedValue createChild(String elementName)
	{
		NamedValue namedValue;
		switch(attributeNames.get(elementName))
		{
			case 0:
			    namedValue = new NamedValue("connection-resource", new HrefElement());
			    break;
			    
			case 7:
				namedValue = new NamedValue("_TEXT", StringHelper.EMPTY);
				break;
			
			default:
			    throw new com.aspose.slides.exceptions.Exception(StringHelper.concatValues("Wrong element: ", elementName));
		}
		
		content.addItem(namedValue);
		return namedValue;
	}
}
