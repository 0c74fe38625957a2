/*
 * Reads and writes one XML element with two attributes: "i", kept as a BinaryDataElement, and
 * "annotation", kept as an int through BoolConverter. parseElement reads the attributes and then
 * consumes and discards any child content up to the matching end tag. writeElement emits the start
 * tag, each attribute only when it is set, and then the end tag.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class InkAnnotationExtension extends ElementBase3 {

	/**
	 * The positions in this table are the case labels in readAttributes: index 0 is "i" and index
	 * 1 is "annotation". Reordering the table changes which field an attribute fills.
	 */
	private static final AttributeNameTable  attributeNames = new AttributeNameTable(
			"i",
			"annotation");

	private BinaryDataElement ink;
	private int annotation;
    @Override
    protected void parseElement(XmlReader reader) {

        // The name is captured before readAttributes moves onto the attributes, so the end-tag
        // test compares against this element's own name.
        String elementName = reader.getLocalName();
        
        readAttributes(reader);
        
        if (reader.isEmptyElement())
            return;
        
        boolean skipped = false;
        
        // After skip() the reader already sits on the node that follows the child. Setting skipped
        // makes the next pass test that node instead of calling read(), which would step over it.
        while ((skipped && !reader.isEof()) || reader.read()) {
            int eventType = reader.getNodeType();
            
            // stop at the matching end element
            if (eventType == 15) {
                String endName = reader.getLocalName();
                
                if (StringHelper.equalsOrdinal(endName, elementName))
                    break;
            }
            skipped = false;
            if (eventType == 1)
            {
                // child elements are skipped
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                    	reader.skip();
                	skipped = true;
                	break;
                }
            }
        }
    }
    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // namespace declarations are not attributes of the element
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName())) {
                // The BinaryDataElement is built while the reader is positioned on the "i"
                // attribute.
                case 0:	this.ink = new BinaryDataElement(reader); 	break;
                case 1: annotation = BoolConverter.parse(reader.getValue()); 			break;
                default: 	handled = false;																break;
            }
            if (!handled) {
                // retry with the normalized attribute name
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0: ink = new BinaryDataElement(reader); 			break;
                    case 1: annotation = BoolConverter.parse(reader.getValue()); 	break;
                    default: 																break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element, which the isEmptyElement
        // check in parseElement depends on.
        reader.moveToElement();
    }
	public InkAnnotationExtension(XmlReader reader) {parseFrom(reader);}
	public InkAnnotationExtension() { initDefaults(); }
	@Override
	protected void reset() {
		annotation = 0;
	}

	@Override
	protected void initDelegates() { }
	@Override
	protected void createChildren() { }

	@Override
	public void writeElement(String prefix, UriMappingWriter writer, String localName) {
		writer.writeStartElement(prefix, localName, null);

		if (ink != null) writer.writeAttributeString("i", ink.getValue());
		// An annotation value of 0 counts as unset, so it is dropped when the element is written
		// back.
		if (annotation != 0) writer.writeAttributeString("annotation", BoolConverter.format(annotation));
		writer.writeEndElement();
	}
}
