/*
 * Holds two optional attributes: an id parsed as a Guid and a build step byte converted through
 * StepCodec. Each is written only when it differs from its default. Parsing reads these attributes
 * and skips all child content. The empty Guid and the step parsed from "sp" serve both as the
 * reset values and as the comparison values in writeElement, so a reset object writes an empty
 * element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Guid;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class DiagramElementData extends ElementBase3 {
    public DiagramElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // Puts id back to the empty id through copyTo and bldStep back to the "sp" step, the same
        // values writeElement treats as absent.
        emptyId.copyTo(id);
        bldStep = defaultStep;
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String defaultNS, UriMappingWriter writer, String localName) {
        writer.writeStartElement(defaultNS, localName, null);

        // Whatever text form the id was read in, it is written upper-cased and wrapped in braces;
        // an empty id is omitted.
        if (!Guid.isEqual(id, emptyId))
            writer.writeUriAttribute("id", StringHelper.concat("{", StringHelper.toUpper(XmlValueConverter.guidToString(id.copy())), "}"));
        // The byte is turned back into text by StepCodec.format and written only when it is not
        // the "sp" step.
        if (bldStep != defaultStep)
            writer.writeUriAttribute("bldStep", StepCodec.format(bldStep));

        writer.writeEndElement();
    }

    public DiagramElementData(XmlReader reader) {
        parseFrom(reader);
    }

    @Override
    protected void parseElement(XmlReader reader) {
        String elementName = reader.getLocalName();

        readAttributes(reader);

        if (reader.isEmptyElement())
            return;

        boolean contentFound = false;
        while ((contentFound && !reader.isEof()) || reader.read()) {
            contentFound = false;

            switch (reader.getNodeType()) {
                case XmlReader.END_ELEMENT:
                    if (StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
                        return;
                    break;
                case XmlReader.ELEMENT:
                    switch (attributeNames.getIndex(reader.getLocalName())) {
                        default:
                            reader.skip();
                            contentFound = true;
                            break;
                    }
                    break;
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        // Matching tries the local name first and then qualifiedName, with "xmlns" declarations
        // skipped. Parsing replaces the id object itself rather than copying into it.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean parsed = true;
            switch (attributeNames.getIndex(reader.getLocalName())) {
                case 0:
                    id = new Guid(reader.getValue());
                    break;
                case 1:
                    bldStep = StepCodec.parse(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed)
                switch (attributeNames.getIndex(qualifiedName(reader))) {
                    case 0:
                        id = new Guid(reader.getValue());
                        break;
                    case 1:
                        bldStep = StepCodec.parse(reader.getValue());
                        break;
                    default:
                        break;
                }
        }

        // Returns the reader to the element node after the attribute walk so parseElement's
        // empty-element check sees the element.
        reader.moveToElement();
    }

    /**
     * Created inline, so id is non-null before any constructor body, reset or parse runs.
     */
    private Guid id = new Guid();
    private byte bldStep;

    private final static AttributeNameTable attributeNames = new AttributeNameTable("id", "bldStep");

    /**
     * Public defaults shared by reset and writeElement; the step default comes from
     * StepCodec.parse("sp") when the class is initialised.
     */
    public static final Guid emptyId = Guid.emptyId.copy();
    public static final byte defaultStep = StepCodec.parse("sp");
}
