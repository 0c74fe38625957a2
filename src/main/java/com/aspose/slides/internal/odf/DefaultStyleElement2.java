/*
 * Reads and writes an element whose six recognized attributes (a name, a conversion mode, three
 * DDE strings and an automatic-update flag) are kept in fields, while every child element is
 * skipped, so the object holds attributes only. parseElement first hands the reader to
 * parseAttributes, which fills the fields and returns the reader to the element, and then walks
 * forward to this element's closing tag. writeElement emits the attributes again, leaving out a
 * null name, the default conversion mode and a true update flag. The conversion mode is held as a
 * NumberFormatCodec code and turned back into text only on output.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DefaultStyleElement2 extends ElementBase3 {

    public static abstract class SetDelegate extends Delegate {
    }

    public static abstract class AddDelegate extends Delegate {
    }

    private String name;

    private int conversionMode;

    private String ddeApplication;

    private String ddeTopic;

    private String ddeItem;

    private boolean automaticUpdate;
    /**
     * The conversion-mode code treated as the default: reset assigns it, and writeElement omits
     * the attribute while the field still equals it.
     */
    public static final int DEFAULT_STYLE = NumberFormatCodec
            .codeOf("into-default-style-data-style");
    /**
     * Positions 0 to 5 are the case labels used in parseAttributes; parseElement also looks child
     * names up here but has no case for any of them.
     */
    private static final AttributeNameTable ATTRIBUTE_NAMES =
            new AttributeNameTable("office:name", "office:conversion-mode", "office:dde-application",
                    "office:dde-topic", "office:dde-item", "office:automatic-update");

    @Override
    protected void parseElement(XmlReader reader) {
        // Kept before the attribute walk so that the loop below can recognise this element's own
        // end tag and return there.
        final String name = reader.getLocalName();

        parseAttributes(reader);

        // A self-closing element has no end tag, so reading on would run into the nodes that
        // follow this element.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean mismatchedElementFound = false;

        // after a skip the reader already stands on the next node, so it is only read again at the end of input
        while (mismatchedElementFound && !reader.isEof() || reader.read()) {
            mismatchedElementFound = false;
            switch (reader.getNodeType()) {
                case XmlReader.ELEMENT: {
                    // With only a default branch, every child element is skipped together with its
                    // whole subtree, whatever its name.
                    switch (ATTRIBUTE_NAMES.codeOf(reader.getLocalName())) {
                        default:
                            reader.skip();

                            mismatchedElementFound = true;
                            break;
                    }
                    break;
                }
                case XmlReader.END_ELEMENT: {
                    if (StringHelper.equals(reader.getLocalName(), name)) {
                        return;
                    }
                    break;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            // Attributes with the xmlns prefix are namespace declarations rather than data, and
            // they are left out of both lookups.
            String attributeName = reader.getPrefix();

            if ("xmlns".equals(attributeName)) {
                continue;
            }

            boolean mismatchedAttributeFound = false;

            // The first lookup uses the name as written in the document, so it finds "office:name"
            // only when the document uses the office prefix.
            switch (ATTRIBUTE_NAMES.codeOf(reader.getName())) {
                case 0: {
                    this.name = reader.getValue();
                    break;
                }
                case 1: {
                    // The text is stored as a NumberFormatCodec code, which writeElement turns
                    // back into text with nameOf.
                    this.conversionMode = NumberFormatCodec.codeOf(reader.getValue());
                    break;
                }
                case 2: {
                    this.ddeApplication = reader.getValue();
                    break;
                }
                case 3: {
                    this.ddeTopic = reader.getValue();
                    break;
                }
                case 4: {
                    this.ddeItem = reader.getValue();
                    break;
                }
                case 5: {
                    this.automaticUpdate = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                }
                default: {
                    mismatchedAttributeFound = true;

                    break;
                }
            }
            // A name missing from the table is looked up again under the name that qualifiedName
            // builds; an attribute that fails both lookups is ignored and its field keeps its
            // current value.
            if (mismatchedAttributeFound) {
                switch (ATTRIBUTE_NAMES.codeOf(qualifiedName(reader))) {
                    case 0: {
                        this.name = reader.getValue();
                        break;
                    }
                    case 1: {
                        this.conversionMode = NumberFormatCodec.codeOf(reader.getValue());
                        break;
                    }
                    case 2: {
                        this.ddeApplication = reader.getValue();
                        break;
                    }
                    case 3: {
                        this.ddeTopic = reader.getValue();
                        break;
                    }
                    case 4: {
                        this.ddeItem = reader.getValue();
                        break;
                    }
                    case 5: {
                        this.automaticUpdate = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    }
                }
            }
        }
        // Puts the reader back on the element node after the attribute walk, which parseElement
        // needs before it asks isEmptyElement and reads children.
        reader.moveToElement();
    }

    public DefaultStyleElement2(XmlReader reader) {
        parseFrom(reader);
    }

    public DefaultStyleElement2() {
        // Builds an element without reading input, going through the inherited initDefaults
        // instead of parseFrom.
        initDefaults();
    }

    @Override
    protected void reset() {
        // writeElement leaves out the conversion mode while it equals this default and the flag
        // while it is true, so these starting values never appear in output.
        conversionMode = DEFAULT_STYLE;
        automaticUpdate = true;
    }

    @Override
    protected void initDelegates() {

    }

    @Override
    protected void createChildren() {

    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        // The caller's prefix and name are used, with no namespace URI given here.
        writer.writeStartElement(prefix, name, null);

        if (this.name != null) {
            writer.writeUriAttribute("office:name", this.name);
        }
        if (conversionMode != DEFAULT_STYLE) {
            writer.writeUriAttribute("office:conversion-mode", NumberFormatCodec
                    .nameOf(conversionMode));
        }
        writer.writeUriAttribute("office:dde-application", this.ddeApplication);
        writer.writeUriAttribute("office:dde-topic", this.ddeTopic);
        writer.writeUriAttribute("office:dde-item", this.ddeItem);
        // The flag is written only when false, as true is the value reset gives it.
        if (!this.automaticUpdate) {
            writer.writeUriAttribute("office:automatic-update", this.automaticUpdate
                    ? "true"
                    : "false");
        }

        writer.writeEndElement();
    }

}
