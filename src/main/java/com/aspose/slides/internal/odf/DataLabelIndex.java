/*
 * Reads and writes an XML element whose only content is an unsigned idx attribute; child elements
 * are skipped on read and none are written. The attribute pass runs before the child walk, as in
 * the other element classes here.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DataLabelIndex extends ElementBase3 {
    /**
     * Low 32 bits of the parsed idx value; it stays 0 if never parsed or set.
     */
    private long index;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        java.lang.String parserName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) return;
        boolean isComplexContent = false;
        // after a skipped element the reader already stands on the next node
        while ((isComplexContent && !reader.isEof() || reader.read()))
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                    && StringHelper.equalsOrdinal(reader.getLocalName(), parserName))
                break;
            isComplexContent = false;
            if (reader.getNodeType() != XmlReader.ELEMENT) continue;
            // The switch has only a default case, so every child, even one named idx, is skipped
            // and is not written back.
            switch (childNames.indexOf(reader.getLocalName())) {

                default:
                    isComplexContent = true;
                    reader.skip();
                    break;
            }


        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        boolean hasAttribute = false;
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) continue;
            hasAttribute = true;
            switch (childNames.indexOf(reader.getName())) {

                case 0:
                    // Masked to 32 bits, so "-2" is stored as 4294967294.
                    index = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;

                default:
                    hasAttribute = false;
                    break;
            }
            if (hasAttribute) continue;
            // Fallback on qualifiedName(reader) for a name that did not match as written.
            switch (childNames.indexOf(qualifiedName(reader))) {

                case 0:
                    index = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
            }

        }
        reader.moveToElement();
    }

    /**
     * Holds the single name idx at position 0, which both attribute switches use.
     */
    private final static AttributeNameTable childNames;

    public DataLabelIndex(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public DataLabelIndex()
    {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(java.lang.String elementNamespace, UriMappingWriter writer, java.lang.String elementName) {
        writer.writeStartElement(elementNamespace, elementName, null);
        // idx is written unconditionally, even when 0, and nothing else is emitted between the
        // tags.
        writer.writeUriAttribute("idx", XmlValueConverter.uintToString(index));
        writer.writeEndElement();
    }


    public final long getIndex() {
        return index;
    }

    /**
     * No range check; parsing is what keeps values within 32 bits.
     */
    public final void setIndex(long value) {
        index = value;
    }


    static {
        childNames = new AttributeNameTable(
                "idx");
    }


    /**
     * Delegate type whose create returns a DataLabelIndex instance.
     */
    public static abstract class DataLabelIndexFactory extends com.aspose.slides.ms.System.Delegate {
        public abstract DataLabelIndex create();
    }

    public static abstract class DataLabelIndexSetter  extends com.aspose.slides.ms.System.Delegate {
    }
}
