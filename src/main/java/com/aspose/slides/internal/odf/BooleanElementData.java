package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 * A chart element whose only content is a boolean val attribute (varyColors, smooth, delete,
 * showVal and the like). A missing val reads as true.
 */
public class BooleanElementData extends ElementBase3
{
    /**
     * Adds a new element to its owner and returns it.
     */
    public static abstract class VaryColorsFactory extends DelegateBase
    {
        public abstract BooleanElementData create();
    }

    /**
     * Replaces the element held by its owner; null removes it.
     */
    public static abstract class BooleanSetter extends DelegateBase
    {
        public abstract void apply(BooleanElementData value);
    }

    private static final AttributeNameTable attributeNames = new AttributeNameTable("val");

    private boolean value;

    public BooleanElementData(XmlReader reader)
    {
        parseFrom(reader);
    }

    public BooleanElementData()
    {
        initDefaults();
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }
        boolean skipped = false;
        // after skip() the reader already stands on the next node; stop at this element's end tag
        while ((skipped && !reader.isEof() || reader.read())
            && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The element has no children; every child element is skipped whole.
                reader.skip();
                skipped = true;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            int index = attributeNames.indexOf(reader.getName());
            if (index < 0)
            {
                index = attributeNames.indexOf(qualifiedName(reader));
            }
            if (index == 0)
            {
                value = XmlValueConverter.parseBoolean(reader.getValue());
            }
        }
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // The schema default of val is true, so an element read without val is true.
        value = true;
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        // val is always written, so readers that do not apply the schema default see the value.
        writer.writeUriAttribute("val", value ? "1" : "0");
        writer.writeEndElement();
    }

    public final boolean getValue()
    {
        return value;
    }

    public final void setValue(boolean value)
    {
        this.value = value;
    }
}
