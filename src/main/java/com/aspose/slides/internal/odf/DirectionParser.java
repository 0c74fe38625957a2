/*
 * Reads and writes an XML element whose only data is a dir attribute, kept as the int code that
 * DirectionCodec2.parse returns. The reader constructor calls parseFrom and the no-argument one
 * calls initDefaults. parseElement reads the attributes first, then walks the element's content up
 * to its end tag, skipping every child element. writeElement emits dir through
 * DirectionCodec2.format only when it differs from defaultDir, which reset restores.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

// Parser for an element that carries a single "dir" attribute.
public class DirectionParser extends ElementBase3
{
    // Default value of the dir attribute ("l").
    public static final int defaultDir = DirectionCodec2.parse("l");
    /**
     * Assigned only by readAttributes, reset and setDir.
     */
    private int dir;

    /**
     * A one-entry table, so indexOf gives 0 for the name dir and any other name falls to a default
     * branch.
     */
    private static final AttributeNameTable dirKey = new AttributeNameTable("dir");

    @Override
    protected void parseElement(XmlReader elementReader)
    {
        // Read the start tag.
        String startTag = elementReader.getName();

        readAttributes(elementReader);

        // If this is an empty element, we're done.
        if (elementReader.isEmptyElement())
        {
            return;
        }

        // Set after skip(), which already leaves the reader on the next node. The condition then
        // tests isEof instead of calling read(), so that node is not passed over.
        boolean recurse = false;
        // After a skipped element the reader already stands on the next node.
        while (recurse && !elementReader.isEof() || elementReader.read())
        {
            recurse = false;
            // Nested elements with the same name are consumed whole by skip, so only this
            // element's own end tag stops the loop.
            if (elementReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.areEqual(elementReader.getName(), startTag))
            {
                break;
            }

            if (elementReader.getNodeType() == XmlReader.ELEMENT)
            {
                // The switch has only a default branch, so every child element is skipped, even
                // one named dir.
                switch(dirKey.indexOf(elementReader.getName()))
                {
                    default:
                        elementReader.skip();
                        recurse = true;
                        break;
                }
            }
        }
    }

    /// <remarks>
    /// The <c>dir</c> attribute is only written back when it differs from its default value.
    /// </remarks>
    private void readAttributes(XmlReader elementReader)
    {
        // Namespace declarations are passed over. Each other attribute is matched first by its
        // plain name and then by qualifiedName, and a dir value found either way is parsed into
        // the field.
        while (elementReader.moveToNextAttribute())
        {
            if ("xmlns".equals(elementReader.getPrefix()))
            {
                continue;
            }
            boolean read = true;
            switch(dirKey.indexOf(elementReader.getName()))
            {
                case 0:
                    dir = DirectionCodec2.parse(elementReader.getValue());
                    break;
                default:
                    read = false;
                    break;
            }
            if (!read)
            {
                switch(dirKey.indexOf(qualifiedName(elementReader)))
                {
                    case 0:
                        dir = DirectionCodec2.parse(elementReader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the attributes to the element node, so the isEmptyElement check
        // and the reads in parseElement start from the element itself.
        elementReader.moveToElement();
    }

    public DirectionParser(XmlReader element)
    {
        parseFrom(element);
    }

    public DirectionParser()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        dir = defaultDir;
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
        // Write attributes
        if (dir != defaultDir)
        {
            writer.writeUriAttribute("dir", DirectionCodec2.format(dir));
        }

        writer.writeEndElement();
    }

    public final int getDir()
    {
        return dir;
    }
    public final void setDir(int value)
    {
        dir = value;
    }
}
