/*
 * Holds two attributes of a build element: a build type string ("bld", default "allAtOnce") and a
 * reverse flag ("rev", default false). Parsing reads only these attributes and skips any child
 * elements. Writing emits each attribute only when it differs from its default, so an object left
 * at its defaults becomes an empty element.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.StringHelper;

public class BuildDgmElementData extends ElementBase3 {
    private String buildType;
    private boolean reverse;

    private final static AttributeNameTable attributeNames = new AttributeNameTable("bld", "rev");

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
                    // The switch has no cases, so every child element, whatever its name, is
                    // skipped whole.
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
        // Each attribute is matched first by its local name and, failing that, by the name from
        // qualifiedName. Namespace declarations named "xmlns" are passed over, and unknown
        // attributes are ignored.
        while (reader.moveToNextAttribute()) {
            if ("xmlns".equals(reader.getName()))
                continue;

            boolean parsed = true;
            switch (attributeNames.getIndex(reader.getLocalName())) {
                case 0:
                    buildType = reader.getValue();
                    break;
                case 1:
                    reverse = XmlValueConverter.parseBoolean(reader.getValue());
                    break;
                default:
                    parsed = false;
                    break;
            }

            if (!parsed)
                switch (attributeNames.getIndex(qualifiedName(reader))) {
                    case 0:
                        buildType = reader.getValue();
                        break;
                    case 1:
                        reverse = XmlValueConverter.parseBoolean(reader.getValue());
                        break;
                    default:
                        break;
                }
        }

        // Moves the reader from the last attribute back to the element node so the isEmptyElement
        // check and content loop in parseElement apply to the element.
        reader.moveToElement();
    }

    public BuildDgmElementData(XmlReader reader) {
        parseFrom(reader);
    }

    public BuildDgmElementData() {
        initDefaults();
    }

    @Override
    protected void reset() {
        // These defaults are the same values writeElement compares against to decide what to omit.
        buildType = "allAtOnce";
        reverse = false;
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

        // For example, buildType "one" with reverse true writes bld="one" rev="1", while
        // "allAtOnce" with false writes no attributes at all.
        if (!"allAtOnce".equals(buildType))
            writer.writeUriAttribute("bld", buildType);
        // rev is written only when true, so the value written is always "1".
        if (reverse)
            writer.writeUriAttribute("rev", reverse ? "1" : "0");

        writer.writeEndElement();
    }
}
