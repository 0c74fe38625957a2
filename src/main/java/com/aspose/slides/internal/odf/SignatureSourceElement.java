/*
 * Reads and writes an element carrying a SourceId attribute and a text value. Parsing stores
 * SourceId and, for a non-empty element, takes the value of the single node right after the start
 * tag as the text. Writing always uses the mdssi prefix with the digital-signature package
 * namespace, whatever prefix is passed, and then writes SourceId and the text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureSourceElement extends ElementBase3
{
    private String sourceId;
    /**
     * Filled only by parsing; nothing else in this class sets it.
     */
    private String signatureText;

    public static abstract class SignatureSourceCallback extends DelegateBase
    {
    }
    public static abstract class SignatureSourceFactory extends DelegateBase
    {
        public abstract SignatureSourceElement create();

        /**
         * Returns whatever the implementing create produces.
         */
        public final SignatureSourceElement addNew()
        {
            return create();
        }
    }
    private static final AttributeNameTable attributeNames = new AttributeNameTable("SourceId");
    @Override
    protected void parseElement(XmlReader reader)
    {
        reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Only the first inner node is read, and the reader is left on that node.
        reader.read();
        signatureText = reader.getValue();
    }
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName()))
            {
                case 0:
                {
                    sourceId = reader.getValue();
                    break;
                }
                default:
                {
                    handled = false;
                    break;
                }
            }
            if (!handled)
            {
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                    {
                        sourceId = reader.getValue();
                        break;
                    }
                }
            }
        }
        reader.moveToElement();
    }
    public SignatureSourceElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    public SignatureSourceElement()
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
    public void writeElement(String prefix, UriMappingWriter output, String writeAs)
    {
        // The prefix argument is not used: the element always gets mdssi and its own namespace.
        output.writeStartElement("mdssi", writeAs, "http://schemas.openxmlformats.org/package/2006/digital-signature");
        // sourceId comes from parsing or setSourceId, and signatureText only from parsing; both
        // are null after the default constructor until set.
        output.writeUriAttribute("SourceId", sourceId);
        output.writeString(signatureText);
        output.writeEndElement();
    }
    public final String getSourceId()
    {
        return sourceId;
    }
    public final void setSourceId(String value)
    {
        sourceId = value;
    }
}
