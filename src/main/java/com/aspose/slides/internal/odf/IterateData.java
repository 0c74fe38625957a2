/*
 * Reads and writes an iterate element: a type attribute, a backwards flag and an optional interval
 * child. The child is either tmAbs, kept as a string node, or tmPct, kept as a float node.
 * parseElement fills the attributes through parseAttributes, then stores the child it meets in
 * iterateChoice as a NamedValue of tag name and node, skipping unknown children. writeElement
 * writes type only when it differs from defaultType and backwards only when true, then the child
 * chosen by its stored name. The factory delegate creates the child on demand through
 * createIterateChoice and allows only one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.DelegateBase;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class IterateData extends ElementBase3 {
    private byte type;
    private boolean backwards;
    private NamedValue iterateChoice;
    private NamedValue.Factory iterateChoiceFactory;
    /**
     * Default code for type, taken from the converter's parse of "el". reset uses it, and
     * writeElement omits type when it matches.
     */
    public static final byte defaultType = TimeTypeConverter.parse("el");

    /**
     * Indexes 0 and 1 are child element names; 2 and 3 are attribute names.
     */
    private static final AttributeNameTable tagIndex = new AttributeNameTable
        ("tmAbs", "tmPct", "type", "backwards");

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getName();
        parseAttributes(reader);

        if (reader.isEmptyElement()) { return; }

        boolean foundElement = false;
        // As in the other parsers, foundElement keeps read() from being called again after skip()
        // has already advanced the reader to the next node.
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
                switch (tagIndex.indexOf(reader.getName()))
                {
                    case 0:
                        // Whichever interval child comes last replaces any earlier one in
                        // iterateChoice.
                        iterateChoice = new NamedValue("tmAbs", new StringValueNode(reader));
                        break;

                    case 1:
                        iterateChoice = new NamedValue("tmPct", new FloatValueNode(reader));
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
     * Reads the type and backwards attributes by local name first, then tries the name from
     * qualifiedName as a fallback; namespace declarations are ignored.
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
                    type = TimeTypeConverter.parse(reader.getValue());
                    break;

                case 3:
                    backwards = XmlValueConverter.parseBoolean(reader.getValue());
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
                    type = TimeTypeConverter.parse(reader.getValue());
                    break;

                case 3:
                    backwards = XmlValueConverter.parseBoolean(reader.getValue());
                    break;

                default:
                    break;
            }

        }

        // Moves back to the element so that parseElement's empty-element check and read loop start
        // from it.
        reader.moveToElement();
    }

    public IterateData(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public IterateData()
    {
        initDefaults();
    }

    /**
     * Restores the values writeElement leaves out: type goes back to defaultType and backwards to
     * false. iterateChoice is not cleared.
     */
    @Override
    protected void reset()
    {
        type = defaultType;
        backwards = false;
    }

    @Override
    protected void initDelegates()
    {
        iterateChoiceFactory = new NamedValue.Factory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_TLIterateDataElementData.AddIterateIntervalInternal(System.String)";
            }
            @Override
            public NamedValue create(String name)
            {
                return createIterateChoice(name);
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

        if (type != defaultType)
        {
            writer.writeUriAttribute("type", TimeTypeConverter.format(type));
        }

        // Written only when true, so the value written here is always "1".
        if (backwards)
        {
            writer.writeUriAttribute("backwards", backwards ? "1" : "0");
        }

        if (iterateChoice != null)
        {
            // The stored name picks the cast: tmAbs to StringValueNode, tmPct to FloatValueNode.
            switch (tagIndex.indexOf(iterateChoice.getName()))
            {
                case 0:
                    ((StringValueNode)iterateChoice.getValue()).writeElement("p", writer, iterateChoice.getName());
                    break;

                case 1:
                    ((FloatValueNode)iterateChoice.getValue()).writeElement("p", writer, iterateChoice.getName());
                    break;

                default:
                    break;

            }
        }

        writer.writeEndElement();
    }

    public final NamedValue.Factory getIterateChoiceFactory()
    {
        return iterateChoiceFactory;
    }

    /**
     * Throws when a child already exists; otherwise it makes an empty node for tmAbs or tmPct and
     * stores it. Names outside indexes 0 and 1, such as type, throw with the name in the message.
     */
    private NamedValue createIterateChoice(String elementName)
    {
        if (iterateChoice != null)
        {
            throw new com.aspose.slides.exceptions.Exception("IterateInterval already is initialized.");
        }

        switch (tagIndex.indexOf(elementName))
        {
            case 0:
                iterateChoice = new NamedValue("tmAbs", new StringValueNode());
                break;

            case 1:
                iterateChoice = new NamedValue("tmPct", new FloatValueNode());
                break;

            default:
                throw new com.aspose.slides.exceptions.Exception(StringHelper.concat("Wrong element: ", elementName));

        }

        return iterateChoice;
    }

    public final byte getType()
    {
        return type;
    }
    public final void setType(byte value)
    {
        type = value;
    }

    public final boolean getBackwards()
    {
        return backwards;
    }
    public final void setBackwards(boolean value)
    {
        backwards = value;
    }

    public final NamedValue getIterateChoice()
    {
        return iterateChoice;
    }

    /**
     * Delegate types for IterateData values. The setter declares no members of its own; the
     * getter's get supplies an instance.
     */
    public abstract static class IterateDataSetter extends DelegateBase
    {
    }

    public abstract static class IterateDataGetter extends DelegateBase
    {
        public abstract IterateData get();
    }
}
