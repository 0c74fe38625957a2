/*
 * Parses and writes header and footer settings: three boolean attributes and six text children.
 * The attributes control margin alignment and whether odd/even and first pages differ. The text
 * children hold the odd, even and first page header and footer strings. One name table serves both
 * passes, with indices 0 to 5 for the text children and 6 to 8 for the attributes, so each name is
 * recognised only in its own role. parseElement gathers each text child into its field,
 * readAttributes parses the flags, and writeElement emits only flags that differ from the reset
 * values, followed by the non-null text fields.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class HeaderFooterParser extends ElementBase3 {
    /**
     * Defaults to true through reset and is written only when false.
     */
    private boolean alignWithMargins;
    private boolean differentOddEven;
    private boolean differentFirst;
    /**
     * The six text fields have no reset value. They stay null until their child is read, and
     * writeElement leaves out any that are null.
     */
    private String oddHeader;
    private String oddFooter;
    private String evenHeader;
    private String evenFooter;
    private String firstHeader;
    private String firstFooter;
    @Override
    protected void parseElement(XmlReader xmlReader) {
        String startName = xmlReader.getLocalName();
        readAttributes(xmlReader );
        if (xmlReader.isEmptyElement()) {
            return;
        }
        // A true value stops the next read() from stepping past the node that skip() has already
        // moved to. The isEof check stops the loop if the skip reached the end of input.
        boolean ignoreNext = false;
        // Read child nodes until the matching end element (node type 15)
        while ((ignoreNext && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(xmlReader.getLocalName(), startName)) {
                break;
            }
            ignoreNext = false;
            switch (xmlReader.getNodeType()) {
                case XmlReader.ELEMENT:
                    switch (headerFooterNames.indexOf(xmlReader.getLocalName())) {
                        // readString takes the text content at the current position. An empty
                        // element has nothing more to append, so continue goes straight back to
                        // the outer loop's read().
                        case 0:
                            oddHeader = xmlReader.readString();
                            if (xmlReader.isEmptyElement()) {
                                continue;
                            }
                            // Append the remaining text pieces up to the end element
                            while (xmlReader.getNodeType() != XmlReader.END_ELEMENT) {
                                // read() advances first so that readString picks up the next run
                                // of text. Once an end element is reached, the inner loop exits
                                // and the outer loop's read() moves past it.
                                xmlReader.read();
                                oddHeader = StringHelper.concat6(oddHeader, xmlReader.readString());
                            }
                            break;
                        // Cases 1 to 5 repeat the same read-and-append steps for the other five
                        // text children.
                        case 1:
                            oddFooter = xmlReader.readString();
                            if (xmlReader.isEmptyElement()) {
                                continue;
                            }
                            while (xmlReader.getNodeType() != XmlReader.END_ELEMENT) {
                                xmlReader.read();
                                oddFooter = StringHelper.concat6(oddFooter, xmlReader.readString());
                            }
                            break;
                        case 2:
                            evenHeader = xmlReader.readString();
                            if (xmlReader.isEmptyElement()) {
                                continue;
                            }
                            while (xmlReader.getNodeType() != XmlReader.END_ELEMENT) {
                                xmlReader.read();
                                evenHeader = StringHelper.concat6(evenHeader, xmlReader.readString());
                            }
                            break;
                        case 3:
                            evenFooter = xmlReader.readString();
                            if (xmlReader.isEmptyElement()) {
                                continue;
                            }
                            while (xmlReader.getNodeType() != XmlReader.END_ELEMENT) {
                                xmlReader.read();
                                evenFooter = StringHelper.concat6(evenFooter, xmlReader.readString());
                            }
                            break;
                        case 4:
                            firstHeader = xmlReader.readString();
                            if (xmlReader.isEmptyElement()) {
                                continue;
                            }
                            while (xmlReader.getNodeType() != XmlReader.END_ELEMENT) {
                                xmlReader.read();
                                firstHeader = StringHelper.concat6(firstHeader, xmlReader.readString());
                            }
                            break;
                        case 5:
                            firstFooter = xmlReader.readString();
                            if (xmlReader.isEmptyElement()) {
                                continue;
                            }
                            while (xmlReader.getNodeType() != XmlReader.END_ELEMENT) {
                                xmlReader.read();
                                firstFooter = StringHelper.concat6(firstFooter, xmlReader.readString());
                            }
                            break;
                        default:
                            // Unknown children, including any child named like one of the
                            // attribute entries at index 6 to 8, are skipped whole.
                            xmlReader.skip();
                            ignoreNext = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            if ("xmlns".equals(xmlReader.getPrefix())) {
                continue;
            }
            boolean parsed = true;
            switch (headerFooterNames.indexOf(xmlReader.getName())) {
                // Attribute indices start at 6 because the first six names in the table are the
                // text children; each flag is converted with XmlValueConverter.parseBoolean.
                case 6:
                    alignWithMargins = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                case 7:
                    differentOddEven = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                case 8:
                    differentFirst = XmlValueConverter.parseBoolean(xmlReader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }
            // A name that does not match as written is retried in the form returned by
            // qualifiedName; an attribute that matches neither is ignored.
            if (!parsed) {
                switch (headerFooterNames.indexOf(qualifiedName(xmlReader))) {
                    case 6:
                        alignWithMargins = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                    case 7:
                        differentOddEven = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                    case 8:
                        differentFirst = XmlValueConverter.parseBoolean(xmlReader.getValue());
                        break;
                }
            }
        }
        // Returns the reader from the last attribute to the element, so that isEmptyElement and
        // the child loop test the element itself.
        xmlReader.moveToElement();
    }

    public HeaderFooterParser(XmlReader xmlReader) {
        parseFrom(xmlReader);
    }

    public HeaderFooterParser() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults match the omission rules in writeElement, so a flag left at its default
        // is not written.
        alignWithMargins = true;
        differentOddEven = false;
        differentFirst = false;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName) {
        writer.writeStartElement(prefix, localName, null);
        // This branch is reached only when the flag is false, so the value written here is always
        // "0".
        if (!alignWithMargins) {
            writer.writeUriAttribute("alignWithMargins", alignWithMargins ? "1" : "0" );
        }
        // differentOddEven and differentFirst are written only when true, so each appears as "1"
        // or not at all.
        if (differentOddEven) {
            writer.writeUriAttribute("differentOddEven", differentOddEven ? "1" : "0" );
        }
        if (differentFirst) {
            writer.writeUriAttribute("differentFirst", differentFirst ? "1" : "0" );
        }
        // Text children use the fixed cx prefix whatever the prefix argument is. They are written
        // in the order odd, even, first, with each header before its footer.
        if (oddHeader != null) {
            writeTextElement("cx", writer, "oddHeader", oddHeader, false );
        }
        if (oddFooter != null) {
            writeTextElement("cx", writer, "oddFooter", oddFooter, false );
        }
        if (evenHeader != null) {
            writeTextElement("cx", writer, "evenHeader", evenHeader, false );
        }
        if (evenFooter != null) {
            writeTextElement("cx", writer, "evenFooter", evenFooter, false );
        }
        if (firstHeader != null) {
            writeTextElement("cx", writer, "firstHeader", firstHeader, false );
        }
        if (firstFooter != null) {
            writeTextElement("cx", writer, "firstFooter", firstFooter, false );
        }
        writer.writeEndElement();
    }

    /**
     * Indices 0 to 5 are child element names and 6 to 8 are attribute names; for example,
     * differentFirst is index 8 and oddFooter is index 1.
     */
    private static final AttributeNameTable headerFooterNames = new AttributeNameTable("oddHeader", "oddFooter", "evenHeader", "evenFooter", "firstHeader", "firstFooter", "alignWithMargins", "differentOddEven", "differentFirst");

    public static abstract class HeaderFooterSink extends DelegateBase {
    }

    public static abstract class HeaderFooterSource extends DelegateBase {
    }
}
