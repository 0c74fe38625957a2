/*
 * Reads and writes a page setup element. readAttributes copies each known attribute of the current
 * XML element into a field, parseElement then walks past any child elements, and writeElement
 * emits the fields back as attributes. The defaults set in reset double as the omission rule for
 * writing: an attribute is written only when its field differs from that default, and the
 * relationship id only when it is non-null. Unsigned 32-bit values are held in long fields masked
 * to their low 32 bits, and no child element is kept.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class PageSetupElement extends ElementBase3 {
    /**
     * The numeric fields from paperSize through copies hold unsigned 32-bit values in a long;
     * every parse masks with 4294967295L so only the low 32 bits remain, e.g. a parsed 5000000000
     * is stored as 705032704.
     */
    private long paperSize;

    private long scale;

    private long firstPageNumber;

    private long fitToWidth;

    private long fitToHeight;

    /**
     * pageOrder, orientation, cellComments and errors hold the int codes returned by the matching
     * Values.parse helpers and are compared against the static default codes below.
     */
    private int pageOrder;

    private int orientation;

    private boolean usePrinterDefaults;

    private boolean blackAndWhite;

    private boolean draft;

    private int cellComments;

    private boolean useFirstPageNumber;

    private int errors;

    private long horizontalDpi;

    private long verticalDpi;

    private long copies;

    /**
     * Taken from the r:id attribute; null means no such attribute was read, and then writeElement
     * writes neither r:id nor the namespace declaration.
     */
    private String relationshipId;

    /**
     * Codes for the default tokens, computed once when the class loads; reset assigns them and
     * writeElement compares against them to leave default values out.
     */
    public static final int pageOrderDownThenOver = PageOrderValues.parse("downThenOver");

    public static final int orientationDefault = OrientationValues.parse("default");

    public static final int cellCommentsNone = CellCommentsValues.parse("none");

    public static final int errorsDisplayed = PrintErrorsValues.parse("displayed");

    /**
     * One name table serves both attribute lookup and child-element lookup; the position of a name
     * is its case number in readAttributes, so reordering the names would shift every case.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable ATTRIBUTE_NAMES = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "paperSize", "scale", "firstPageNumber", "fitToWidth", "fitToHeight", "pageOrder", "orientation",
            "usePrinterDefaults", "blackAndWhite", "draft", "cellComments", "useFirstPageNumber", "errors",
            "horizontalDpi", "verticalDpi", "copies", "r:id");

    @Override
    protected void parseElement(XmlReader firstArgument) {
        // The local name is kept so that only the matching end tag ends the loop; end tags with
        // other names, such as those of nested elements, are passed over.
        String localName = firstArgument.getLocalName();
        // Attributes are read first because readAttributes returns the reader to the element node,
        // which isEmptyElement needs.
        readAttributes(firstArgument);
        // A self-closing element has no end tag to wait for, so returning here avoids reading past
        // it.
        if (firstArgument.isEmptyElement()) {
            return;
        }
        // After skip() the reader already stands on the next node
        boolean readNext = false;
        do {
            // read() runs unless a skip() just moved the reader on; at end of input it runs anyway
            // and its false result ends the loop.
            if ((!readNext || firstArgument.isEof()) && !firstArgument.read()) {
                break;
            }
            readNext = false;
            switch (firstArgument.getNodeType()) {
                case XmlReader.ELEMENT:
                    // No child element is recognised here, so every child is skipped with its
                    // whole subtree; readNext then stops the next pass from calling read() and
                    // passing over the node skip() landed on.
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
        // Walks every attribute of the element in document order; a repeated name overwrites the
        // field with the later value.
        while (firstArgument.moveToNextAttribute()) {
            // Namespace declarations carry no page setup data and are passed over.
            if ("xmlns".equals(firstArgument.getPrefix())) {
                continue;
            }
            boolean handled = true;
            // The first lookup uses the name exactly as it appears, prefix included, so r:id
            // matches entry 16 directly.
            switch ((attributeIndex = ATTRIBUTE_NAMES.indexOf(firstArgument.getName()))) {
                case 0:
                    paperSize = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(firstArgument.getValue())
                            & 4294967295L;
                    break;
                case 1:
                    scale = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(firstArgument.getValue())
                            & 4294967295L;
                    break;
                case 2:
                    firstPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseLong(firstArgument.getValue()) & 4294967295L;
                    break;
                case 3:
                    fitToWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(firstArgument.getValue())
                            & 4294967295L;
                    break;
                case 4:
                    fitToHeight = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(firstArgument.getValue())
                            & 4294967295L;
                    break;
                case 5:
                    pageOrder = PageOrderValues.parse((firstArgument.getValue()));
                    break;
                case 6:
                    orientation = OrientationValues.parse((firstArgument.getValue()));
                    break;
                case 7:
                    usePrinterDefaults = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(firstArgument.getValue());
                    break;
                case 8:
                    blackAndWhite = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(firstArgument.getValue());
                    break;
                case 9:
                    draft = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseBoolean(firstArgument.getValue());
                    break;
                case 10:
                    cellComments = CellCommentsValues.parse((firstArgument.getValue()));
                    break;
                case 11:
                    useFirstPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseBoolean(firstArgument.getValue());
                    break;
                case 12:
                    errors = PrintErrorsValues.parse((firstArgument.getValue()));
                    break;
                case 13:
                    horizontalDpi = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseLong(firstArgument.getValue()) & 4294967295L;
                    break;
                case 14:
                    verticalDpi = com.aspose.slides.ms.System.Xml.XmlValueConverter
                            .parseLong(firstArgument.getValue()) & 4294967295L;
                    break;
                case 15:
                    copies = com.aspose.slides.ms.System.Xml.XmlValueConverter.parseLong(firstArgument.getValue())
                            & 4294967295L;
                    break;
                case 16:
                    relationshipId = firstArgument.getValue();
                    break;
                default:
                    handled = false;
            }
            // When the raw name matches no entry, the name returned by qualifiedName is tried
            // instead; a name matching neither lookup is ignored and its field keeps its current
            // value.
            if (!handled) {
                // Retry with the prefixed attribute name
                attributeIndex = ATTRIBUTE_NAMES.indexOf(qualifiedName(firstArgument));
                switch (attributeIndex) {
                    case 0:
                        paperSize = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 1:
                        scale = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 2:
                        firstPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 3:
                        fitToWidth = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 4:
                        fitToHeight = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 5:
                        pageOrder = PageOrderValues.parse((firstArgument.getValue()));
                        break;
                    case 6:
                        orientation = OrientationValues.parse((firstArgument.getValue()));
                        break;
                    case 7:
                        usePrinterDefaults = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(firstArgument.getValue());
                        break;
                    case 8:
                        blackAndWhite = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(firstArgument.getValue());
                        break;
                    case 9:
                        draft = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(firstArgument.getValue());
                        break;
                    case 10:
                        cellComments = CellCommentsValues.parse((firstArgument.getValue()));
                        break;
                    case 11:
                        useFirstPageNumber = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseBoolean(firstArgument.getValue());
                        break;
                    case 12:
                        errors = PrintErrorsValues.parse((firstArgument.getValue()));
                        break;
                    case 13:
                        horizontalDpi = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 14:
                        verticalDpi = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 15:
                        copies = com.aspose.slides.ms.System.Xml.XmlValueConverter
                                .parseLong(firstArgument.getValue()) & 4294967295L;
                        break;
                    case 16:
                        relationshipId = firstArgument.getValue();
                        break;
                }
            }
        }
        // Puts the reader back on the element node after the attribute walk, so the checks and
        // reads in parseElement start from the element itself.
        firstArgument.moveToElement();
    }

    /**
     * Builds the element from the reader's current element through parseFrom.
     */
    public PageSetupElement(XmlReader firstArgument) {
        parseFrom(firstArgument);
    }

    /**
     * Builds an element holding the values set by initDefaults.
     */
    public PageSetupElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Each value here is also the value writeElement leaves out; changing one default without
        // the matching test in writeElement would drop or add attributes on output. relationshipId
        // is not touched here.
        paperSize = 1;
        scale = 100;
        firstPageNumber = 1;
        fitToWidth = 1;
        fitToHeight = 1;
        pageOrder = pageOrderDownThenOver;
        orientation = orientationDefault;
        usePrinterDefaults = true;
        blackAndWhite = false;
        draft = false;
        cellComments = cellCommentsNone;
        useFirstPageNumber = false;
        errors = errorsDisplayed;
        horizontalDpi = 600;
        verticalDpi = 600;
        copies = 1;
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
        // The mask repeats the 32-bit rule before the default test, e.g. a paperSize of 1 writes
        // nothing while 9 writes paperSize="9".
        if ((paperSize & 4294967295L) != 1) {
            writer.writeUriAttribute("paperSize", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(paperSize));
        }
        if ((scale & 4294967295L) != 100) {
            writer.writeUriAttribute("scale", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(scale));
        }
        if ((firstPageNumber & 4294967295L) != 1) {
            writer.writeUriAttribute("firstPageNumber", com.aspose.slides.ms.System.Xml.XmlValueConverter
                    .uintToString(firstPageNumber));
        }
        if ((fitToWidth & 4294967295L) != 1) {
            writer.writeUriAttribute("fitToWidth", com.aspose.slides.ms.System.Xml.XmlValueConverter
                    .uintToString(fitToWidth));
        }
        if ((fitToHeight & 4294967295L) != 1) {
            writer.writeUriAttribute("fitToHeight", com.aspose.slides.ms.System.Xml.XmlValueConverter
                    .uintToString(fitToHeight));
        }
        if (pageOrder != pageOrderDownThenOver) {
            writer.writeUriAttribute("pageOrder", PageOrderValues.format(pageOrder));
        }
        if (orientation != orientationDefault) {
            writer.writeUriAttribute("orientation", OrientationValues.format(orientation));
        }
        // usePrinterDefaults defaults to true, so it is written only when false and the ternary
        // then always yields "0"; blackAndWhite, draft and useFirstPageNumber default to false and
        // are only ever written as "1".
        if (!usePrinterDefaults) {
            writer
                    .writeUriAttribute("usePrinterDefaults", (usePrinterDefaults == true) ? "1" : "0");
        }
        if (blackAndWhite) {
            writer.writeUriAttribute("blackAndWhite", (blackAndWhite == true) ? "1" : "0");
        }
        if (draft) {
            writer.writeUriAttribute("draft", (draft == true) ? "1" : "0");
        }
        if (cellComments != cellCommentsNone) {
            writer.writeUriAttribute("cellComments", CellCommentsValues.format(cellComments));
        }
        if (useFirstPageNumber) {
            writer.writeUriAttribute("useFirstPageNumber",
                    (useFirstPageNumber == true) ? "1" : "0");
        }
        if (errors != errorsDisplayed) {
            writer.writeUriAttribute("errors", PrintErrorsValues.format(errors));
        }
        if ((horizontalDpi & 4294967295L) != 600) {
            writer.writeUriAttribute("horizontalDpi", com.aspose.slides.ms.System.Xml.XmlValueConverter
                    .uintToString(horizontalDpi));
        }
        if ((verticalDpi & 4294967295L) != 600) {
            writer.writeUriAttribute("verticalDpi", com.aspose.slides.ms.System.Xml.XmlValueConverter
                    .uintToString(verticalDpi));
        }
        if ((copies & 4294967295L) != 1) {
            writer
                    .writeUriAttribute("copies", com.aspose.slides.ms.System.Xml.XmlValueConverter.uintToString(copies));
        }
        // The namespace declaration is added only when the writer has no prefix in scope for the
        // relationships namespace, so the r prefix in r:id resolves without being declared twice.
        String relId = relationshipId;
        if (relId != null) {
            if (writer.lookupPrefix("http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
                writer.writeAttribute("xmlns", "r", null,
                        "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
            }
            writer.writeUriAttribute("r:id", relId);
        }
        writer.writeEndElement();
    }

    /**
     * Abstract delegate type whose invoke receives a page setup element.
     */
    public static abstract class PageSetupVisitor extends DelegateBase {
        public abstract void invoke(PageSetupElement element);
    }

    /**
     * Delegate type that declares no members of its own.
     */
    public static abstract class PageSetupCallback extends DelegateBase {
    }
}
