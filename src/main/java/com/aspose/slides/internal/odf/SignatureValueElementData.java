/*
 * Holds a signature value element made of an optional Id attribute and the element's text content.
 * parseElement reads the attributes, then, unless the element is empty, advances one node and
 * stores that node's value. writeElement writes Id when it is set, followed by the stored text.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;

public class SignatureValueElementData extends ElementBase3
{
    private String elementId;

    private String value;

    /**
     * The only entry is Id at index 0, matched by either local or qualified name in
     * readAttributes.
     */
    private static final AttributeNameTable childNames =
        new AttributeNameTable("Id");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        xr.getName();

        readAttributes(xr);

        if (xr.isEmptyElement())
        {
            return;
        }
        // Moves from the start tag to its first content node. For <SignatureValue
        // Id="s">abc</SignatureValue>, that is the text node, so value becomes abc and elementId
        // becomes s.
        xr.read();
        this.value = xr.getValue();
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        while (xr.moveToNextAttribute())
        {
            if ("xmlns".equals(xr.getPrefix()))
                continue;

            switch (childNames.indexOf(xr.getLocalName()))
            {
                case 0:
                    elementId = xr.getValue();
                    continue;
            }

            switch (childNames.indexOf(qualifiedName(xr)))
            {
                case 0:
                    elementId = xr.getValue();
                    continue;
            }
        }

        xr.moveToElement();
    }

    public SignatureValueElementData(com.aspose.slides.ms.System.Xml.XmlReader xr)
    {
        this.parseFrom(xr);
    }

    public SignatureValueElementData() { this.initDefaults(); }

    @Override
    protected void reset() { }

    @Override
    protected void initDelegates() { }

    @Override
    protected void createChildren() { }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        if (elementId != null)
            writer.writeUriAttribute("Id", elementId);

        // The stored text is placed between the start and end tags, after any Id attribute.
        writer.writeString(value);
        writer.writeEndElement();
    }

    public final void setValue(String value) { this.value = value; }
}
