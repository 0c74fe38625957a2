/*
 * Reads and writes a digest element made of a DigestMethod child, parsed into an
 * AlgorithmElementData2, and a DigestValue child kept as text. Other children are skipped and the
 * element has no attributes of its own. Writing emits both children with an empty prefix inside
 * the caller's element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class SignatureDigest extends ElementBase3
{
    private AlgorithmElementData2 digestMethod;
    private String digestValue;
    private static final AttributeNameTable digestKey = new AttributeNameTable("DigestMethod", "DigestValue");

    @Override
    protected void parseElement(XmlReader reader)
    {
        final String elementName = reader.getName();
        this.readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipped = false;
        // node type 1 is an element start, 15 an element end
        while ((skipped && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getName(), elementName)))
        {
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (digestKey.indexOf(reader.getName()))
                {
                case 0:
                    this.digestMethod = new AlgorithmElementData2(reader);
                    continue;
                case 1:
                    // The value starts from the start tag, then gathers every following node's
                    // value up to the first end tag of any name. Text split across several nodes,
                    // say a text node then a CDATA section, is joined in document order, and the
                    // content is read as flat text.
                    this.digestValue = reader.getValue();
                    // A self-closing DigestValue keeps only the start tag's value and has no end
                    // tag to read toward.
                    if (reader.isEmptyElement())
                        continue;
                    while (reader.getNodeType() != XmlReader.END_ELEMENT)
                    {
                        reader.read();
                        this.digestValue = StringHelper.concat6(this.digestValue, reader.getValue());
                    }
                    // The reader now sits on DigestValue's end tag, so the outer loop's next
                    // read() moves past it instead of landing on the enclosing element's end.
                    continue;
                default:
                    reader.skip();
                    skipped = true;
                    continue;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
    }

    public SignatureDigest(XmlReader reader)
    {
        this.parseFrom(reader);
    }

    public SignatureDigest() {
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
        // A default method child, which writeElement needs because it writes digestMethod without
        // a null check.
        this.digestMethod = new AlgorithmElementData2();
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        writer.writeStartElement(prefix, localName, null);
        this.digestMethod.writeElement("", writer, "DigestMethod");
        writeTextElement("", writer, "DigestValue", this.digestValue, false);
        writer.writeEndElement();
    }

    public final AlgorithmElementData2 getDigestMethod()
    {
        return this.digestMethod;
    }

    public final void setDigestValue(String digestValue)
    {
        this.digestValue = digestValue;
    }
}
