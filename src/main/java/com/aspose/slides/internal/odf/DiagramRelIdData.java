/*
 * Holds the four relationship ids of a diagram reference, read from the r:dm, r:lo, r:qs and r:cs
 * attributes into dataModelId, layoutId, quickStyleId and colorsId, and written back as attributes
 * of a dgm element. Parsing keeps only attributes: readAttributes matches each attribute name
 * against relIdAttributes, and parseElement then skips any child content up to the matching end
 * tag. The ids stay as raw strings, and the getters and setters read and replace them directly.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class DiagramRelIdData extends ElementBase3 {
    private String dataModelId;
    private String layoutId;
    private String quickStyleId;
    private String colorsId;

    /**
     * The order of names fixes the indexes used by both switches in readAttributes: r:dm is 0,
     * r:lo 1, r:qs 2 and r:cs 3.
     */
    private static final AttributeNameTable relIdAttributes =
            new AttributeNameTable("r:dm", "r:lo", "r:qs", "r:cs");

    /**
     * Reads the attributes first, then walks the element's content for a non-empty element; no
     * table index has a case, so each child element is skipped whole and only the attributes are
     * kept.
     */
    @Override
    protected void parseElement(XmlReader reader) {
        String parentElement = reader.getName();
        this.readAttributes(reader);
        // A self-closing element has no end tag, so the loop is not entered; entering it would
        // read on into the following nodes looking for an end tag with parentElement's name.
        if (reader.isEmptyElement()) {
            return;
        }

        boolean itemProcessed = false;
        // After a skipped element the reader already stands on the next node.
        while ((itemProcessed && !reader.isEof() || reader.read()) &&
                (reader.getNodeType() != XmlReader.END_ELEMENT ||
                        !StringHelper.areEqual(reader.getName(),
                                parentElement))) {
            itemProcessed = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (relIdAttributes.indexOf(reader.getName())) {
                    default:
                        reader.skip();
                        itemProcessed = true;
                        break;
                }
            }
        }
    }


    private void readAttributes(XmlReader reader) {

        // Attributes with the xmlns prefix are namespace declarations and are passed over before
        // any lookup.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getPrefix())) {
                continue;
            }

            // handled turns false only when the plain name is not in the table; the name from
            // qualifiedName is then tried with the same four cases, and an attribute matching
            // neither is ignored.
            boolean handled = true;
            switch (relIdAttributes.indexOf(reader.getName())) {
                case 0:
                    this.dataModelId = reader.getValue();
                    break;
                case 1:
                    this.layoutId = reader.getValue();
                    break;
                case 2:
                    this.quickStyleId = reader.getValue();
                    break;
                case 3:
                    this.colorsId = reader.getValue();
                    break;
                default:
                    handled = false;
                    break;
            }

            if (!handled) {
                switch (relIdAttributes
                        .indexOf(qualifiedName(reader))) {
                    case 0:
                        this.dataModelId = reader.getValue();
                        break;
                    case 1:
                        this.layoutId = reader.getValue();
                        break;
                    case 2:
                        this.quickStyleId = reader.getValue();
                        break;
                    case 3:
                        this.colorsId = reader.getValue();
                        break;
                    default:
                        break;
                }
            }
        }
        // Moves the reader back from the last attribute to the element node, so the isEmptyElement
        // check and the read loop in parseElement start from the element itself.
        reader.moveToElement();
    }

    /**
     * Builds an instance from the element the reader stands on, through the base class's
     * parseFrom.
     */
    public DiagramRelIdData(XmlReader reader) {
        parseFrom(reader);
    }

    /**
     * Builds an instance through initDefaults without reading any XML.
     */
    public DiagramRelIdData() {
        initDefaults();
    }

    /**
     * This type has no defaults, delegates or child elements of its own, so reset, initDelegates
     * and createChildren do nothing.
     */
    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    /**
     * Writes a dgm element named writingName; before each r: attribute the relationships namespace
     * is declared as r whenever lookupPrefix finds no prefix bound to it, so the r: names have a
     * binding in the output. The ids go out in the order dm, lo, qs, cs, and the writer is flushed
     * after the end tag.
     */
    @Override
    public void writeElement(final String prefix, final UriMappingWriter writer,
                             String writingName) {
        writer.writeStartElement("dgm", writingName,
                "http://schemas.openxmlformats.org/drawingml/2006/diagram");
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:dm",  dataModelId);
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:lo", layoutId);
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:qs", quickStyleId);
        if (writer.lookupPrefix(
                "http://schemas.openxmlformats.org/officeDocument/2006/relationships") == null) {
            writer.writeAttribute("xmlns", "r", null,
                    "http://schemas.openxmlformats.org/officeDocument/2006/relationships");
        }
        writer.writeUriAttribute("r:cs", colorsId);
        writer.writeEndElement();
        writer.flush();
    }

    public final String getDataModelId() {
        return dataModelId;
    }

    public final void setDataModelId(String value) {
        dataModelId = value;
    }

    public final String getLayoutId() {
        return layoutId;
    }

    public final void setLayoutId(String value) {
        layoutId = value;
    }

    public final String getQuickStyleId() {
        return quickStyleId;
    }

    public final void setQuickStyleId(String value) {
        quickStyleId = value;
    }

    public final String getColorsId() {
        return colorsId;
    }

    public final void setColorsId(String value) {
        colorsId = value;
    }

    /**
     * Abstract factory built on DelegateBase; subclasses decide how create builds a
     * DiagramRelIdData.
     */
    public abstract static class Factory extends DelegateBase {
        public abstract DiagramRelIdData create();
    }
}
