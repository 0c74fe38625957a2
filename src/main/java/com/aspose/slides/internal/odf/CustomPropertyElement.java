/*
 * Holds a custom property given by a uri, a name and a value, read from XML attributes and written
 * out as w:uri, w:name and w:val on an empty element. readAttributes stores each attribute whose
 * name the table matches, skipping namespace declarations, and parseElement then reads past any
 * child elements without keeping them. The uri is optional on output, while the name and value are
 * both required and asserted. The four nested delegate types have no members.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.text2.Debug;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustomPropertyElement extends ElementBase3
{
    /**
     * Optional; written only when not null.
     */
    private String uri;
    /**
     * Required on output, like value below; both stay null until their attributes are read.
     */
    private String name;
    private String value;

    /**
     * Entries are unprefixed and their order is the case number in readAttributes: 0 uri, 1 name,
     * 2 val.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("uri", "name", "val");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Saved because the local name changes as children are read; the loop stops at the end tag
        // with this name.
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;

        // Unknown child elements are skipped up to the element's end tag.
        for (boolean skipRead = false;
             (skipRead && !reader.isEof()) || reader.read(); )
        {
            skipRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        // skip() leaves the reader on the next node, so the next test uses it
                        // rather than calling read(); isEof stops the loop at end of input.
                        skipRead = true;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        for (; reader.moveToNextAttribute(); )
        {
            String attributeName = "xmlns";
            // Namespace declarations are passed over.
            if (attributeName.equals(reader.getPrefix())) continue;
            boolean recognized = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                    uri = reader.getValue();
                    break;

                case 1:
                    name = reader.getValue();
                    break;

                case 2:
                    value = reader.getValue();
                    break;

                default:
                    recognized = false;
                    break;
            }
            // Retry the lookup by the attribute's local name.
            if (!recognized)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        uri = reader.getValue();
                        break;

                    case 1:
                        name = reader.getValue();
                        break;

                    case 2:
                        value = reader.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element before parseElement checks isEmptyElement.
        reader.moveToElement();
    }

    public CustomPropertyElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public CustomPropertyElement()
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
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // A missing uri just leaves the attribute out.
        if (uri != null)
            writer.writeUriAttribute("w:uri", uri);

        // The parameter name shadows the field, so this.name is the stored property name.
        Debug.assertTrue(this.name != null, "Required property \"W_Name\" is uninitialized.");
        writer.writeUriAttribute("w:name", this.name);

        // The value is also required and is written right after the name.
        Debug.assertTrue(value != null, "Required property \"W_Val\" is uninitialized.");
        writer.writeUriAttribute("w:val", value);

        writer.writeEndElement();
    }

    public abstract static class AttributeSet extends DelegateBase
    {
    }

    public abstract static class ElementSet extends DelegateBase
    {
    }

	/**
	 * Empty delegate types with no members.
	 */
	public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AppendDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
