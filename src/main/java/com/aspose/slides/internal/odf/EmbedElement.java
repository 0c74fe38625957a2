/*
 * Reads and writes an element that refers to a relationship target through r:embed, with optional
 * name and builtIn attributes. Parsing reads the three attributes into fields and then skips every
 * child element, since the child switch has only a default branch. writeElement declares the
 * relationships namespace as prefix r when it is not yet bound, then writes r:embed always, name
 * only when non-empty and builtIn only when true. The getters and setters read and replace the
 * three fields directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class EmbedElement extends ElementBase3
{
    @Override
    protected void parseElement(XmlReader xmlReader)
    {
        String tagName = xmlReader.getLocalName();

        readAttributes(xmlReader);

        if (xmlReader.isEmptyElement())
            return;

        boolean readToFollowing = false;
        // Walks to this element's own end tag. The switch below has no case other than default, so
        // each child subtree is skipped and nothing from it is kept.
        while (((readToFollowing && !xmlReader.isEof()) || xmlReader.read())
               && (xmlReader.getNodeType() != XmlReader.END_ELEMENT || !(StringHelper.equalsOrdinal(xmlReader.getLocalName(), tagName))))
        {
            readToFollowing = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (attributeNames.indexOf(xmlReader.getLocalName()))
                {
                    default:
                    {
                        xmlReader.skip();
                        readToFollowing = true;
                    }
                    break;
                }
            }
        }
    }

    public abstract static class EmbedBase extends DelegateBase
    {
    }

    public abstract static class NameBase extends DelegateBase
    {
    }

    private void readAttributes(XmlReader xmlReader)
    {
        // moveToNextAttribute also visits namespace declarations, which is why xmlns entries are
        // filtered out below.
        while (xmlReader.moveToNextAttribute())
        {
            // Only a bare xmlns attribute matches this check; a prefixed declaration such as
            // xmlns:r falls through to both lookups, where neither its local name r nor its full
            // name matches an entry.
            if ("xmlns".equals(xmlReader.getName()))
                continue;
            // Here the flag records whether the local-name lookup matched; when it did not, the
            // qualified-name lookup below runs.
            boolean readToFollowing = true;
            // A local name never contains a colon, so index 0 (r:embed) cannot match in this
            // switch; only name and builtIn can.
            switch (attributeNames.indexOf(xmlReader.getLocalName()))
            {
                case 0:
                    this.embedId = xmlReader.getValue();
                    break;
                case 1:
                    this.name = xmlReader.getValue();
                    break;
                case 2:
                    this.builtIn = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                default:
                    readToFollowing = false;
                    break;
            }
            if (!readToFollowing)
                switch (attributeNames.indexOf(qualifiedName(xmlReader)))
                {
                    case 0:
                        this.embedId = xmlReader.getValue();
                        break;
                    case 1:
                        this.name = xmlReader.getValue();
                        break;
                    case 2:
                        this.builtIn = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                }
        }
        // Returns the reader from the last attribute to the element node, which parseElement needs
        // for its isEmptyElement test and child loop.
        xmlReader.moveToElement();
    }

    public EmbedElement(XmlReader xmlReader)
    {
        parseFrom(xmlReader);
    }

    private String embedId;
    private String name;
    private boolean builtIn;
    private static final AttributeNameTable attributeNames = new AttributeNameTable
    (
        "r:embed",
        "name",
        "builtIn"
    );

    public EmbedElement()
    {
        initDefaults();
    }

    @Override
    protected void reset()
    {
        // embedId is left as it is; name and builtIn get the values that writeElement treats as
        // absent.
        this.name = "";
        this.builtIn = false;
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
    public void writeElement(String ns, UriMappingWriter writer, String tagName)
    {
        writer.writeStartElement(ns, tagName, null);

        // The r prefix is declared only when no prefix is bound to the relationships namespace
        // yet, so r:embed below has a declared prefix and an existing declaration is not repeated.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null)
            writer
                    .writeAttribute("xmlns", "r", null, "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        // Written on every call, whatever embedId holds.
        writer.writeUriAttribute("r:embed", this.embedId);
        // An empty name, the reset default, is omitted. Example: embedId rId3 with reset defaults
        // writes only r:embed="rId3".
        if (!"".equals(this.name))
            writer.writeUriAttribute("name", this.name);
        // Written only when true, so false produces no attribute and the value written is always
        // 1.
        if (this.builtIn)
            writer.writeUriAttribute("builtIn", this.builtIn ? "1" : "0");

        writer.writeEndElement();
    }

    public final String getEmbedId()
    {
        return this.embedId;
    }

    public final void setEmbedId(String value)
    {
        this.embedId = value;
    }

    public final String getName()
    {
        return this.name;
    }

    public final void setName(String value)
    {
        this.name = value;
    }

    public final boolean isBuiltIn()
    {
        return this.builtIn;
    }

    public final void setBuiltIn(boolean value)
    {
        this.builtIn = value;
    }
}
