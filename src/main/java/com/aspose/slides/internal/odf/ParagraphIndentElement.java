/*
 * Reads and writes a paragraph indent element holding five length strings: relative width, start
 * and end indents, and spacing before and after. parseElement reads them with readAttributes and
 * then skips any child elements up to its own end tag. Values are kept as raw text, and
 * writeElement leaves out an indent or spacing equal to the "0cm" that reset assigns.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ParagraphIndentElement extends ElementBase3 {
    private String relWidth;
    private String startIndent;
    private String endIndent;
    private String spaceBefore;
    private String spaceAfter;
    private static final AttributeNameTable attributeNames;

    static {
        attributeNames = new AttributeNameTable("style:rel-width", "fo:start-indent",
            "fo:end-indent", "fo:space-before", "fo:space-after");
    }

    @Override
    protected void parseElement(XmlReader reader) {
        final String elementName = reader.getName();
        readAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }

        boolean emptyFlag = false;
        // skip() already advances to the next node, so emptyFlag lets the loop test that node
        // directly rather than reading past it.
        while ((emptyFlag && !reader.isEof()) || reader.read()) {
            emptyFlag = false;
            switch (reader.getNodeType()) {
            case XmlReader.ELEMENT:
                // With only a default case, every child element is skipped whole and its nested
                // content is discarded.
                switch (attributeNames.indexOf(reader.getName())) {

                default:
                    reader.skip();
                    emptyFlag = true;
                    break;
                }
                break;

            case XmlReader.END_ELEMENT:
                if (StringHelper.equalsOrdinal(reader.getName(), elementName)) {
                    return;
                }
                break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName())) {
                continue;
            }
            // Stays true when the local-name lookup maps to one of the five indexes; otherwise the
            // qualified-name lookup below is tried, and a name that matches neither is ignored.
            boolean matched = true;
            switch (attributeNames.indexOf(reader.getLocalName())) {
            case 0:
                relWidth = reader.getValue();
                break;

            case 1:
                startIndent = reader.getValue();
                break;

            case 2:
                endIndent = reader.getValue();
                break;

            case 3:
                spaceBefore = reader.getValue();
                break;

            case 4:
                spaceAfter = reader.getValue();
                break;

            default:
                matched = false;
                break;
            }

            // retry with the attribute name as resolved by the base class
            if (!matched) {
                switch (attributeNames.indexOf(qualifiedName(reader))) {
                case 0:
                    relWidth = reader.getValue();
                    break;

                case 1:
                    startIndent = reader.getValue();
                    break;

                case 2:
                    endIndent = reader.getValue();
                    break;

                case 3:
                    spaceBefore = reader.getValue();
                    break;

                case 4:
                    spaceAfter = reader.getValue();
                    break;
                }
            }
        }
        // Returns from the last attribute to the element node, so the isEmptyElement check in
        // parseElement looks at the element.
        reader.moveToElement();
    }

    public ParagraphIndentElement(XmlReader reader) {
        parseFrom(reader);
    }

    public ParagraphIndentElement() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // relWidth is not reset; the four lengths get the value that writeElement treats as
        // absent.
        startIndent = "0cm";
        endIndent = "0cm";
        spaceBefore = "0cm";
        spaceAfter = "0cm";
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String namespaceUri, UriMappingWriter writer, String name) {
        writer.writeStartElement(namespaceUri, name, null);
        // relWidth has no default test and is written every time.
        writer.writeUriAttribute("style:rel-width", relWidth);
        // The test is an exact string match, so "0cm" is omitted but the same length spelled "0mm"
        // or "0.00cm" is still written.
        if (!"0cm".equals(startIndent)) {
            writer.writeUriAttribute("fo:start-indent", startIndent);
        }
        if (!"0cm".equals(endIndent)) {
            writer.writeUriAttribute("fo:end-indent", endIndent);
        }
        if (!"0cm".equals(spaceBefore)) {
            writer.writeUriAttribute("fo:space-before", spaceBefore);
        }
        if (!"0cm".equals(spaceAfter)) {
            writer.writeUriAttribute("fo:space-after", spaceAfter);
        }
        writer.writeEndElement();
    }

    public static abstract class StartHandler extends DelegateBase {
    }

    public static abstract class EndHandler extends DelegateBase {
    }

	public static abstract class AddColumnDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}

	public static abstract class AppendColumnDelegate extends com.aspose.slides.ms.System.Delegate
	{
	}
}
