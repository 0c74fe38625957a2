/*
 * Reads and writes a cell-protection element with two tri-state attributes, locked and hidden,
 * each held in a byte where -1 means the attribute was absent. Both attributes are parsed through
 * the base class's parseTriState, and the element's content is consumed and skipped. On write, an
 * attribute appears only when its byte is not -1: as "1" when it holds 1 and "0" otherwise.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class CellProtection extends com.aspose.slides.internal.odf.ElementBase3 {
    /**
     * Is -1 after reset, meaning unset; any other value comes from parseTriState.
     */
    private byte locked;
    private byte hidden;
    private final static com.aspose.slides.internal.xmlnames.AttributeNameTable
            attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("locked",
            "hidden");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        // Set after reader.skip(), which already leaves the reader on the next node. The loop then
        // tests that node instead of calling read again, and the isEof guard stops it at end of
        // input.
        boolean bypassDepthCheck = false;
        while ((bypassDepthCheck && !reader.isEof()) ||
                reader.read()) {
            bypassDepthCheck = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                    com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(),
                            elementName)) {
                break;
            }

            // node type 1: element
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                // The table holds only attribute names and there is no matching case, so every
                // child element is skipped along with its subtree.
                switch (attributeNames.lookup(reader.getLocalName())) {
                    default:
                        reader.skip();
                        bypassDepthCheck = true;
                        break;
                }

            }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            boolean unmatched = false;
            switch (attributeNames.lookup(reader.getName())) {
                case 0:
                    // The direct and fallback lookups both feed parseTriState, so locked and
                    // hidden are parsed the same way.
                    locked = parseTriState(reader.getValue());
                    break;
                case 1:
                    hidden = parseTriState(reader.getValue());
                    break;
                default:
                    unmatched = true;
                    break;
            }

            // retry with the attribute name as resolved by the base class
            if (unmatched) {
                switch (attributeNames.lookup(qualifiedName(reader))) {
                    case 0:
                        locked = parseTriState(reader.getValue());
                        break;
                    case 1:
                        hidden = parseTriState(reader.getValue());
                        break;
                }

            }
        }

        // Puts the reader back on the element so the empty-element check in parseElement applies
        // to the element itself.
        reader.moveToElement();
    }

    public CellProtection(com.aspose.slides.ms.System.Xml.XmlReader reader) {
        parseFrom(reader);
    }

    public CellProtection() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // -1 is the absent marker that writeElement checks before writing either attribute.
        locked = -1;
        hidden = -1;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, com.aspose.slides.internal.markup.UriMappingWriter writer,
                             String name) {
        writer.writeStartElement(prefix, name, null);
        if (locked != -1) {
            // Any set value other than 1 is written as "0"; for example, a stored 0 gives
            // locked="0".
            writer.writeUriAttribute("locked", locked == (byte) 1 ? "1" : "0");
        }

        if (hidden != -1) {
            writer.writeUriAttribute("hidden", hidden == (byte) 1 ? "1" : "0");
        }

        writer.writeEndElement();
    }

    public abstract static class CellProtectionAddHandler extends com.aspose.slides.ms.System.DelegateBase {
    }

    public abstract static class CellProtectionAppendHandler extends com.aspose.slides.ms.System.DelegateBase {
        public abstract void apply(com.aspose.slides.internal.odf.CellProtection value);
    }
}
