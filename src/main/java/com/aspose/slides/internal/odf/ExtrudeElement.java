/*
 * Holds the attributes of a drawing element described by a path and view box, plus style, layer,
 * id and transform strings. It also keeps a z-index stored as an unsigned 32-bit value in a long.
 * Parsing reads only attributes and skips every child element. Writing emits the path and view box
 * in every case and the other attributes only when set. reset gives the z-index the 4294967295
 * marker that writeElement reads as unset.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;
import com.aspose.slides.ms.System.Xml.XmlReader;

public class ExtrudeElement extends ElementBase3
{
    private String path;

    private String viewBox;

    private String id;

    private long zIndex;

    private String layer;

    private String styleName;

    private String classNames;

    private String presentationStyleName;

    private String presentationClassNames;

    private String transform;

    /**
     * The case numbers in readAttributes follow this order: 0 for svg:d, 3 for draw:z-index, 9 for
     * dr3d:transform.
     */
    private static final AttributeNameTable attributeNames
    = new AttributeNameTable("svg:d", "svg:viewBox", "draw:id", "draw:z-index"
        , "draw:layer", "draw:style-name", "draw:class-names"
        , "presentation:style-name", "presentation:class-names"
        , "dr3d:transform" );

    @Override
    protected void parseElement(XmlReader reader)
    {
        // The loop below ends when it meets an end tag with this same name.
        String index = reader.getName();

        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean needToSkipNext = false;
        // A skipped child has already moved the reader forward, so the next pass checks only isEof
        // and does not call read.
        while ((needToSkipNext && !reader.isEof()) || reader.read())
        {
            needToSkipNext = false;

            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // With no case labels, every child element is skipped and nothing of it is stored.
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
                    path = reader.getValue();
                    break;
                case 1:
                    viewBox = reader.getValue();
                    break;
                case 2:
                    id = reader.getValue();
                    break;
                case 3:
                    // Keeps the low 32 bits as unsigned: "12" gives 12, "-2" gives 4294967294, and
                    // "-1" gives 4294967295, which is the unset marker and is therefore not
                    // written out.
                    zIndex = (XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL);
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
                // Reached only after the local name missed: the qualified name is looked up and
                // the same ten assignments apply.
                switch (attributeNames.indexOf(qualifiedName(reader)))
                {
                    case 0:
                        path = reader.getValue();
                        break;
                    case 1:
                        viewBox = reader.getValue();
                        break;
                    case 2:
                        id = reader.getValue();
                        break;
                    case 3:
                        zIndex = (XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL);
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
        // This leaves the reader on the element so that isEmptyElement in parseElement is
        // evaluated there.
        reader.moveToElement();
    }
    public ExtrudeElement(XmlReader reader)
    {
        parseFrom(reader);
    }
    public ExtrudeElement()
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
        // svg:d and svg:viewBox have no null check, unlike the attributes after them, so whatever
        // the fields hold, null included, is passed to the writer.
        writer.writeUriAttribute("svg:d", path);

        writer.writeUriAttribute("svg:viewBox", viewBox);
        if (id != null)
            writer.writeUriAttribute("draw:id", id);
        // The marker comparison keeps the unset 4294967295 from being written. Other values are
        // formatted unsigned, e.g. 4294967294 writes "4294967294".
        if ((zIndex & 0xffffffffL) != 4294967295L)
            writer.writeUriAttribute("draw:z-index", XmlValueConverter.uintToString(zIndex));
        // The remaining attributes are emitted only when non-null, in the fixed order shown.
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
