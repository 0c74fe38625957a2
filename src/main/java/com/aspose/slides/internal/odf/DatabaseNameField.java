/*
 * Reads and writes one element that carries table and database attributes plus mixed content made
 * of text runs and connection-resource children. parseElement collects the attributes first, then
 * walks the child nodes into the ordered content list. writeElement replays the attributes and
 * then that list in the same order. createChild, reachable through childFactory, appends empty
 * entries to the same list, so content must exist before either path adds to it.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.Collections.Generic.List;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.xmlnames.TypeCasts;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.IDisposable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

import java.util.Iterator;

public class DatabaseNameField extends ElementBase3
{
	private String tableName;
	/**
	 * Integer code from TableTypeCodec.parse; 0 is the reset value and writeElement treats it as
	 * absent, so a stored 0 is never written.
	 */
	private int tableType;
	private String databaseName;
	/**
	 * Mixed content in document order; each entry is named by a key of attributeNames,
	 * "connection-resource" holding an HrefElement or "_TEXT" holding a String run.
	 */
	private List<NamedValue> content;
	
	private NamedValue.Factory childFactory;
	
	/**
	 * Keys shared by attribute parsing, child dispatch and writing: entries 1 to 3 name
	 * attributes, 0 and 4 name content entries, and "_TEXT" is an internal tag for text runs
	 * rather than an XML name.
	 */
	private static final AttributeNameTable attributeNames = new AttributeNameTable(
	    /* 0 */ "connection-resource",
	    /* 1 */ "text:table-name",
	    /* 2 */ "text:table-type",
	    /* 3 */ "text:database-name",
	      			/* 4 */ "_TEXT");
	
	@Override
	protected void parseElement(XmlReader _reader)
	{        
		String elementName = _reader.getLocalName();

	    // The element name was captured before the attributes were read, so the loop below can
	    // recognise this element's own end tag.
	    readAttributes(_reader);
		// A self-closing element has no end tag, so reading on would consume the parent's
		// following nodes.
		if(_reader.isEmptyElement()) return;
		
	    // True only right after skip(), which has already advanced the reader; the loop then
	    // checks isEof instead of calling read(), which would otherwise step over the node after
	    // the skipped subtree.
	    boolean firstRead = false;
		// after skip() the reader already stands on the next node
		while(((firstRead && !_reader.isEof()) || _reader.read()) &&
	        (_reader.getNodeType() != XmlReader.END_ELEMENT /* end element */ || !StringHelper.equalsOrdinal(_reader.getLocalName(), elementName)))
	    {
	        firstRead = false;
	        
		    switch(_reader.getNodeType())
		    {
		        case XmlReader.ELEMENT:
					// Only connection-resource becomes a content entry; any other child element is
					// skipped together with its descendants.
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
	    				// Whitespace nodes are stored as text runs too, so spacing between
	    				// children is written back out.
	    				String value = _reader.getValue();
	    				content.addItem(new NamedValue("_TEXT", value));
	    				}
				    break;
		    }
	 }
	}
   
	/**
	 * Each attribute is matched first by local name and, if that hits no case, again by
	 * qualifiedName(_reader), so the prefixed keys such as "text:table-name" can match; attributes
	 * matching neither are ignored.
	 */
	private void readAttributes(XmlReader _reader)
	{
		while (_reader.moveToNextAttribute())
	    {
			// Only an attribute named exactly "xmlns" is passed over here.
			if("xmlns".equals(_reader.getName()))
				continue;
			
		    boolean isAttrFound = true;
			switch(attributeNames.get(_reader.getLocalName()))
		    {
				case 1:    tableName = _reader.getValue(); break;
				case 2:    tableType = TableTypeCodec.parse(_reader.getValue()); break;
				case 3:    databaseName = _reader.getValue(); break;
				default:    isAttrFound = false; break;
		    }
			
			if(!isAttrFound)
		    {
	            switch (attributeNames.get(qualifiedName(_reader)))
			    {
			        case 1:    tableName = _reader.getValue(); break;
			        case 2:    tableType = TableTypeCodec.parse(_reader.getValue()); break;
			        case 3:    databaseName = _reader.getValue(); break;
	            }
		    }
	 	}
	
		// Returns the reader from the last attribute to the element node, which the isEmptyElement
		// check in parseElement relies on.
		_reader.moveToElement();
	}
	
	public DatabaseNameField(XmlReader _reader)
	{
		parseFrom(_reader);
	}
	
    public DatabaseNameField()
    {
		initDefaults();
    }
    
    @Override
    protected void reset()
    {
        tableType = 0;
        // A fresh list here also discards entries from any earlier parse or createChild call.
        content = new List<NamedValue>();
    }
	
	@Override
	protected void initDelegates()
	{
		
		// Routes name-based child creation to createChild; getDelegateId returns a fixed
		// identifier string for this factory.
		childFactory = new NamedValue.Factory() {
			@Override
			public String getDelegateId() { 
				return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.odftext_CT_DatabaseNameElementData.AddMixedContentElementInternal(System.String)";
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
		// Optional attributes are written only when they differ from their reset state: a non-zero
		// type and a non-null database name.
		if(tableType != 0) _writer.writeUriAttribute("text:table-type", TableTypeCodec.format(tableType));
		if(databaseName != null) _writer.writeUriAttribute("text:database-name", databaseName);

		Iterator iterator = content.iterator();
		try {
			while (iterator.hasNext()) {
				NamedValue namedValue = (NamedValue) iterator.next();
				switch(attributeNames.get(namedValue.getName()))
				{
					// Connection-resource children are written with the "form" prefix and their
					// stored name as the local name.
					case 0:
					    ((HrefElement)namedValue.getValue()).writeElement("form", _writer, namedValue.getName());
					    break;
					case 4:
					    _writer.writeString((String)namedValue.getValue());
					    break;
				}
			}
		} finally {
			// Runs even if writing throws, disposing the iterator when it implements IDisposable.
			if (TypeCasts.is(iterator, IDisposable.class)) {
				((IDisposable) iterator).dispose();
			}
		}
		
		_writer.writeEndElement();
	}
	
	/**
	 * Builds an empty entry for a content name, appends it to content and returns it for the
	 * caller to fill; any other name, including attribute keys such as "text:table-name", throws.
	 */
	private NamedValue createChild(String elementName)
	{
		NamedValue namedValue;
		switch(attributeNames.get(elementName))
		{
			case 0:
			    namedValue = new NamedValue("connection-resource", new HrefElement());
			    break;
			    
			case 4:
				namedValue = new NamedValue("_TEXT", StringHelper.EMPTY);
				break;
			
			default:
			    throw new com.aspose.slides.exceptions.Exception(StringHelper.concatValues("Wrong element: ", elementName));
		}
		
		content.addItem(namedValue);
		return namedValue;
	}
}
