/*
 * Reads and writes an element carrying a single relationship id, r:id, kept in relId. Parsing
 * reads the attributes first, then walks the element's content and discards every child, so relId
 * is the only state a parse leaves behind. Writing emits an empty element that holds just the r:id
 * attribute. It adds the relationships namespace declaration only when the writer has no prefix
 * bound to that namespace yet.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CustDataElement extends ElementBase3
{
    /**
     * Set from an attribute whose raw or qualified name is r:id, or through setRelId; writeElement
     * emits it as r:id.
     */
    private String relId;

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        // The name is saved before the attributes are read so that the loop below can stop at this
        // element's own end tag.
        java.lang.String nodeName = parentNode.getName();
        // Attributes are read before the isEmptyElement check, so relId is set even when readElement
        // returns early.
        readAttributes(parentNode);
        if (parentNode.isEmptyElement())
            return;

        // After a skipped child the reader has already moved on, so it is not read again.
        boolean flag = false;
        while (((flag == true) ? !parentNode.isEof() : false) || parentNode.read())
        {
            flag = false;
            // End tags of nested elements with other names fall through to continue; only an end
            // tag named like this element ends the loop.
            if (parentNode.getNodeType() == XmlReader.END_ELEMENT)
            {
                if (StringHelper.areEqual(parentNode.getName(), nodeName))
                    break;

                continue;
            }

            if (parentNode.getNodeType() == XmlReader.ELEMENT)
            {
                java.lang.String name = parentNode.getName();
                // This switch has only a default branch, so every child element is skipped by
                // skip, whatever its name.
                switch (ATTRIBUTE_NAMES.indexOf(name))
                {
                default:
                {
                    parentNode.skip();
                    flag = true;
                    continue;
                }
                }
            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        while (parentNode.moveToNextAttribute())
        {
            // Namespace declarations such as xmlns:r are not data attributes and are passed over.
            if ("xmlns".equals(parentNode.getPrefix()))
                continue;

            // flag stays true only when the raw name hits table entry 0, r:id; otherwise the
            // second lookup below gets its chance.
            boolean flag = true;
            switch (ATTRIBUTE_NAMES.indexOf(parentNode.getName()))
            {
            case 0:
            {
                // If several attributes resolve to r:id, the last one visited wins.
                relId = parentNode.getValue();
                break;
            }

            default:
            {
                flag = false;
                break;
            }
            }

            // Retry the lookup with the normalized attribute name.
            if (((flag == false) ? 1 : 0) != 0)
            {
                switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(parentNode)))
                {
                case 0:
                {
                    relId = parentNode.getValue();
                    break;
                }
                }
            }
        }

        // moveToElement runs once, after every attribute has been visited.
        parentNode.moveToElement();
    }

    public CustDataElement(com.aspose.slides.ms.System.Xml.XmlReader parentNode)
    {
        parseFrom(parentNode);
    }

    public CustDataElement()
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

    public abstract static class CustDataSetter extends com.aspose.slides.ms.System.DelegateBase
    {
    }

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(new String[]
    {
        "r:id"
    });

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);
        // The declaration is added only when no prefix is bound to the relationships namespace, so
        // a declaration already made by an ancestor is not repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
        {
            writer.writeAttributeString("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }

        writer.writeAttributeString("r:id", relId);
        writer.writeEndElement();
    }

    public abstract static class CustDataFactory extends com.aspose.slides.ms.System.DelegateBase
    {
        public abstract CustDataElement create();
    }

    public final String getRelId()
    {
        return relId;
    }

    public final void setRelId(String propertyValue)
    {
        relId = propertyValue;
    }
}
