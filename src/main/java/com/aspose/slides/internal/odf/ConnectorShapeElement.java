/*
 * Models a PresentationML connector shape with four children in fixed order: non-visual
 * properties, shape properties, an optional style and an optional extension list. Parsing builds
 * each known child from the reader and skips anything else, while writeElement emits the children
 * under the "p" prefix in schema order. initDelegates creates the callback objects that expose
 * style creation and extension-list creation and assignment through the base class. createChildren
 * guarantees that both required children exist, so writeElement can write them without null
 * checks.
 */
package com.aspose.slides.internal.odf;

import com.aspose.slides.exceptions.Exception;
import com.aspose.slides.internal.markup.UriMappingWriter;
import com.aspose.slides.internal.xmlnames.AttributeNameTable;
import com.aspose.slides.ms.System.Xml.XmlReader;

/**
 * CT_Connector
 */

public class ConnectorShapeElement extends ElementParserBase {

    /**
     * Required child; createChildren sets it and writeElement dereferences it without a null
     * check.
     */
    private NonVisualShape nvCxnSpPr;

    private ShapePropertiesData spPr;

    private StyleReferencesData style;

    private ExtensionListModifyParser extLst;

    /**
     * Returned by getStyleAddDelegate; its create() enforces the single-style rule through
     * getOrCreateStyle.
     */
    private StyleReferencesData.Factory styleDelegate;

    private StyleReferencesData.Placeholder styleSetter;

    private ElementBase2.ElementSupplier extLstDelegate;

    private ElementBase2.ElementSetter extLstSetter;

    /**
     * The loop skips unknown children the same way as the value element parser: after skip() the
     * reader already sits on the next node, so read() is not called for it.
     */
    @Override
    protected void parseElement(XmlReader reader)
    {
        String elementName = reader.getLocalName();
        readAttributes(reader);
        if (reader.isEmptyElement())
        {
            return;
        }

        boolean skipped = false;

        while (skipped && !reader.isEof() ||
            reader.read())
        {
            if (reader.getNodeType() == XmlReader.END_ELEMENT &&
                com.aspose.slides.ms.System.StringHelper.equalsOrdinal(reader.getLocalName(), elementName))
            {
                break;
            }

            skipped = false;
            switch (reader.getNodeType())
            {
                case XmlReader.ELEMENT:

                    switch (CHILD_NAMES.indexOf(reader.getLocalName()))
                    {

                        // A repeated child replaces the earlier one here, whereas the delegate
                        // path throws on a second style or extLst.
                        case 0:

                            this.nvCxnSpPr = new NonVisualShape(reader);
                            break;

                        case 1:

                            this.spPr = new ShapePropertiesData(reader);
                            break;

                        case 2:

                            this.style = new StyleReferencesData(reader);
                            break;

                        case 3:

                            this.extLst = new ExtensionListModifyParser(reader);
                            break;

                        default:

                            reader.skip();
                            skipped = true;
                            break;
                    }
                    break;
            }
        }
    }

    @Override
    protected void reset()
    {
    }

    /**
     * Each anonymous class reports a fixed identifier string and forwards to a private method of
     * this instance, so callers can reach the single-instance creation logic without accessing the
     * fields.
     */
    @Override
    protected void initDelegates()
    {
        styleDelegate = new StyleReferencesData.Factory() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.AddStyleInternal()";
            }

            @Override
            public StyleReferencesData create()
            {
                return getOrCreateStyle();
            }
        };

        // This placeholder overrides only getDelegateId and does not assign the style field.
        styleSetter = new StyleReferencesData.Placeholder()
        {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.SetStyleInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.a_CT_ShapeStyleElementData)";
            }
        };

        extLstDelegate = new ElementBase2.ElementSupplier() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.AddExtLstInternal()";
            }

            @Override
            public ElementBase2 get()
            {
                return ConnectorShapeElement.this.getOrCreateExtLst();
            }
        };

        // The setter casts to ExtensionListModifyParser, so passing any other ElementBase2 subtype
        // fails with a ClassCastException.
        extLstSetter = new ElementBase2.ElementSetter() {

            @Override
            public String getDelegateId()
            {
                return "Aspose.Slides.PptxSerialization.PartParser.XmlParser.p_CT_ConnectorElementData.SetExtLstInternal(Aspose.Slides.PptxSerialization.PartParser.XmlParser.BaseCT_ExtensionListElementData)";
            }

            @Override
            public void set(ElementBase2 element)
            {
                setExtLst(element);
            }
        };
    }

    /**
     * Only the two required children are created; style and extLst stay null until they are parsed
     * or added, and writeElement omits them while null.
     */
    @Override
    protected void createChildren()
    {
        nvCxnSpPr = new NonVisualShape();
        spPr = new ShapePropertiesData();
    }

    /**
     * The children are written in the fixed order nvCxnSpPr, spPr, style, extLst, each under the
     * "p" prefix.
     */
    @Override
    public void writeElement(String prefix, UriMappingWriter writer, String elementName)
    {
        writer.writeStartElement(prefix, elementName, null);

        // children
        nvCxnSpPr.writeElement("p", writer, "nvCxnSpPr");
        spPr.writeElement("p", writer, "spPr");
        if (style != null)
        {
            style.writeElement("p", writer, "style");
        }

        if (extLst != null)
        {
            extLst.writeElement("p", writer, "extLst");
        }
        writer.writeEndElement();
    }

    /**
     * The connector has no attributes of its own to read, but the method is still called so
     * parsing keeps the same steps as the other element classes.
     */
    private void readAttributes(XmlReader reader)
    {
    }

    public ConnectorShapeElement(XmlReader reader)
    {
        parseFrom(reader);
    }

    public ConnectorShapeElement()
    {
        initDefaults();
    }

    @Override
    public StyleReferencesData.Factory getStyleAddDelegate()
    {
        return styleDelegate;
    }

    /**
     * Despite its name, this method never returns an existing style. A second call throws, so the
     * style can be added only once, while parsing can still replace it.
     */
    private StyleReferencesData getOrCreateStyle()
    {
        if (style != null) throw new Exception("Only one <style> element can be added.");

        style = new StyleReferencesData();
        return style;
    }

    @Override
    public ElementBase2.ElementSetter getExtLstSetter()
    {
        return extLstSetter;
    }

    /**
     * Same single-instance rule as getOrCreateStyle: a second call throws instead of returning the
     * list that already exists.
     */
    private ElementBase2 getOrCreateExtLst()
    {
        if (extLst != null) throw new Exception("Only one <extLst> element can be added.");

        extLst = new ExtensionListModifyParser();
        return extLst;
    }

    private void setExtLst(ElementBase2 element)
    {
        // Unlike getOrCreateExtLst, this replaces any existing list without a check.
        this.extLst = (ExtensionListModifyParser)element;
    }

    @Override
    public ShapeElementBase getNonVisualProps()
    {
        return nvCxnSpPr;
    }

    @Override
    public ShapePropertiesData getShapeProps()
    {
        return spPr;
    }

    @Override
    public StyleReferencesData getStyle()
    {
        return style;
    }

    @Override
    public ElementBase2 getExtLst()
    {
        return extLst;
    }

    /**
     * Positions 0 to 3 match the case labels in parseElement.
     */
    private static final AttributeNameTable CHILD_NAMES = new AttributeNameTable("nvCxnSpPr", "spPr", "style", "extLst");
}
