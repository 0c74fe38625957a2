/*
 * Reads and writes an element whose only content is a val attribute naming a trendline type. The
 * type is held as the int code that TrendlineTypeConverter maps to and from its XML text.
 * parseAttributes converts val when present, any child elements are skipped, and writeElement
 * always writes val back, the default included.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TrendlineTypeParser extends ElementBase3 {

    @Override
    protected void parseElement(XmlReader reader)
    {
        String endTag = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // set after skip(), which already leaves the reader on the next node
        boolean flag = false;
        while ((flag && !reader.isEof()) || reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), endTag))
                break;

            flag = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                String keyName = reader.getLocalName();
                // VAL_KEYS has no case here, so every child element takes the default branch and
                // is skipped; only the attribute carries data.
                switch (VAL_KEYS.indexOf(keyName))
                {
                    default:
                        reader.skip();
                        flag = true;
                        break;
                }
            }
        }
    }
    private void parseAttributes(XmlReader reader)
    {
        // Namespace declarations with the xmlns prefix are passed over, and other attributes are
        // matched on qualifiedName against val.
        while (reader.moveToNextAttribute())
        {
            String keyName = reader.getPrefix();
            if ("xmlns".equals(keyName))
                continue;

            switch (VAL_KEYS.indexOf(qualifiedName(reader)))
            {
                case 0:
                    this.value = TrendlineTypeConverter.fromXml(reader.getValue());
                    break;

            }
        }

        // Moves the reader from its last attribute back to the element, so the isEmptyElement
        // check in parseElement tests the element itself.
        reader.moveToElement();
    }

    public TrendlineTypeParser(XmlReader reader) {
        parseFrom(reader);
    }

    public TrendlineTypeParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Restores the linear code, so after a reset an input with no val attribute is written
        // back as linear.
        this.value = LINEAR;

    }

    private static final AttributeNameTable VAL_KEYS = new AttributeNameTable("val");
    /**
     * Computed once at class load from the converter rather than written as a literal, so it
     * always equals the code fromXml gives for linear.
     */
    public static final int LINEAR = TrendlineTypeConverter.fromXml("linear");
    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);

        writer.writeUriAttribute("val", TrendlineTypeConverter.toXml(this.value));

        writer.writeEndElement();
    }

    /**
     * Holds a converter code. setValue stores it unchecked, and writeElement passes it to toXml on
     * every write.
     */
    private int value;

    public final int getValue() {
        return value;
    }
    public final void setValue(int value) {
        this.value = value;
    }
}
