/*
 * Reads and writes a light rig element with two int attributes, "rig" and "dir", where -1 means
 * unset, and an optional "rot" child parsed as a SphericalRotation. Parsing reads the attributes,
 * builds the rotation from a rot child, and skips every other child until the element's end tag.
 * Writing always emits both attributes, substituting fixed codes for unset ones, then the rotation
 * if present. The rot accessor built in initDelegates creates the rotation through addRot, which
 * refuses to replace an existing one.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class LightRigElement extends ElementBase3
{
    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // Kept so the loop ends at this element's matching end tag.
        String elementName = reader.getName();
        readAttributes(reader);
        // A self-closing element has no children or end tag, so parsing stops after its
        // attributes.
        if (reader.isEmptyElement()) return;
        boolean justRead = false;
        while ((justRead && !reader.isEof())
            || reader.read())
        {
            justRead = false;
            if (reader.getNodeType() == XmlReader.END_ELEMENT
                && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getName(), elementName)) return;
            if (reader.getNodeType() == XmlReader.ELEMENT)
                switch (attributeNames.getIndex(reader.getName()))
                {
                    // A rot child is built from the reader and the loop then advances with read().
                    // A second rot replaces the first.
                    case 0:
                        rot = new SphericalRotation(reader);
                        continue;
                    // Skipping leaves the reader on the next node, so justRead makes the next pass
                    // test isEof rather than read past it.
                    default:
                        reader.skip();
                        justRead = true;
                        continue;
                }
        }
    }

    private void readAttributes(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        // The name table is shared with child parsing. Index 0 (rot) has no case here, so an
        // attribute named rot is ignored. Only rig and dir are taken, first by local name and then
        // by qualifiedName.
        while (reader.moveToNextAttribute())
        {
            if ("xmlns".equals(reader.getPrefix())) continue;
            boolean processedName = false;
            switch (attributeNames.getIndex(reader.getLocalName()))
            {
                case 1:
                {
                    rigType = LightRigConverter.parseLightRig(reader.getValue());
                    processedName = true;
                }
                break;
                case 2:
                {
                    direction = LightRigDirection.parseDirection(reader.getValue());
                    processedName = true;
                }
                break;
            }
            if (!processedName)
                switch (attributeNames.getIndex(qualifiedName(reader)))
                {
                    case 1:
                    {
                        rigType = LightRigConverter.parseLightRig(reader.getValue());
                    }
                    break;
                    case 2:
                    {
                        direction = LightRigDirection.parseDirection(reader.getValue());
                    }
                    break;
                }
        }
        // Moves back from the attributes to the element node before parseElement checks
        // isEmptyElement.
        reader.moveToElement();
    }

    public LightRigElement(com.aspose.slides.ms.System.Xml.XmlReader reader)
    {
        parseFrom(reader);
    }

    public LightRigElement()
    {
        initDefaults();
    }

    /**
     * -1 marks both values unset, and writeElement maps that to fallback codes instead of leaving
     * the attribute out.
     */
    @Override
    protected void reset()
    {
        rigType = -1;
        direction = -1;
    }

    @Override
    protected void initDelegates()
    {
        // createRotation goes through addRot, so it throws if a rotation already exists. rotSetter
        // overrides only getDelegateId.
        rotAccessor = new SphericalRotation.RotationFactory()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LightRigElementData.AddRotInternal()";
            }

            @Override
            public SphericalRotation createRotation()
            {
                return addRot();
            }
        }

            ;
        rotSetter = new SphericalRotation.RotationSetterBase()
        {
            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_LightRigElementData.SetRotInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_SphereCoordsElementData)";
            }
        }

            ;
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    public void writeElement(String Prefix, com.aspose.slides.internal.markup.UriMappingWriter writer, String name)
    {
        writer.writeStartElement(Prefix, name, null);
        // rig and dir are written on every call whatever their values, and the rot child always
        // uses the a prefix.
        // An unset rig (a scene with only a camera) takes the defaults of the model's converter.
        writer.writeUriAttribute("rig", LightRigConverter.formatLightRig(rigType == -1 ? 26 : rigType));
        writer.writeUriAttribute("dir", LightRigDirection.formatDirection(direction == -1 ? 1 : direction));
        if (rot != null) rot.writeElement("a", writer, "rot");
        writer.writeEndElement();
    }

    private SphericalRotation.RotationFactory rotAccessor;
    public final SphericalRotation.RotationFactory getRotAccessor()
    {
        return rotAccessor;
    }

    /**
     * Creates the rotation on demand and throws rather than replace one already parsed or added.
     */
    private SphericalRotation addRot()
    {
        if (rot != null) throw new com.aspose.slides.exceptions.Exception("Only one <rot> element can be added.");
        rot = new SphericalRotation();
        return rot;
    }

    private SphericalRotation.RotationSetterBase rotSetter;
    /**
     * Position 0 is the child name and positions 1 and 2 are the attribute names, matching the
     * case labels in both switches.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable attributeNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable("rot", "rig", "dir");

    private int rigType;
    public final int getRigType()
    {
        return rigType;
    }

    public final void setRigType(int value)
    {
        rigType = value;
    }
    private int direction;
    public final int getDirection()
    {
        return direction;
    }

    public final void setDirection(int value)
    {
        direction = value;
    }

    private SphericalRotation rot;
    public final SphericalRotation getRot()
    {
        return rot;
    }
}
