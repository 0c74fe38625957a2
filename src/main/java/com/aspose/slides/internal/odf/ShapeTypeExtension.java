/*
 * Reads and writes an element with two attributes: "v:ext", converted by ExtValueConverter, and
 * "type", converted by FillTypeConverter2. Parsing reads the attributes, returns to the element,
 * and discards all child content up to the matching end tag. writeElement emits each attribute
 * only when its int field is nonzero.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeTypeExtension extends ElementBase3 {

	private int extensionId; //"v:ext"
	private int type;
    /**
     * The table order is the case order in readAttributes: "v:ext" is 0 and "type" is 1.
     */
    private static final AttributeNameTable  attributeNames = new AttributeNameTable(
            "v:ext",
            "type");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // The skipped flag stops read() from stepping past the node that skip() has already moved
        // onto.
        while ((skipped && !reader.isEof()) || reader.read()) {
            // stop at the matching end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // child elements are skipped
                switch (attributeNames.indexOf(reader.getLocalName())) {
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
            // The raw name is tried first; the second lookup runs only when it misses, and an
            // attribute missing both is ignored.
            switch (attributeNames.indexOf(reader.getName())) {
                case 0:	extensionId = ExtValueConverter.parse(reader.getValue()); break;
                case 1: type = FillTypeConverter2.parseFillType(reader.getValue()); break;
                default:
                    handled = false;
            }
            if (!handled) {
                // retry with the normalized attribute name
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                    case 0:	extensionId = ExtValueConverter.parse(reader.getValue()); break;
                    case 1: type = FillTypeConverter2.parseFillType(reader.getValue()); break;
                    default: 																break;
                }
            }
        }
        // The reader must be returned to the element before parseElement checks isEmptyElement.
        reader.moveToElement();
    }
    public ShapeTypeExtension(XmlReader reader) { parseFrom(reader); }
    public ShapeTypeExtension() { initDefaults(); }
    @Override
    protected void reset() {
        // Both fields go back to 0, the value writeElement treats as unset.
        extensionId = 0;
        type = 0;
    }
    @Override
    protected void initDelegates() { }
    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);

        if (extensionId != 0) writer.writeAttributeString("v:ext", ExtValueConverter.format(extensionId));
        // A type that FillTypeConverter2 parses to 0 is not written back.
        if (type != 0) writer.writeAttributeString("type", FillTypeConverter2.formatFillType(type));
        writer.writeEndElement();
    }
    
    /**
     * These two nested types declare no members of their own; they add only an abstract subtype of
     * DelegateBase.
     */
    public abstract static class AttributeWriter extends DelegateBase
    {
    	
    }
    public abstract static class AttributeReader extends DelegateBase
    {
    	
    }
}
