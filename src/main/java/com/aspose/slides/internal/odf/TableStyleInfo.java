/*
 * Reads and writes a leaf element with an optional name and four display flags held as tri-state
 * bytes. The text of each flag attribute goes through parseTriState, child elements are skipped,
 * and reset puts every flag in the unset state. writeElement writes name only when it is non-null
 * and each flag only when it is set, as "1" when the byte equals 1 and as "0" for any other set
 * value. The setters change a flag directly, including back to the unset byte, and the result
 * shows up on the next write.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.Delegate;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class TableStyleInfo extends ElementBase3 {
    private String name;
    private byte showFirstColumn;
    private byte showLastColumn;
    private byte showRowStripes;
    private byte showColumnStripes;
    /**
     * The name attribute is index 0 and the four flags are indexes 1 to 4 in the order the switch
     * cases use.
     */
    private static final AttributeNameTable attributeNames = new AttributeNameTable("name", "showFirstColumn",
            "showLastColumn", "showRowStripes", "showColumnStripes");

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        boolean skipped = false;
        // node type 15 is an end element, 1 is an element
        while ((skipped && !reader.isEof()) || reader.read()) {
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(),
                    elementName)) {
                break;
            }
            skipped = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // No child element is recognised, so each one is skipped and the next pass tests
                // the node that the skip left the reader on.
                switch (attributeNames.indexOf(reader.getLocalName())) {
                    default:
                        reader.skip();
                        skipped = true;
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }
            boolean handled = true;
            switch (attributeNames.indexOf(reader.getName())) {
                case 0: {
                    name = reader.getValue();
                    break;
                }
                case 1: {
                    // The byte stored is whatever parseTriState returns; writeElement later emits
                    // "1" only for exactly 1.
                    showFirstColumn = parseTriState(reader.getValue());
                    break;
                }
                case 2: {
                    showLastColumn = parseTriState(reader.getValue());
                    break;
                }
                case 3: {
                    showRowStripes = parseTriState(reader.getValue());
                    break;
                }
                case 4: {
                    showColumnStripes = parseTriState(reader.getValue());
                    break;
                }
                default:
                    handled = false;
                    break;
            }
            if (handled) {
                continue;
            }
            // Fallback lookup by the name qualifiedName builds, reached only when the name as
            // written matched no case.
            switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 0: {
                    name = reader.getValue();
                    break;
                }
                case 1: {
                    showFirstColumn = parseTriState(reader.getValue());
                    break;
                }
                case 2: {
                    showLastColumn = parseTriState(reader.getValue());
                    break;
                }
                case 3: {
                    showRowStripes = parseTriState(reader.getValue());
                    break;
                }
                case 4: {
                    showColumnStripes = parseTriState(reader.getValue());
                    break;
                }
            }
        }

        // Returns the reader to the element so the caller's isEmptyElement check reads the
        // element.
        reader.moveToElement();
    }

    public TableStyleInfo(XmlReader reader) {
        parseFrom(reader);
    }

    public TableStyleInfo() {
        initDefaults();
    }

    // -1 marks an unset flag
    @Override
    protected void reset() {
        // (byte) 255 wraps to -1 in Java's signed byte, which is the value the != -1 tests in
        // writeElement compare against.
        showFirstColumn = (byte) 255;
        showLastColumn = (byte) 255;
        showRowStripes = (byte) 255;
        showColumnStripes = (byte) 255;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, UriMappingWriter writer, String attrName) {
        writer.writeStartElement(ns, attrName, null);

        // reset does not set name, so it stays null unless parsed and the attribute is then left
        // out.
        if (name != null) {
            writer.writeUriAttribute("name", name);
        }

        if (showFirstColumn != -1) {
            // Any set value other than 1, for example 0 or 2, is written as "0".
            writer.writeUriAttribute("showFirstColumn", showFirstColumn == 1 ? "1" : "0");
        }

        if (showLastColumn != -1) {
            writer.writeUriAttribute("showLastColumn", showLastColumn == 1 ? "1" : "0");
        }

        if (showRowStripes != -1) {
            writer.writeUriAttribute("showRowStripes", showRowStripes == 1 ? "1" : "0");
        }

        if (showColumnStripes != -1) {
            writer.writeUriAttribute("showColumnStripes", showColumnStripes == 1 ? "1" : "0");
        }

        writer.writeEndElement();
    }

    /**
     * Passing (byte) 255 or -1 restores the unset state, so the attribute is dropped on the next
     * write.
     */
    public final void setShowFirstColumn(byte value) {
        showFirstColumn = value;
    }

    public final void setShowLastColumn(byte value) {
        showLastColumn = value;
    }

    public final void setShowRowStripes(byte value) {
        showRowStripes = value;
    }

    public final void setShowColumnStripes(byte value) {
        showColumnStripes = value;
    }

    public static abstract class AddTableStyleInfoDelegate extends Delegate {
    }

    public static abstract class ApplyTableStyleInfoDelegate extends Delegate {
        /**
         * Implementations receive a TableStyleInfo instance in apply.
         */
        public abstract void apply(TableStyleInfo v);
    }
}
