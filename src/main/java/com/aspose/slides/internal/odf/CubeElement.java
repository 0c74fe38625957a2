/*
 * Holds the attributes of a drawing element: nine as strings and a z-index kept as an unsigned
 * 32-bit value in a long. Child elements are skipped while parsing, so only attributes survive a
 * read and write cycle. reset sets the z-index to 4294967295, a value writeElement treats as
 * absent. The string fields stay null until their attribute is read and are written only when
 * non-null. Each attribute is matched first by local name, then by qualified name.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class CubeElement extends ElementBase3
{
    private String minEdge;

    private String maxEdge;

    private long zIndex;

    private String id;

    private String layer;

    private String styleName;

    private String classNames;

    private String presentationStyleName;

    private String presentationClassNames;

    private String transform;

    /**
     * Each index in this table is the case label used in both readAttributes switches, e.g. 2 for
     * draw:z-index and 9 for dr3d:transform.
     */
    private static final AttributeNameTable attributeNames
    = new AttributeNameTable("dr3d:min-edge", "dr3d:max-edge"
        ,"draw:z-index", "draw:id", "draw:layer", "draw:style-name"
        , "draw:class-names", "presentation:style-name"
        , "presentation:class-names", "dr3d:transform" );

    @Override
    protected void parseElement(XmlReader reader)
    {
        // Kept to recognise this element's own end tag.
        String index = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean needToSkipNext = false;
        // After reader.skip the reader already sits on the next node, so that pass tests isEof
        // instead of calling read. Otherwise a sibling would be passed over.
        while ((needToSkipNext && !reader.isEof()) || reader.read())
        {
            needToSkipNext = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // The table lists only attribute names and no case is given, so every child
                // element, whatever its name, is skipped whole.
                switch (attributeNames.indexOf(reader.getName()))
                {
                    default:
                        needToSkipNext = true;
                        reader.skip();
                        break;
                }
            }
            else if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), index)) break;
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getName())) continue;
            boolean parsed = true;
            switch (attributeNames.indexOf(reader.getLocalName()))
            {
                case 0:
                    minEdge = reader.getValue();
                    break;
                case 1:
                    maxEdge = reader.getValue();
                    break;
                case 2:
                    // The mask keeps the low 32 bits as an unsigned value. For example, "7" stays
                    // 7, "-1" becomes 4294967295 (the unset marker, so it is not written back),
                    // and "4294967303" wraps to 7.
                    zIndex = (XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL);
                    break;
                case 3:
                    id = reader.getValue();
                    break;
                case 4:
                    layer = reader.getValue();
                    break;
                case 5:
                    styleName = reader.getValue();
                    break;
                case 6:
                    classNames = reader.getValue();
                    break;
                case 7:
                    presentationStyleName = reader.getValue();
                    break;
                case 8:
                    presentationClassNames = reader.getValue();
                    break;
                case 9:
                    transform = reader.getValue();
                    break;
                default:
                    parsed = false;
                    break;
            }
            if (!parsed)
            {
                // The same assignments are repeated for a qualified-name match, reached only when
                // the local name was not found.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        minEdge = reader.getValue();
                        break;
                    case 1:
                        maxEdge = reader.getValue();
                        break;
                    case 2:
                        zIndex = (XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL);
                        break;
                    case 3:
                        id = reader.getValue();
                        break;
                    case 4:
                        layer = reader.getValue();
                        break;
                    case 5:
                        styleName = reader.getValue();
                        break;
                    case 6:
                        classNames = reader.getValue();
                        break;
                    case 7:
                        presentationStyleName = reader.getValue();
                        break;
                    case 8:
                        presentationClassNames = reader.getValue();
                        break;
                    case 9:
                        transform = reader.getValue();
                        break;
                }
            }
        }
        // The reader is returned to the element node before parseElement checks isEmptyElement.
        reader.moveToElement();
    }
    public CubeElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    public CubeElement()
    {
        initDefaults();
    }
    @Override
    protected void reset()
    {
        // 0xFFFFFFFF marks an unset z-index
        zIndex = 4294967295L;

    }

    @Override
    protected void initDelegates()
    {

    }

    @Override
    protected void createChildren()
    {

    }
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String tagName)
    {
        writer.writeStartElement(prefix, tagName, null);
        // String attributes are written only when non-null, that is, when they were read or
        // otherwise set.
        if (minEdge != null)
            writer.writeUriAttribute("dr3d:min-edge", minEdge);
        if (maxEdge != null)
            writer.writeUriAttribute("dr3d:max-edge", maxEdge);
        // Only a z-index other than the 4294967295 marker is written, formatted as unsigned: 7
        // writes "7". An input of "-1" is lost on writing because it masks to the marker.
        if ((zIndex & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
        if (id != null)
            writer.writeUriAttribute("draw:id", id);
        if (layer != null)
            writer.writeUriAttribute("draw:layer", layer);
        if (styleName != null)
            writer.writeUriAttribute("draw:style-name", styleName);
        if (classNames != null)
            writer.writeUriAttribute("draw:class-names", classNames);
        if (presentationStyleName != null)
            writer.writeUriAttribute("presentation:style-name", presentationStyleName);
        if (presentationClassNames != null)
            writer.writeUriAttribute("presentation:class-names", presentationClassNames);
        if (transform != null)
            writer.writeUriAttribute("dr3d:transform", transform);

        writer.writeEndElement();
    }
}
