/*
 * Models an element with a single "r" attribute, read from an XmlReader and written back through a
 * UriMappingWriter. Building it from a reader calls parseFrom, which drives parseElement.
 * parseElement first captures the attributes, then consumes the element's body up to its matching
 * end tag and skips every child element. The no-argument constructor goes through initDefaults
 * instead; reset assigns nothing, so ref stays null.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellRef extends ElementBase3
{
    public abstract static class CellWatchAddHandler extends com.aspose.slides.ms.System.Delegate
    {
    }

    public abstract static class CellWatchAppendHandler extends com.aspose.slides.ms.System.Delegate
    {
    }

    private String ref;
    private static final AttributeNameTable ATTRIBUTES =
            new AttributeNameTable("r");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // When true, the previous pass already moved the reader forward with skip. The next pass
        // must then examine the current node instead of reading again, or that node would be lost.
        boolean inRecovery;
        String localName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        inRecovery = false;

        while (true)
        {
            if (!(inRecovery && !reader.isEof()) && !reader.read())
                break;

            // A nested end tag with a different local name does not stop the loop; only the one
            // matching this element's own name does.
            if (reader.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.equalsOrdinal(reader.getLocalName(), localName))
                    break;
            }

            inRecovery = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (ATTRIBUTES.indexOf(reader.getLocalName()))
                {
                    default:
                        // "r" is the only table entry and no case handles it, so every child
                        // element ends up here.
                        reader.skip();

                        inRecovery = true;

                        break;
                }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean handled = false;

            // Namespace declarations are not data attributes and are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            switch (ATTRIBUTES.indexOf(reader.getName()))
            {
                case 0:
                    ref = reader.getValue();
                    handled = true;
                    break;
            }

            if (!handled)
            {
                // Retries the lookup with the name built by qualifiedName, for attributes whose
                // reported name did not match directly.
                switch (ATTRIBUTES.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        ref = reader.getValue();
                        break;
                }
            }
        }
        // Returns the reader to the element node so parseElement can test isEmptyElement after the
        // attribute scan.
        reader.moveToElement();
    }

    public CellRef(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CellRef()
    {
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
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        // Written unconditionally, including when ref was never set.
        writer.writeUriAttribute("r", ref);

        writer.writeEndElement();
    }
}
