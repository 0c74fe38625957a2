/*
 * Reads and writes a graphical object build element: the attributes spid, grpId and uiExpand, plus
 * a single child that is either bldAsOne or bldSub. parseElement calls parseAttributes, then
 * stores whichever of the two children it meets in buildChoice and skips any other child.
 * buildChoice is a NamedValue pairing the tag name with its parsed object. writeElement uses that
 * stored name to pick the cast and tag when writing the child back. The factory delegate lets
 * outside code create the child by name through createBuildChoice, once only.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

/**
 *	Element data of CT_TLGraphicalObjectBuild.
 *
 */
public class GraphicalObjectBuildData extends ElementBase3 {
    private String spid;
    /**
     * Held as an unsigned 32-bit value in a long. Parsing masks to the low 32 bits, so "-1" parses
     * to -1 and is stored as 4294967295.
     */
    private long grpId;
    private boolean uiExpand;
    /**
     * Name and object of the one build child. The name, bldAsOne or bldSub, decides the object's
     * type: SkipElementParser or AnimationGraphicalObjectBuildProperties.
     */
    private NamedValue buildChoice;
    private NamedValue.Factory buildChoiceFactory;

    private static final AttributeNameTable tagIndex = new AttributeNameTable
        ("bldAsOne", "bldSub", "spid", "grpId", "uiExpand");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) { return; }

        boolean foundElement = false;
        while ((foundElement && !reader.isEof()) || reader.read())
        {
            foundElement = false;
            // node type 15: end element
            if (reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getName(), elementName))
            {
                return;
            }
            // node type 1: start element
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Indexes 0 and 1 are the child names; attribute names at 2 to 4 fall to the
                // default case and are skipped as unknown children.
                switch (tagIndex.indexOf(reader.getName()))
                {
                    case 0:
                        // If both children appear, the later one replaces the earlier in
                        // buildChoice.
                        buildChoice = new NamedValue("bldAsOne", new SkipElementParser(reader));
                        break;

                    case 1:
                        buildChoice = new NamedValue("bldSub", new AnimationGraphicalObjectBuildProperties(reader));
                        break;

                    default:
                        reader.skip();
                        foundElement = true;
                        break;

                }
            }
        }
    }

    /**
     * Same two-pass lookup as in the other parsers: the local name first, then the name from
     * qualifiedName if the first pass finds no attribute.
     */
    private void parseAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix()))
            {
                continue;
            }

            boolean foundObject = true;

            switch (tagIndex.indexOf(reader.getLocalName()))
            {
                case 2:
                    spid = reader.getValue();
                    break;

                case 3:
                    grpId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;

                case 4:
                    uiExpand = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                default:
                    foundObject = false;
                    break;

            }

            if (foundObject)
            {
                continue;
            }

            switch (tagIndex.indexOf(qualifiedName(reader)))
            {
                case 2:
                    spid = reader.getValue();
                    break;

                case 3:
                    grpId = XmlValueConverter.parseLong(reader.getValue()) & 0xffffffffL;
                    break;

                case 4:
                    uiExpand = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                default:
                    break;
            }

        }

        // Moves back to the element node so parseElement's empty-element check and read loop start
        // from it.
        reader.moveToElement();
    }

    public GraphicalObjectBuildData(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public GraphicalObjectBuildData()
    {
        initDefaults();
    }

    /**
     * Only uiExpand is given a default here; spid, grpId and buildChoice are not changed.
     */
    @Override
    protected void reset()
    {
        uiExpand = false;
    }

    @Override
    protected void initDelegates()
    {
        buildChoiceFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLGraphicalObjectBuildElementData.AddBuildPropertiesInternal(System.String)";
            }
            @Override
            public NamedValue create(String name)
            {
                return createBuildChoice(name);
            }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String name)
    {
        writer.writeStartElement(prefix, name, null);

        // spid and grpId are written every time. uiExpand, by contrast, appears only when true and
        // then as "1".
        writer.writeUriAttribute("spid", spid);
        writer.writeUriAttribute("grpId", XmlValueConverter.uintToString(grpId));

        if (uiExpand)
        {
            writer.writeUriAttribute("uiExpand", uiExpand ? "1" : "0");
        }

        if (buildChoice != null)
        {
            // The stored name maps back to index 0 or 1, which chooses the cast matching the
            // object built for that name.
            switch (tagIndex.indexOf(buildChoice.getName()))
            {
                case 0:
                    ((SkipElementParser)buildChoice.getValue()).writeElement("p", writer, buildChoice.getName());
                    break;

                case 1:
                    ((AnimationGraphicalObjectBuildProperties)buildChoice.getValue()).writeElement("p", writer, buildChoice.getName());
                    break;

                default:
                    break;

            }
        }

        writer.writeEndElement();
    }

    /**
     * Throws if a child already exists, whether parsed or created; otherwise it builds an empty
     * child for bldAsOne or bldSub. Any other name throws, including attribute names from the same
     * table: spid has index 2, so it falls to the default case.
     */
    private NamedValue createBuildChoice(String elementName)
    {
        if (buildChoice != null)
        {
            throw new com.aspose.slides.exceptions.Exception("BuildProperties already is initialized.");
        }

        switch (tagIndex.indexOf(elementName))
        {
            case 0:
                buildChoice = new NamedValue("bldAsOne", new SkipElementParser());
                break;

            case 1:
                buildChoice = new NamedValue("bldSub", new AnimationGraphicalObjectBuildProperties());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", elementName));

        }

        return buildChoice;
    }

    public final String getSpid()
    {
        return spid;
    }
}
