/*
 * Reads and writes an element that carries up to seven attributes and at most one child element
 * chosen from four types. One eleven-name table serves both roles: indices 0 to 3 are child tag
 * names and 4 to 10 are attribute names. Parsing reads attributes first, trying the plain name and
 * then qualifiedName, then walks the children and keeps a recognized child in childElement.
 * Writing always uses the "a" prefix with the DrawingML namespace and leaves out attributes that
 * hold their reset defaults. addChildElement, reached through the delegate, refuses to add a
 * second child.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.ms.System.Xml.XmlReader;

public class ShapeData extends ElementBase3 {
    /**
     * Indices 0 to 3 are child element names and 4 to 10 attribute names; the case labels in every
     * switch depend on this order.
     */
    private static final com.aspose.slides.internal.xmlnames.AttributeNameTable elementNames = new com.aspose.slides.internal.xmlnames.AttributeNameTable(
            "bounds", "effectOffsets", "preciseEffectOffsets", "xlAnchor", "shapeCheckSum", "textCheckSum", "shapeId",
            "fHybridRaster", "rot", "ver", "convChart");

    @Override
    protected void parseElement(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        // Saved so the loop ends at this element's own end tag.
        String nestedName = xmlReader.getName();
        readAttributes(xmlReader);
        if (xmlReader.isEmptyElement()) {
            return;
        }
        boolean needRead = false;
        // needRead is set after skip(), which already advanced the reader; using the current node
        // avoids calling read() and jumping over it.
        while ((needRead && !xmlReader.isEof()) || xmlReader.read()) {
            if (xmlReader.getNodeType() == XmlReader.END_ELEMENT
                    && com.aspose.slides.ms.System.StringHelper.equalsOrdinal(xmlReader.getName(), nestedName)) {
                break;
            }
            needRead = false;
            if (xmlReader.getNodeType() == XmlReader.ELEMENT) {
                switch (elementNames.get(xmlReader.getName())) {
                    case 0: {
                        // Each recognized child overwrites childElement, so when several appear
                        // only the last survives; unlike addChildElement, no exception is raised
                        // here.
                        this.childElement = new NamedValue("bounds", new FillRectData(xmlReader));
                        break;
                    }
                    case 1: {
                        this.childElement = new NamedValue("effectOffsets", new RectOffset(xmlReader));
                        break;
                    }
                    case 2: {
                        this.childElement = new NamedValue("preciseEffectOffsets", new RectElement(xmlReader));
                        break;
                    }
                    case 3: {
                        this.childElement = new NamedValue("xlAnchor", new TwoCellAnchor(xmlReader));
                        break;
                    }
                    default: {
                        xmlReader.skip();
                        needRead = true;
                        break;
                    }
                }
            }
        }
    }

    private void readAttributes(final com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        while (xmlReader.moveToNextAttribute()) {
            // An attribute whose local name is xmlns is a default namespace declaration and is not
            // data for this element.
            if ("xmlns".equals(xmlReader.getLocalName()))
                continue;
            boolean found = true;
            // Child names at indices 0 to 3 fall to default here, so an attribute named like a
            // child is retried and then ignored.
            switch (elementNames.get(xmlReader.getName())) {
                case 4: {
                    this.shapeCheckSum = xmlReader.getValue();
                    break;
                }

                case 5: {
                    this.textCheckSum = xmlReader.getValue();
                    break;
                }

                case 6: {
                    // The value is masked to its low 32 bits: "-1" parses to -1 and becomes
                    // 4294967295, the same as the reset default, so writeElement will not emit it.
                    this.shapeId = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(xmlReader.getValue()) & 0xffffffffl;
                    break;
                }

                case 7: {
                    this.fHybridRaster = parseTriState(xmlReader.getValue());
                    break;
                }

                case 8: {
                    this.rot = com.aspose.slides.ms.System.Xml.XmlConvert.parseInt(xmlReader.getValue());
                    break;
                }

                case 9: {
                    // Masked to 32 bits like shapeId; a value that masks to 0 matches the default
                    // and is not written back.
                    this.ver = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(xmlReader.getValue()) & 0xffffffffL;
                    break;
                }

                case 10: {
                    this.convChart = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(xmlReader.getValue());
                    break;
                }

                default: {
                    found = false;
                    break;
                }
            }
            // Retries with the name from qualifiedName for attributes whose plain name is not in
            // the table; names that match neither lookup are ignored.
            if (!found) {
                switch (elementNames.get(qualifiedName(xmlReader))) {
                    case 4: {
                        this.shapeCheckSum = xmlReader.getValue();
                        break;
                    }

                    case 5: {
                        this.textCheckSum = xmlReader.getValue();
                        break;
                    }

                    case 6: {
                        this.shapeId = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(xmlReader.getValue()) & 0xffffffffL;
                        break;
                    }

                    case 7: {
                        this.fHybridRaster = parseTriState(xmlReader.getValue());
                        break;
                    }

                    case 8: {
                        this.rot = com.aspose.slides.ms.System.Xml.XmlConvert.parseInt(xmlReader.getValue());
                        break;
                    }

                    case 9: {
                        this.ver = com.aspose.slides.ms.System.Xml.XmlConvert.parseLong(xmlReader.getValue()) & 0xffffffffl;
                        break;
                    }

                    case 10: {
                        this.convChart = com.aspose.slides.ms.System.Xml.XmlConvert.parseBoolean(xmlReader.getValue());
                        break;
                    }

                }
            }
        }
        // Returns the reader from the last attribute to the element node, which parseElement's
        // isEmptyElement check needs.
        xmlReader.moveToElement();
    }

    public ShapeData(com.aspose.slides.ms.System.Xml.XmlReader xmlReader) {
        this.parseFrom(xmlReader);
    }

    public ShapeData() {
        this.initDefaults();
    }

    @Override
    protected void reset() {
        // 4294967295 for shapeId and 255 for fHybridRaster mean "not set"; these values and rot 0,
        // ver 0, convChart false are exactly the ones writeElement omits. The checksums and
        // childElement are not touched here.
        this.shapeId = 4294967295l;
        this.fHybridRaster = (byte) 255;
        this.rot = 0;
        this.ver = 0;
        this.convChart = false;

    }

    @Override
    protected void initDelegates() {
        this.childDelegate = new NamedValue.Factory() {
            @Override
            public String getDelegateId() {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_DownRevStgElementData.AddChildElementInternal(System.String)";
            }

            @Override
            public NamedValue create(String tagName) {
                return ShapeData.this.addChildElement(tagName);
            }

        };
    }

    @Override
    protected void createChildren() {
    }

    @Override
    public void writeElement(String ns, com.aspose.slides.internal.markup.UriMappingWriter writer, String localName) {
        // The ns argument is not used; prefix and namespace are fixed.
        writer.writeStartElement("a", localName, "http://schemas.openxmlformats.org/drawingml/2006/main");
        // shapeCheckSum is written without a null check, unlike textCheckSum.
        writer.writeUriAttribute("shapeCheckSum", this.shapeCheckSum);
        if (this.textCheckSum != null) {
            writer.writeUriAttribute("textCheckSum", this.textCheckSum);
        }

        // Only the low 32 bits count, so a stored -1 masks to 4294967295 and is treated as unset.
        if ((this.shapeId & 0xffffffffl) != 4294967295l) {
            writer.writeUriAttribute("shapeId", com.aspose.slides.ms.System.Xml.XmlConvert.uintToString(this.shapeId));
        }

        if (this.fHybridRaster != (byte) 255) {
            // Any value other than 255 and 1 is written as "0"; for example 2 gives "0".
            writer.writeUriAttribute("fHybridRaster", (this.fHybridRaster == 1 ? "1" : "0"));
        }

        if (this.rot != 0) {
            writer.writeUriAttribute("rot", com.aspose.slides.ms.System.Xml.XmlConvert.intToString(this.rot));
        }

        if ((this.ver & 0xffffffffL) != 0) {
            writer.writeUriAttribute("ver", com.aspose.slides.ms.System.Xml.XmlConvert.uintToString(this.ver));
        }

        // convChart is only written when true, so the value always comes out as "1".
        if (this.convChart) {
            writer.writeUriAttribute("convChart", (this.convChart ? "1" : "0"));
        }

        // The child comes after all attributes; a name outside indices 0 to 3 writes nothing.
        if (this.childElement != null) {
            switch (elementNames.get(this.childElement.getName())) {
                case 0: {
                    ((FillRectData) (this.childElement.getValue())).writeElement("a", writer, this.childElement.getName());
                    break;
                }

                case 1: {
                    ((RectOffset) (this.childElement.getValue())).writeElement("a", writer, this.childElement.getName());
                    break;
                }

                case 2: {
                    ((RectElement) (this.childElement.getValue())).writeElement("a", writer, this.childElement.getName());
                    break;
                }

                case 3: {
                    ((TwoCellAnchor) (this.childElement.getValue())).writeElement("a", writer, this.childElement.getName());
                    break;
                }

            }
        }

        writer.writeEndElement();
    }

    /**
     * The single-child rule is checked before the tag name, so a second call throws even for a
     * valid tag; an unknown tag throws without changing the field.
     */
    private NamedValue addChildElement(String tagName) {
        if (this.childElement != null) {
            throw new com.aspose.slides.exceptions.Exception("ChildElement already is initialized.");
        }

        switch (elementNames.get(tagName)) {
            case 0: {
                this.childElement = new NamedValue("bounds", new FillRectData());
                break;
            }
            case 1: {
                this.childElement = new NamedValue("effectOffsets", new RectOffset());
                break;
            }
            case 2: {
                this.childElement = new NamedValue("preciseEffectOffsets", new RectElement());
                break;
            }
            case 3: {
                this.childElement = new NamedValue("xlAnchor", new TwoCellAnchor());
                break;
            }
            default: {
                throw new com.aspose.slides.exceptions.Exception(
                        com.aspose.slides.ms.System.StringHelper.concat4("Wrong element: ", tagName));
            }
        }

        return this.childElement;
    }

    public final String getShapeCheckSum() {
        return this.shapeCheckSum;
    }

    public final void setShapeCheckSum(String value) {
        this.shapeCheckSum = value;
    }

    public final String getTextCheckSum() {
        return this.textCheckSum;
    }

    public final void setTextCheckSum(String value) {
        this.textCheckSum = value;
    }

    /**
     * Stored unmasked; writeElement compares only the low 32 bits with 4294967295.
     */
    public final void setShapeId(long value) {
        this.shapeId = value;
    }

    /**
     * 255 marks the attribute as unset, and 1 is written as "1".
     */
    public final void setFHybridRaster(byte value) {
        this.fHybridRaster = value;
    }

    public final void setVer(long value) {
        this.ver = value;
    }

    private String shapeCheckSum;
    private String textCheckSum;
    private long shapeId;
    private byte fHybridRaster;
    private int rot;
    private long ver;
    private boolean convChart;
    /**
     * At most one child; its name selects the cast in writeElement.
     */
    private NamedValue childElement;
    private NamedValue.Factory childDelegate;
    /**
     * Assigns directly, without the already-initialized check that addChildElement makes.
     */
    public final void setChildElement(NamedValue value) {
        this.childElement = value;
    }
}
