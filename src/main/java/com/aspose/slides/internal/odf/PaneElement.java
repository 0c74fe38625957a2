/*
 * Reads and writes a pane element with two split positions, a top-left cell reference, an active
 * pane code and a state code. readAttributes fills the fields, parseElement skips any child
 * elements, and writeElement writes back only what differs from the defaults in reset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PaneElement extends ElementBase3 {
    /**
     * Split positions are doubles read with parseDouble; 0 is the default and is never written, so
     * a pane read with xSplit="0" writes no xSplit.
     */
    private double xSplit;

    private double ySplit;

    /**
     * Cell reference kept as the raw attribute text; it is null when absent, and reset does not
     * set it.
     */
    private String topLeftCell;

    private int activePane;

    private int state;

    /**
     * Default codes for activePane and state, used by reset and by the omission tests in
     * writeElement.
     */
    public static final int activePaneTopLeft = PaneType.parse("topLeft");

    public static final int stateSplit = PaneStateValues.parse("split");

    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "xSplit", "ySplit", "topLeftCell", "activePane", "state");

    @Override
    protected void parseElement(XmlReader firstArgument) {
        String localName = firstArgument.getLocalName();
        readAttributes(firstArgument);
        if (firstArgument.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node
        boolean readNext = false;
        // Every child is skipped with its subtree, and only the end tag carrying this element's
        // local name returns.
        do {
            if ((!readNext || firstArgument.isEof()) && !firstArgument.read()) {
                break;
            }
            readNext = false;
            switch (firstArgument.getNodeType()) {
                case XmlReader.ELEMENT:
                    int elementIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getLocalName());
                    switch (elementIndex) {
                        default:
                            firstArgument.skip();
                            readNext = true;
                            break;
                    }
                    break;
                case XmlReader.END_ELEMENT:
                    if (com.aspose.slides.ms.System.StringHelper.equalsOrdinal(firstArgument.getLocalName(), localName)) {
                        return;
                    }
            }
        } while (true);
    }

    private void readAttributes(XmlReader firstArgument) {
        int attributeIndex;
        while (firstArgument.moveToNextAttribute()) {
            if ("xmlns".equals(firstArgument.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // Raw names are tried first, then the qualifiedName form; a name matching neither is
            // ignored.
            switch ((attributeIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getName()))) {
                case 0:
                    xSplit = parseDouble(firstArgument.getValue());
                    break;
                case 1:
                    ySplit = parseDouble(firstArgument.getValue());
                    break;
                case 2:
                    topLeftCell = firstArgument.getValue();
                    break;
                case 3:
                    activePane = PaneType.parse((firstArgument.getValue()));
                    break;
                case 4:
                    state = PaneStateValues.parse((firstArgument.getValue()));
                    break;
                default:
                    handled = false;
            }
            if (!handled) {
                // Retry with the prefixed attribute name
                attributeIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(firstArgument));
                switch (attributeIndex) {
                    case 0:
                        xSplit = parseDouble(firstArgument.getValue());
                        break;
                    case 1:
                        ySplit = parseDouble(firstArgument.getValue());
                        break;
                    case 2:
                        topLeftCell = firstArgument.getValue();
                        break;
                    case 3:
                        activePane = PaneType.parse((firstArgument.getValue()));
                        break;
                    case 4:
                        state = PaneStateValues.parse((firstArgument.getValue()));
                        break;
                }
            }
        }
        // Returns the reader to the element so parseElement can test isEmptyElement.
        firstArgument.moveToElement();
    }

    public PaneElement(XmlReader firstArgument) {
        parseFrom(firstArgument);
    }

    public PaneElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These values are exactly the ones writeElement omits; topLeftCell is left as it is.
        xSplit = 0;
        ySplit = 0;
        activePane = activePaneTopLeft;
        state = stateSplit;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String elementName) {
        writer.writeStartElement(uri, elementName, null);
        // The comparison with 0 is exact: any nonzero double, even one as small as 0.001, is
        // written through doubleToString.
        if (xSplit != 0) {
            writer
                    .writeUriAttribute("xSplit", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(xSplit));
        }
        if (ySplit != 0) {
            writer
                    .writeUriAttribute("ySplit", com.aspose.slides.ms.System.Xml.XmlValueConverter.doubleToString(ySplit));
        }
        String cell = topLeftCell;
        // topLeftCell has no default value, so presence alone decides whether it is written.
        if (cell != null) {
            writer.writeUriAttribute("topLeftCell", cell);
        }
        // An activePane equal to activePaneTopLeft writes nothing; any other code is written
        // through PaneType.format.
        if (activePane != activePaneTopLeft) {
            writer.writeUriAttribute("activePane", PaneType.format(activePane));
        }
        if (state != stateSplit) {
            writer.writeUriAttribute("state", PaneStateValues.format(state));
        }
        writer.writeEndElement();
    }

    /**
     * Delegate types that declare no members of their own.
     */
    public static abstract class PaneHandler extends DelegateBase {
    }

    public static abstract class PaneCallback extends DelegateBase {
    }
}
