/*
 * Holds the attributes of a 3D drawing element (center, size, z-index, id, layer, style and class
 * names, transform) and reads them from XML and writes them back. In parseElement, readAttributes
 * fills the fields from the element's attributes, and then every child element is skipped, so only
 * attributes survive a read and write. writeElement emits each attribute only when it is set. A
 * string is set when it is non-null, and zIndex is set when it differs from the all-ones value
 * that reset stores to mean unset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class Dr3dAttributes extends ElementBase3
{

    /**
     * This and the other String fields keep the attribute text exactly as read. Null means the
     * attribute was absent, and writeElement then leaves it out.
     */
    private String center;

    private String size;

    /**
     * Unsigned 32-bit value held in a long. 4294967295, stored by reset, means no z-index was
     * given.
     */
    private long zIndex;

    private String shapeId;

    private String layer;

    private String styleName;

    private String classNames;

    private String presentationStyleName;

    private String presentationClassNames;

    private String transform;

    public Dr3dAttributes()
    {
        initDefaults();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The element's name is kept so the loop below can stop at its own end tag while the
        // reader moves through the content.
        String localName = reader.getName();
        readAttributes(reader);
        // An empty element has no end tag, so looping here would read on into the content that
        // follows it.
        if (reader.isEmptyElement())
            return;
        boolean skipReading = false;
        // After a skipped element the reader already stands on the next node, so it is not read again unless at end of input
        while ((skipReading && !reader.isEof() || reader.read()) && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper
                .equalsOrdinal(reader.getName(), localName)))
        {
            skipReading = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                int nameIndex = attributeNames.indexOf(reader.getName());
                // No child name has a case of its own, so every child element reaches default and
                // is skipped. Nothing below this element is kept.
                switch (nameIndex)
                {
                    default:
                        reader.skip();
                        skipReading = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        boolean isParsed;
        String attrName;
        while (reader.moveToNextAttribute())
        {
            isParsed = false;
            attrName = reader.getName();
            // Only an attribute named exactly xmlns is passed over here.
            if ("xmlns".equals(attrName))
            {
                continue;
            }
            // The first lookup uses the local name. When it matches no case, the second switch
            // retries with qualifiedName(reader). An attribute matching neither is ignored, and a
            // repeated attribute overwrites the earlier value.
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    isParsed = true;
                    center = reader.getValue();
                    break;
                case 1:
                    isParsed = true;
                    size = reader.getValue();
                    break;
                case 2:
                    isParsed = true;
                    // The mask keeps the low 32 bits as an unsigned number. "5" gives 5, "-1"
                    // gives 4294967295 (the unset mark, so it is not written back), and
                    // "4294967296" gives 0.
                    zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 3:
                    isParsed = true;
                    shapeId = reader.getValue();
                    break;
                case 4:
                    isParsed = true;
                    layer = reader.getValue();
                    break;
                case 5:
                    isParsed = true;
                    styleName = reader.getValue();
                    break;
                case 6:
                    isParsed = true;
                    classNames = reader.getValue();
                    break;
                case 7:
                    isParsed = true;
                    presentationStyleName = reader.getValue();
                    break;
                case 8:
                    isParsed = true;
                    presentationClassNames = reader.getValue();
                    break;
                case 9:
                    isParsed = true;
                    transform = reader.getValue();
                    break;
            }

            if (isParsed)
                continue;
            String name = qualifiedName(reader);
            switch (attributeNames.indexOf(name))
            {
                case 0:
                    center = reader.getValue();
                    break;
                case 1:
                    size = reader.getValue();
                    break;
                case 2:
                    zIndex = XmlValueConverter.parseLong(reader.getValue()) & 0xFFFFFFFFL;
                    break;
                case 3:
                    shapeId = reader.getValue();
                    break;
                case 4:
                    layer = reader.getValue();
                    break;
                case 5:
                    styleName = reader.getValue();
                    break;
                case 6:
                    classNames = reader.getValue();
                    break;
                case 7:
                    presentationStyleName = reader.getValue();
                    break;
                case 8:
                    presentationClassNames = reader.getValue();
                    break;
                case 9:
                    transform = reader.getValue();
                    break;
            }
        }
        // Puts the reader back from the last attribute onto the element node. parseElement needs
        // this before it checks isEmptyElement and reads the children.
        reader.moveToElement();
    }

    public Dr3dAttributes(XmlReader reader)
    {
        parseFrom(reader);
    }

    @Override
    protected void reset()
    {
        // All ones in 32 bits marks z-index as unset. writeElement compares against this value.
        zIndex = 4294967295L;
    }

    @Override
    protected void initDelegates()
    {

    }

    @Override
    protected void createChildren()
    {

    }

    /**
     * Each entry's position is its case number in readAttributes, from 0 for dr3d:center to 9 for
     * dr3d:transform. Reordering entries changes which field each attribute fills.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable(
            "dr3d:center"
            , "dr3d:size"
            , "draw:z-index"
            , "draw:id"
            , "draw:layer"
            , "draw:style-name"
            , "draw:class-names"
            , "presentation:style-name"
            , "presentation:class-names"
            , "dr3d:transform"
    );

    @Override
    public void writeElement(String qualifier, UriMappingWriter writer, String element)
    {
        // Attributes follow in a fixed order, and no child elements are written, which matches
        // what parseElement keeps.
        writer.writeStartElement(qualifier, element, null);
        if (center != null)
            writer.writeUriAttribute("dr3d:center", center);

        if (size != null)
            writer.writeUriAttribute("dr3d:size", size);

        // The test looks only at the low 32 bits, so any stored value whose low half is all ones
        // counts as unset and is not written.
        if ((zIndex & 0xFFFFFFFFL) != 4294967295L)
            writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));

        if (shapeId != null)
            writer.writeUriAttribute("draw:id", shapeId);

        if (layer != null)
            writer.writeUriAttribute("draw:layer", layer);

        if (styleName != null)
            writer.writeUriAttribute("draw:style-name", styleName);

        if (classNames != null)
            writer.writeUriAttribute("draw:class-names", classNames);

        if (presentationStyleName != null)
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);

        if (presentationClassNames != null)
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);

        if (transform != null)
            writer.writeUriAttribute("dr3d:transform", transform);

        writer.writeEndElement();
    }
}
