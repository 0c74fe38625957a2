/*
 * Reads and writes an element whose only data is an integer code in its val attribute, converted
 * to and from text by AutoTypeCodec. parseElement takes val from the attributes, then advances to
 * the matching end tag while skipping every child element. writeElement emits an empty element and
 * includes val only when the code differs from AUTO. The code is kept in autoValue and exposed
 * through getValue and setValue.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AutoParser extends ElementBase3
{
    /**
     * Holds the decoded code; reset sets it to AUTO, and a val attribute read afterwards replaces
     * it.
     */
    private int autoValue;

    public static final int AUTO = AutoTypeCodec.fromString("auto");

    private static final AttributeNameTable attrLookup = new AttributeNameTable("val");

    /**
     * A repeated val attribute overwrites the earlier one; attributes whose names are not in the
     * table are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute()) {
            // xmlns declarations are not data attributes and are skipped.
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean readDone = true;
            switch (attrLookup.lookup(reader.getLocalName())) {
            case 0:
                autoValue = AutoTypeCodec.fromString(reader.getValue());
                break;
            default:
                readDone = false;
            }
            // retry with the resolved attribute key when the local name is not known
            if (!readDone)
                switch (attrLookup.lookup(qualifiedName(reader))) {
                case 0:
                    autoValue = AutoTypeCodec.fromString(reader.getValue());
                    break;
                }
        }
        // Moves back from the attributes onto the element so isEmptyElement in parseElement
        // reports on the element itself.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept so the loop can stop at the end tag carrying the same name.
        String elementName = reader.getName();
        readAttributes(reader);
        // Self-closing elements have no end tag to look for.
        if (reader.isEmptyElement())
            return;
        // After skip the reader already sits on the following node, so this flag stops the loop
        // from calling read and stepping past it.
        boolean readNext = false;
        // Node type 15 is an end element, 1 is an element; child elements are skipped.
        while ((readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName))) {
            readNext = false;
            // Only a default branch exists, so each child element is skipped together with its
            // subtree; other node kinds are passed by the next read.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attrLookup.lookup(reader.getName())) {
                default:
                    reader.skip();
                    readNext = true;
                    break;
                }
        }
    }

    public AutoParser(XmlReader reader) {
        parseFrom(reader);
    }

    public AutoParser() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        autoValue = AUTO;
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
        // Leaving val out for AUTO means AUTO is written as an attribute-less element.
        if ((autoValue != AUTO))
            writer.writeUriAttribute("val", AutoTypeCodec.toText(autoValue));
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return autoValue;
    }

    public final void setValue(int autoValue)
    {
        this.autoValue = autoValue;
    }
    
    public static abstract class  NodeFactory  extends DelegateBase
    {
        public abstract AutoParser create();
    }

    public static abstract class  NodeBase  extends DelegateBase
    {
    }
}
