/*
 * Reads and writes an element whose only data is an integer code in its val attribute, converted
 * to and from text by AreaTypeCodec. parseElement first takes val from the attributes and then
 * walks forward to the element's matching end tag, skipping every child element. writeElement
 * emits an empty element and adds val only when the code differs from AREA. The code lives in
 * areaValue, which getValue and setValue also expose.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class AreaParser extends ElementBase3
{
    /**
     * Code produced by AreaTypeCodec.fromString; reset sets it to AREA, and a val attribute read
     * later overwrites it.
     */
    private int areaValue;

    public static final int AREA = AreaTypeCodec.fromString("area");

    private static final AttributeNameTable attrLookup = new AttributeNameTable("val");

    /**
     * If val appears twice, the last one read wins; attributes matching no table entry leave
     * areaValue unchanged.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute()) {
            // Namespace declarations named xmlns are passed over before any lookup.
            if ("xmlns".equals(reader.getName()))
                continue;
            boolean readDone = true;
            switch (attrLookup.lookup(reader.getLocalName())) {
            case 0:
                areaValue = AreaTypeCodec.fromString(reader.getValue());
                break;
            default:
                readDone = false;
            }
            // retry with the resolved attribute key when the local name is not known
            if (!readDone)
                switch (attrLookup.lookup(qualifiedName(reader))) {
                case 0:
                    areaValue = AreaTypeCodec.fromString(reader.getValue());
                    break;
                }
        }
        // Returns the reader from the attributes to the element itself, which parseElement needs
        // before it asks isEmptyElement.
        reader.moveToElement();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The name is captured before the attributes are read so that the loop below can recognise
        // this element's own end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no end tag, so scanning for one would run on into the
        // parent's content.
        if (reader.isEmptyElement())
            return;
        // Set after skip, which already leaves the reader on the next node; the loop then tests
        // that node instead of calling read and losing it.
        boolean readNext = false;
        // Node type 15 is an end element, 1 is an element; child elements are skipped.
        while ((readNext && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName))) {
            readNext = false;
            // The lookup has only a default branch, so every child element, even one named val, is
            // skipped with its whole subtree.
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attrLookup.lookup(reader.getName())) {
                default:
                    reader.skip();
                    readNext = true;
                    break;
                }
        }
    }

    public AreaParser(XmlReader reader) {
        parseFrom(reader);
    }

    public AreaParser() {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        areaValue = AREA;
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
        // AREA is shown by the attribute's absence, so an element holding that code is written
        // with no val.
        if ((areaValue != AREA))
            writer.writeUriAttribute("val", AreaTypeCodec.toText(areaValue));
        writer.writeEndElement();
    }

    public final int getValue()
    {
        return areaValue;
    }

    public final void setValue(int areaValue)
    {
        this.areaValue = areaValue;
    }
    
    public static abstract class  NodeFactory  extends DelegateBase
    {
        public abstract AreaParser create();
    }

    public static abstract class  NodeBase  extends DelegateBase
    {
    }
}
