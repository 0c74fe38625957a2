/*
 * Handles an element with no attributes and no recognised children. Parsing reads past its
 * content, skipping each child subtree until the matching end tag. Writing emits only an empty
 * element under the given prefix and name, so any child content in the input is lost on a round
 * trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PlainElement3 extends ElementBase3 {
	private static final AttributeNameTable elementNames
		= new AttributeNameTable("");

	@Override
	protected void parseElement(XmlReader reader) {
		final String elementName = reader.getLocalName();
		readAttributes(reader);
		if (reader.isEmptyElement())
			return;
		boolean advanceToNextElement = false;
		while ((advanceToNextElement && !reader.isEof()) ||  reader.read()){
			advanceToNextElement = false;
			// node type 15 is an end element, 1 an element start
			if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)) 
				return;
			if (reader.getNodeType() != XmlReader.ELEMENT) {
				continue;
			}
			// Every child falls to default, so each is skipped whole and the loop continues from
			// the node after it.
			switch (elementNames.indexOf(reader.getLocalName())) {
			default:
				reader.skip();
				advanceToNextElement = true;
				break;
			}
		}
	}
	
	private void readAttributes(XmlReader reader) {
	}

	public PlainElement3(XmlReader reader) {
		parseFrom(reader);
	}

	public PlainElement3(){
		initDefaults();
	}
	
	@Override
	protected void reset()
	{
	}

	@Override
	protected void initDelegates ()
	{
	}

	@Override
	protected void createChildren() {
	}
	
	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String node){
		// Writes no attributes or children.
		writer.writeStartElement(prefix, node, null);
		
		
		writer.writeEndElement();
	}
}
