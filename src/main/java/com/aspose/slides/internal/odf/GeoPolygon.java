/*
 * Reads and writes one polygon element described only by attributes. These are an identifier, a
 * point count parsed as an integer, and a rings string kept as raw text. parseElement takes the
 * attributes through readAttributes and skips any nested element until the matching end tag.
 * writeElement always writes all three attributes back.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.StringHelper;

public class GeoPolygon extends ElementBase3 {
    private String polygonId;
    /**
     * Stays at Java's default 0 when the attribute is absent, because reset sets nothing.
     * writeElement then writes 0.
     */
    private int numPoints;
    private String pcaRings;
    /**
     * All three names are attributes, so parseElement's child switch reaches only its default and
     * skips every nested element.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("polygonId", "numPoints", "pcaRings");

    @Override
    protected void parseElement(XmlReader reader) {
        int cur;
        String name;
        cur = 0;
        name = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        // Node type 1 is a start element, 15 the end element that closes this one.
        while (((cur != 0 && !reader.isEof()) || reader.read())
                && (reader.getNodeType() != XmlReader.END_ELEMENT || !StringHelper.equalsOrdinal(reader.getLocalName(), name)))
        {
            cur = 0;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                switch (childNames.indexOf(reader.getLocalName()))
                {
                    default:
                        reader.skip();
                        cur = 1;
                        break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader) {
        int cur;
        while (reader.moveToNextAttribute())
        {
            // Namespace declarations arrive as xmlns-prefixed attributes and are not polygon data.
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            cur = 1;
            switch (childNames.indexOf(reader.getName()))
            {
                case 0:
                    polygonId = reader.getValue(); break;
                case 1:
                    // Parsed with XmlValueConverter and written back through intToString. For
                    // example, numPoints="12" is stored as 12 and written as "12".
                    numPoints = XmlValueConverter.parseInt(reader.getValue()); break;
                case 2:
                    pcaRings = reader.getValue(); break;
                default: cur = 0; break;
            }
            // Unknown full name: try again with the attribute's local name.
            if (cur == 0)
            {
                // Fallback lookup when the full name missed. An attribute matching neither lookup
                // leaves the fields unchanged.
                switch (childNames.indexOf(qualifiedName(reader)))
                {
                    case 0: polygonId = reader.getValue(); break;
                    case 1: numPoints = XmlValueConverter.parseInt(reader.getValue()); break;
                    case 2: pcaRings = reader.getValue();
                        break;
                }
            }
        }
        // Moves back from the attributes so isEmptyElement and the node walk in parseElement see
        // the element itself.
        reader.moveToElement();
    }

    public GeoPolygon(XmlReader reader) {
        parseFrom(reader);
    }

    public GeoPolygon() {
        initDefaults();
    }

    @Override
    protected void reset() {
    }

    @Override
    protected void initDelegates() {
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name) {
        writer.writeStartElement(prefix, name, null);
        // All three are passed to the writer with no presence check, so an unparsed polygon still
        // writes numPoints as 0.
        writer.writeUriAttribute("polygonId", polygonId);
        writer.writeUriAttribute("numPoints", XmlValueConverter.intToString(numPoints));
        writer.writeUriAttribute("pcaRings", pcaRings);
        writer.writeEndElement();
    }

    public static abstract class SetDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

    public static abstract class AddDelegate extends com.aspose.slides.ms.System.Delegate
    {

    }

}
