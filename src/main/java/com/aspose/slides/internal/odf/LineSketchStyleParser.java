/*
 * Reads and writes a sketch line-style element. Its content is an sd attribute, one geometry
 * (custGeom or prstGeom), a type child, a seed child holding a number as text, and an extension
 * list. sd and seed are kept as unsigned 32-bit values in longs, with the all-ones value meaning
 * unset, and writeElement leaves out whichever is unset. Besides parsing, callers can build
 * content through the factories set up in initDelegates; their add methods refuse a second
 * geometry, type or extension list. Output uses the ask prefix and its namespace, plus a
 * declaration for the a prefix that geometry children use.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.StringHelper;
import com.aspose.slides.ms.System.Xml.XmlReader;
import com.aspose.slides.ms.System.Xml.XmlValueConverter;

public class LineSketchStyleParser extends ElementBase3
{
    public LineSketchStyleParser(XmlReader reader)
    {
        super();
        parseFrom(reader);
    }

    public LineSketchStyleParser()
    {
        super();
        initDefaults();
    }

    // the maximum unsigned 32-bit value marks an unset value
    @Override
    protected void reset()
    {
        // Both start unset, so a freshly reset object writes neither sd nor seed.
        sketchDensityRaw = 4294967295L;
        seed = 4294967295L;
    }

    @Override
    protected void initDelegates()
    {
        // Wraps addGeometry; the name passed chooses which geometry kind is created.
        addGeometryDelegate = new NamedValue.Factory()
        {
            @Override
            public NamedValue create(String name)
            {
                return addGeometry(name);
            }

            @Override
            public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddGeometryInternal(System.String)"; }
        };
        addTypeDelegate = new LineSketchTypeElement.LineSketchTypeFactory()
        {
            @Override
            public LineSketchTypeElement create()
            {
                return addSketchType();
            }

            @Override
            public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddTypeInternal()"; }
        };

        setTypeDelegate = new LineSketchTypeElement.Placeholder()
        {
            @Override
            public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.SetTypeInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchTypePropertiesElementData)"; }
        };

        // Wraps addExtLst, so only one extension list can be created through it.
        addExtLstDelegate = new ElementBase2.Adder()
        {
            @Override
            public ElementBase2 create()
            {
                return addExtLst();
            }

            @Override
            public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.AddExtLstInternal()"; }
        };

        setExtLstDelegate = new ElementBase2.ElementSetter()
        {
            @Override
            public void set(ElementBase2 value)
            {
                setExtLst(value);
            }

            @Override
            public String getDelegateId(){ return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.ask_CT_LineSketchStylePropsElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)"; }
        };
    }

    @Override
    protected void createChildren()
    {
    }

    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
            return;
        boolean skipReadNext = false;
        while ((skipReadNext && !reader.isEof()) || reader.read())
        {
            // node type 15 is an end element, 1 an element
            if ((reader.getNodeType() == XmlReader.END_ELEMENT && StringHelper.equalsOrdinal(reader.getLocalName(), elementName)))
                break;
            skipReadNext = false;
            if (reader.getNodeType() == XmlReader.ELEMENT)
            {
                // Indices follow childNames: 0 is custGeom, 1 prstGeom, 2 type, 3 seed and 4
                // extLst. A child element named sd gets index 5 and is skipped by default.
                int index5 = childNames.lookup(reader.getLocalName());
                switch (index5)
                {
                    case 0:
                        // custGeom and prstGeom share one geometry slot, so a later one replaces
                        // an earlier one. The stored name later selects the cast in writeElement.
                        geometry = new NamedValue("custGeom", new LineSegment(reader));
                        break;
                    case 1:
                        geometry = new NamedValue("prstGeom", new PresetGeometry2DElement(reader));
                        break;
                    case 2:
                        sketchType = new LineSketchTypeElement(reader);
                        break;
                    case 3:
                        // Moves onto the seed element's text node and parses it. The mask keeps
                        // the low 32 bits, so for example -1 becomes 4294967295, which is the
                        // unset value. The seed end tag is then read by the loop and passed over,
                        // since it is not this element's end tag.
                        reader.read();
                        seed = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    case 4:
                        extLst = new ExtensionList2(reader);
                        break;
                    default:
                    {
                        reader.skip();
                        skipReadNext = true;
                    }

                    break;
                }
            }
        }
    }

    private void readAttributes(XmlReader reader)
    {
        while (reader.moveToNextAttribute())
        {
            boolean attributeRead = true;
            if ("xmlns".equals(reader.getPrefix()))
                continue;
            int index2 = childNames.lookup(reader.getLocalName());
            do
            {
                switch (index2)
                {
                    case 5:
                        // The same 32-bit masking as seed: an sd of 3000 is stored as 3000, while
                        // a negative value wraps into the unsigned range.
                        sketchDensityRaw = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                    default:
                        attributeRead = false;
                        break;
                }
            }
            while (false);
            if (attributeRead)
                continue;
            int index1 = childNames.lookup(qualifiedName(reader));
            do
            {
                switch (index1)
                {
                    case 5:
                        sketchDensityRaw = XmlValueConverter.parseLong(reader.getValue()) & 4294967295L;
                        break;
                }
            }
            while (false);
        }
        reader.moveToElement();
    }


    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String localName)
    {
        // The prefix argument is not used; the element is always written with the ask prefix in
        // the sketchy-shapes namespace.
        writer.writeStartElement("ask", localName, "http://schemas.microsoft.com/office/drawing/2018/sketchyshapes");

        // Geometry children are written with the a prefix, so the DrawingML main namespace is
        // declared here unless the writer already maps it.
        if (writer.lookupPrefix("http://schemas.openxmlformats.org/drawingml/2006/main") == null)
            writer.writeAttribute("xmlns", "a", null, "http://schemas.openxmlformats.org/drawingml/2006/main");

        // Skipped while sd holds the unset value set by reset.
        if ((sketchDensityRaw & 4294967295L) != 4294967295L)
            writer.writeUriAttribute("sd", XmlValueConverter.uintToString(sketchDensityRaw));

        if (geometry != null)
        {
            // The stored name maps back to index 0 or 1 to pick the cast. Any other name falls
            // through the switch and writes no geometry.
            int index3 = childNames.lookup(geometry.getName());
            switch (index3)
            {
                case 0:
                    ((LineSegment) geometry.getValue()).writeElement("a", writer, geometry.getName());
                    break;
                case 1:
                    ((PresetGeometry2DElement) geometry.getValue()).writeElement("a", writer, geometry.getName());
                    break;
            }
        }

        if (sketchType != null)
            sketchType.writeElement("ask", writer, "type");

        // seed is written as a text child rather than an attribute, and only when it is set.
        if ((seed & 4294967295L) != 4294967295L)
            writeTextElement("ask", writer, "seed", XmlValueConverter.uintToString(seed), false);
        if (extLst != null)
            extLst.writeElement("ask", writer, "extLst");
        writer.writeEndElement();
    }


    private LineSketchTypeElement.LineSketchTypeFactory addTypeDelegate;
    public final LineSketchTypeElement.LineSketchTypeFactory getAddTypeDelegate()
    {
        return addTypeDelegate;
    }

    private LineSketchTypeElement addSketchType()
    {
        // Throws if a type already exists from parsing or from an earlier add.
        if (sketchType != null)
            throw new Exception("Only one <type> element can be added.");
        sketchType = new LineSketchTypeElement();
        return sketchType;
    }

    private LineSketchTypeElement.Placeholder setTypeDelegate;


    private ElementBase2.Adder addExtLstDelegate;
    private ElementBase2 addExtLst()
    {
        if (extLst != null)
            throw new Exception("Only one <extLst> element can be added.");
        extLst = new ExtensionList2();
        return extLst;
    }

    private ElementBase2.ElementSetter setExtLstDelegate;
    private void setExtLst(ElementBase2 value)
    {
        // Throws ClassCastException for any ElementBase2 that is not an ExtensionList2.
        extLst = (ExtensionList2) value;
    }

    private NamedValue.Factory addGeometryDelegate;
    public final NamedValue.Factory getAddGeometryDelegate()
    {
        return addGeometryDelegate;
    }

    /**
     * Refuses a second geometry, then builds an empty LineSegment or PresetGeometry2DElement from
     * the name. Any other name throws; for example, "type" maps to index 2, which reaches the
     * default branch and fails with "Wrong element: type".
     */
    private NamedValue addGeometry(String name)
    {
        if (geometry != null)
        {
            throw new Exception("Geometry already is initialized.");
        }

        int index1 = childNames.lookup(name);
        switch (index1)
        {
            case 0:
                geometry = new NamedValue("custGeom", new LineSegment());
                break;
            case 1:
                geometry = new NamedValue("prstGeom", new PresetGeometry2DElement());
                break;
            default:
                throw new Exception(StringHelper.concat("Wrong element: ", name));
        }

        return geometry;
    }

    /**
     * Returns the raw stored value, so 4294967295 means unset.
     */
    public final long getSketchDensity()
    {
        return sketchDensityRaw;
    }

    /**
     * Stores the value as given, without the 32-bit masking that parsing applies.
     */
    public final void setSketchDensity(long value)
    {
        this.sketchDensityRaw = value;
    }

    public final NamedValue getGeometry()
    {
        return geometry;
    }

    public final LineSketchTypeElement getSketchType()
    {
        return sketchType;
    }

    private long sketchDensityRaw;
    private NamedValue geometry;
    private LineSketchTypeElement sketchType;
    private long seed;
    private ExtensionList2 extLst;
    /**
     * The order fixes the indices shared by parseElement, readAttributes, writeElement and
     * addGeometry; sd sits last at index 5 because it is an attribute.
     */
    private static final AttributeNameTable childNames = new AttributeNameTable("custGeom",
        "prstGeom", "type", "seed", "extLst", "sd");
}
