/*
 * Holds the algorithm name and initialisation vector of an ODF manifest encryption-data element,
 * read from an XmlReader and written back through a UriMappingWriter. Parsing reads the attributes
 * first, then walks to the matching end tag and skips every child element, so only the two strings
 * survive a round trip.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class EncryptionDataElement extends ElementBase3
{
    private String algorithmName;
    private String initialisationVector;

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES =
        new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "manifest:algorithm-name", "manifest:initialisation-vector");

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The local name is captured before readAttributes moves the reader onto attribute nodes,
        // because the loop needs it to recognise this element's own end tag.
        String name = reader.getLocalName();
        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        // after skip() the reader already stands on the next node, so it is not read again
        boolean advanced = false;
        // The condition groups as (advanced && !isEof) || read(). After a skip, the current node
        // is examined as it stands; otherwise the next node is read. The loop ends when read()
        // reports no more input.
        while (advanced && !reader.isEof() || reader.read())
        {
            // 15 = end element, 1 = element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                StringHelper.areEqual(reader.getLocalName(), name))
                return;

            advanced = false;

            if (reader.getNodeType() != XmlReader.ELEMENT)
                continue;

            // There is only a default branch, so every child element is skipped whole.
            switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName()))
            {
                default:
                    reader.skip();
                    advanced = true;
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        // Namespace declarations are passed over. A name that fails the first lookup is retried
        // with qualifiedName(reader), and one matching neither is ignored. A repeated attribute
        // keeps its last value.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
                continue;

            boolean recognized = true;

            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                case 0: algorithmName        = reader.getValue(); break;
                case 1: initialisationVector = reader.getValue(); break;
                default: recognized = false; break;
            }

            if (recognized)
                continue;

            switch (ATTRIBUTE_NAMES.indexOf(this.qualifiedName(reader)))
            {
                case 0: algorithmName        = reader.getValue(); break;
                case 1: initialisationVector = reader.getValue(); break;
            }
        }
        // Returns the reader from the last attribute to the element itself, which the
        // isEmptyElement check in parseElement depends on.
        reader.moveToElement();
    }

    public EncryptionDataElement(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public EncryptionDataElement()
    {
        this.initDefaults();
    }

    @Override
    protected void reset()
    {
    }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        writer.writeUriAttribute("manifest:algorithm-name", algorithmName);
        writer.writeUriAttribute("manifest:initialisation-vector", initialisationVector);

        writer.writeEndElement();
    }

    public final String getAlgorithmName() { return algorithmName; }

    public final void setAlgorithmName(String value) { algorithmName = value; }

    public final String getInitialisationVector() { return initialisationVector; }

    public final void setInitialisationVector(String value) { initialisationVector = value; }
}
