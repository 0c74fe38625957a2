/*
 * Reads and writes an element carrying one signed integer in its val attribute, parsed with
 * XmlValueConverter.parseInt and written back with intToString. parseElement reads val from the
 * attributes, then advances to the matching end tag while skipping any child elements.
 * writeElement always includes val, so a value of 0 is written explicitly. getValue and setValue
 * read and replace the stored number.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IntParser extends ElementBase3
{
    /**
     * reset does not touch this field, so a fresh instance holds 0, Java's default, until val is
     * read or setValue runs.
     */
    private int intValue;

    private static final AttributeNameTable attrLookup = new AttributeNameTable("val");

    /**
     * The last val attribute read wins if it appears twice; other attribute names are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named xmlns are not data and are skipped.
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean readDone = true;
            switch (attrLookup.lookup(reader.getLocalName())) {
            case 0:
                intValue = XmlValueConverter.parseInt(reader.getValue());
                break;
            default:
                readDone = false;
            }
            // retry with the resolved attribute key when the local name is not known
            if (!readDone)
                switch (attrLookup.lookup(qualifiedName(reader))) {
                case 0:
                    intValue = XmlValueConverter.parseInt(reader.getValue());
                    break;
                }
        }
        // Moves from the attributes back to the element so the isEmptyElement check in
        // parseElement is made on the element.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved so the loop can recognise this element's own closing tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // No end tag follows a self-closing element, so parsing finishes here.
        if (reader.isEmptyElement())
            return;
        // Because skip already lands on the next node, this flag stops the loop from reading past
        // it.
        boolean readNext = false;
        // Node type 15 is an end element, 1 is an element; child elements are skipped.
        while ((readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName))) {
            readNext = false;
            // All child elements go to the default branch and are skipped whole.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attrLookup.lookup(reader.getName())) {
                default:
                    reader.skip();
                    readNext = true;
                    break;
                }
        }
    }

    public IntParser(XmlReader reader) {
        parseFrom(reader);
    }

    public IntParser() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // No default value exists, so val is written every time.
        writer.writeUriAttribute("val", XmlValueConverter.intToString(intValue));
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return intValue;
    }

    public final void setValue(int intValue)
    {
        this.intValue = intValue;
    }
    
    public static abstract class  NodeFactory  extends DelegateBase
    {
        public abstract IntParser create();
    }

    public static abstract class  NodeBase  extends DelegateBase
    {
    }
}
