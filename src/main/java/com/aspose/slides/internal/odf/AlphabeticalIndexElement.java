/*
 * Reads and writes an ODF index element that has four attributes (style name, name, a tri-state
 * protection flag and a protection key) and two children (a user index source and an index body).
 * Parsing starts on the element node and reads the attributes first. It then walks the child nodes
 * until the end tag with the same name, builds a child object for each recognised name and skips
 * everything else. Writing follows the same shape: start tag, optional attributes, both children
 * in a fixed order, then the end tag. The reader constructor parses at once, while the empty
 * constructor builds defaults instead.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class AlphabeticalIndexElement extends ElementBase3
{
    /**
     * Holds text:style-name, which is written only when it is not null.
     */
    private String styleName;
    private String name;
    /**
     * Tri-state value where -1 means absent, 1 is written as "true" and any other value as
     * "false".
     */
    private byte protectedFlag;

    private String protectionKey;

    private UserIndexSourceElement indexSource;
    private IndexBody indexBody;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Saved before the attributes are read, so the loop can stop at the end tag that carries
        // this same name.
        java.lang.String localName = reader.getName();
        readAttributes(reader);

        // A self-closing element has no children and no end tag, so reading on would consume the
        // parent's following nodes.
        if (reader.isEmptyElement())
            return;

        boolean skipRead = false;
        // After reader.skip() the reader already sits on the next node. skipRead lets that node be
        // examined without another read(), which would lose it.
        while ((skipRead && !reader.isEof()) || reader.read())
        {
            skipRead = false;

            if (reader.getNodeType() == XmlReader.END_ELEMENT && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), localName))
                break;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // One name table serves both the children (indices 0 and 1) and the attributes (2
                // to 5). Any element name outside 0 and 1 falls to the default branch and is
                // skipped.
                int i = nameTable.indexOf(reader.getName());

                switch (i)
                {
                    case 0:
                    {
                        indexSource = new UserIndexSourceElement(reader);
                        break;
                    }
                    case 1:
                    {
                        indexBody = new IndexBody(reader);
                        break;
                    }
                    default:
                    {
                        reader.skip();
                        skipRead = true;
                        break;
                    }
                }

                continue;
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations are not data attributes, so they are passed over.
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean processed = true;

            int i = nameTable.indexOf(reader.getName());

            switch (i)
            {
                case 2:
                {
                    styleName = reader.readString();
                    break;
                }

                case 3:
                {
                    name = reader.readString();
                    break;
                }

                case 4:
                {
                    protectedFlag = parseTriState(reader.readString());
                    break;
                }

                case 5:
                {
                    protectionKey = reader.readString();
                    break;
                }

                default:
                {
                    processed = false;
                    break;
                }
            }

            // When the raw name misses, a second lookup uses qualifiedName(reader) with the same
            // index meanings. An attribute that misses both lookups is ignored.
            if (!processed)
            {
                i = nameTable.indexOf(qualifiedName(reader));
                switch (i)
                {
                    case 2:
                    {
                        styleName = reader.readString();
                        break;
                    }

                    case 3:
                    {
                        name = reader.readString();
                        break;
                    }

                    case 4:
                    {
                        protectedFlag = parseTriState(reader.readString());
                        break;
                    }

                    case 5:
                    {
                        protectionKey = reader.readString();
                        break;
                    }
                }
            }
        }

        // Moves the reader from the last attribute back to the element node, which parseElement
        // needs for isEmptyElement and for reading children.
        reader.moveToElement();
    }

    @Override
    protected void reset()
    {
        // -1 marks the protected flag as not set
        protectedFlag = -1;
    }

    @Override
    protected void initDelegates()
    {
    }

    @Override
    protected void createChildren()
    {
        indexSource = new UserIndexSourceElement();
        indexBody = new IndexBody();
    }

    @Override
    public void writeElement(java.lang.String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, java.lang.String localName)
    {
        writer.writeStartElement(prefix, localName, null);

        if (styleName != null)
            writer.writeUriAttribute("text:style-name", styleName);

        writer.writeUriAttribute("text:name", name);

        // Example: a flag of 0 writes text:protected="false", and -1 omits the attribute entirely.
        if (protectedFlag != -1)
            writer.writeUriAttribute("text:protected", (protectedFlag == 1 ? "true" : "false"));

        if (protectionKey != null)
            writer.writeUriAttribute("text:protection-key", protectionKey);

        // Both children are written without a null check, so they must exist here; createChildren
        // supplies them for a default-built element.
        indexSource.writeElement("text", writer, "user-index-source");
        indexBody.writeElement("text", writer, "index-body");

        writer.writeEndElement();
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable nameTable = new com.aspose.slides.internal.xmlnames.AttributeNameTable("user-index-source", "index-body", "text:style-name", "text:name", "text:protected", "text:protection-key");

    public AlphabeticalIndexElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public AlphabeticalIndexElement()
    {
        initDefaults();
    }
}
