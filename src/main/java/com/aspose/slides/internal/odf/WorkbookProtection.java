/*
 * Reads and writes an XML element whose attributes hold two 16-bit password values and three lock
 * flags. parseElement fills the fields through readAttributes and then skips any child content.
 * reset gives both passwords the marker 0xffff and clears the flags. writeElement omits every
 * attribute whose field still holds that default, so only set passwords and true flags appear in
 * the output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.Int32Helper;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class WorkbookProtection extends ElementBase3
{
    /**
     * Only the low 16 bits matter on output; 0xffff in those bits means no password value.
     */
    private int workbookPassword;
    private int revisionsPassword;
    private boolean lockStructure;
    private boolean lockWindows;
    private boolean lockRevision;

    /**
     * Table order defines the case numbers in readAttributes: workbookPassword is 0 and
     * lockRevision is 4.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES = new AttributeNameTable("workbookPassword", "revisionsPassword", "lockStructure",
            "lockWindows", "lockRevision"
    );

    /**
     * Same read pattern as the other property elements: take the attributes, return at once if the
     * element is empty, otherwise skip each child subtree until the matching end tag.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        boolean readNext = false;
        String name = reader.getLocalName();
        readAttributes(reader);
        // Without this return, a self-closing element would make the loop read on into content
        // after it.
        if (reader.isEmptyElement()) {
            return;
        }
        // Skip all child elements up to the matching end element
        while ((readNext && !reader.isEof() || reader.read())
                && !(reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), name))) {
            readNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (ATTRIBUTE_NAMES.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        readNext = true;
                        break;
                }
            }
        }
    }

    /**
     * Assigns fields from recognised attribute names. Namespace declarations and unknown names
     * leave the fields untouched, and the reader ends back on the element.
     */
    private void readAttributes(XmlReader reader) {
        boolean typedAttribute;
        while (reader.moveToNextAttribute()) {
            // Namespace declarations are not protection settings and are skipped.
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            typedAttribute = true;
            switch (ATTRIBUTE_NAMES.indexOf(reader.getName()))
            {
                default:
                    typedAttribute = false;
                    break;

                case 0:
                    // Parsed with Int32Helper using style value 515; the full int is stored,
                    // though only the low 16 bits affect what is written.
                    workbookPassword = Int32Helper.parse(reader.getValue(), 515);
                    break;
                case 1:
                    revisionsPassword = Int32Helper.parse(reader.getValue(), 515);
                    break;
                case 2:
                    lockStructure = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    lockWindows = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    lockRevision = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
            }

            if (typedAttribute) {
                continue;
            }

            // Retry the lookup with the resolved attribute name
            switch (ATTRIBUTE_NAMES.indexOf(qualifiedName(reader)))
            {
                // Reached only when the literal attribute name matched nothing and the name from
                // qualifiedName is in the table.
                case 0:
                    workbookPassword = Int32Helper.parse(reader.getValue(), 515);
                    break;
                case 1:
                    revisionsPassword = Int32Helper.parse(reader.getValue(), 515);
                    break;
                case 2:
                    lockStructure = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 3:
                    lockWindows = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                case 4:
                    lockRevision = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
            }
        }
        // Moves back from the attributes to the element so parseElement can test isEmptyElement on
        // it.
        reader.moveToElement();
    }

    public WorkbookProtection(XmlReader reader) {
        parseFrom(reader);
    }

    public WorkbookProtection() {
        initDefaults();
    }

    /**
     * These values are exactly the ones writeElement treats as absent, so writing an instance
     * straight after reset produces an element with no attributes.
     */
    @Override
    protected void reset() {
        this.workbookPassword = 0xffff;
        this.revisionsPassword = 0xffff;
        this.lockStructure = false;
        this.lockWindows = false;
        this.lockRevision = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes the start tag, each non-default attribute in table order, then the end tag.
     */
    @Override
    public void writeElement(String localName, UriMappingWriter writer, String prefix) {
        writer.writeStartElement(localName, prefix, null);
        // Omitted when the low 16 bits are 0xffff. A stored 0x1FFFF is therefore dropped, while
        // 0xCC1A is written.
        if ((this.workbookPassword & 0xffff) != 0xffff) {
            // With the X4 format, 0xCC1A becomes "CC1A" and 0x1A becomes "001A".
            writer.writeUriAttribute("workbookPassword", Int32Helper.toStringFormat(((this.workbookPassword) & 0xffff) & 0xffff, "X4"));
        }

        if ((this.revisionsPassword & 0xffff) != 0xffff) {
            writer.writeUriAttribute("revisionsPassword", Int32Helper.toStringFormat(((this.revisionsPassword) & 0xffff) & 0xffff, "X4"));
        }

        // Each lock flag is written only when true, so the text emitted is always "1".
        if (this.lockStructure) {
            writer.writeUriAttribute("lockStructure", this.lockStructure ? "1" : "0");
        }

        if (this.lockWindows) {
            writer.writeUriAttribute("lockWindows", this.lockWindows ? "1" : "0");
        }

        if (this.lockRevision) {
            writer.writeUriAttribute("lockRevision", this.lockRevision ? "1" : "0");
        }
        writer.writeEndElement();

    }

    public abstract static class ElementSupport extends Delegate {
    }

    /**
     * Callback type whose handle method receives a WorkbookProtection instance.
     */
    public abstract static class ElementHandler extends Delegate {
        public abstract void handle(WorkbookProtection properties);
    }
}
