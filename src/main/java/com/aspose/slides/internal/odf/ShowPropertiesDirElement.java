/*
 * Reads and writes an element whose only data is the dir attribute, kept as the integer code that
 * DirectionCodec produces. parseElement reads the attribute and skips every child, since no child
 * name is recognised. reset sets the code for "out", and writeElement emits dir only when the
 * stored code differs from it, so a default value round-trips as an absent attribute.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShowPropertiesDirElement extends ElementBase3
{
    /**
     * An integer code from DirectionCodec.parse; setDir stores any int without checking it.
     */
    private int dirValue;

    @Override
    protected void parseElement(XmlReader reader)
    {
        String xmlName = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // The loop stops at EOF or at the end tag named xmlName.
        boolean skipRead = false;
        // After a skipped child the reader already stands on the next node
        while ((skipRead && !reader.isEof() ||
            reader.read()) && (reader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(reader.getLocalName(), xmlName))))
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default branch, so every child, whatever its name, is
                // skipped whole.
                switch (ELEMENT_NAMES.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        skipRead = true;
                        break;
                }
            }
        }
    }

    /**
     * Matches the single attribute dir, first by its raw name and then by qualifiedName; other
     * attributes are ignored.
     */
    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean done = true;
            switch (ELEMENT_NAMES.indexOf(reader.getName()))
            {
                case 0:
                    dirValue = DirectionCodec.parse(reader.getValue());
                    break;
                default:
                    done = false;
                    break;
            }

            if (!done)
            {
                // Retry with the namespace-prefixed attribute name
                String refStr = qualifiedName(reader);
                switch (ELEMENT_NAMES.indexOf(refStr))
                {
                    case 0:
                        dirValue = DirectionCodec.parse(reader.getValue());
                        break;
                }
            }
        }

        // Puts the reader back on the element before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public ShowPropertiesDirElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ShowPropertiesDirElement()
    {
        initDefaults();
    }

    /**
     * The code for "out"; reset and writeElement both compare against it.
     */
    public final static int DEFAULT_DIR = DirectionCodec.parse("out");

    private static final AttributeNameTable ELEMENT_NAMES = new AttributeNameTable(
        "dir");

    @Override
    protected void reset()
    {
        dirValue = DEFAULT_DIR;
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
     * Writes an empty element, adding dir only for a non-default code; for example, after
     * setDir(DEFAULT_DIR) just the bare tag is written.
     */
    @Override
    public void writeElement(String nsPrefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(nsPrefix, localName, null);
        if (dirValue != DEFAULT_DIR)
            writer.writeUriAttribute("dir", DirectionCodec.format(dirValue));

        writer.writeEndElement();
    }

    public final int getDir()
    {
        return dirValue;
    }

    public final void setDir(int value)
    {
        dirValue = value;
    }
}
