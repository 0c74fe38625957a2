/*
 * Holds the three non-visual property parts of a group shape: cNvPr, cNvGrpSpPr and nvPr. Parsing
 * keeps the last occurrence of each and skips unknown children. Writing always emits all three
 * under the "p" prefix in that fixed order, whatever order the input used.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class NonVisualGroupShapeProps extends NonVisualPropsBase {

    public NonVisualGroupShapeProps(XmlReader reader) {
        parseFrom(reader);
    }

    public NonVisualGroupShapeProps() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    /**
     * Empty parts are created here because writeElement calls each of the three without a null
     * check.
     */
    @Override
    protected void createChildren() {
        cNvPr = new NonVisualDrawingPropsParser();
        cNvGrpSpPr = new NonVisualGroupDrawingShapeProps();
        nvPr = new NvDrawingPropsParser();
    }

    @Override
    public void writeElement(String uri, UriMappingWriter writer, String name) {
        // Example: parsed input with nvPr before cNvPr is written as cNvPr, cNvGrpSpPr, nvPr.
        writer.writeStartElement(uri, name, null);
        cNvPr.writeElement("p", writer, "cNvPr");
        cNvGrpSpPr.writeElement("p", writer, "cNvGrpSpPr");
        nvPr.writeElement("p", writer, "nvPr");
        writer.writeEndElement();
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String start = reader.getLocalName();
        parseAttributes(reader);
        if (reader.isEmptyElement()) {
            return;
        }
        // Set after skip(), which has already advanced the reader; it stops the loop from reading
        // past the node skip() left it on.
        boolean doNotRead = false;
        // node type 15 is an end element, 1 is an element
        while ((doNotRead && !reader.isEof() || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equals(reader.getLocalName(), start))) {
            doNotRead = false;
            if (reader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.get(reader.getLocalName())) {
                case 0: {
                    // A repeated part replaces the earlier one instead of adding to it.
                    cNvPr = new NonVisualDrawingPropsParser(reader);
                    break;
                }
                case 1: {
                    cNvGrpSpPr = new NonVisualGroupDrawingShapeProps(reader);
                    break;
                }
                case 2: {
                    nvPr = new NvDrawingPropsParser(reader);
                    break;
                }
                default: {
                    reader.skip();
                    doNotRead = true;
                    break;
                }
                }
            }
        }
    }

    private void parseAttributes(XmlReader reader) {
    }

    @Override
    public NonVisualDrawingPropsParser getCNvPr() {
        return cNvPr;
    }

    @Override
    public NonVisualGroupDrawingShapeProps getCNvGrpSpPr() {
        return cNvGrpSpPr;
    }

    @Override
    public NvDrawingPropsParser getNvPr() {
        return nvPr;
    }

    private NonVisualDrawingPropsParser cNvPr;
    private NonVisualGroupDrawingShapeProps cNvGrpSpPr;
    private NvDrawingPropsParser nvPr;

    private final static AttributeNameTable elementNames;

    static {
        // Entry positions match the case numbers in parseElement, so their order must not change.
        elementNames = new AttributeNameTable("cNvPr", "cNvGrpSpPr", "nvPr");
    }
}
